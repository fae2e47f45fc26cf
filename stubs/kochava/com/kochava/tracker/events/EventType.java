// Stand-in for the Kochava tracker's standard event types (com.kochava.tracker:events).
package com.kochava.tracker.events;

public enum EventType {
    DEEPLINK
}
