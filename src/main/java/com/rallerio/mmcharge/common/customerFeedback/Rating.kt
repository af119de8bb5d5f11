package com.rallerio.mmcharge.common.customerFeedback

/**
 * A user's rating of a pool, 1 to 5.
 */
data class Rating(val id: RatingId, val author: String, val rating: Int)
