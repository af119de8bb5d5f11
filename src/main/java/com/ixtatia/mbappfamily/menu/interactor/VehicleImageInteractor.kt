/*
 * Defines how vehicle images are fetched: a FutureTask of image bytes for a FIN or VIN, with
 * optional size bounds, a front or perspective view, and a separate fallback image.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface VehicleImageInteractor {

    fun loadVehicleImage(
        finOrVin: String,
        imageResize: ImageResize? = null,
        allowFallbackImage: Boolean = true,
        mode: Mode = Mode.FRONT
    ): FutureTask<ByteArray, ResponseError<out RequestError>>

    fun fallbackImage(): ByteArray

    data class ImageResize(
        val maxWidth: Int,
        val maxHeight: Int
    )

    enum class Mode {
        FRONT, PERSPECTIVE
    }
}
