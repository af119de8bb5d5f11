/*
 * Turns any failed image response into a fallback: the error is ignored and the callback gets the
 * provider's bundled placeholder vehicle bitmap.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import android.graphics.Bitmap
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError

internal class LoadVehicleImagesErrorHandler(private val provider: VehicleImageProvider, private val callback: (Bitmap) -> Unit)
    : (ResponseError<out RequestError>) -> Unit {

    override fun invoke(error: ResponseError<out RequestError>) {
        val bitmap = provider.loadDefaultVehicleImage()
        callback(bitmap)
    }
}
