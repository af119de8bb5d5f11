/*
 * Lists the kinds of geofence transition. Each carries an integer code, and the custom serializer
 * writes and reads that code instead of the constant's name.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIGeofencingTransitionSerializer::class)
enum class MyAIGeofencingTransition(val value: Int) {
    UNKNOWN(0),
    ENTER(1),
    EXIT(2),
    DWELL(4),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Name matching is exact and case-sensitive, so "enter" or any unlisted string gives
         * UNKNOWN_DEFAULT_API rather than throwing.
         */
        fun from(status: String): MyAIGeofencingTransition {
            return when(status) {
                EXIT.name -> EXIT
                DWELL.name -> DWELL
                ENTER.name -> ENTER
                UNKNOWN.name -> UNKNOWN
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
