/*
 * Checks that the Java exception builds its trace from its error type and description, and hands a
 * received trace through unchanged.
 */
package alma.acsErrTypeAlarmSourceFactory.wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import alma.ACSErr.ErrorTrace;
import alma.acsErrTypeAlarmSourceFactory.acsErrTypeAlarmSourceFactoryEx;

class AcsJacsErrTypeAlarmSourceFactoryExTest {

    @Test
    void traceIsBuiltFromErrorTypeAndCarriedOver() {
        acsErrTypeAlarmSourceFactoryEx corbaEx = new AcsJacsErrTypeAlarmSourceFactoryEx("no such source") {
        }.toacsErrTypeAlarmSourceFactoryEx();
        // The error type 65 comes from the exception class, not from the description.
        assertEquals(65, corbaEx.errorTrace.errorType);
        assertEquals("no such source", corbaEx.errorTrace.shortDescription);

        ErrorTrace received = corbaEx.errorTrace;
        AcsJacsErrTypeAlarmSourceFactoryEx wrapped = new AcsJacsErrTypeAlarmSourceFactoryEx(received) {
        };
        // A trace passed to the constructor is returned as the same object, and the message falls
        // back to the trace's description.
        assertSame(received, wrapped.toacsErrTypeAlarmSourceFactoryEx().errorTrace);
        assertEquals("no such source", wrapped.getMessage());
    }
}
