/*
 * Lists dashcam and scenic-mode recording states, each tied to the Int its serializer writes.
 * UNKNOWN_DEFAULT_API (-1) is the fallback for unmatched input.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIRecordingStateSerializer::class)
enum class MyAIRecordingState(val value: Int) {
    UNKNOWN(0),
    DASHCAM_OFF(1),
    DASHCAM_ON(2),
    SCENIC_MODE_ON(3),
    SCENIC_MODE_OFF(4),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches exact, case-sensitive constant names, so "dashcam_on" and even
         * "UNKNOWN_DEFAULT_API" both fall through to the else branch and give UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIRecordingState {
            return when(status) {
                "DASHCAM_ON" -> DASHCAM_ON
                "SCENIC_MODE_ON" -> SCENIC_MODE_ON
                "UNKNOWN" -> UNKNOWN
                "DASHCAM_OFF" -> DASHCAM_OFF
                "SCENIC_MODE_OFF" -> SCENIC_MODE_OFF
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
