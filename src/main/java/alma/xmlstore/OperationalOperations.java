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
 * Declares the same operations as OperationalJ, with matching parameter types, return types and
 * exception sets; only parameter names and the order of the throws lists differ. Because the
 * signatures match, one class can implement both interfaces with a single method per operation. If
 * a method is added to or changed in one interface and not the other, that class needs a separate
 * method for it. Both interfaces extend OffShootOperations, so any implementation must also
 * provide those inherited operations. UIDs, XPath expressions and query scopes are passed as plain
 * strings and checked by the implementation, which reports a bad UID through MalformedURI rather
 * than at the call site.
 */
public interface OperationalOperations extends OffShootOperations
{	
	//METHODS FROM THE ELEMENT-BASED VIEW
	/**
	 * This operations constructs fragments of an XML entity (without schema).
	 * See also <code>retrieve</code>.
	 * @param	UID	UniqueIdentifier
	 * @param	XPathQuery	The XPath expression which defines the XML fragment to be retrieved from the archive. 
	 * @return	The xml code belonging to the UID
	 * @throws MalformedURI
	 * @throws DirtyEntity
	 * @throws NotFound
	 */
	String[] retrieveFragment(String UID, String XPathQuery) throws MalformedURI, DirtyEntity,NotFound,ArchiveInternalError;
	
