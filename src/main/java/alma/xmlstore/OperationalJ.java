package alma.xmlstore;

import alma.ACS.OffShootOperations;
import alma.xmlentity.XmlEntityStruct;
import alma.xmlstore.OperationalPackage.DirtyEntity;
import alma.xmlstore.OperationalPackage.IllegalEntity;
import alma.xmlstore.OperationalPackage.MalformedURI;
import alma.xmlstore.OperationalPackage.NotFound;
import alma.xmlstore.OperationalPackage.NotImplemented;
import alma.xmlstore.OperationalPackage.NotYetThere;
import alma.xmlstore.OperationalPackage.StatusStruct;
import alma.xmlstore.OperationalPackage.TimestampInconsistency;

/**
 * The Operational Archive stores each XML submission in a single database
 * collection. Besides storing XML documents this Archive allows for access to
 * document content, i.e. the elements and attributes that make up the document.
 */
public interface OperationalJ extends OffShootOperations 
{
	/**
	 * This operation requests the store to test whether an entity identified by
	 * the passed UID is stored in the archive.
	 * 
	 * @param uid The UID of the entity whose existence is to be checked. This
	 *            parameter only uses the <document-id> part of the UID.
	 * @return 'True' if an entity with the passed UID exists in the store.
	 * 		   'False' otherwise.
	 * @throws DirtyEntity This exception is raised if a dirty entity exists
	 * 		   under the passed UID. This tells us that an entity exists, but
	 *         that it resides in dirty state. Hence, true will be returned
	 *         by this operation. In this situation, the user is able to decide
	 *         what to do next, but it is recommend to remove it via the 'delete'
	 *         operation and to store a new version.
	 * @throws MalformedURI This exception is raised if no valid URI has been
	 * 		   passed.
	 * @throws NotFound This exception is raised if no entity could be found
	 * 		   under the passed URI.
	 * @throws ArchiveInternalError General archive exception.
	 */
	public boolean exists(String uid) throws   DirtyEntity, 
											   MalformedURI,
											   NotFound,
											   ArchiveInternalError;

	/**
	 * This operation serves the store of an XML entity in the archive. If an
	 * unsuportet object is passed this operation throws an IllegalEntity
	 * exception
	 * 
	 * @param entity The <code>XmlEntityStruct</code> which is to be stored in
	 *            the archive.
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	public void store(XmlEntityStruct entity) throws   IllegalEntity,
													  ArchiveInternalError;

	/**
	 * This operation serves the update of XML entity in the archive. If an
	 * unsuportet object is passed this operation throws an IllegalEntity
	 * exception
	 * 
	 * @param entity The <code>XmlEntityStruct</code> which is to be stored in
	 *            the archive.
	 * @throws TimestampInconsistency
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	public void update(XmlEntityStruct entity) throws   TimestampInconsistency,
													   IllegalEntity,
													   ArchiveInternalError;

	/**
	 * This operation serves the update of XML entity in the archive. If an
	 * unsuportet object is passed this operation throws an IllegalEntity
	 * exception
	 * 
	 * @param entity The <code>XmlEntityStruct</code> which is to be stored in
	 *            the archive.
	 * @throws TimestampInconsistency
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	public void forceUpdate(XmlEntityStruct entity) throws   TimestampInconsistency,
															 IllegalEntity,
															 ArchiveInternalError;

	/**
	 * This operation serves the update of parts of XML entity in the archive.
	 * If an unsuportet object is passed this operation will throw an
	 * IllegalEntity exception
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @param xpath
	 * @param xml
	 * @throws NotYetThere
	 * @throws MalformedURI
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	public void updateXML(String uid,
						  String xpath,
						  String xml) throws   NotYetThere,
											   MalformedURI,
											   IllegalEntity,
											   ArchiveInternalError;

	/**
	 * This operations constructs a <code>XmlEntityStruct</code> from the XML
	 * entity identified by the passed URI. This operation can raise several
	 * exception:<br>
	 * 1. <code>MalformedURI</code> if no valid URI is passed. 2.
	 * <code>NotFound</code> if no document could be found for the passed UID.
	 * 3. <code>DirtyEntity</code> if the document residing under the passed UID
	 * is in dirty state.
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @return <code>
	 * 	XmlEntityStruct</code> containing the content of the document
	 *         referneced by the passe UID.
	 * @throws MalformedURI in case the URI is not valid
	 * @throws NotFound in case the requested entity does not exists in the archive.
	 * @throws DirtyEntity in case the requested entity does exists but resides in dirty state.
	 * @throws ArchiveInternalError General archive exception.
	 */
	public XmlEntityStruct retrieve(String uid) throws   DirtyEntity,
														 MalformedURI,
														 NotFound,
														 ArchiveInternalError;

