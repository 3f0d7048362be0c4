/*
 * Checks that successive ranges from one identifier manager are consecutive.
 */
package alma.archive.database.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;

import org.junit.jupiter.api.Test;

class MockIdentifierManagerTest
{
	@Test
	void newRangesAreConsecutive() throws Exception
	{
		final MockIdentifierManager identifiers = new MockIdentifierManager();
		final URI first = identifiers.getNewRange();
		final URI second = identifiers.getNewRange();

		assertEquals("A888", first.getHost());
		final long firstRange = Long.parseLong(first.getPath().substring("/X".length()), 16);
		assertEquals(URI.create("uid://A888/X" + Long.toHexString(firstRange + 1)), second);
	}
}
