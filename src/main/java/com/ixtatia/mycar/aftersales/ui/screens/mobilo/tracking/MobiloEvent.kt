/*
 * Defines three fixed analytics events for Mobilo actions. Each one passes a tag and a map with
 * link_name and leaf_name up to MyStarEvent, together with a constant true flag. The two contact
 * events share the service_contact tag and differ only in link_name.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * props defaults to an empty map, but every subclass here supplies its own.
 */
sealed class MobiloEvent(tag: String, props: Map<String, String> = emptyMap()) : MyStarEvent(tag, true, props) {

    class BookAppointment : MobiloEvent(
        tag = "service_booking",
        props = mutableMapOf<String, String>().apply {
            put("link_name", "book_appointment")
            put("leaf_name", "mobilo")
        }
    )

    class ServicePartnerContact : MobiloEvent(
        tag = "service_contact",
        props = mutableMapOf<String, String>().apply {
            put("link_name", "contact_service_partner")
            put("leaf_name", "mobilo")
        }
    )

    class CustomerAssistanceContact : MobiloEvent(
        tag = "service_contact",
        props = mutableMapOf<String, String>().apply {
            put("link_name", "customer_assistance_center")
            put("leaf_name", "mobilo")
        }
    )
}
