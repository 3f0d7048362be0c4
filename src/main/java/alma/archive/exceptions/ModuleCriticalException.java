package alma.archive.exceptions;

/**
 * Raised when a module of the archive can no longer work.
 */
public class ModuleCriticalException extends Exception
{
}
