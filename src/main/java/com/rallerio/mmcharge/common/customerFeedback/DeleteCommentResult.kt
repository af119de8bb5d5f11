/*
 * The outcome of deleting a comment: its id, and whether it was deleted.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class DeleteCommentResult(val id: CommentId, val deleted: Boolean)
