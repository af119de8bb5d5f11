package com.ixtatia.ris.enterprise.shared.appwidget.model

/**
 * What a home screen widget shows: loading, a login prompt, an add-vehicle prompt, or the vehicle.
 */
enum class State {
    LOADING,
    NOT_LOGGED_IN,
    NO_VEHICLE_CONNECTED,
    CONNECTED,
}
