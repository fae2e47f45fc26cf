package com.amazon.alexa.vsk_app_agent_client_lib;

public final class R {
    private R() {
        //Empty
    }
}
