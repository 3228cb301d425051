/*
 * Holds an enum of error codes with one constant, INVALID_PAYLOD.
 */
package errors;

public final class ErrorCodes {

    public enum Code {
        INVALID_PAYLOD
    }
}
