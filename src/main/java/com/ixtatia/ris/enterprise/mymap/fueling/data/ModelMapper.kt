/*
 * Maps filling-station models from the payment SDK onto the map's domain fueling types. The
 * station mapper delegates its address, opening hours and opening slots to the extension functions
 * below, which share one time formatter.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import com.ixtatia.payment.berthapaysdk.poi.model.Address
import com.ixtatia.payment.berthapaysdk.poi.model.FillingStation
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningHour
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningSlot
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningSlot
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningTime
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import org.threeten.bp.format.DateTimeFormatter
import com.ixtatia.ris.enterprise.mymap.domain.Address as DomainAddress

/**
 * Gives 24-hour, zero-padded times, so 9:05 in the evening becomes "21:05".
 */
private val formatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Opening hours are always mapped, while next opening times stay null when the source has none.
 */
fun FillingStation.toDomainModel(): FuelingStation {
    return FuelingStation(
        id = this.id,
        name = this.name,
        address = this.structured_address.toDomainModel(),
        coordinate = GeoCoordinate(this.lat, this.lng),
        openingTimes = this.opening_hours.map(OpeningHour::toDomainModel),
        nextOpeningTimes = this.next_opening_times?.map(OpeningSlot::toDomainModel),
        is_open247 = this.is_open_247
    )
}

/**
 * The source country code is passed on as the domain country.
 */
fun Address.toDomainModel(): DomainAddress {
    return DomainAddress.create(
        city = this.city,
        country = this.country_code,
        zipcode = this.zipcode,
        street = this.street
    )
}

/**
 * The day is carried as its name, and both bounds become "HH:mm" strings, so 08:00 to 22:30 gives
 * "08:00" and "22:30".
 */
fun OpeningHour.toDomainModel(): FuelingStationOpeningTime {
    return FuelingStationOpeningTime(
        day = this.day.name,
        openOn = this.from.format(formatter),
        closeOn = this.to.format(formatter)
    )
}

/**
 * Both slot bounds are copied unchanged, with no formatting.
 */
fun OpeningSlot.toDomainModel(): FuelingStationOpeningSlot {
    return FuelingStationOpeningSlot(
        openAt = this.opens_at,
        closeAt = this.closes_at
    )
}
