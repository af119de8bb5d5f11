/*
 * Builds the key-value map attached to every warranty tracking event.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.utils.tracking.toTrackingStatus

/**
 * The extendable flag is stored under the key "type", as the string "true" or "false".
 */
private const val PARAM_WARRANTY_EXTENDABLE = "type"

private const val LINK_NAME_CONTACT_ASSISTANCE_CENTER = "contact_assistance_center"

internal fun buildValues(
    linkName: String,
    status: ServiceContractStatus?,
    extendableWarranty: Boolean,
): Map<String, String> {
    return buildMap {
        put("link_name", linkName)
        // The "status" key is left out when status is null or when toTrackingStatus returns null.
        status?.toTrackingStatus()?.let { put("status", it) }
        put(PARAM_WARRANTY_EXTENDABLE, extendableWarranty.toString())
        put("leaf_name", "warranty")
    }
}
