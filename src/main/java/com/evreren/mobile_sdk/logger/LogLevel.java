/*
 * Two log severities: informational and error.
 */
package com.evreren.mobile_sdk.logger;

public enum LogLevel {
    INFO,
    ERROR
}
