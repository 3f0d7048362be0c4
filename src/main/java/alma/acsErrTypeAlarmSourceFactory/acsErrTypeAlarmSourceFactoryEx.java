package alma.acsErrTypeAlarmSourceFactory;

import org.omg.CORBA.UserException;

import alma.ACSErr.ErrorTrace;

/**
 * The CORBA exception of the acsErrTypeAlarmSourceFactory error type; it carries its error trace.
 */
public final class acsErrTypeAlarmSourceFactoryEx extends UserException {
    public ErrorTrace errorTrace;

    public acsErrTypeAlarmSourceFactoryEx(ErrorTrace errorTrace) {
        this.errorTrace = errorTrace;
    }
}
