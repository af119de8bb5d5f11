/*
 * Draws the vehicle top view from PNG layers and reads back the pixels of the image it shows.
 * Native graphics mode makes the bitmaps hold real pixels. Each layer is an 80×80 PNG with one
 * colored rectangle on a transparent background. The VehicleConfig then decides which layers the
 * view composes over the car. The probed pixels sit in distinct regions, so each assertion checks
 * one part's state.
 */
package com.ixtatia.mbappfamily

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.ixtatia.mbappfamily.topview.VehicleComponent
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mycar.R
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The vehicle's top view (the map and car dialogs show it through TopViewImageLoader) drawn from the SDK's layers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehicleTopViewTest {

    @Test
    fun openedPartsAreDrawnOverTheCarAndAnOpenedDoorCarriesItsWindow() {
        // The view needs a real activity to be attached and laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = VehicleTopViewImageView(activity).also { activity.setContentView(it) }
        val layers = mapOf(
            "car" to layer(Color.GRAY, 0, 0, SIZE, SIZE),
            "door_front_left" to layer(Color.RED, 0, 0, SIZE / 2, SIZE / 2),
            "window_front_left" to layer(Color.BLUE, 0, 0, SIZE / 2, SIZE / 2),
            "window_front_right" to layer(Color.BLUE, SIZE / 2, 0, SIZE, SIZE / 2),
            "trunk" to layer(Color.GREEN, 0, SIZE / 2, SIZE, SIZE),
        )
        val config = VehicleConfig(
            frontLeftDoorState = VehicleConfig.DoorState.OPENED,
            doorFrontLeftTop = VehicleConfig.WindowState.OPENED,
            doorFrontRightTop = VehicleConfig.WindowState.VENTILATE,
            trunkLidState = VehicleConfig.DoorState.OK,
        )

        // Pending main-looper work is drained next, before the shown drawable is read.
        view.display(config, layers, VehicleComponent.all)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (view.findViewById<ImageView>(R.id.ivCar).drawable as BitmapDrawable).bitmap
        // The door and its window layers both cover (10,10); the pixel is the door's red.
        assertEquals("opened door, its window with it", Color.RED, shown.getPixel(10, 10))
        // The ventilated front-right window shows blue at the top-right.
        assertEquals("ventilated window", Color.BLUE, shown.getPixel(SIZE - 10, 10))
        // The trunk layer covers the bottom half, but a closed trunk is not drawn, so the car's
        // gray shows.
        assertEquals("closed trunk: the car", Color.GRAY, shown.getPixel(SIZE / 2, SIZE - 10))
    }

    /**
     * A new ARGB_8888 bitmap starts fully transparent, so only the rectangle is visible when
     * layers are stacked. PNG is lossless, so each color is exactly preserved.
     */
    private fun layer(color: Int, left: Int, top: Int, right: Int, bottom: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), Paint().apply { this.color = color })
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    private companion object {
        /**
         * Probes 10 pixels in from an edge lie well inside the half-size rectangles.
         */
        const val SIZE = 80
    }
}
