package com.rallerio.mmcharge.common.customerFeedback

/**
 * A user's comment on a pool; timestamp is ISO 8601 in UTC.
 */
data class Comment(val id: CommentId, val author: String, val comment: String, val timestamp: String)
