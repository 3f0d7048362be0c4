/*
 * Checks the in-memory archive's store, read, delete, remove and clean-test-area behaviour.
 */
package alma.archive.database.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import alma.archive.exceptions.general.DatabaseException;

class MockInternalIFTest
{
	private static final URI UID = URI.create("uid://X0/X1/X2");

	private MockInternalIF archive;

	@BeforeEach
	void setUp(@TempDir Path tmp) throws Exception
	{
		// The property is set before the constructor runs, so anything the archive takes from
		// java.io.tmpdir at construction sees this test's own directory.
		System.setProperty("java.io.tmpdir", tmp.toString());
		archive = new MockInternalIF();
	}

	@Test
	void storedDocumentIsReadBackUntilDeleted() throws Exception
	{
		archive.store(UID.toString(), "<a/>", "Schema", false);
		// The second store overwrites the first for the same UID; its null schema URI leaves the
		// status reporting GENERIC_SCHEMA_UID.
		archive.store(UID, "<b/>", null, "Schema", "owner", null, "user", false);
		assertEquals("<b/>", archive.get(UID, "user"));
		assertEquals(MockInternalIF.GENERIC_SCHEMA_UID, archive.status(UID, "user").getSchema().toString());

		archive.delete(UID, "user");
		assertThrows(DatabaseException.class, () -> archive.get(UID, "user"));
		// After deletion, reading and deleting again both fail, as does reading a UID that was
		// never stored.
		assertThrows(DatabaseException.class, () -> archive.delete(UID, "user"));
		assertThrows(DatabaseException.class, () -> archive.get(URI.create("uid://X0/X1/X9"), "user"));

		archive.store(UID.toString(), "<c/>", "Schema", false);
		// remove with keepHead true still makes the document unreadable afterwards.
		archive.remove(UID, true, "user");
		assertThrows(DatabaseException.class, () -> archive.get(UID, "user"));
	}

	@Test
	void cleanTestAreaRemovesStoredDocuments() throws Exception
	{
		archive.store(UID.toString(), "<a/>", "Schema", false);
		archive.cleanTestArea("user");
		assertThrows(DatabaseException.class, () -> archive.get(UID, "user"));
	}
}
