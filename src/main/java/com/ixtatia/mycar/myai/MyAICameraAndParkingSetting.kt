/*
 * Lists camera and parking views, each with a fixed integer code. The custom serializer reads and
 * writes that integer. from() maps constant names instead. Both paths fall back to
 * UNKNOWN_DEFAULT_API, so unrecognised input never throws.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAICameraAndParkingSettingSerializer::class)
enum class MyAICameraAndParkingSetting(val value: Int) {
    NONE(0),
    PARKING_ASSIST(1),
    REAR_CAMERA_IMAGE(2),
    REAR_WIDEANGLE_CAMERA_IMAGE(3),
    FRONT_CAMERA_IMAGE(4),
    FRONT_WIDEANGLE_CAMERA_IMAGE(5),
    LEFT_FLANK_CAMERA_IMAGE(6),
    RIGHT_FLANK_CAMERA_IMAGE(7),
    THREE_D_CAMERA_IMAGE(8),
    TRAILER_CAMERA_IMAGE(9),
    /**
     * -1 is the fallback code. It lies outside 0..9, so it cannot clash with a real setting's
     * code.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name. Any other string, such as
         * "rear_camera_image" in lowercase, gives UNKNOWN_DEFAULT_API rather than an exception.
         */
        fun from(status: String): MyAICameraAndParkingSetting {
            return when (status) {
                "NONE" -> NONE
                "PARKING_ASSIST" -> PARKING_ASSIST
                "REAR_CAMERA_IMAGE" -> REAR_CAMERA_IMAGE
                "REAR_WIDEANGLE_CAMERA_IMAGE" -> REAR_WIDEANGLE_CAMERA_IMAGE
                "FRONT_CAMERA_IMAGE" -> FRONT_CAMERA_IMAGE
                "FRONT_WIDEANGLE_CAMERA_IMAGE" -> FRONT_WIDEANGLE_CAMERA_IMAGE
                "LEFT_FLANK_CAMERA_IMAGE" -> LEFT_FLANK_CAMERA_IMAGE
                "RIGHT_FLANK_CAMERA_IMAGE" -> RIGHT_FLANK_CAMERA_IMAGE
                "THREE_D_CAMERA_IMAGE" -> THREE_D_CAMERA_IMAGE
                "TRAILER_CAMERA_IMAGE" -> TRAILER_CAMERA_IMAGE
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
