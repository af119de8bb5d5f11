/*
 * Turns an ApiFillingStation into the internal FillingStation by copying each field one to one.
 * The brand id and name are wrapped in an ApiFillingStationBrand, and a missing brand name becomes
 * an empty string. Derived values such as supportsCoupons are computed when the new object is
 * constructed.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

internal class FillingStationMapper {

    fun map(station: ApiFillingStation): FillingStation {
        return FillingStation(id = station.id,
            name = station.name,
            brand = ApiFillingStationBrand(
                id = station.brand_id,
                displayName = station.brand_name ?: ""),
            lat = station.lat,
            lng = station.lng,
            address = station.address,
            structured_address = station.structured_address,
            prices = station.prices,
            prices_updated_at = station.prices_updated_at,
            opening_hours = station.opening_hours,
            next_opening_times = station.next_opening_times,
            is_open_247 = station.is_open_247,
            is_holiday = station.is_holiday,
            features = station.features,
            pay_at_pump_id = station.pay_at_pump_id

        )
    }
}
