package com.rallerio.mmcharge.common.customerFeedback

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.util.Date

/**
 * A user's comment on a pool; timestamp is ISO 8601 in UTC, commentedAt the same as a date (none when the
 * timestamp is missing or unreadable).
 */
data class Comment(
    @SerializedName("id") val commentId: CommentId,
    val author: String,
    val comment: String,
    val timestamp: String?
) {
    val commentedAt: Date?
        get() = timestamp?.let { runCatching { Date.from(Instant.parse(it)) }.getOrNull() }
}
