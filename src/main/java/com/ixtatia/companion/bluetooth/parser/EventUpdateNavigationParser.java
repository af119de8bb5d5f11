/*
 * Parses an event-update-navigation message at construction. getEventUpdateNavigation is null when
 * the element is missing or the XML is malformed.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;

/**
 * Reads {@code <event-update-navigation state="ACTIVE|CANCELLED|RESTARTED" />}.
 */
public class EventUpdateNavigationParser {
    private final EventUpdateNavigation eventUpdateNavigation;

    public EventUpdateNavigationParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "event-update-navigation");
        // A state that matches no UpdateState constant still yields an event, but with a null
        // state, so callers must check both.
        eventUpdateNavigation = element == null ? null
                : new EventUpdateNavigation(MessageElements.enumValue(MbEnums.UpdateState.class, element.get("state")));
    }

    public EventUpdateNavigation getEventUpdateNavigation() {
        return eventUpdateNavigation;
    }
}
