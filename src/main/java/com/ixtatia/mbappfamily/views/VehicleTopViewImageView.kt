/*
 * Renders a vehicle top view from raw image byte arrays keyed by part file name. display caches
 * the arrays, sizes an empty ARGB bitmap from the base car image's bounds, then, queued on the
 * view, draws the base part and the active components onto it, adds a blurred drop shadow and
 * shows the result. Bitmaps shown in ivCar are recycled when replaced and on detach.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixtatia.mbappfamily.databinding.VehicleTopViewImageViewBinding
import com.ixtatia.mbappfamily.topview.VehicleComponent
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbappfamily.topview.VehiclePart
import com.ixtatia.mbappfamily.topview.draw
import com.ixtatia.mbloggerkit.MBLoggerKit

class VehicleTopViewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private val binding = VehicleTopViewImageViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept from the last display call that passed arrays, so a later call with null redraws from
     * the same images.
     */
    private var rawImageByteArray: Map<String, ByteArray>? = null

    fun display(
        config: VehicleConfig,
        rawByteArrays: Map<String, ByteArray>? = null,
        vehicleComponents: Set<VehicleComponent>
    ) {
        rawByteArrays?.let {
            this.rawImageByteArray = rawByteArrays
        }

        // If no arrays were ever given, nothing is drawn and nothing is logged.
        rawImageByteArray?.let {
            it[VehiclePart.CAR.fileName]?.let { carBaseImage ->
                generateBaseBitmap(carBaseImage)?.let { bitmap ->
                    post {
                        applyVehiclePartsToBitmap(Canvas(bitmap), config, vehicleComponents)
                        if (context != null) {
                            // The bitmap currently shown is recycled before the new one is set, so
                            // nothing else may still use it.
                            with(binding.ivCar) {
                                (drawable as? BitmapDrawable)?.bitmap?.recycle()
                                setImageBitmap(bitmap.convertToBitmapWithShadow())
                            }

                            // Rotates this whole layout, not only the image, by 90 degrees for
                            // horizontal orientation.
                            rotation = if (config.orientation == VehicleConfig.Orientation.HORIZONTAL) 90f else 0f
                        }
                    }
                } ?: MBLoggerKit.e("TopViewImage couldn't be rendered. Vehicle base image is not available.")
            } ?: MBLoggerKit.e("TopViewImage couldn't be rendered. Vehicle base image is not available.")
        }
    }

    override fun onDetachedFromWindow() {
        with(binding.ivCar) {
            (drawable as? BitmapDrawable)?.bitmap?.recycle()
            setImageBitmap(null)
        }
        super.onDetachedFromWindow()
    }

    private fun generateBaseBitmap(carByteArray: ByteArray): Bitmap? {
        val config = BitmapFactory.Options()
        // Decodes only the bounds, without allocating pixels; outWidth and outHeight stay -1 when
        // the bytes cannot be decoded, which returns null.
        config.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(carByteArray, 0, carByteArray.size, config)

        return if (config.outWidth != -1 && config.outHeight != -1) {
            return Bitmap.createBitmap(config.outWidth, config.outHeight, Bitmap.Config.ARGB_8888)
        } else {
            null
        }
    }

    private fun applyVehiclePartsToBitmap(
        canvas: Canvas,
        carDataConfiguration: VehicleConfig,
        activeComponents: Set<VehicleComponent>
    ) {
        // The base car is drawn first so every component paints over it.
        draw(canvas, rawImageByteArray, VehiclePart.CAR)

        // Order comes from VehicleComponent.all, not from the given set, so the layering is fixed;
        // windows use a separate drawing when doors are also active.
        VehicleComponent.all
            .filter { component ->
                component in activeComponents
            }.forEach { component ->
                when (component) {
                    is VehicleComponent.Windows -> if (VehicleComponent.Doors in activeComponents) {
                        component.drawWithDoors(rawImageByteArray, canvas, carDataConfiguration)
                    } else {
                        component.draw(rawImageByteArray, canvas, carDataConfiguration)
                    }
                    else -> component.draw(rawImageByteArray, canvas, carDataConfiguration)
                }
            }
    }

    private fun Bitmap.convertToBitmapWithShadow(): Bitmap {
        val bitmap = Bitmap.createBitmap((width), (height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Receives the offset extractAlpha reports for the blurred mask, so the shadow lines up
        // with the image before being shifted right and up by SHADOW_OFFSET; anything outside the
        // same-sized canvas is clipped.
        val intPos = intArrayOf(0, 0)
        /* Get carMask */
        val mask = extractAlpha(blurryPaint, intPos)
        /* Draw image shadow */
        canvas.drawBitmap(
            mask,
            intPos[0] + SHADOW_OFFSET,
            intPos[1] - SHADOW_OFFSET,
            Paint()
        )
        mask.recycle()
        /* Draw image itself */
        canvas.drawBitmap(this, 0f, 0f, Paint())
        // The receiver is recycled here, so callers must use only the returned bitmap.
        this.recycle()
        return bitmap
    }

    private companion object {
        @Deprecated("")
        const val BLUR_RADIUS = 25f

        @Deprecated("")
        const val SHADOW_OFFSET = 15f

        /**
         * One paint is shared by every instance.
         */
        val blurryPaint: Paint = Paint().apply {
            maskFilter = BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.NORMAL)
        }
    }
}
