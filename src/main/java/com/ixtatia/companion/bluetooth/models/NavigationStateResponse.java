package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * Whether route guidance is active on the head unit.
 */
public class NavigationStateResponse {
    private final MbEnums.UpdateState state;

    public NavigationStateResponse(MbEnums.UpdateState state) {
        this.state = state;
    }

    public MbEnums.UpdateState getState() { return state; }
}
