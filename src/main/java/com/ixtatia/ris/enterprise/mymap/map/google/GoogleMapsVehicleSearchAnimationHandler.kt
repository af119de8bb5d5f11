/*
 * Plays two marker animations on the map: a horn effect that cycles a growing, fading-in icon, and
 * a flash effect that dims the vehicle marker and brings it back. Both animations find the Google
 * marker for a map object through objectMap, so that map must already hold an entry for the
 * object. The horn path turns the overlay's ImageView drawable into a bitmap and builds every
 * scaled frame as a descriptor before starting. A ValueAnimator then picks a frame and an alpha on
 * each tick. Each animation plays three times in all, because repeatCount 2 adds two repeats to
 * the first run.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import androidx.core.animation.addListener
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.VehicleSearchAnimationHandler
import com.ixtatia.ris.enterprise.mymap.map.google.extension.drawableToBitmap
import com.ixtatia.ris.enterprise.mymap.map.google.model.GoogleMapObject
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

@Suppress("UNCHECKED_CAST")
class GoogleMapsVehicleSearchAnimationHandler : VehicleSearchAnimationHandler {
    /**
     * Lookup from abstract map objects to their Google wrappers. With no entry, the flash returns
     * early, and the horn animator runs without changing any marker.
     */
    var objectMap = GoogleMapObjectMap<MapObject, GoogleMapObject>()

    companion object {
        private const val SOUND_HORN_FLASH_ANIM_REPEAT_COUNT = 2
        private const val SOUND_HORN_ANIM_DURATION = 1000L
        private const val SOUND_HORN_ANIM_SCALE_MAX = 5f
        private const val FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION = 1000L

        private const val FRAMES = 25

        private fun bitmapDescriptors(
            originalBitmap: Bitmap
        ): Array<BitmapDescriptor?> {
            val result =
                arrayOfNulls<BitmapDescriptor>(FRAMES)
            for (frameIndex in 0 until FRAMES) {
                // Frame i gets scale 0.1 + 0.9 * i / 24, so frame 0 is 0.1 and frame 24 is 1.0.
                // The divisor 24 is FRAMES - 1, so the last frame reaches full scale. After
                // multiplying by SOUND_HORN_ANIM_SCALE_MAX, the frames span 0.5x to 5x the source
                // bitmap.
                val scale =
                    (.1f + ( 1 - .1f) * (frameIndex / 24.0)).toFloat()
                val scaled = scaleBitmap(originalBitmap, scale * SOUND_HORN_ANIM_SCALE_MAX)
                result[frameIndex] =
                    BitmapDescriptorFactory.fromBitmap(scaled)
            }

            return result
        }

        private fun scaleBitmap(
            originalBitmap: Bitmap,
            scale: Float
        ): Bitmap {
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // A filtered matrix scale over the whole source returns a new bitmap whose width and
            // height are multiplied by scale.
            return Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.width,
                originalBitmap.height,
                matrix,
                true
            )
        }
    }

    /**
     * Function performs sound horn effect on [animatedCompatibleSoundHornFeedbackMarker].
     * It's been done by editing icon's alpha and scale properties.
     */
    override fun playSoundHornAnimation(animatedCompatibleSoundHornFeedbackMarker: MapOverlay) {

        val imageView = animatedCompatibleSoundHornFeedbackMarker.view as? ImageView ?: return
        val initialDrawable = imageView.drawable ?: return
        val bitmap = drawableToBitmap(initialDrawable)

        val mapMarker = objectMap[animatedCompatibleSoundHornFeedbackMarker]?.marker
        val bitmapDescriptors = bitmapDescriptors(bitmap)
        var previousDescriptor: BitmapDescriptor? = null

        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = SOUND_HORN_ANIM_DURATION
        anim.repeatCount = SOUND_HORN_FLASH_ANIM_REPEAT_COUNT
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            // The animated value 0..1 maps to index 0..24, so 0.5 gives frame 12. Exactly 1 gives
            // 24, the last valid index.
            val descriptor = bitmapDescriptors[(value * 24).toInt()]
            // Consecutive ticks often truncate to the same index, and this check skips resending
            // an unchanged icon.
            if (previousDescriptor != descriptor) {
                mapMarker?.setIcon(descriptor)
                previousDescriptor = descriptor
            }
            mapMarker?.alpha = value
        }
        // Alpha 0 at the end leaves the feedback marker hidden after its last run.
        anim.addListener(onEnd = { mapMarker?.alpha = 0f })
        anim.start()
    }

    /**
     * Function performs flash light effect on [currentVehicleOverlay].
     * It's been done by editing icon's alpha properties.
     */
    override fun playFlashAnimation(currentVehicleOverlay: MapObject) {
        val mapMarker = objectMap[currentVehicleOverlay]?.marker ?: return
        animate(mapMarker)
    }

    private fun animate(marker: Marker) {
        // Alpha goes from 1 down to 0.1 and back to 1 within each 1000 ms cycle. onEnd sets 1 so
        // the marker always finishes fully visible.
        val anim = ValueAnimator.ofFloat(1f, .1f, 1f)
        anim.duration = FLASH_LIGHTS_ANIM_FIRST_CYCLE_DURATION
        anim.repeatCount = SOUND_HORN_FLASH_ANIM_REPEAT_COUNT
        anim.addUpdateListener {
            val value = it.animatedValue as Float
            marker.alpha = value
        }
        anim.addListener(onEnd = { marker.alpha = 1f })
        anim.start()
    }
}
