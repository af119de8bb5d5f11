package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.address.Address
import java.io.Serializable

/**
 * A place of interest shown on the map (search result, dropped pin, station, dealer). It goes to
 * the detail and route screens in their arguments, so it is Serializable.
 */
data class PoiDetail(
    val id: String? = null,
    val name: String? = null,
    val coordinate: GeoCoordinate = GeoCoordinate(),
    val category: String? = null,
    val address: String? = null,
    val type: PoiType = PoiType.OTHER,
    val fetchAddressId: String? = null,
    val transportMode: TransportMode? = null
) : Serializable {

    constructor(poiId: String?, poiName: String?, coordinate: GeoCoordinate, address: String?, type: PoiType) :
        this(id = poiId, name = poiName, coordinate = coordinate, address = address, type = type)

    constructor(
        id: String?,
        name: String?,
        coordinate: GeoCoordinate,
        category: String?,
        additionalInfo: String?,
        fetchAddressId: String?
    ) : this(id, name, coordinate, category, additionalInfo, PoiType.OTHER, fetchAddressId)

    constructor(
        title: String?,
        coordinate: GeoCoordinate,
        shortText: String?,
        formatedXAddress: String?,
        transportMode: TransportMode?
    ) : this(null, title, coordinate, shortText, formatedXAddress, PoiType.OTHER, null, transportMode)

    /**
     * The zoom level that shows this kind of place.
     */
    val zoomLevelByPoi: ZoomLevels
        get() = PoiCategory.zoomLevelOf(category)

    fun loadDetails(placeDetailsRepository: PlaceDetailsRepository): Address =
        placeDetailsRepository.getAddressOfPoi(this, coordinate)
}
