/*
 * Keeps the request identifier of one sign-in request, leaves both inherited hooks empty, and ends
 * the request through SignInClient when finish is called.
 */
package com.amazon.device.simplesignin.session.request;

import com.amazon.a.a.j.a_2;
import com.amazon.device.simplesignin.model.RequestId;

public class SignInTask extends a_2
{
    private final RequestId requestId;
    
    protected SignInTask(final RequestId requestId) {
        this.requestId = requestId;
    }
    
    @Override
    public void b() {
    }
    
    @Override
    public void c() {
    }
    
    public RequestId getRequestId() {
        return this.requestId;
    }
    
    public void finish() {
        // finishRequest is static and takes no identifier, so nothing from this instance is passed
        // along.
        SignInClient.finishRequest();
    }
}
