package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarCapability

/**
 * Returns true if any of the capabilities allows sending a single POI to the car.
 */
fun List<SendToCarCapability>.ableToSendPoi(): Boolean {
    if (isEmpty()) {
        return false
    }
    // Only the two single-POI capabilities count; any other entries are skipped.
    for (capability in this) {
        if (capability == SendToCarCapability.SINGLE_POI_BLUETOOTH ||
            capability == SendToCarCapability.SINGLE_POI_BACKEND
        ) {
            return true
        }
    }
    return false
}
