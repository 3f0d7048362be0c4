package alma.ACSErr;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The error trace that travels with an error-system exception across CORBA: the error type and
 * its short description.
 */
public final class ErrorTrace implements IDLEntity {
    public int errorType;
    public String shortDescription;

    public ErrorTrace(int errorType, String shortDescription) {
        this.errorType = errorType;
        this.shortDescription = shortDescription;
    }
}
