package alma.archive.exceptions.general;

import alma.archive.exceptions.ArchiveException;

/**
 * A failure of the store that keeps the archive's documents.
 */
public class DatabaseException extends ArchiveException
{
	public DatabaseException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
