/*
 * Holds one document's status, set once through the constructor and exposed through getters.
 */
package alma.archive.wrappers;

import java.net.URI;

/**
 * The status of an archive document.
 */
public class DocumentData
{
	private final ArchiveTimeStamp timeStamp;
	private final URI schema;
	private final String owner;
	private final Permissions permissions;
	private final boolean deleted;
	private final boolean dirty;
	private final boolean hidden;
	private final boolean virtual;
	private final String user;

	/**
	 * The four booleans are positional and adjacent, so swapping deleted, dirty, hidden or virtual
	 * at a call site compiles without complaint.
	 */
	public DocumentData(ArchiveTimeStamp timeStamp, URI schema, String owner, Permissions permissions,
			boolean deleted, boolean dirty, boolean hidden, boolean virtual, String user)
	{
		this.timeStamp = timeStamp;
		this.schema = schema;
		this.owner = owner;
		this.permissions = permissions;
		this.deleted = deleted;
		this.dirty = dirty;
		this.hidden = hidden;
		this.virtual = virtual;
		this.user = user;
	}

	/**
	 * Each getter returns the reference or value given to the constructor.
	 */
	public ArchiveTimeStamp getTimeStamp()
	{
		return timeStamp;
	}

	public URI getSchema()
	{
		return schema;
	}

	public String getOwner()
	{
		return owner;
	}

	public Permissions getPermissions()
	{
		return permissions;
	}

	public boolean isDeleted()
	{
		return deleted;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public boolean isVirtual()
	{
		return virtual;
	}

	public String getUser()
	{
		return user;
	}
}
