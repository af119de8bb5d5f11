/*
 * Converts between the MBCX generated API models and the wallbox location domain models. Inbound,
 * a charging park becomes a ChargingLocation, and its optional geofence goes through the private
 * geofence helper. Outbound, connected and non-connected location creation requests become API
 * requests. The non-connected create request combines a park part with a station part, and the
 * station part comes from the same upsert mapping that is also public. The mapper holds no state,
 * so one instance can serve any number of calls.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingGeoFence
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateConnectedLocationBodyRequest
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateNonConnectedLocationBodyRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingPark
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkAndNonConnectedChargingStationCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingParkRequestWithStationId
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingPriceDetails
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiGeoFence
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiNonConnectedChargingStationUpsertRequest
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Mapper that translates [generated models][ApiChargingPark] to domain models and domain requests to API requests.
 */
class WallboxLocationMapperMbcx {

  /**
   * Transform a given [ApiChargingPark] into a [ChargingLocation].
   */
  fun toChargingLocation(fromObject: ApiChargingPark): ChargingLocation = with(fromObject) {
    // The API field isVisibleOnMaps maps to isVisibleOnMap, and a null geofence stays null instead
    // of producing a ChargingGeoFence.
    ChargingLocation(
        id = id,
        addressLine = addressLine,
        chargingParkName = chargingParkName,
        city = city,
        countryCode = countryCode,
        latitude = latitude,
        longitude = longitude,
        timezoneName = timezoneName,
        zipCode = zipCode,
        isVisibleOnMap = isVisibleOnMaps,
        geofence = geofence?.let { toChargingGeofence(it) }
    )
  }

  fun toApiRequest(fromObject: CreateConnectedLocationBodyRequest): ApiChargingParkRequestWithStationId {
    return with(fromObject) {
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order; swapped values of the same type would still compile.
      ApiChargingParkRequestWithStationId(
          addressLine, chargingParkName, city, isVisibleOnMap, latitude, longitude, mbcxStationId, zipCode
      )
    }
  }

  fun toCreateApiRequest(fromObject: CreateNonConnectedLocationBodyRequest)
      : ApiChargingParkAndNonConnectedChargingStationCreateRequest {
    val chargingParkCreateRequest = with(fromObject) {
      // Unlike the connected variant, no station id is passed here; the station data goes into the
      // separate upsert part instead.
      ApiChargingParkCreateRequest(
          addressLine, chargingParkName, city, isVisibleOnMap, latitude, longitude, zipCode
      )
    }
    val upsertRequest = toUpsertApiRequest(fromObject)
    return ApiChargingParkAndNonConnectedChargingStationCreateRequest(chargingParkCreateRequest, upsertRequest)
  }

  fun toUpsertApiRequest(fromObject: CreateNonConnectedLocationBodyRequest)
      : ApiNonConnectedChargingStationUpsertRequest {
    return with(fromObject) {
      // The currency is always EUR, given by its ISO code, whatever the request holds; pricePerKwh
      // is passed through unchanged.
      ApiNonConnectedChargingStationUpsertRequest(
          chargingStationName = stationName,
          maxChargingPowerW = maxChargingPower,
          chargingPrice = ApiChargingPriceDetails(currency = Currency.EUR.iso3code, pricePerKwh = pricePerKwh)
      )
    }
  }

  /**
   * Transform a given [ApiGeoFence] into a [ChargingGeoFence].
   */
  private fun toChargingGeofence(fromObject: ApiGeoFence) = with(fromObject) {
    // Copies the fields one to one, with no conversion.
    ChargingGeoFence(
        description = description,
        geoJson = geoJson,
        id = id,
        name = name,
        type = type
    )
  }
}
