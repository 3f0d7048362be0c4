package alma.archive.exceptions;

/**
 * Base of the archive's checked exceptions.
 */
public class ArchiveException extends Exception
{
	public ArchiveException(String message)
	{
		super(message);
	}

	public ArchiveException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