	/**
	 * This operations constructs fragments of an XML entity (without schema).
	 * See also <code>retrieve</code>.
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @param xpath The XPath expression which defines the XML fragment to be
	 *            retrieved from the archive.
	 * @return An array of <code>String</code> containing the matching fragments
	 * @throws DirtyEntity
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public String[] retrieveFragment(String uid,
									 String xpath) throws   DirtyEntity,
															MalformedURI,
															NotFound,
															ArchiveInternalError;

	/**
	 * Retrieves the entity identified by the passed UID for an update.
	 * @param uid
	 * @return
	 * @throws DirtyEntity
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public XmlEntityStruct updateRetrieve(String uid) throws   DirtyEntity,
															   MalformedURI,
															   NotFound,
															   ArchiveInternalError;

	/**
	 * This operation allows to retrieve dirty documents from the store. When
	 * dirty documents can not be switched to 'clean' state and have to be
	 * retrieved to check if there is an individual recover possible.
	 * 
	 * @param uid
	 * @return
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public XmlEntityStruct retrieveDirty(String uid) throws   MalformedURI,
															  NotFound,
															  ArchiveInternalError;

	/**
	 * This operation allows to delete a document from the store. Document
	 * actually do not get deleted but are tagged for deletion and get hidden
	 * from clients.
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public void delete(String uid) throws   MalformedURI,
											NotFound,
											ArchiveInternalError;

	/**
	 * This operation allows to undelete deleted documents from the store.
	 * 
	 * @param uid The UID of the requested entity in the form of
	 *            >schema>document[rev]
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public void undelete(String uid) throws   MalformedURI,
											  NotFound,
											  ArchiveInternalError;

	/**
	 * This operation allows to query the status of an XML entity.
	 * 
	 * @param uid
	 * @return The <code>StatusStruct</code>
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	public StatusStruct status(String uid) throws   MalformedURI,
													NotFound,
													ArchiveInternalError;

	/**
	 * This operation constructs a cursor on top of the result of a query
	 * statement. The actual number of records is determined at this moment but
	 * the data gets passed one by one depending on the actual cursor movement.
	 * 
	 * @param query The XPath query expression
	 * @param scope The area of the store which is to be queried
	 * @return The <code>Cursor</code> providing access to the document content
	 *         matching the passed query.
	 * @throws ArchiveInternalError
	 */
	public Cursor query(String query,
						String scope) throws   ArchiveInternalError;

	/**
	 * This operation constructs a cursor on top of the result of a query
	 * statement. Only the content of clean documents which was changed since the
	 * last store operation on this document is returned. The actual number of
	 * records is determined at this moment but the data gets passed one by one.
	 * 
	 * @param query The XPath query expression
	 * @param scope The area of the store which is to be queried
	 * @return The <code>Cursor</code> providing access to the document content
	 *         containing non saved content matching the passed query.
	 * @throws ArchiveInternalError
	 */
	public Cursor queryContent(String query,
							   String scope) throws   ArchiveInternalError;

	/**
	 * This operation constructs a cursor on top of the result of a query
	 * statement. Only the content of dirty documents which was changed since the
	 * last store operation on this document is returned. The actual number of
	 * records is determined at this moment but the data gets passed one by one.
	 * 
	 * @param query The XPath query expression
	 * @param scope The area of the store which is to be queried
	 * @return The <code>Cursor</code> providing access to the document content
	 *         of dirty documents containing non saved content matching the
	 *         passed query.
	 * @throws ArchiveInternalError
	 */
	public Cursor queryDirty(String query,
							 String scope) throws   ArchiveInternalError;

	/**
	 * This operation constructs an array of UIDs matching the passed query
	 * expression similar to query but this operation returns only a very
	 * light weight result.
	 * 
	 * @param query The XPath query expression
	 * @param scope The area of the store which is to be queried
	 * @return The <code>String[]</code> of UIDs.
	 * @throws ArchiveInternalError
	 */
	public String[] queryUIDs(String query,
							  String scope) throws   ArchiveInternalError;

	/**
	 * This operation constructs an array of UIDs matching the passed query
	 * expression from the set of dirty documents similar to query but this
	 * operation returns only a very light weight result.
	 * 
	 * @param query
	 * @param scope
	 * @return
	 * @throws ArchiveInternalError
	 */
	public String[] queryUIDsDirty(String query,
								   String scope) throws   ArchiveInternalError;

