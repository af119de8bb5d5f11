/*
 * Defines the analytics events sent from the warranty screen as a sealed hierarchy. Each subclass
 * passes a fixed tag and a value map from buildValues to MyStarEvent, and the second argument is
 * always true.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty.tracking

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WarrantyEvent(
    tag: String,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag, true, values) {
    /**
     * Uses the same "service_contact" tag as ContactServicePartnerClicked, so only the link_name
     * value tells the two events apart.
     */
    class ContactAssistanceCenterClicked(
        status: ServiceContractStatus?,
        extendableWarranty: Boolean,
    ) : WarrantyEvent(
            "service_contact",
            buildValues("contact_assistance_center", status, extendableWarranty),
        )

    class ExtendWarrantyClicked(status: ServiceContractStatus?, extendableWarranty: Boolean) :
        WarrantyEvent(
            "service_extension",
            buildValues("extend_warranty", status, extendableWarranty),
        )

    class ContactServicePartnerClicked(
        status: ServiceContractStatus?,
        extendableWarranty: Boolean,
    ) : WarrantyEvent(
            "service_contact",
            buildValues("contact_service_partner", status, extendableWarranty),
        )
}
