package alma.archive.wrappers;

import java.time.Instant;

/**
 * A point in time in the archive.
 */
public class ArchiveTimeStamp
{
	private final Instant time;

	public ArchiveTimeStamp()
	{
		time = Instant.now();
	}

	public Instant getTime()
	{
		return time;
	}
}
