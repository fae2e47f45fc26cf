// Stand-in for the Google VR SDK video widget (com.google.vr:sdk-videowidget), which no served package provides.
package com.google.vr.sdk.widgets.video;

/** Callbacks of the VR video view; each does nothing unless overridden. */
public class VrVideoEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }
}
