/*
 * Wraps the customer-feedback backend operations for a charging pool (comments and ratings) and
 * the user-information lookup as suspend functions that return a Deferred. Each method resolves
 * the backend protocol from the helper, wraps the raw pool string in PoolId where one is needed,
 * calls the matching operation and converts its result with toDeferred, all inside
 * withContext(Dispatchers.IO). A null return means no Deferred was produced, and callers must
 * still await a non-null Deferred to get its possibly-null payload. The class keeps no state
 * beyond the helper, so the methods can be called in any order.
 */
package com.ixtatia.ris.enterprise.mymap.data.feedback

import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import com.ixtatia.ris.enterprise.mymap.utils.toDeferred
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import com.rallerio.mmcharge.common.userInformation.UserInformation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargingStationFeedbackRemoteDataSource(private val mmChargeBackendServiceHelper: MMChargeBackendServiceHelper) {

    /**
     * Re-read from the helper on every call rather than cached, so each operation uses whatever
     * service the helper holds at that moment.
     */
    private suspend fun getService(): BackendProtocol? = mmChargeBackendServiceHelper.service

    suspend fun createCommentAsync(poolId: String, contentProviderType: ContentProviderType, comment: String): Deferred<Comment?>? = withContext(Dispatchers.IO) {
        // The safe calls short-circuit, so a null service or a null backend result yields null
        // instead of a Deferred, and toDeferred receives the withContext block's coroutine scope
        // as this.
        getService()?.createComment(PoolId(poolId), contentProviderType, comment)?.toDeferred(this)
    }

    /**
     * The rating Int is passed through unchanged, and no range is checked here.
     */
    suspend fun createRatingAsync(poolId: String, contentProviderType: ContentProviderType, rating: Int): Deferred<Rating?>? = withContext(Dispatchers.IO) {
        getService()?.createRating(PoolId(poolId), contentProviderType, rating)?.toDeferred(this)
    }

    /**
     * This follows the same null chain as createCommentAsync, and the DeleteCommentResult is only
     * available after the Deferred is awaited.
     */
    suspend fun deleteCommentAsync(poolId: String, contentProviderType: ContentProviderType, commentId: CommentId): Deferred<DeleteCommentResult?>? = withContext(Dispatchers.IO) {
        getService()?.deleteComment(PoolId(poolId), contentProviderType, commentId)?.toDeferred(this)
    }

    suspend fun deleteRatingAsync(poolId: String, contentProviderType: ContentProviderType, ratingId: RatingId): Deferred<DeleteRatingResult?>? = withContext(Dispatchers.IO) {
        getService()?.deleteRating(PoolId(poolId), contentProviderType, ratingId)?.toDeferred(this)
    }

    /**
     * The nullable inner list keeps a missing result distinct from a pool that has an empty list
     * of comments.
     */
    suspend fun fetchCommentsAsync(poolId: String, contentProviderType: ContentProviderType): Deferred<List<Comment>?>? = withContext(Dispatchers.IO) {
        getService()?.fetchComments(PoolId(poolId), contentProviderType)?.toDeferred(this)
    }

    suspend fun fetchRatingsAsync(poolId: String, contentProviderType: ContentProviderType): Deferred<List<Rating>?>? = withContext(Dispatchers.IO) {
        getService()?.fetchRatings(PoolId(poolId), contentProviderType)?.toDeferred(this)
    }

    suspend fun updateCommentAsync(poolId: String, contentProviderType: ContentProviderType, commentId: CommentId, comment: String): Deferred<Comment?>? = withContext(Dispatchers.IO) {
        getService()?.updateComment(PoolId(poolId), contentProviderType, commentId, comment)?.toDeferred(this)
    }

    suspend fun updateRatingAsync(poolId: String, contentProviderType: ContentProviderType, ratingId: RatingId, rating: Int): Deferred<Rating?>? = withContext(Dispatchers.IO) {
        getService()?.updateRating(PoolId(poolId), contentProviderType, ratingId, rating)?.toDeferred(this)
    }

    /**
     * This is the only call not scoped to a pool, so it takes no PoolId and uses only the shared
     * service lookup.
     */
    suspend fun getUserInfoAsync(): Deferred<UserInformation?>? = withContext(Dispatchers.IO) {
        getService()?.fetchUserInformation()?.toDeferred(this)
    }
}
