/*
 * Builds the backend's dealer search request from the optional domain filters. Each filter passes
 * through only when it is given, so a null argument leaves the matching request field null.
 * Coordinates, radius, area and activity are converted to their API types along the way.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiGeoCoordinates
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiSearchArea
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiSearchDealersRequest
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiSearchRadius
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiSearchRadiusUnit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadiusUnit

internal object ApiSearchDealersRequestMapper {

    /**
     * The activity is matched to ApiSearchDealersRequest.Activity by name; when no constant has
     * that name, the request carries no activity filter.
     */
    @Suppress("LongParameterList")
    fun mapToApi(
        searchQuery: String?,
        vin: String?,
        devicePosition: DealerGeoCoordinates?,
        searchRadius: DealerSearchRadius?,
        searchArea: DealerSearchArea?,
        activity: DealerActivities?
    ) = ApiSearchDealersRequest(
        searchQuery = searchQuery,
        vin = vin,
        devicePosition = devicePosition?.let(::mapCoordinates),
        searchRadius = searchRadius?.let {
            // The radius value passes unchanged. The exhaustive when stops compiling if a
            // DealerSearchRadiusUnit constant is added without a mapping.
            ApiSearchRadius(
                it.radius,
                when (it.radiusUnit) {
                    DealerSearchRadiusUnit.KM -> ApiSearchRadiusUnit.KM
                    DealerSearchRadiusUnit.MI -> ApiSearchRadiusUnit.MI
                }
            )
        },
        searchArea = searchArea?.let { ApiSearchArea(mapCoordinates(it.northWestCorner), mapCoordinates(it.southEastCorner)) },
        activity = activity?.let { value -> ApiSearchDealersRequest.Activity.entries.firstOrNull { it.name == value.name } }
    )

    /**
     * Copies latitude, then longitude; used for the device position and for both area corners.
     */
    private fun mapCoordinates(coordinates: DealerGeoCoordinates) = ApiGeoCoordinates(coordinates.latitude, coordinates.longitude)
}
