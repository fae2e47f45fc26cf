/*
 * Unchecked SDK exception that carries only a message, so callers need not declare or catch it.
 */
package com.jalvilix.androidsdk.integration;

public class JalvilixSDKException extends RuntimeException {

    private static final long serialVersionUID = -8345317688065610442L;

    public JalvilixSDKException(final String message) {
        super(message);
    }

}
