package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/**
 * The access pay action values that the code names.
 */
enum class AccessPayAction {
    ACTIVATE,
    DEACTIVATE,
    DELETE,
    REACTIVATE
}
