package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail

/**
 * The place as the POI that the detail and route screens take: its name, position, the address
 * shown at that moment, its type and the id its address is fetched by.
 */
fun PlacesViewItem.toPoiDetail(): PoiDetail =
    PoiDetail(
        name = placeName.value,
        coordinate = geoCoordinate,
        address = placeAddress.value,
        type = poiType,
        fetchAddressId = fetchAddressId
    )
