/*
 * Holds schema and namespace registrations in memory for tests that use the mock archive. Each
 * schema name maps to a list of URI strings whose positions are versions: index 0 is version 1.
 * addSchema starts or replaces a name's list, updateSchema appends the next version, and the
 * getters look up URIs by name and version or search the lists for a URI. Lookups with no match
 * fall back to GENERIC_SCHEMA_UID. All state belongs to the instance and is lost with it.
 */
package alma.archive.database.mock;

import alma.archive.database.interfaces.SchemaManager;
import alma.archive.exceptions.ArchiveException;
import alma.archive.exceptions.general.DatabaseException;
import alma.archive.exceptions.general.NamespaceDefinedException;
import alma.archive.wrappers.Permissions;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockSchemaManager implements SchemaManager
{
	/**
	 * Returned as is by getSchemaNamespaces and namespaces(), so a caller that changes the
	 * returned map changes this manager's registrations.
	 */
	private Map<String, String> namespaces;
	private Map<String, List<String>> schemaNamesToUids;

	public MockSchemaManager() {
		namespaces = new HashMap<>();
		schemaNamesToUids = new HashMap<>();
	}

	@Override
	public void close() throws DatabaseException
	{
		//no-op
	}

	@Override
	public URI getSchemaURI(String schemaName) throws ArchiveException
	{
		try
		{
			final List<String> uris = schemaNamesToUids.get(schemaName);
			if (uris == null || uris.isEmpty()) {
				return new URI(MockInternalIF.GENERIC_SCHEMA_UID);
			}
			// The last entry is the newest version. After addSchema("A", u1) and updateSchema("A",
			// ..., u2), this returns u2.
			return new URI(uris.get(uris.size() - 1));
		}
		catch (URISyntaxException e)
		{
			throw new ArchiveException("failed to create a schema URI", e);
		}
	}

	@Override
	public void refresh() throws ArchiveException
	{
		//no-op
	}

	@Override
	public URI getSchemaURI(String schemaName, int version) throws ArchiveException
	{
		try
		{
			// The version is 1-based. An unknown name ends in a NullPointerException, and a
			// version of 0 or above the list size ends in an IndexOutOfBoundsException.
			return new URI(schemaNamesToUids.get(schemaName).get(version - 1)) ;
		}
		catch (URISyntaxException e)
		{
			throw new ArchiveException("failed i ncreating a schema URI", e);
		}
	}

	@Override
	public String getSchemaName(URI schemaUri) throws ArchiveException
	{
		// Returns the first name whose list holds the URI; HashMap iteration order decides between
		// names that share a URI. An unknown URI yields the generic URI string, not a schema name.
		return schemaNamesToUids.entrySet().stream()
			.filter(e -> e.getValue().contains(schemaUri.toString()))
			.map(Map.Entry::getKey)
			.findFirst()
			.orElse(MockInternalIF.GENERIC_SCHEMA_UID);
	}

	@Override
	public int getSchemaVersion(URI schemaUri) throws ArchiveException
	{
		final String schema = getSchemaName(schemaUri);
		if (schema == null)
		{
			return 0;
		}
		// An unregistered URI arrives here as the generic string, which normally has no list, so
		// the result is 0.
		final List<String> schemaVersions = schemaNamesToUids.get(schema);
		if (schemaVersions == null)
		{
			return 0;
		}
		// The version of the URI passed: its 1-based position, as getSchemaURI(name, version) reads it.
		return schemaVersions.indexOf(schemaUri.toString()) + 1;
	}

	@Override
	public Map<String, String> getSchemaNamespaces(URI schemaUri) throws ArchiveException
	{
		return namespaces;
	}

	@Override
	public void registerNamespace(String prefix, URI namespace) throws ArchiveException
	{
		// A prefix can be registered only once; remove it before registering it again.
		if (namespaces.containsKey(prefix))
		{
			throw new NamespaceDefinedException(prefix);
		}
		namespaces.put(prefix, namespace.toString());
	}

	@Override
	public void removeNamespace(String prefix) throws ArchiveException
	{
		namespaces.remove(prefix);
	}

	@Override
	public void removeAll() throws ArchiveException
	{
		//no-op
	}

	@Override
	public boolean namespaceExists(URI namespace) throws ArchiveException
	{
		return namespaces.containsValue(namespace.toString());
	}

	@Override
	public void assignNamespace(String namespaceName, URI schemaUri) throws ArchiveException
	{
		//no-op
	}

	@Override
	public void withdrawNamespace(String name, URI schemaUri) throws ArchiveException
	{
		//no-op
	}

	@Override
	public Map<String, String> namespaces() throws ArchiveException
	{
		return namespaces;
	}

	@Override
	public List<String> listSchema() throws ArchiveException
	{
		return Collections.emptyList();
	}

	@Override
	public void addSchema(String schemaName, String xml, String indexConfig, URI schemaURInew, String owner, Permissions permissions) throws ArchiveException
	{
		final List<String> uris = new ArrayList<>();
		uris.add(schemaURInew.toString());
		// Replaces any earlier list for the name, so its versions restart at 1.
		schemaNamesToUids.put(schemaName, uris);
	}

	@Override
	public void updateSchema(String schemaName, String xml, String indexConfig, URI schemaURIold, URI schemaURInew, String owner, Permissions permissions) throws ArchiveException
	{
		// The name must already have been added, or this throws a NullPointerException.
		// schemaURIold is not checked.
		schemaNamesToUids.get(schemaName).add(schemaURInew.toString());
	}

	@Override
	public void removeSchema(String schemaName) throws ArchiveException
	{
		//no-op
	}
}
