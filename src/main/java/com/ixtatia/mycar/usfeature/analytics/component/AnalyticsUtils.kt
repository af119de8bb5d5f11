/*
 * Builds analytics payload pieces for the US service scheduling flow. Services and transportation
 * options become ecommerce cart items with fixed category, brand and list labels. A service with
 * no price is reported as 0.0, and transport items always have price 0.0. It also builds the
 * leaf-screen parameter map for a scheduling page and converts camel case to snake case.
 */
package com.ixtatia.mycar.usfeature.analytics.component

import com.ixtatia.mycar.usfeature.analytics.general.MyStarEcomTrackingSession
import com.ixtatia.mycar.usfeature.analytics.general.MyStarScreenViewEvent
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo

/** Converts available services into ecommerce item **/
internal fun AvailableServiceInfo.toEcomItem(index: Int) = MyStarEcomTrackingSession.CartItem(
    itemId = opcode,
    itemName = title,
    itemNameLocal = title,
    index = index,
    category = "service",
    category2 = "service",
    itemBrand = "service_booking",
    itemListName = "services",
    itemListId = "services",
    price = price ?: 0.0,
    quantity = 1,
)

/** Converts selected transportation info into ecommerce item */
internal fun AvailableTransportationInfo.toEcomItem(index: Int) = MyStarEcomTrackingSession.CartItem(
    itemId = type,
    itemName = title,
    itemNameLocal = title,
    index = index,
    category = "extras",
    category2 = "transport",
    itemBrand = "service_booking",
    itemListName = "extra_options",
    itemListId = "extra_options",
    price = 0.0,
    quantity = 1,
)

/**
 * Screen parameters for leaf level tracking of the scheduling pages. The leaf level is used to
 * differentiate the pages.
 */
internal fun screenParams(analyticsSchedulingPage: USSchedulingAnalyticsPage) = mapOf(
    "screen" to "vehicleService$analyticsSchedulingPage",
    "screenArea" to MyStarScreenViewEvent.ScreenArea.WIDGETS.serialized,
    "screenType" to MyStarScreenViewEvent.ScreenType.LEAF.serialized,
    "module_identifier" to "mystar",
)

/**
 * The regex matches the empty position after a letter and before an uppercase letter and inserts
 * an underscore there, and then everything is lowercased. For example, "bookAppointment" becomes
 * "book_Appointment" and then "book_appointment", and "ABC" becomes "a_b_c". A digit before a
 * capital gets no underscore, so "a1B" becomes "a1b".
 */
internal fun String.toSnakeCase(): String =
    this.replace("(?<=[a-zA-Z])(?=[A-Z])".toRegex()) { "_${it.value}" }
        .lowercase()
