package com.ixtatia.ris.enterprise.mymap.domain

/**
 * The current charging state values that the code names.
 */
enum class CurrentChargingState {
    NOT_AVAILABLE,
    PENDING,
    READY_TO_START,
    STARTED
}
