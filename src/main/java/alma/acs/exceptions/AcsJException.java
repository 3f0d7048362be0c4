package alma.acs.exceptions;

import alma.ACSErr.ErrorTrace;

/**
 * Base of the Java-side error-system exceptions. An exception built from an ErrorTrace received
 * from the CORBA side keeps that trace; any other builds its trace from its own error type and
 * short description.
 */
public abstract class AcsJException extends Exception {

    private ErrorTrace errorTrace;

    public AcsJException() {
        super();
    }

    public AcsJException(String shortDescription) {
        super(shortDescription);
    }

    public AcsJException(String shortDescription, Throwable cause) {
        super(shortDescription, cause);
    }

    public AcsJException(ErrorTrace errorTrace) {
        this(null, errorTrace);
    }

    /**
     * The message is the trace's short description unless one is given.
     */
    public AcsJException(String shortDescription, ErrorTrace errorTrace) {
        super(shortDescription != null ? shortDescription : errorTrace.shortDescription);
        this.errorTrace = errorTrace;
    }

    protected abstract int getErrorType();

    public ErrorTrace getErrorTrace() {
        if (errorTrace != null) {
            return errorTrace;
        }
        return new ErrorTrace(getErrorType(), getMessage());
    }
}
