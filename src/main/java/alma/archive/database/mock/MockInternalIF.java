/*
 * Stores archive XML documents as plain files in one directory under the JVM temp directory, so
 * tests can run the archive without a database. store writes a document to a file named from its
 * sanitised UID, get reads that file back, and delete and remove remove it; the three build the
 * path the same way from tempDir and sanitise, so a document stored under a UID is found again
 * under it. cleanTestArea deletes every file under that directory. Flag, dirty, hidden and visible
 * calls only log, status returns a fixed record, and most query, update and permission methods
 * throw UnsupportedOperationException. Each getSchemaManager call returns a new MockSchemaManager,
 * so schemas registered on one manager are not seen through the next.
 */
package alma.archive.database.mock;

import alma.archive.database.interfaces.DBCursor;
import alma.archive.database.interfaces.InternalIF;
import alma.archive.database.interfaces.SchemaManager;
import alma.archive.database.interfaces.UserManager;
import alma.archive.exceptions.ArchiveException;
import alma.archive.exceptions.ModuleCriticalException;
import alma.archive.exceptions.general.DatabaseException;
import alma.archive.wrappers.ArchiveTimeStamp;
import alma.archive.wrappers.DocumentData;
import alma.archive.wrappers.Permissions;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import oracle.jdbc.OracleConnection;

import org.apache.commons.io.FileUtils;

/**
 * Mock implementation of InternalIF that keeps XML documents as
 * files in a temporary directory instead of a database.
 */
public class MockInternalIF implements InternalIF
{
	private final static Logger LOG = Logger.getLogger("MockInternalIf");

	/**
	 * Also used by MockSchemaManager: it is the URI getSchemaURI returns for an unknown name, and
	 * the value getSchemaName returns for an unknown URI.
	 */
	public static final String GENERIC_SCHEMA_UID = "uid://fake_schema_uid/is_not_important/for_tests";

	/**
	 * The path is the same constant for every instance in a JVM, so all instances read and write
	 * the same files. The constructor does not create the directory; the first store creates it.
	 */
	private final Path tempDir = Path.of(System.getProperty("java.io.tmpdir"), "archive-test-storage-area");

	public Path getTemporaryDirectory()
	{
		return tempDir;
	}

	/**
	 * Only logs where the files live; nothing is opened or created here.
	 */
	public MockInternalIF() throws DatabaseException
	{
		LOG.log(Level.INFO, "archive XML files can be found under {0}", tempDir.toAbsolutePath());
	}

	@Override
	public boolean ping()
	{
		// There is no connection that could fail, so the answer is fixed.
		return true;
	}

	@Override
	public void close() throws DatabaseException, ModuleCriticalException
	{
		// Each file is opened and closed inside the call that uses it, so nothing is left to
		// release.
		LOG.fine("close");
	}

	@Override
	public void init() throws DatabaseException, ModuleCriticalException
	{
		LOG.info("init");
	}

	@Override
	public OracleConnection openConnection() throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void store(URI uid, String xml, String schemaName, String owner, Permissions permissions, String user,
			boolean newEntity, OracleConnection conn) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void storeAll(URI[] uid, String[] xml, String[] schemaName, String[] owner, Permissions[] permissions,
			String user, boolean[] newEntity) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void commit(OracleConnection conn) throws ArchiveException
	{
		// A store writes straight to disk, so there is nothing pending that a commit would make
		// durable.
		LOG.info("commit");
	}

	@Override
	public String getSchemaOfUid(URI uid) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void store(URI uid, String xml, URI schema, String schemaName, String owner, Permissions permissions,
			String user, boolean emitLogs) throws ArchiveException
	{
		// Only the UID, xml, schema name and emitLogs reach the file store; the schema URI, owner,
		// permissions and user are dropped.
		store(uid.toString(), xml, schemaName, emitLogs);
	}

	@Override
	public void store(String uid, String xml, String schemaName, boolean emitLogs) throws ArchiveException
	{
		LOG.log(Level.INFO, "store({0}, xml, {1}, {2}", new Object[]{uid, schemaName, emitLogs});
		try
		{
			// FileUtils.write creates missing parent directories and overwrites an existing file.
			// Storing the same UID twice therefore keeps only the last xml. It writes with the
			// platform default charset, the same one that readFileToString uses in get.
			FileUtils.write(Paths.get(tempDir.toString(), sanitise(uid)).toFile(), xml);
		}
		catch (IOException e)
		{
			// The IOException is wrapped so that callers only handle the archive's own exception
			// types.
			throw new DatabaseException("could not store xml document", e);
		}
	}

