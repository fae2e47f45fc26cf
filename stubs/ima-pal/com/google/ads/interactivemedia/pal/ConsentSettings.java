// Stand-in for the IMA Programmatic Access Library (play-services-pal), which no served package provides.
package com.google.ads.interactivemedia.pal;

/** The user's consent for storage; the SDK builds it with the defaults. */
public class ConsentSettings {
    final boolean allowStorage;

    private ConsentSettings(boolean allowStorage) {
        this.allowStorage = allowStorage;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Always false; the library's builder can set it.
         */
        private boolean allowStorage = false;

        public ConsentSettings build() {
            return new ConsentSettings(allowStorage);
        }
    }
}
