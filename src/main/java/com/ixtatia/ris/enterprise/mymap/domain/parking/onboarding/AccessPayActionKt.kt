/*
 * Maps each of the map's access pay actions onto the parking library's action of the same name.
 * The when is exhaustive, so a new AccessPayAction entry fails to compile until it is mapped here.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.AccessPayStatusAction

/** The parking library's action of the same name. */
fun AccessPayAction.convertTo() = when (this) {
    AccessPayAction.ACTIVATE -> AccessPayStatusAction.ACTIVATE
    AccessPayAction.DEACTIVATE -> AccessPayStatusAction.DEACTIVATE
    AccessPayAction.DELETE -> AccessPayStatusAction.DELETE
    AccessPayAction.REACTIVATE -> AccessPayStatusAction.REACTIVATE
}
