/*
 * Declares how schemas are looked up by name and version, added and updated, and how namespace
 * prefixes are registered and tied to schemas. MockSchemaManagerTest shows one implementation: add
 * gives version 1, each update yields the next version, and the newest URI answers a name-only
 * lookup.
 */
package alma.archive.database.interfaces;

import alma.archive.exceptions.ArchiveException;
import alma.archive.exceptions.general.DatabaseException;
import alma.archive.wrappers.Permissions;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Keeps the archive's schemas, their versions and the namespaces they use.
 */
public interface SchemaManager
{
	public void close() throws DatabaseException;

	/**
	 * In MockSchemaManager an unknown name yields MockInternalIF.GENERIC_SCHEMA_UID rather than an
	 * exception.
	 */
	public URI getSchemaURI(String schemaName) throws ArchiveException;

	public void refresh() throws ArchiveException;

	public URI getSchemaURI(String schemaName, int version) throws ArchiveException;

	public String getSchemaName(URI schemaUri) throws ArchiveException;

	public int getSchemaVersion(URI schemaUri) throws ArchiveException;

	public Map<String, String> getSchemaNamespaces(URI schemaUri) throws ArchiveException;

	/**
	 * MockSchemaManager rejects a prefix that is already registered with NamespaceDefinedException
	 * until removeNamespace frees it.
	 */
	public void registerNamespace(String prefix, URI namespace) throws ArchiveException;

	public void removeNamespace(String prefix) throws ArchiveException;

	public void removeAll() throws ArchiveException;

	public boolean namespaceExists(URI namespace) throws ArchiveException;

	public void assignNamespace(String namespaceName, URI schemaUri) throws ArchiveException;

	public void withdrawNamespace(String name, URI schemaUri) throws ArchiveException;

	public Map<String, String> namespaces() throws ArchiveException;

	public List<String> listSchema() throws ArchiveException;

	public void addSchema(String schemaName, String xml, String indexConfig, URI schemaURInew, String owner, Permissions permissions) throws ArchiveException;

	/**
	 * The old URI names the version being replaced; schemaURInew becomes the newest, numbered one
	 * past the old.
	 */
	public void updateSchema(String schemaName, String xml, String indexConfig, URI schemaURIold, URI schemaURInew, String owner, Permissions permissions) throws ArchiveException;

	public void removeSchema(String schemaName) throws ArchiveException;
}
