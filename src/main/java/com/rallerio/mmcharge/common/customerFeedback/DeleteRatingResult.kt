/*
 * The outcome of deleting a rating: its id, and whether it was deleted.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class DeleteRatingResult(val id: RatingId, val deleted: Boolean)
