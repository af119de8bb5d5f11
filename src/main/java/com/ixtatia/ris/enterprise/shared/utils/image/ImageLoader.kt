/*
 * Defines the image-loading contract and the Param value passed to every loader. Callers build a
 * Param through createNewParam, which picks one of five sealed subtypes depending on which
 * optional icon and corner arguments are non-null. BaseImageLoader then branches on that subtype
 * to set Glide options. The shared fields say what to load and where: url, byteArray or
 * drawableResourceId, each read only by the builders that use it, plus the target view and the
 * clearOnDetach flag.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Callers get no result back; the loaders shown here log build failures themselves.
 */
interface ImageLoader {

    fun load(
        param: Param
    )

    /**
     * The private constructor and internal subtypes leave createNewParam as the only way for code
     * outside this module to create a Param. Nothing checks that one of url, byteArray or
     * drawableResourceId is set, or that only one is.
     */
    sealed class Param private constructor(
        val url: String?,
        val byteArray: ByteArray?,
        val drawableResourceId: Int?,
        val imageView: ImageView,
        val clearOnDetach: Boolean
    ) {

        companion object {

            /**
             * errorIcon is tested first, then placeHolderIcon, then cornerRadius. No icons gives
             * Simple, only an error icon gives WithErrorIcon, and both icons give WithBothIcon. A
             * placeholder without an error icon gives WithPlaceHolderIcon, or WithRoundedCorners
             * when cornerRadius is set. Example: placeHolderIcon set, errorIcon null and
             * cornerRadius 8 gives WithRoundedCorners with radius 8 and centerCrop false.
             */
            fun createNewParam(
                url: String? = null,
                byteArray: ByteArray? = null,
                drawableResourceId: Int? = null,
                imageView: ImageView,
                clearOnDetach: Boolean = false,
                @DrawableRes errorIcon: Int? = null,
                @DrawableRes placeHolderIcon: Int? = null,
                cornerRadius: Int? = null,
                centerCrop: Boolean = false
            ): Param {

                return when (errorIcon) {

                    null -> when (placeHolderIcon) {

                        null -> {
                            // cornerRadius and centerCrop are discarded here even when given.
                            Simple(
                                url = url,
                                byteArray = byteArray,
                                drawableResourceId = drawableResourceId,
                                imageView = imageView,
                                clearOnDetach = clearOnDetach

                            )
                        }

                        else -> when (cornerRadius) {

                            null -> {
                                WithPlaceHolderIcon(
                                    url = url,
                                    byteArray = byteArray,
                                    drawableResourceId = drawableResourceId,
                                    imageView = imageView,
                                    clearOnDetach = clearOnDetach,
                                    placeHolderIcon = placeHolderIcon
                                )
                            }

                            else -> {
                                // This is the only branch where centerCrop is kept;
                                // BaseImageLoader uses it to choose the transform.
                                WithRoundedCorners(
                                    url = url,
                                    byteArray = byteArray,
                                    drawableResourceId = drawableResourceId,
                                    imageView = imageView,
                                    clearOnDetach = clearOnDetach,
                                    placeHolderIcon = placeHolderIcon,
                                    cornerRadius = cornerRadius,
                                    centerCrop = centerCrop
                                )
                            }

                        }

                    }

                    else -> when (placeHolderIcon) {

                        null -> {
                            // errorIcon is smart-cast to Int here because it was found non-null
                            // above; any cornerRadius passed is ignored.
                            WithErrorIcon(
                                url = url,
                                byteArray = byteArray,
                                drawableResourceId = drawableResourceId,
                                imageView = imageView,
                                clearOnDetach = clearOnDetach,
                                errorIcon = errorIcon
                            )
                        }

                        else -> {
                            // Any cornerRadius is discarded, so rounding and an error icon cannot
                            // be combined through this factory.
                            WithBothIcon(
                                url = url,
                                byteArray = byteArray,
                                drawableResourceId = drawableResourceId,
                                imageView = imageView,
                                clearOnDetach = clearOnDetach,
                                errorIcon = errorIcon,
                                placeHolderIcon = placeHolderIcon
                            )
                        }

                    }

                }

            }

        }

        // Carries only the shared fields; the builders add no options for it.
        internal class Simple(
            url: String?,
            byteArray: ByteArray?,
            drawableResourceId: Int?,
            imageView: ImageView,
            clearOnDetach: Boolean = false
        ) : Param(
            url = url,
            byteArray = byteArray,
            drawableResourceId = drawableResourceId,
            imageView = imageView,
            clearOnDetach = clearOnDetach
        )

        // The builders set only the error drawable for this subtype.
        internal class WithErrorIcon(
            url: String?,
            byteArray: ByteArray?,
            drawableResourceId: Int?,
            imageView: ImageView,
            clearOnDetach: Boolean = false,
            @DrawableRes val errorIcon: Int
        ) : Param(
            url = url,
            byteArray = byteArray,
            drawableResourceId = drawableResourceId,
            imageView = imageView,
            clearOnDetach = clearOnDetach
        )

        // The builders set only the placeholder drawable for this subtype.
        internal class WithPlaceHolderIcon(
            url: String?,
            byteArray: ByteArray?,
            drawableResourceId: Int?,
            imageView: ImageView,
            clearOnDetach: Boolean = false,
            @DrawableRes val placeHolderIcon: Int
        ) : Param(
            url = url,
            byteArray = byteArray,
            drawableResourceId = drawableResourceId,
            imageView = imageView,
            clearOnDetach = clearOnDetach
        )

        internal class WithBothIcon(
            url: String?,
            byteArray: ByteArray?,
            drawableResourceId: Int?,
            imageView: ImageView,
            clearOnDetach: Boolean = false,
            @DrawableRes val errorIcon: Int,
            @DrawableRes val placeHolderIcon: Int
        ) : Param(
            url = url,
            byteArray = byteArray,
            drawableResourceId = drawableResourceId,
            imageView = imageView,
            clearOnDetach = clearOnDetach
        )

        // The builders set the placeholder and a corner transform; cornerRadius goes straight to
        // the transform with no range check here.
        internal class WithRoundedCorners(
            url: String?,
            byteArray: ByteArray?,
            drawableResourceId: Int?,
            imageView: ImageView,
            clearOnDetach: Boolean = false,
            @DrawableRes val placeHolderIcon: Int,
            val cornerRadius: Int,
            val centerCrop: Boolean
        ) : Param(
            url = url,
            byteArray = byteArray,
            drawableResourceId = drawableResourceId,
            imageView = imageView,
            clearOnDetach = clearOnDetach
        )

    }

}
