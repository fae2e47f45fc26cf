// Stand-in for the IMA Programmatic Access Library (play-services-pal), which no served package provides.
package com.google.ads.interactivemedia.pal;

/** What the player tells the library about itself when asking for a nonce. */
public class NonceRequest {
    final String descriptionURL;
    final String omidVersion;
    final String omidPartnerName;
    final String omidPartnerVersion;
    final String playerType;
    final String playerVersion;
    final String ppid;
    final int videoPlayerWidth;
    final int videoPlayerHeight;
    final boolean willAdAutoPlay;
    final boolean willAdPlayMuted;
    final boolean iconsSupported;

    private NonceRequest(Builder b) {
        descriptionURL = b.descriptionURL;
        omidVersion = b.omidVersion;
        omidPartnerName = b.omidPartnerName;
        omidPartnerVersion = b.omidPartnerVersion;
        playerType = b.playerType;
        playerVersion = b.playerVersion;
        ppid = b.ppid;
        videoPlayerWidth = b.videoPlayerWidth;
        videoPlayerHeight = b.videoPlayerHeight;
        willAdAutoPlay = b.willAdAutoPlay;
        willAdPlayMuted = b.willAdPlayMuted;
        iconsSupported = b.iconsSupported;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String descriptionURL, omidVersion, omidPartnerName, omidPartnerVersion, playerType, playerVersion, ppid;
        private int videoPlayerWidth, videoPlayerHeight;
        private boolean willAdAutoPlay, willAdPlayMuted, iconsSupported;

        public Builder descriptionURL(String v) { descriptionURL = v; return this; }
        public Builder omidVersion(String v) { omidVersion = v; return this; }
        public Builder omidPartnerName(String v) { omidPartnerName = v; return this; }
        public Builder omidPartnerVersion(String v) { omidPartnerVersion = v; return this; }
        public Builder playerType(String v) { playerType = v; return this; }
        public Builder playerVersion(String v) { playerVersion = v; return this; }
        public Builder ppid(String v) { ppid = v; return this; }
        public Builder videoPlayerWidth(int v) { videoPlayerWidth = v; return this; }
        public Builder videoPlayerHeight(int v) { videoPlayerHeight = v; return this; }
        public Builder willAdAutoPlay(boolean v) { willAdAutoPlay = v; return this; }
        public Builder willAdPlayMuted(boolean v) { willAdPlayMuted = v; return this; }
        public Builder iconsSupported(boolean v) { iconsSupported = v; return this; }

        public NonceRequest build() {
            return new NonceRequest(this);
        }
    }
}
