/*
 * Holds one process-wide Logger, starting as a LoggerDefault, that setLogger replaces and
 * getLogger returns.
 */
package com.welnozo.android.utils.pictureviewer.util.log;

public final class LogManager {

    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger logger) {
        LogManager.logger = logger;
    }

    public static Logger getLogger() {
        return logger;
    }

}
