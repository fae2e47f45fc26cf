/*
 * Carries a list of capabilities between processes as an Android Parcelable. writeToParcel
 * flattens the list with writeTypedList, and the Parcel constructor rebuilds it with
 * AlexaCapability.CREATOR, so the two must read and write the same typed list.
 */
package com.amazon.alexa.vsk_app_agent_api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a request to add or update Alexa Capabilities to Alexa.
 */
public class AddOrUpdateCapabilitiesRequest implements Parcelable {
    private List<AlexaCapability> capabilities;

    /**
     * Constructor for {@link AddOrUpdateCapabilitiesRequest}.
     *
     * @param capabilities List of Alexa Capabilities in Payload format.
     */
    public AddOrUpdateCapabilitiesRequest(List<AlexaCapability> capabilities) {
        this.capabilities = capabilities;
    }

    public List<AlexaCapability> getCapabilities() {
        return capabilities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each AlexaCapability writes itself, so the list is only as complete as each element's
        // writeToParcel.
        dest.writeTypedList(capabilities);
    }

    protected AddOrUpdateCapabilitiesRequest(Parcel in) {
        // readTypedList fills an existing list rather than returning one, so the empty list is
        // created first and a rebuilt request never holds null.
        capabilities = new ArrayList<>();
        in.readTypedList(capabilities, AlexaCapability.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild requests when they are unparceled.
     */
    public static final Creator<AddOrUpdateCapabilitiesRequest> CREATOR = new Creator<AddOrUpdateCapabilitiesRequest>() {
        @Override
        public AddOrUpdateCapabilitiesRequest createFromParcel(Parcel in) {
            return new AddOrUpdateCapabilitiesRequest(in);
        }

        @Override
        public AddOrUpdateCapabilitiesRequest[] newArray(int size) {
            return new AddOrUpdateCapabilitiesRequest[size];
        }
    };
}
