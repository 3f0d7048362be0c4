package alma.archive.database.mock;

import alma.archive.database.interfaces.IdentifierManager;
import alma.archive.exceptions.ModuleCriticalException;
import alma.archive.exceptions.general.DatabaseException;

/**
 * Keeps the archive id and range id in memory only, so nothing outlives the instance.
 */
public class MockIdentifierManager extends IdentifierManager
{
	private static final String DEFAULT_ARCHIVE_UID = "A888";
	private long range;
	private String archiveUid;

	public MockIdentifierManager()
	{
		super();
		// start from a random range value
		range = (int) (Math.random() * 1000000);
		archiveUid = DEFAULT_ARCHIVE_UID;
	}

	@Override
	protected void initialize()
	{
		// there is no db open, so there is nothing to initialise
	}

	@Override
	public void close()
	{
		// again there is no internal resource here
	}

	@Override
	public String getArchiveId() throws DatabaseException, ModuleCriticalException
	{
		return archiveUid;
	}

	@Override
	protected void setArchiveId(String archiveId) throws DatabaseException, ModuleCriticalException
	{
		archiveUid = archiveId;
	}

	@Override
	protected long getRangeId()
	{
		return range;
	}

	@Override
	protected void setRangeId(long rangeId)
	{
		range = rangeId;
	}
}
