package alma.archive.exceptions.general;

import alma.archive.exceptions.ArchiveException;

/**
 * A namespace prefix that is registered already.
 */
public class NamespaceDefinedException extends ArchiveException
{
	public NamespaceDefinedException(String prefix)
	{
		super("namespace prefix " + prefix + " is already defined");
	}
}