	/**
	 * This operation returns a very light weight array of Strings containing the
	 * UIDs of the <NUM> latest updated or inserted entities.
	 * 
	 * @param query The XPath query expression
	 * @param scope The area of the store which is to be queried
	 * @return The <code>String[]</code> of UIDs.
	 * @throws ArchiveInternalError
	 */
	public String[] queryRecent(String query,
								String scope) throws   ArchiveInternalError;

	/**
	 * This operation provides a view on the content of the archive which lists
	 * all submissions in a four column table. These columns contain the UID, the
	 * time of submission, the status of the submission, and the exectuion part
	 * related with the documents, if existing. The view will contain the result
	 * of the execution in the OUS status in the case of a project or the
	 * assistants name in the case of an observing proposal. To save space and
	 * rendering time the result can be limited by the parameter 'selector'. This
	 * comes in mainly two flavours. The first on is to limit the resulting rows
	 * by the user who submitted the whole document. As mentioned earlier the
	 * results do not contain the name or names of the user but only the user-id
	 * and can be used with 'selector2uid'. There are four possible selectors:
	 * "/user": group results with the same value for /Proposal/Status/User
	 * "/user&date": group by "user" and date. Dates must be provided in a String
	 * formatted according to UTC.
	 * 
	 * @param rank shows only the n most recent submissions. If rank==0, all
	 *            documents are shown.
	 * @param startDate date formatted according to UTC
	 * @param includeDirty defines wather else dirty documents should be displayed
	 * @param includeDeleted defines wather else deleted documents should be displayed
	 * @param scope The area of the store which is to be queried
	 * @return <code>String[][]</code> Please note, this is a rather simple 2-dim.
	 *         array containing strings only.
	 * @throws NotImplemented
	 * @throws ArchiveInternalError
	 */
	public String[][] querySubmissions(short rank,
									   String startDate,
									   boolean includeDirty,
									   boolean includeDeleted,
									   String scope) throws   NotImplemented,
															  ArchiveInternalError;

	/**
	 * This operation serves the update of parts of XML entity in the archive by
	 * adding an element to the XML Fragment selected by the xpath.. If an
	 * unsuportet object is passed this operation will throw an IllegalEntity
	 * exception
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @param xpath The XPath expression which defines the XML fragment to be
	 *            manipulated in the archive.
	 * @param element_name
	 * @param xml The XML fragment which is to be added to the selected element.
	 * @exception MalformedURI
	 * @exception NotYetThere
	 * @exception IllegalEntity
	 * @exception ArchiveInternalError
	 */
	public void addElement(String uid,
						   String xpath,
						   String element_name,
						   String xml) throws   NotYetThere,
												MalformedURI,
												IllegalEntity,
												ArchiveInternalError;

	/**
	 * This operation serves the update of parts of XML entity in the archive by
	 * updating an element of the XML Fragment selected by the xpath.. If an
	 * unsuportet object is passed this operation will throw an IllegalEntity
	 * exception
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @param xpath The XPath expression which defines the XML fragment to be
	 *            manipulated in the archive.
	 * @param old_element
	 * @param new_element The XML fragment which is to be upated in the selected
	 *            element.
	 * @exception MalformedURI
	 * @exception NotYetThere
	 * @exception IllegalEntity
	 * @exception ArchiveInternalError
	 */
	public void updateElement(String uid,
							  String xpath,
							  String old_element,
							  String new_element) throws   NotYetThere,
														   MalformedURI,
														   IllegalEntity,
														   ArchiveInternalError;

	/**
	 * This operation serves the deletion of an element from an an XML entity in
	 * the archive by addressing the element pointed to by the xpath.. If an
	 * unsuportet object is passed this operation will throw an IllegalEntity
	 * exception
	 * 
	 * @param uid The UID of the requested entity in the form
	 *            >schema>document[rev]
	 * @param xpath The XPath expression which defines the XML fragment to be
	 *            manipulated in the archive.
	 * @param element The element which is to be deleted from the selected XML
	 *            fragment.
	 * @exception MalformedURI
	 * @exception NotYetThere
	 * @exception IllegalEntity
	 * @exception ArchiveInternalError
	 */
	public void deleteElement(String uid,
							  String xpath,
							  String element) throws   NotYetThere,
													   MalformedURI,
													   IllegalEntity,
													   ArchiveInternalError;

	/**
	 * This operation serves the graceful shut down of an Operational Archive
	 * instance.
	 * 
	 * @exception ArchiveInternalError
	 */
	public void close(String comment) throws ArchiveInternalError;

} // OperationalJ