	/**
	 * convert possibly invalid UIDs into a format that is usable on file-names
	 */
	private static String sanitise(String uid)
	{
		return uid.replaceAll("[:\\/]", "_");
	}

	@Override
	public void storeLog(String message, int level, String attributeValue, String attributeValue2,
			String attributeValue3, String attributeValue4, String attributeValue5, String attributeValue6,
			String attributeValue7, String attributeValue8, String attributeValue9, String attributeValue10,
			String attributeValue11, String attributeValue12, String attributeValue13, String attributeValue14,
			String attributeValue15, String[] dataStrings, String xml, boolean commit, String steEnv)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void update(URI uid, ArchiveTimeStamp timeStamp, String xml, URI schema, boolean force, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void update(URI uid, ArchiveTimeStamp timeStamp, String xml, URI schema, boolean force, String user,
			OracleConnection conn) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateXML(URI uid, String schema, String newChild) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void addElement(URI uid, String schemaName, String xPath, String xmlElement, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();

	}

	@Override
	public void updateElement(URI uid, String schemaName, String xPath, String xmlElement, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();

	}

	@Override
	public void deleteElement(URI uid, String schemaName, String xPath, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();

	}

	@Override
	public String get(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "get({0}, {1}", new Object[]{uid, user});
		try
		{
			// Builds the same path as store. If nothing was stored under this UID, the read fails
			// and the failure surfaces as a DatabaseException.
			return FileUtils.readFileToString(Paths.get(tempDir.toString(), sanitise(uid.toString())).toFile());
		}
		catch (IOException e)
		{
			throw new DatabaseException("failed to read XML", e);
		}
	}

	@Override
	public String get(URI uid, String schema, String user) throws ArchiveException
	{
		// The schema is not used; the lookup is by UID alone, and the user passed on is an empty
		// string.
		return get(uid, "");
	}

	@Override
	public String[] get(URI uid, String xpath, Map<String, String> namespaces, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] get(URI uid, String schema, String xpath, Map<String, String> namespaces, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public String getDirty(URI uid, String user) throws ArchiveException
	{
		// Every UID reports the same value, because dirty state is never recorded.
		return "0";
	}

	@Override
	public String getDirty(URI uid, String schema, String user) throws ArchiveException
	{
		return "0";
	}

	@Override
	public void delete(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "delete({0}, {1}", new Object[]{uid, user});
		try
		{
			// Files.delete throws when the file does not exist. A second delete of the same UID,
			// or a delete of a UID that was never stored, ends in a DatabaseException.
			Files.delete(Paths.get(tempDir.toString(), sanitise(uid.toString())));
		}
		catch (IOException e)
		{
			throw new DatabaseException("failed to delete XML", e);
		}
	}

	@Override
	public void delete(URI uid, String schema, String user) throws ArchiveException
	{
		// The schema and user are dropped; the result is the same as the two-argument delete.
		delete(uid, "");
	}

	@Override
	public void undelete(URI uid, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void undelete(URI uid, String schema, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void dirty(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "dirty({0}, {1}", new Object[]{uid, user});
		// Nothing is recorded, so getDirty still returns "0" afterwards.
		LOG.log(Level.WARNING, "this is a no-op.  data cannot be marked as dirty in the mock components");
	}

	@Override
	public void dirty(URI uid, String schema, String user) throws ArchiveException
	{
		// Like the other schema-taking overloads of the flag methods, this ignores the schema and
		// delegates.
		dirty(uid, user);
	}

	@Override
	public void clean(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "clean({0}, {1}", new Object[]{uid, user});
		LOG.log(Level.WARNING, "this is a no-op.");
	}

	@Override
	public void clean(URI uid, String schema, String user) throws ArchiveException
	{
		clean(uid, user);
	}

