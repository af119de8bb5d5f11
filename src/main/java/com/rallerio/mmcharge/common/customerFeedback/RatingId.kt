/*
 * Wraps the id of a rating in its own type.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class RatingId(val id: String)
