/*
 * Holds one numeric rating with its id and optional rating time.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import java.util.Date

data class UserRating (
    val ratedAt: Date?,
    val rating: Int,
    val ratingId: String
)