	@Override
	public void hidden(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "hidden({0}, {1}", new Object[]{uid, user});
		LOG.log(Level.WARNING, "this is a no-op.  data cannot be marked as hidden in the mock components");
	}

	@Override
	public void hidden(URI uid, String schema, String user) throws ArchiveException
	{
		hidden(uid, user);
	}

	@Override
	public void visible(URI uid, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "visible({0}, {1}", new Object[]{uid, user});
		LOG.log(Level.WARNING, "this is a no-op.  data cannot be marked as visible in the mock components");
	}

	@Override
	public void visible(URI uid, String schema, String user) throws ArchiveException
	{
		visible(uid, user);
	}

	@Override
	public void setVirtual(URI uid, String user, boolean virtual) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void setVirtual(URI uid, String schema, String user, boolean virtual) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public DocumentData status(URI uid, String user) throws ArchiveException
	{
		try
		{
			// The same values come back for every UID, except for a fresh timestamp on each call.
			// Whether a file exists for the UID is not checked, and the permissions are null.
			return new DocumentData(new ArchiveTimeStamp(),
					new URI(GENERIC_SCHEMA_UID), "ownder", null, false, false, false, false, "admin");
		}
		catch (URISyntaxException e)
		{
			throw new ArchiveException("failed to create a fake schema URI. This is impossible....");
		}
	}

	@Override
	public DocumentData status(URI uid, String schema, String user) throws ArchiveException
	{
		return status(uid, user);
	}

	@Override
	public URI[] queryInterval(ArchiveTimeStamp timeFrom, ArchiveTimeStamp timeTo, String schema, String XPathQuery,
			String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public URI[] queryRecent(ArchiveTimeStamp timestamp, String schema, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public ArrayList<String[]> querySubmissions(short fieldID, String searchString, boolean caseSensitive,
			boolean containsQuery, String piCoiFilter) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public DBCursor query(String query, String schema, Map<String, String> namespaces, boolean dirtyRead, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public DBCursor queryContent(String query, String schema, Map<String, String> namespaces, boolean dirtyRead,
			String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Collection<String> getLog(String timeFrom, String timeTo, int minType, int maxType, String routine,
			String source, String process, int maxRow) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public URI[] queryIDs(String query, String schema, Map<String, String> namespaces, boolean dirtyRead, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public URI[] queryIDsAll(String query, String schema, Map<String, String> namespaces, String user)
			throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void setFlag(URI uid, String flagName, boolean flagValue, String user) throws ArchiveException
	{
		LOG.log(Level.INFO, "setFlag({0}, {1}, {2}, {3}", new Object[]{uid, flagName, flagValue, user});
		LOG.log(Level.WARNING, "this is a no-op.  flags cannot be used in the mock components");
	}

	@Override
	public void setFlag(URI uid, String schema, String flagName, boolean flagValue, String user) throws ArchiveException
	{
		setFlag(uid, flagName, flagValue, user);
	}

	@Override
	public void changeOwner(URI uid, String newOwner, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void changeOwner(URI uid, String schema, String newOwner, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public SchemaManager getSchemaManager(String user) throws ArchiveException
	{
		// The new manager starts with empty maps, so registrations made on an earlier manager are
		// not visible through it.
		return new MockSchemaManager();
	}

	@Override
	public UserManager getUserManager(String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void remove(URI uid, boolean keepHead, String user) throws ArchiveException
	{
		// keepHead is ignored; the stored file is deleted outright, with the same failure when the
		// file is absent.
		delete(uid, "");
	}

	@Override
	public void remove(URI uid, String schema, String user) throws ArchiveException
	{
		delete(uid, "");
	}

	@Override
	public void setPermission(URI uid, Permissions permissions, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void setPermission(URI uid, String schema, Permissions permissions, String user) throws ArchiveException
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void cleanTestArea(String user) throws ArchiveException
	{
		// Files.walk fails if the directory was never created, for example when nothing has been
		// stored yet, and that failure becomes a DatabaseException. The try-with-resources closes
		// the walk's directory handles. The boolean from File::delete is ignored, so a file that
		// cannot be removed stays without an error.
		try (Stream<Path> pathStream = Files.walk(tempDir))
		{
			//delete only the files, deepest paths first; directories are kept
			pathStream
					.filter(f -> !Files.isDirectory(f))
					.sorted(Comparator.reverseOrder())
					.map(Path::toFile)
					.forEach(File::delete);
		}
		catch (IOException e)
		{
			throw new DatabaseException("failed to clean the test area", e);
		}
	}

	@Override
	public void notifyConfigChange() throws ArchiveException
	{
		// No configuration is cached here, so there is nothing to reload.
		LOG.warning("notify config cahnges is  a no-op");
	}

}
