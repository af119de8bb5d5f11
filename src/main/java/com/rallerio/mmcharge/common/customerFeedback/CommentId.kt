/*
 * Wraps the id of a comment in its own type.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class CommentId(val id: String)
