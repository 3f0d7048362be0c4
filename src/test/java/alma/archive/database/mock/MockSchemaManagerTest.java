/*
 * Checks schema versions after add and update, and the register-once rule for namespace prefixes.
 */
package alma.archive.database.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;

import org.junit.jupiter.api.Test;

import alma.archive.exceptions.general.NamespaceDefinedException;

class MockSchemaManagerTest
{
	private final MockSchemaManager schemas = new MockSchemaManager();

	@Test
	void versionsFollowAddAndUpdate() throws Exception
	{
		final URI first = URI.create("uid://S0/X1/X1");
		final URI second = URI.create("uid://S0/X1/X2");
		schemas.addSchema("ObsProject", "<xs:schema/>", null, first, "owner", null);
		// Adding gives first version 1; updating from first to second gives second version 2 and
		// makes it the newest.
		schemas.updateSchema("ObsProject", "<xs:schema/>", null, first, second, "owner", null);

		assertEquals(second, schemas.getSchemaURI("ObsProject"));
		assertEquals(first, schemas.getSchemaURI("ObsProject", 1));
		assertEquals("ObsProject", schemas.getSchemaName(first));
		assertEquals(1, schemas.getSchemaVersion(first));
		assertEquals(2, schemas.getSchemaVersion(second));
		// A name never added resolves to the generic schema UID rather than failing.
		assertEquals(URI.create(MockInternalIF.GENERIC_SCHEMA_UID), schemas.getSchemaURI("Unknown"));
	}

	@Test
	void prefixRegistersOnceUntilRemoved() throws Exception
	{
		final URI namespace = URI.create("Alma/ObsPrep/ObsProject");
		schemas.registerNamespace("prj", namespace);
		// Registering the same prefix again throws, even with an identical namespace.
		assertThrows(NamespaceDefinedException.class, () -> schemas.registerNamespace("prj", namespace));
		schemas.removeNamespace("prj");
		schemas.registerNamespace("prj", namespace);
		// namespaces maps each prefix to its namespace as a string.
		assertEquals(namespace.toString(), schemas.namespaces().get("prj"));
	}
}
