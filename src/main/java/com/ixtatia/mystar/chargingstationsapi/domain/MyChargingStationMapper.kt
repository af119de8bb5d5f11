/*
 * Maps a backend ApiMyChargingStation to the app's MyChargingStation and back. Reading fills gaps
 * with defaults: an empty string for each missing address part, 0 for speed and tariff, the
 * default tariff currency, and true for showOnMap. Writing back sends those filled-in values, not
 * the original nulls. For example, a station stored without a street returns with street "". A
 * plugType that matches no PlugType name, such as "XYZ", is read as null and sent back as null.
 */
package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.models.ApiMyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyStationAddress
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.SimpleChargingTariff
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency

/**
 * Missing address parts become empty, a missing tariff the default one, an unknown plug type none.
 */
fun createMyChargingStation(station: ApiMyChargingStation) = MyChargingStation(
    id = station.id,
    cpoEvseId = station.cpoEvseId,
    emspEvseId = station.emspEvseId,
    name = station.name,
    coordinate = GeoCoordinate(station.latitude, station.longitude),
    address = MyStationAddress(
        street = station.street.orEmpty(),
        houseNumber = station.houseNumber.orEmpty(),
        postalCode = station.postalCode.orEmpty(),
        city = station.city.orEmpty(),
        countryCode = station.countryCode.orEmpty()
    ),
    chargingSpeed = station.chargingSpeed ?: 0,
    chargingTariff = SimpleChargingTariff(
        currency = station.currency?.convertIso3CodeStringToCurrency() ?: SimpleChargingTariff().currency,
        tariff = station.tariff ?: 0f
    ),
    plugType = PlugType.entries.firstOrNull { it.name == station.plugType },
    showOnMap = station.showOnMap ?: true
)

/**
 * The extension and the top-level function above both compile to a static method named
 * createMyChargingStation whose only parameter is an ApiMyChargingStation. That is the same JVM
 * signature, so this one needs its own JVM name to compile.
 */
@JvmName("createMyChargingStationOf")
fun ApiMyChargingStation.createMyChargingStation() = createMyChargingStation(this)

/**
 * The station with the vehicles whose charging there is recorded ([cdrVins]) and reimbursed ([vbrVins]).
 */
fun MyChargingStation.convertToApi(cdrVins: List<String>, vbrVins: List<String>) = ApiMyChargingStation(
    id = id,
    cpoEvseId = cpoEvseId,
    emspEvseId = emspEvseId,
    name = name,
    latitude = coordinate.latitude,
    longitude = coordinate.longitude,
    street = address.street,
    houseNumber = address.houseNumber,
    postalCode = address.postalCode,
    city = address.city,
    countryCode = address.countryCode,
    chargingSpeed = chargingSpeed,
    currency = chargingTariff.currency.iso3code,
    tariff = chargingTariff.tariff,
    plugType = plugType?.name,
    showOnMap = showOnMap,
    cdrVins = cdrVins,
    vbrVins = vbrVins
)
