package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Route guidance on the head unit started, was cancelled or restarted.
 */
public class EventUpdateNavigation {
    private final MbEnums.UpdateState eventUpdateState;

    public EventUpdateNavigation(MbEnums.UpdateState eventUpdateState) {
        this.eventUpdateState = eventUpdateState;
    }

    public MbEnums.UpdateState getEventUpdateState() { return eventUpdateState; }
}
