/*
 * Exercises each library area once and prints what comes back. It sends a sequence of correlator
 * names through an Any, turns a Java error-system exception into its CORBA form, and stores,
 * reads, inspects and deletes a document in the mock archive. It then adds and updates a schema
 * through that archive's schema manager and draws a UID range.
 */
import java.net.URI;
import java.util.Arrays;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

import alma.CorrelatorNameMod.CorrelatorName;
import alma.CorrelatorNameMod.SofCorrelatorNameHelper;
import alma.acsErrTypeAlarmSourceFactory.acsErrTypeAlarmSourceFactoryEx;
import alma.acsErrTypeAlarmSourceFactory.wrappers.AcsJacsErrTypeAlarmSourceFactoryEx;
import alma.archive.database.interfaces.SchemaManager;
import alma.archive.database.mock.MockIdentifierManager;
import alma.archive.database.mock.MockInternalIF;

/**
 * Uses each part of the library once and prints what comes back.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Any any = ORB.init().create_any();
        // The Sof helper writes the whole array, so both names travel as one sequence and come
        // back in order.
        SofCorrelatorNameHelper.insert(any, new CorrelatorName[] { CorrelatorName.ALMA_ACA, CorrelatorName.NRAO_WIDAR });
        System.out.println("correlators through an Any: " + Arrays.toString(SofCorrelatorNameHelper.extract(any)));

        // The empty braces make an anonymous subclass, and the trace's error type comes from that
        // class rather than the message.
        acsErrTypeAlarmSourceFactoryEx corbaEx = new AcsJacsErrTypeAlarmSourceFactoryEx("alarm source not found") {
        }.toacsErrTypeAlarmSourceFactoryEx();
        System.out.println("CORBA exception: error type " + corbaEx.errorTrace.errorType + ", \""
                + corbaEx.errorTrace.shortDescription + "\"");

        MockInternalIF archive = new MockInternalIF();
        URI uid = new URI("uid://X1/X2/X3");
        // This is the string-UID store form; get, status and delete below address the same
        // document through the URI.
        archive.store(uid.toString(), "<doc>example</doc>", "ExampleSchema", false);
        System.out.println("stored and read back: " + archive.get(uid, "admin"));
        System.out.println("status schema: " + archive.status(uid, "admin").getSchema());
        archive.delete(uid, "admin");
        System.out.println("deleted " + uid);

        SchemaManager schemas = archive.getSchemaManager("admin");
        schemas.addSchema("ExampleSchema", "<xs:schema/>", null, new URI("uid://S1/X1/X1"), "admin", null);
        // Updating from the X1 URI to the X2 URI makes X2 the newest, so the next line prints X2
        // with version 2.
        schemas.updateSchema("ExampleSchema", "<xs:schema/>", null, new URI("uid://S1/X1/X1"), new URI("uid://S1/X1/X2"),
                "admin", null);
        URI newest = schemas.getSchemaURI("ExampleSchema");
        System.out.println("newest schema: " + newest + ", version " + schemas.getSchemaVersion(newest));

        System.out.println("new range: " + new MockIdentifierManager().getNewRange());
    }
}
