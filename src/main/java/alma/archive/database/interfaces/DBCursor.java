package alma.archive.database.interfaces;

/**
 * Iterates over the results of an InternalIF query.
 */
public interface DBCursor
{
}
