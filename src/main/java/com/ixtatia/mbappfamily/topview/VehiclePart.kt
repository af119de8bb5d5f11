package com.ixtatia.mbappfamily.topview

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

/** A layer of the vehicle's top view images; [fileName] is its name in the images the SDK fetches. */
enum class VehiclePart(val fileName: String) {
    CAR("car"),
    DOOR_FRONT_LEFT("door_front_left"),
    DOOR_FRONT_RIGHT("door_front_right"),
    DOOR_REAR_LEFT("door_rear_left"),
    DOOR_REAR_RIGHT("door_rear_right"),
    WINDOW_FRONT_LEFT("window_front_left"),
    WINDOW_FRONT_RIGHT("window_front_right"),
    WINDOW_REAR_LEFT("window_rear_left"),
    WINDOW_REAR_RIGHT("window_rear_right"),
    SUNROOF("sunroof"),
    TRUNK("trunk"),
    HOOD("hood"),
    ROOF_TOP("roof_top")
}

/** Draws the layer of [part] over the whole canvas; a layer that is missing or can't be decoded is skipped. */
fun draw(canvas: Canvas, rawByteArrays: Map<String, ByteArray>?, part: VehiclePart) {
    val bytes = rawByteArrays?.get(part.fileName) ?: return
    val layer = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
    canvas.drawBitmap(layer, null, Rect(0, 0, canvas.width, canvas.height), null)
    layer.recycle()
}