	/**
	 * This operation construct a cursor on top of the result of a query statement. The actual number of records is determined at this moment but the data gets passed one by one depending on the actual cursor movement.</pre>
 	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	A Cursor object
	 * @throws ArchiveInternalError
	 */
	Cursor query(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	
	/**
	 * This operation construct a cursor on top of the result of a query statement. Only the content of clean documents which was changed since the last store operation on this document is returned. The actual number of records is determined at this moment but the data gets passed one by one.</pre>
	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	A Cursor object
	 * @throws ArchiveInternalError
	 */
	Cursor queryContent(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	/**
	 * This operation construct a cursor on top of the result of a query statement. Only the content of dirty documents which was changed since the last store operation on this document is returned. The actual number of records is determined at this moment but the data gets passed one by one.</pre>
	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	A Cursor object
	 * @throws ArchiveInternalError
	 */
	
	Cursor queryDirty(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	
	/**
	 * This operation constructs an array of UIDs matching the passed query expression similar to query but this operation returns only a very light weight result.</pre>
	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
 	 * @return	UID of the documents matching the XPathQuery
 	 * @throws ArchiveInternalError
	 */
	String[] queryUIDs(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	/**
	 * This operation constructs an array of UIDs matching the passed query expression from the set of dirty documents similar to query but this operation returns only a very light weight result.</pre>
	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	UID of the documents matching the XPathQuery
	 * @throws ArchiveInternalError
	 */
	String[] queryUIDsDirty(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	/**
	 * This operation returns a very light weight array of Strings containing the UIDs of the <NUM> latest updated or inserted entities.<br>The latest number of updated/inserted entities depends on the NUM constant defined in the Operational Archive. </pre>
	 * @param	XPathQueryString	The query Expression
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	UID of the documents matching the XPathQuery
	 * @throws ArchiveInternalError
	 */
	String[] queryRecent(String XPathQueryString, String QueryScope) throws ArchiveInternalError;
	/**
	 * This operation provides a view on the content of the archive which lists all submissions in a four column table. These columns contain the UID, the time of submission, the status of the submission, and the exectuion part related with the documents, if existing. The view will contain the result of the execution in the OUS status in the case of a project or the assistants name in the case of an observing proposal.
To save space and rendering time the result can be limited by the parameter 'selector'. This comes in mainly two flavours. The first on is to limit the resulting rows by the user who submitted the whole document. As mentioned earlier the results do not contain the name or names of the user but only the user-id and can be used with 'selector2uid'.
There are four possible selectors: "/user": group results with the same value for /Proposal/Status/User "/user&date": group by "user" and date. Dates must be provided in a String formatted according to UTC
	 * @param selector	filter to subset results
	 * @param selectorParameter	depends on selector: uid or date; date formatting UTC (String)
	 * @param includeDirty	show dirty documents, too
	 * @param includeDeleted	show deleted documents, too
	 * @param	QueryScope	Specifies the scope on which the query should be executed. Setting this to an empty string ("") the complete database will be scanned.
	 * @return	a two-dim array, a preprocessed result set
	 * @throws NotImplemented
	 * @throws ArchiveInternalError
	 */
	String[][] querySubmissions(short selector, String selectorParameter, boolean includeDirty, boolean includeDeleted, String QueryScope) throws NotImplemented,ArchiveInternalError;
	
  	/**
  	 * Adds an element to the fragment that XPathQueryString selects in the entity identified by
  	 * UID. The arguments come in the same order as OperationalJ.addElement: the UID, then the
  	 * XPath, then the element name, then the XML fragment to add. An implementation shared with
  	 * OperationalJ therefore gets the name in the third position and the fragment in the fourth.
  	 * Swapping them at a call site still compiles, since all four are strings. An unsupported
  	 * fragment is reported as IllegalEntity, as the matching OperationalJ operation documents.
  	 */
  	void addElement (String UID, String XPathQueryString, String name, String xml_fragment)
	    throws NotYetThere, 
		   MalformedURI, IllegalEntity,
		   ArchiveInternalError;
	
	/**
	 * Replaces old_element with new_element within the fragment selected by XPathQueryString in
	 * the entity identified by UID. The old value comes before the new one, as in
	 * OperationalJ.updateElement. Both are strings, so reversing them compiles but asks the store
	 * to replace the new content with the old. The exception set is the same as for addElement, so
	 * callers can handle both partial updates the same way.
	 */
	void updateElement (String UID, String XPathQueryString, String old_element, String new_element)
	    throws NotYetThere, 
		   MalformedURI, IllegalEntity,
		   ArchiveInternalError;
    //METHODS FROM THE DOCUMENT-BASED VIEW
	/** 
	 * Testing whether a given entity is stored in the archive.
	 * @param uid
	 * @return True if document in the store, False otherwise
	 * @throws MalformedURI
	 * @throws DirtyEntity
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	boolean exists(String uid) throws MalformedURI, DirtyEntity, NotFound, ArchiveInternalError;
	
	/**
	 * This operation serves the store of an XML entity in the archive. 
	 * If an unsuportet object is passed this operation throws an IllegalEntity exception</pre>
	 * @param entity
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	void store(XmlEntityStruct entity) throws IllegalEntity,ArchiveInternalError;
	
	/**
	 * This operation serves the update of XML entity in the archive. 
	 * If an unsuportet object is passed this operation throws an IllegalEntity exception</pre>
	 * @param entity
	 * @throws TimestampInconsistency
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	void update(XmlEntityStruct entity) throws TimestampInconsistency, IllegalEntity,ArchiveInternalError ;
	
	/**
	 * This operation serves the update of XML entity in the archive. 
	 * If an unsuportet object is passed this operation throws an IllegalEntity exception</pre>
	 * @param	entity
	 * @throws TimestampInconsistency
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	void forceUpdate(XmlEntityStruct entity) throws TimestampInconsistency, IllegalEntity,ArchiveInternalError;
	
	/**
	 * This operation serves the update of parts of XML entity in the archive. 
	 * If an unsuportet object is passed this operation will throw an IllegalEntity exception</pre>
	 * @param UID
	 * @param	XPathQueryString	The XPath expression which defines the XML fragment to be manipulated in the archive.
	 * @param new_element	The XML fragment which is to be upated in the selected element. 
	 * @throws NotYetThere
	 * @throws MalformedURI
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	void updateXML(String UID, String XPathQueryString, String new_element) throws NotYetThere, MalformedURI,IllegalEntity,ArchiveInternalError;

	/**
	 * This operations constructs a <code>XmlEntityStruct</code> from the XML entity identified by the passed URI.
	 * @param	uid	UID of the form <schema-id>document[-vers-id]
	 * @returns	XmlEntityStruct
	 * @throws MalformedURI	if no valid URI is passed
	 * @throws NotFound	if no document could be found for the passed UID
	 * @throws DirtyEntity	 if the document residing under the passed UID is in dirty state
	 * @throws ArchiveInternalError
	 */
	XmlEntityStruct retrieve(String uid) throws MalformedURI, NotFound, DirtyEntity, ArchiveInternalError;
	/**
	 * This operation allows to retrieve document from the store. When document are in dirty state, this operation does not care and returns the document anyway.
	 * @param	uid	UID of the form <schema-id>document[-vers-id]
	 * @returns	XmlEntityStruct
	 * @throws MalformedURI	if no valid URI is passed
	 * @throws NotFound	if no document could be found for the passed UID
	 * @throws ArchiveInternalError
	 */
	XmlEntityStruct retrieveDirty(String uid) throws MalformedURI, NotFound, ArchiveInternalError;
	/**
	 * This operation allows to retrieve document from the store when still in dirty state. When document are in dirty state, this operation does not care and returns the document anyway.
	 * @param	uid	UID of the form <schema-id>document[-vers-id]
	 * @returns	XmlEntityStruct
	 * @throws MalformedURI	if no valid URI is passed
	 * @throws NotFound	if no document could be found for the passed UID
	 * @throws DirtyEntity	 if the document residing under the passed UID is in dirty state
	 * @throws ArchiveInternalError
	 */
	XmlEntityStruct updateRetrieve(String uid) throws MalformedURI, NotFound, DirtyEntity, ArchiveInternalError;
	
	/**
	 * This operation allows to delete a document from the store. Document actually do not get deleted but are tagged for deletion and get hidden from clients.</pre>
	 * @param uid
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	void delete(String uid) throws MalformedURI, NotFound,ArchiveInternalError;
	
	/**
	 * This operation allows to undelete deleted documents from the store. 
	 * @param uid
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError
	 */
	void undelete(String uid) throws MalformedURI, NotFound, ArchiveInternalError;
	
	/**
	 * check status of a document 
	 * @param uid
	 * @return StatusStruct
	 * @throws MalformedURI
	 * @throws NotFound
	 * @throws ArchiveInternalError General archive exception.
	 */
	StatusStruct status(String uid) throws MalformedURI, NotFound, ArchiveInternalError;
	
	/**
	 * This operation serves the deletion of an element from an an XML entity in the archive by addressing the element pointed to by the xpath.. If an unsuportet object is passed this operation will throw an IllegalEntity exception 
	 * @param uid The UID of the requested entity in the form  >schema>document[rev]
	 * @param XPathQueryString he XPath expression which defines the XML fragment to be manipulated in the archive. 
	 * @param name	name of the fragment to be deleted
	 * @throws MalformedURI
	 * @throws NotYetThere
	 * @throws IllegalEntity
	 * @throws ArchiveInternalError
	 */
	void deleteElement(String uid, String XPathQueryString,String name) throws MalformedURI, NotYetThere, IllegalEntity, ArchiveInternalError;
	   
	/**
	 * This operation serves the graceful shut down of an Operational Archive instance.<br>
	 * 
	 * @param	selectorParameter	A message
	 * @throws ArchiveInternalError	General exception		  
	 */
	void close(String selectorParameter) throws ArchiveInternalError;
	
  	
	
}
