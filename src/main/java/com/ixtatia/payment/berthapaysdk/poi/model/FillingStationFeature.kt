/*
 * Lists the known station features by their wire string. fromValue looks the string up in a map
 * built once, and any unknown string becomes other instead of throwing.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

internal enum class FillingStationFeature(val value: String) {
    wash_car_automatic("wash_car_automatic"),
    wash_car_manual("wash_car_manual"),
    wash_coupon_hem_mvp("wash_coupon_hem_mvp"),
    other("other");

    companion object {
        private val map = values().associateBy(FillingStationFeature::value)
        fun fromValue(type: String): FillingStationFeature = map[type] ?: other
    }
}
