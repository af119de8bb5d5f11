/*
 * Defines the analytics events fired when a user taps a vehicle maintenance call-to-action. Each
 * event fixes a tag and an ordered map holding link_name and leaf_name.
 */
package com.ixtatia.mycar.aftersales.ui.screens.common.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class VehicleMaintenanceCtaTrackingEvent(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, true, values) {
    class ContactServicePartnerClick(leafPage: LeafPage) : VehicleMaintenanceCtaTrackingEvent(
        tag = "service_contact",
        values = linkedMapOf(
            "link_name" to "contact_service_partner",
            "leaf_name" to leafPage.leafPageName
        )
    )

    /**
     * This event shares the service_contact tag with ContactServicePartnerClick, so only link_name
     * tells the two contact taps apart.
     */
    class ContactAssistanceCenterClick(leafPage: LeafPage) : VehicleMaintenanceCtaTrackingEvent(
        tag = "service_contact",
        values = linkedMapOf(
            "link_name" to "customer_assistance_center",
            "leaf_name" to leafPage.leafPageName
        )
    )

    class BookAnAppointmentClick(val leafPage: LeafPage) : VehicleMaintenanceCtaTrackingEvent(
        tag = "service_booking",
        values = linkedMapOf(
            "link_name" to "book_appointment",
            "leaf_name" to leafPage.leafPageName
        )
    )

    enum class LeafPage(val leafPageName: String) {
        /**
         * leaf_name is sent exactly as written here; for example, NEXT_SERVICE sends
         * maintenance_service.
         */
        VEHICLE_SERVICE("vehicleService"),
        LEGAL_INSPECTION("legal_inspection"),
        NEXT_SERVICE("maintenance_service")
    }
}
