/*
 * Wraps a remote data source for charging-station comments, ratings and user information in
 * suspend calls that run on the IO dispatcher and return Result values. Most methods pass the pool
 * id and the fixed contentProviderType to one data source call and await what that call returns. A
 * non-null answer becomes OnSuccess, and a null at any step becomes OnError with a fixed message.
 * The create-or-update methods choose between the internal create and update calls by whether an
 * id is given, so callers need not pick one themselves.
 */
package com.ixtatia.ris.enterprise.mymap.data.feedback

import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import com.rallerio.mmcharge.common.userInformation.UserInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargingStationFeedbackRepository(
	internal val chargingStationFeedbackRemoteDataSource: ChargingStationFeedbackRemoteDataSource
) {

	/**
	 * Read from build configuration once, when the repository is created, and sent with every
	 * comment and rating request; getUserInfoAsync is the only call made without it.
	 */
	val contentProviderType: ContentProviderType = BuildConfig.CHARGE_PROVIDER_ID

	/**
	 * The ?. on both the data source call and await sends a null from either step through the
	 * elvis to OnError; an exception thrown by await is not caught here and reaches the caller.
	 */
	suspend fun deleteComment(poolId: String, commentId: CommentId): Result<DeleteCommentResult> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.deleteCommentAsync(
				poolId,
				contentProviderType,
				commentId
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to delete comment"))
		}

	suspend fun deleteRating(poolId: String, ratingId: RatingId): Result<DeleteRatingResult> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.deleteRatingAsync(
				poolId,
				contentProviderType,
				ratingId
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to delete rating"))
		}

	suspend fun fetchComments(poolId: String): Result<List<Comment>> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.fetchCommentsAsync(
				poolId,
				contentProviderType
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to fetch comments"))
		}

	suspend fun fetchRatings(poolId: String): Result<List<Rating>> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.fetchRatingsAsync(
				poolId,
				contentProviderType
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to fetch ratings"))
		}

	/**
	 * Unlike the feedback calls, this one takes no pool id or provider type.
	 */
	suspend fun fetchUserInfo(): Result<UserInformation> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.getUserInfoAsync()?.await()
				?.let {
					OnSuccess(it)
				} ?: OnError(Throwable("failed to fetch ratings"))
		}

	/**
	 * A non-null commentId routes to updateComment and a null one to createComment, so ("p1",
	 * null, "Nice") creates a new comment. updateComment always returns a Result, so the elvis
	 * never falls back to create once an id is given.
	 */
	suspend fun createOrUpdateComment(
		poolId: String,
		commentId: CommentId?,
		commentString: String
	): Result<Comment> = withContext(Dispatchers.IO) {
		return@withContext commentId?.let {
			updateComment(poolId, commentId, commentString)
		} ?: createComment(
			poolId,
			commentString
		)
	}

	/**
	 * Same routing for ratings: a null id creates a rating with the given Int value, and any other
	 * id updates that rating. The nested withContext in the callee stays on the same IO
	 * dispatcher.
	 */
	suspend fun createOrUpdateRating(
		poolId: String,
		ratingId: RatingId?,
		rating: Int
	): Result<Rating> = withContext(Dispatchers.IO) {
		return@withContext ratingId?.let {
			updateRating(poolId, ratingId, rating)
		} ?: createRating(
			poolId,
			rating
		)
	}

	/**
	 * Reached from createOrUpdateComment only when no comment id exists; a null response becomes
	 * OnError.
	 */
	internal suspend fun createComment(poolId: String, comment: String): Result<Comment> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.createCommentAsync(
				poolId,
				contentProviderType,
				comment
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to create comment"))
		}

	internal suspend fun createRating(poolId: String, rating: Int): Result<Rating> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.createRatingAsync(
				poolId,
				contentProviderType,
				rating
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to create rating"))
		}

	internal suspend fun updateComment(
		poolId: String,
		commentId: CommentId,
		comment: String
	): Result<Comment> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.updateCommentAsync(
				poolId,
				contentProviderType,
				commentId,
				comment
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to update comment"))
		}

	/**
	 * Sends the rating id and the new value together; OnSuccess carries the Rating returned by the
	 * server, not the input value.
	 */
	internal suspend fun updateRating(poolId: String, ratingId: RatingId, rating: Int): Result<Rating> =
		withContext(Dispatchers.IO) {
			return@withContext chargingStationFeedbackRemoteDataSource.updateRatingAsync(
				poolId,
				contentProviderType,
				ratingId,
				rating
			)?.await()?.let {
				OnSuccess(it)
			} ?: OnError(Throwable("failed to update rating"))
		}
}
