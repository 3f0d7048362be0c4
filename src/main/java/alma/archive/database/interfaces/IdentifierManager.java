package alma.archive.database.interfaces;

import alma.archive.exceptions.ModuleCriticalException;
import alma.archive.exceptions.general.DatabaseException;

import java.net.URI;

/**
 * Hands out ranges of UIDs. Subclasses keep the archive id and the last range id.
 */
public abstract class IdentifierManager
{
	protected IdentifierManager()
	{
		initialize();
	}

	protected abstract void initialize();

	public abstract void close();

	public abstract String getArchiveId() throws DatabaseException, ModuleCriticalException;

	protected abstract void setArchiveId(String archiveId) throws DatabaseException, ModuleCriticalException;

	protected abstract long getRangeId();

	protected abstract void setRangeId(long rangeId);

	/**
	 * Advances the stored range id by one and returns the new range's UID,
	 * uid://&lt;archive id&gt;/X&lt;range id in hex&gt;.
	 */
	public synchronized URI getNewRange() throws DatabaseException, ModuleCriticalException
	{
		final long rangeId = getRangeId() + 1;
		setRangeId(rangeId);
		return URI.create("uid://" + getArchiveId() + "/X" + Long.toHexString(rangeId));
	}
}
