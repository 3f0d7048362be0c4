/*
 * Declares the archive's operations on its XML document store: storing and updating documents by
 * UID, editing parts of them by XPath, reading them, switching their state flags, querying,
 * logging, and reaching the schema and user managers. Many document operations come in pairs, one
 * taking the UID and acting user and one also naming a schema. The methods that accept an
 * OracleConnection take the same type that openConnection returns, so one connection can pass
 * through store, update and commit. Implementations decide ordering and persistence.
 */
package alma.archive.database.interfaces;

import alma.archive.exceptions.ArchiveException;
import alma.archive.exceptions.ModuleCriticalException;
import alma.archive.exceptions.general.DatabaseException;
import alma.archive.wrappers.ArchiveTimeStamp;
import alma.archive.wrappers.DocumentData;
import alma.archive.wrappers.Permissions;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.jdbc.OracleConnection;

/**
 * The archive's internal interface to its XML document store.
 */
public interface InternalIF
{
	/**
	 * This is the only method here with no throws clause; it answers with a boolean instead.
	 */
	public boolean ping();

	/**
	 * close and init throw ModuleCriticalException, which extends Exception and not
	 * ArchiveException, so a catch of ArchiveException alone does not cover it.
	 */
	public void close() throws DatabaseException, ModuleCriticalException;

	public void init() throws DatabaseException, ModuleCriticalException;

	public OracleConnection openConnection() throws ArchiveException;

	/**
	 * This connection-taking form carries owner, permissions, user and a newEntity flag, and does
	 * not take the schema URI the form below takes.
	 */
	public void store(URI uid, String xml, String schemaName, String owner, Permissions permissions, String user,
			boolean newEntity, OracleConnection conn) throws ArchiveException;

	/**
	 * This takes one array for each per-document argument of the connection form above, with a
	 * single user shared by every document.
	 */
	public void storeAll(URI[] uid, String[] xml, String[] schemaName, String[] owner, Permissions[] permissions,
			String user, boolean[] newEntity) throws ArchiveException;

	public void commit(OracleConnection conn) throws ArchiveException;

	public String getSchemaOfUid(URI uid) throws ArchiveException;

	/**
	 * The schema is given both as a URI and as a name; MockInternalIFTest passes null for the URI
	 * here.
	 */
	public void store(URI uid, String xml, URI schema, String schemaName, String owner, Permissions permissions,
			String user, boolean emitLogs) throws ArchiveException;

	/**
	 * The shortest form takes the UID as a string and no owner, permissions or user; Example
	 * passes uid.toString().
	 */
	public void store(String uid, String xml, String schemaName, boolean emitLogs) throws ArchiveException;

	/**
	 * The fifteen attribute values are positional, so a caller that shifts one argument silently
	 * fills the wrong attribute.
	 */
	public void storeLog(String message, int level, String attributeValue, String attributeValue2,
			String attributeValue3, String attributeValue4, String attributeValue5, String attributeValue6,
			String attributeValue7, String attributeValue8, String attributeValue9, String attributeValue10,
			String attributeValue11, String attributeValue12, String attributeValue13, String attributeValue14,
			String attributeValue15, String[] dataStrings, String xml, boolean commit, String steEnv)
			throws ArchiveException;

	public void update(URI uid, ArchiveTimeStamp timeStamp, String xml, URI schema, boolean force, String user)
			throws ArchiveException;

	/**
	 * Same as the update above, plus a connection like the one the connection-taking store
	 * accepts.
	 */
	public void update(URI uid, ArchiveTimeStamp timeStamp, String xml, URI schema, boolean force, String user,
			OracleConnection conn) throws ArchiveException;

	public void updateXML(URI uid, String schema, String newChild) throws ArchiveException;

	/**
	 * addElement, updateElement and deleteElement address part of a document by XPath within the
	 * named schema.
	 */
	public void addElement(URI uid, String schemaName, String xPath, String xmlElement, String user)
			throws ArchiveException;

	public void updateElement(URI uid, String schemaName, String xPath, String xmlElement, String user)
			throws ArchiveException;

	public void deleteElement(URI uid, String schemaName, String xPath, String user) throws ArchiveException;

	public String get(URI uid, String user) throws ArchiveException;

	public String get(URI uid, String schema, String user) throws ArchiveException;

	/**
	 * The XPath forms return a String array and take a namespace Map of the same Map<String,
	 * String> shape that SchemaManager.namespaces returns.
	 */
	public String[] get(URI uid, String xpath, Map<String, String> namespaces, String user) throws ArchiveException;

