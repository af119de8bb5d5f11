package com.rallerio.mmcharge.common.customerFeedback

import com.google.gson.annotations.SerializedName

/**
 * A user's rating of a pool, 1 to 5.
 */
data class Rating(@SerializedName("id") val ratingId: RatingId, val author: String, val rating: Int)
