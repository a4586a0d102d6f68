/* Stand-in for the Hyphenate IM SDK's EMTextMessageBody (the SDK is not served by any registry). */
package com.hyphenate.chat;

/**
 * Text content of a message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
