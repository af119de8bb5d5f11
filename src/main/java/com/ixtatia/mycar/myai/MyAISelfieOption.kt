/*
 * Camera and picture-mode enum whose integer codes are written and read by
 * MyAISelfieOptionSerializer, with UNKNOWN_DEFAULT_API as the catch-all value.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAISelfieOptionSerializer::class)
enum class MyAISelfieOption(val value: Int) {
    INSIDE_CAMERA_SINGLE_PICTURE(0),
    INSIDE_CAMERA_BURST_PICTURES(1),
    OUTSIDE_CAMERA_SINGLE_PICTURE(2),
    OUTSIDE_CAMERA_BURST_PICTURES(3),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "OUTSIDE_CAMERA_BURST_PICTURES"
         * gives the constant with code 3; any other string, including lowercase names, falls to
         * the else branch.
         */
        fun from(status: String): MyAISelfieOption {
            return when (status) {
                INSIDE_CAMERA_SINGLE_PICTURE.name -> INSIDE_CAMERA_SINGLE_PICTURE
                OUTSIDE_CAMERA_SINGLE_PICTURE.name -> OUTSIDE_CAMERA_SINGLE_PICTURE
                INSIDE_CAMERA_BURST_PICTURES.name -> INSIDE_CAMERA_BURST_PICTURES
                OUTSIDE_CAMERA_BURST_PICTURES.name -> OUTSIDE_CAMERA_BURST_PICTURES
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
