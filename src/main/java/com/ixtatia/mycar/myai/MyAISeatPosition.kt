package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * This enum contains the seat positions available.
 *
 * @param value Value assigned according to the data.
 */
@Serializable(with = MyAISeatPositionSerializer::class)
enum class MyAISeatPosition(val value: Int) {
    UNKNOWN(0),
    FIRST_ROW_LEFT_SEAT(1),
    FIRST_ROW_RIGHT_SEAT(2),
    SECOND_ROW_LEFT_SEAT(3),
    SECOND_ROW_RIGHT_SEAT(4),
    THIRD_ROW_LEFT_SEAT(5),
    THIRD_ROW_RIGHT_SEAT(6),
    /**
     * Kept apart from UNKNOWN so that an explicit "UNKNOWN" name (0) can be told apart from an
     * unrecognised one (-1).
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {

        /**
         * Returns the seat position whose name matches the given string.
         *
         * @param status Name of the seat position.
         * @return The matching seat position, or UNKNOWN_DEFAULT_API if none matches.
         */
        fun from(status: String): MyAISeatPosition {
            // Matching is exact and case-sensitive, so "first_row_left_seat" or a padded name
            // falls to UNKNOWN_DEFAULT_API instead of throwing.
            return when (status) {
                "FIRST_ROW_LEFT_SEAT" -> FIRST_ROW_LEFT_SEAT
                "FIRST_ROW_RIGHT_SEAT" -> FIRST_ROW_RIGHT_SEAT
                "SECOND_ROW_LEFT_SEAT" -> SECOND_ROW_LEFT_SEAT
                "SECOND_ROW_RIGHT_SEAT" -> SECOND_ROW_RIGHT_SEAT
                "THIRD_ROW_LEFT_SEAT" -> THIRD_ROW_LEFT_SEAT
                "THIRD_ROW_RIGHT_SEAT" -> THIRD_ROW_RIGHT_SEAT
                "UNKNOWN" -> UNKNOWN
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
