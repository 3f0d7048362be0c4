package alma.archive.database.interfaces;

/**
 * Manages the archive's users; returned by InternalIF.getUserManager.
 */
public interface UserManager
{
}
