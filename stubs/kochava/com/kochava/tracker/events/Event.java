// Stand-in for the Kochava tracker's event builder (com.kochava.tracker:events): it only holds
// what the app sets, as nothing is sent to an attribution server.
package com.kochava.tracker.events;

public final class Event {

    private final EventType eventType;
    private String uri;

    private Event(EventType eventType) {
        this.eventType = eventType;
    }

    public static Event buildWithEventType(EventType eventType) {
        return new Event(eventType);
    }

    public Event setUri(String uri) {
        this.uri = uri;
        return this;
    }
}
