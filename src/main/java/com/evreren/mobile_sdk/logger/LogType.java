/*
 * Categories of log entries, each mapped by getLabel to a lowercase, underscore-separated text
 * label.
 */
package com.evreren.mobile_sdk.logger;

import kotlin.NoWhenBranchMatchedException;

public enum LogType {
    USER_INFO,
    ERROR,
    EXCEPTION,
    APP_ID;

    public final String getLabel() {
        switch (this) {
            case USER_INFO:
                return "user_info";
            case ERROR:
                return "error";
            case EXCEPTION:
                return "exception";
            case APP_ID:
                return "app_id";
            default:
                // No constant reaches this branch, because each of the four constants has its own
                // case.
                throw new NoWhenBranchMatchedException();
        }
    }
}
