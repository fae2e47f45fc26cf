package com.jalvilix.androidsdk.analytics;

/**
 * The model of a player-health report: which health event happened, on what player and device,
 * and with which error code. PlayerHealthState is its value class.
 */
abstract class ANVHealthModel {

    /** The health events a report can name; no report is made in this tree yet. */
    enum HealthEvent {
    }

    /**
     * Read side of a report; each getter gives the field the matching builder setter fills.
     */
    abstract static class ANVHealthState {
        abstract HealthEvent getEvent();

        abstract String getPlayerType();

        abstract String getDeviceType();

        abstract String getPlayerVersion();

        abstract String getAnvack();

        abstract String getErrorCode();

        /**
         * Each setter returns the builder so calls chain; build makes the finished state.
         */
        abstract static class StateBuilder {
            abstract StateBuilder setEvent(HealthEvent event);

            abstract StateBuilder setPlayerType(String playerType);

            abstract StateBuilder setDeviceType(String deviceType);

            abstract StateBuilder setPlayerVersion(String playerVersion);

            abstract StateBuilder setAnvack(String anvack);

            abstract StateBuilder setErrorCode(String errorCode);

            abstract ANVHealthState build();
        }
    }
}
