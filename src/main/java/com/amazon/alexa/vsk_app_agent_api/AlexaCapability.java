/*
 * Wraps one capability JSON string so it can cross process boundaries inside a Parcel, reading the
 * string back in the same order it was written.
 */
package com.amazon.alexa.vsk_app_agent_api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the payload for an Alexa Capability.
 */
public class AlexaCapability implements Parcelable {
    private String capabilityJson;

    /**
     * Constructor for {@link AlexaCapability}.
     *
     * @param capabilityJson Capability in Payload format.
     */
    public AlexaCapability(String capabilityJson) {
        this.capabilityJson = capabilityJson;
    }

    public String getCapabilityJson() {
        return capabilityJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, so a null payload survives the round trip as null.
        dest.writeString(capabilityJson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AlexaCapability(Parcel in) {
        capabilityJson = in.readString();
    }

    /**
     * AddOrUpdateCapabilitiesRequest passes this CREATOR to readTypedList to rebuild each list
     * element.
     */
    public static final Creator<AlexaCapability> CREATOR = new Creator<AlexaCapability>() {
        @Override
        public AlexaCapability createFromParcel(Parcel in) {
            return new AlexaCapability(in);
        }

        @Override
        public AlexaCapability[] newArray(int size) {
            return new AlexaCapability[size];
        }
    };
}