	public String[] get(URI uid, String schema, String xpath, Map<String, String> namespaces, String user)
			throws ArchiveException;

	public String getDirty(URI uid, String user) throws ArchiveException;

	public String getDirty(URI uid, String schema, String user) throws ArchiveException;

	public void delete(URI uid, String user) throws ArchiveException;

	public void delete(URI uid, String schema, String user) throws ArchiveException;

	public void undelete(URI uid, String user) throws ArchiveException;

	public void undelete(URI uid, String schema, String user) throws ArchiveException;

	/**
	 * dirty/clean, hidden/visible, delete/undelete and setVirtual come in opposite pairs;
	 * DocumentData carries matching dirty, hidden, deleted and virtual booleans.
	 */
	public void dirty(URI uid, String user) throws ArchiveException;

	public void dirty(URI uid, String schema, String user) throws ArchiveException;

	public void clean(URI uid, String user) throws ArchiveException;

	public void clean(URI uid, String schema, String user) throws ArchiveException;

	public void hidden(URI uid, String user) throws ArchiveException;

	public void hidden(URI uid, String schema, String user) throws ArchiveException;

	public void visible(URI uid, String user) throws ArchiveException;

	public void visible(URI uid, String schema, String user) throws ArchiveException;

	public void setVirtual(URI uid, String user, boolean virtual) throws ArchiveException;

	public void setVirtual(URI uid, String schema, String user, boolean virtual) throws ArchiveException;

	/**
	 * Returns the document's status as a DocumentData; Example reads its schema URI.
	 */
	public DocumentData status(URI uid, String user) throws ArchiveException;

	public DocumentData status(URI uid, String schema, String user) throws ArchiveException;

	public URI[] queryInterval(ArchiveTimeStamp timeFrom, ArchiveTimeStamp timeTo, String schema, String XPathQuery,
			String user) throws ArchiveException;

	public URI[] queryRecent(ArchiveTimeStamp timestamp, String schema, String user) throws ArchiveException;

	public ArrayList<String[]> querySubmissions(short fieldID, String searchString, boolean caseSensitive,
			boolean containsQuery, String piCoiFilter) throws ArchiveException;

	/**
	 * query and queryContent return a DBCursor, while queryIDs and queryIDsAll return the matching
	 * UIDs as an array.
	 */
	public DBCursor query(String query, String schema, Map<String, String> namespaces, boolean dirtyRead, String user)
			throws ArchiveException;

	public DBCursor queryContent(String query, String schema, Map<String, String> namespaces, boolean dirtyRead,
			String user) throws ArchiveException;

	public Collection<String> getLog(String timeFrom, String timeTo, int minType, int maxType, String routine,
			String source, String process, int maxRow) throws ArchiveException;

	public URI[] queryIDs(String query, String schema, Map<String, String> namespaces, boolean dirtyRead, String user)
			throws ArchiveException;

	/**
	 * Unlike queryIDs, this form has no dirtyRead flag.
	 */
	public URI[] queryIDsAll(String query, String schema, Map<String, String> namespaces, String user)
			throws ArchiveException;

	public void setFlag(URI uid, String flagName, boolean flagValue, String user) throws ArchiveException;

	public void setFlag(URI uid, String schema, String flagName, boolean flagValue, String user) throws ArchiveException;

	public void changeOwner(URI uid, String newOwner, String user) throws ArchiveException;

	public void changeOwner(URI uid, String schema, String newOwner, String user) throws ArchiveException;

	/**
	 * The schema manager is obtained per user; Example gets it from the same archive it stored
	 * documents in.
	 */
	public SchemaManager getSchemaManager(String user) throws ArchiveException;

	public UserManager getUserManager(String user) throws ArchiveException;

	/**
	 * This form takes a keepHead flag instead of a schema; MockInternalIFTest shows that with
	 * keepHead true the document can no longer be read.
	 */
	public void remove(URI uid, boolean keepHead, String user) throws ArchiveException;

	public void remove(URI uid, String schema, String user) throws ArchiveException;

	public void setPermission(URI uid, Permissions permissions, String user) throws ArchiveException;

	public void setPermission(URI uid, String schema, Permissions permissions, String user) throws ArchiveException;

	public void cleanTestArea(String user) throws ArchiveException;

	public void notifyConfigChange() throws ArchiveException;
}
