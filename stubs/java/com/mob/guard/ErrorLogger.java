// Stand-in for MobSDK's internal error logger (outside service, not served): logs nothing.
package com.mob.guard;

public class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void log(Throwable t) {
    }
}
