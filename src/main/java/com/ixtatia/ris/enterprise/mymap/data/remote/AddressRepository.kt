/*
 * Resolves coordinates to addresses through an injected Geocoder, passing the caller's callback
 * straight to reverseGeocode, so results arrive untyped as Any?.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddressRepository : KoinComponent {

    private val geocoder: Geocoder by inject()

    fun getAddress(coordinate: GeoCoordinate, result: (Any?) -> Unit) {
        geocoder.reverseGeocode(coordinate, result)
    }

    /**
     * When ifNotNull yields null, the elvis branch answers result with null itself, so the
     * geocoder is skipped and the caller still gets one reply.
     */
    fun getAddress(coordinate: GeoCoordinates?, result: (Any?) -> Unit) {
        ifNotNull(coordinate?.latitude,
            coordinate?.longitude) { lat, long: Double ->
            geocoder.reverseGeocode(
                GeoCoordinate(
                    lat,
                    long
                ), result
            )
        } ?: result(null)
    }
}
