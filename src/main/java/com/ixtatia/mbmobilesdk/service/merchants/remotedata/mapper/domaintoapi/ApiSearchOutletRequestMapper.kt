/*
 * Converts the domain search arguments into the generated ApiSearchOutletRequest. The text filters
 * (search query, zip or city, country code, brand code and finOrVin) pass through unchanged, nulls
 * included. Coordinates and radius are merged into one optional search area. The merchant activity
 * is converted by ApiSearchOutletRequestActivityMapper, and only when it is non-null.
 */
package com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequestSearchArea
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequestSearchAreaCenter
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSearchOutletRequestSearchAreaRadius
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

internal object ApiSearchOutletRequestMapper {
    @Suppress("LongParameterList")
    fun mapToApi(
        searchQuery: String?,
        zipOrCity: String?,
        countryIsoCode: String?,
        geoCoordinates: GeoCoordinates?,
        radius: Radius,
        brandCode: String?,
        merchantActivity: MerchantActivity?,
        finOrVin: String?
    ) = ApiSearchOutletRequest(
        zipOrCity = zipOrCity,
        countryIsoCode = countryIsoCode,
        searchArea = geoCoordinates?.let {
            // The area is only built when coordinates are present, so without them the radius is
            // dropped entirely. With coordinates and the interface default radius, the area
            // carries value "50" and unit "km", and the latitude and longitude are sent as their
            // toString text.
            ApiSearchOutletRequestSearchArea(
                center = ApiSearchOutletRequestSearchAreaCenter(
                    latitude = it.latitude?.toString(),
                    longitude = it.longitude?.toString()
                ),
                radius = ApiSearchOutletRequestSearchAreaRadius(
                    value = radius.value,
                    unit = radius.unit
                )
            )
        },
        brandCode = brandCode,
        activity = merchantActivity?.let { ApiSearchOutletRequestActivityMapper.mapToApi(it) },
        finOrVin = finOrVin,
        searchQuery = searchQuery
    )
}
