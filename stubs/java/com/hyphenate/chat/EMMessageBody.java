/* Stand-in for the Hyphenate IM SDK's EMMessageBody (the SDK is not served by any registry). */
package com.hyphenate.chat;

/**
 * Content of a message; only text bodies exist in this stand-in.
 */
public abstract class EMMessageBody {
}
