/*
 * Abstract exception base for one error type that forwards each constructor to AcsJException and
 * can turn itself into an acsErrTypeAlarmSourceFactoryEx built from its own error trace.
 */
package alma.acsErrTypeAlarmSourceFactory.wrappers;

import alma.ACSErr.ErrorTrace;
import alma.acs.exceptions.AcsJException;
import alma.acsErrTypeAlarmSourceFactory.acsErrTypeAlarmSourceFactoryEx;

public abstract class AcsJacsErrTypeAlarmSourceFactoryEx extends AcsJException {

    public AcsJacsErrTypeAlarmSourceFactoryEx() {
        super();
    }

    @Deprecated
    public AcsJacsErrTypeAlarmSourceFactoryEx(String shortDescription) {
        super(shortDescription);
    }

    @Deprecated
    public AcsJacsErrTypeAlarmSourceFactoryEx(String shortDescription, Throwable cause) {
        super(shortDescription, cause);
    }

    public AcsJacsErrTypeAlarmSourceFactoryEx(Throwable cause) {
        // The description is passed as null, so only the cause is recorded.
        super(null, cause);
    }

    public AcsJacsErrTypeAlarmSourceFactoryEx(ErrorTrace errorTrace) {
        super(errorTrace);
    }

    @Deprecated
    public AcsJacsErrTypeAlarmSourceFactoryEx(String shortDescription, ErrorTrace errorTrace) {
        super(shortDescription, errorTrace);
    }

    @Override
    protected final int getErrorType() {
        return 65;
    }

    public acsErrTypeAlarmSourceFactoryEx toacsErrTypeAlarmSourceFactoryEx() {
        // The returned exception is built from the current error trace.
        return new acsErrTypeAlarmSourceFactoryEx(getErrorTrace());
    }
}
