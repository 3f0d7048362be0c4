package alma.archive.wrappers;

/**
 * Access rights of an archive document.
 */
public class Permissions
{
}
