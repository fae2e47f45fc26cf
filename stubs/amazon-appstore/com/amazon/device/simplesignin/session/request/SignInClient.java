/*
 * Stand-in for the Amazon simple-sign-in client that SignInTask reports to; no served SDK has it.
 * Sign-in services are not rebuilt here, so there is no request to release.
 */
package com.amazon.device.simplesignin.session.request;

public final class SignInClient {
    private SignInClient() {
    }

    /** Releases the sign-in request in flight: with no sign-in service here, none is held. */
    public static void finishRequest() {
    }
}
