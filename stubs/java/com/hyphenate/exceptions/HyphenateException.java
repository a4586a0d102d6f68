/* Stand-in for the Hyphenate IM SDK's HyphenateException (the SDK is not served by any registry). */
package com.hyphenate.exceptions;

/**
 * Thrown by the chat stand-in's synchronous calls; carries an error code and a description.
 */
public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public HyphenateException(String description) {
        this(-1, description);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
