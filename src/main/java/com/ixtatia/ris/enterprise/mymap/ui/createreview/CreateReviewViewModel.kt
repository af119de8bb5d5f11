/*
 * Holds the rating and comment a user is writing for one charging pool and syncs them with
 * ChargingStationFeedbackRepository. update loads the stored values, either from its arguments or
 * by fetching them, into currentRating, currentComment and the ids. The rating and comment live
 * data hold the user's input, and their callbacks compare it with those stored values to set
 * editMode. onSaveClicked sends the rating, then creates, updates or deletes the comment, and
 * reports through saveResultEvent; onDeleteCommentClicked deletes only the comment and reports
 * through deleteResultEvent. update must run first, because both click handlers do nothing while
 * poolId is null.
 */
package com.ixtatia.ris.enterprise.mymap.ui.createreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateReviewViewModel(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository
) : ViewModel(), ViewModelScope {

    /**
     * Set by update; while it is null no request can be sent.
     */
    private var poolId: String? = null

    /**
     * Id of the stored comment; null means none exists, so the next save creates one and a blank
     * save deletes nothing.
     */
    var commentId: CommentId? = null

    private var ratingId: RatingId? = null

    /**
     * Last rating known to be stored, with 0 meaning no rating; save sends the rating only when
     * rating.value differs from it.
     */
    var currentRating = 0

    val comment: NonNullableLiveData<String> = NonNullableLiveData("") {
        // Passes the new text and keeps the rating's current value, so editMode always compares
        // both fields.
        setEditMode(newComment = it)
    }

    val rating: NonNullableLiveData<Int> = NonNullableLiveData(0) {
        setEditMode(newRating = it)
    }

    val isSendingComment = NonNullableLiveData(false)

    // region section: events
    val saveResultEvent = MutableLiveEvent<Result<Boolean>>()

    val deleteResultEvent = MutableLiveEvent<Result<Boolean>>()
    // endregion

    val editMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val isEditState: MutableLiveData<Boolean> = MutableLiveData(false)

    var currentComment: String = ""

    // edit mode is active while the entered rating or comment differs from the stored one
    private fun setEditMode(newRating: Int = rating.value, newComment: String = comment.value) {
        // Example: stored rating 3 and comment "ok"; entering 4 gives true, and going back to 3
        // gives false.
        editMode.postValue(newRating != currentRating || newComment != currentComment)
    }

    fun onSaveClicked() {
        poolId?.let { poolId ->
            GlobalScope.launch(Dispatchers.Main) {
                isSendingComment.postValue(true)
                // The last request wins: when both the rating and the comment are sent, only the
                // comment's result is reported, and when nothing is sent no event fires.
                var uAPIResult: Result<Boolean>? = null

                if (rating.value != currentRating) {
                    uAPIResult = sendRating(rating.value, poolId)
                }

                // Non-blank text creates or updates the comment; blank text deletes it only when a
                // commentId exists, and otherwise does nothing.
                if (comment.value.isBlank().not()) {
                    uAPIResult = sendCreateOrUpdateComment(poolId, comment.value)
                } else {
                    commentId?.let {
                        uAPIResult = sentDeleteComment(poolId, it)
                    }
                }

                uAPIResult?.let {
                    saveResultEvent.sendEvent(it)
                }
                isSendingComment.postValue(false)

            }
        }
    }

    /**
     * A non-zero rating is created or updated, reusing ratingId when one exists; a rating of 0
     * deletes the stored one. Returns null when the rating is 0 and no ratingId exists.
     */
    private suspend fun sendRating(newRating: Int, poolId: String): Result<Boolean>? {
        return if (newRating != 0) {
            val result = chargingStationFeedbackRepository.createOrUpdateRating(poolId, ratingId, newRating)
            when (result) {
                is OnSuccess -> {
                    // The stored values are taken from the repository's reply, not from the input,
                    // so later comparisons match the server.
                    currentRating = result.get().rating
                    ratingId = result.get().ratingId
                    OnSuccess(true)
                }
                is OnError -> result
                is OnCancelException -> result
            }
        } else {
            // a rating of 0 removes an existing rating
            val result = ratingId?.let { ratingIdNonNull ->
                chargingStationFeedbackRepository.deleteRating(poolId, ratingIdNonNull)
            }
            // With no ratingId, result is null and falls through to the else branch.
            return if (result is OnSuccess) {
                currentRating = 0
                ratingId = null
                OnSuccess(true)
            } else {
                when (result) {
                    is OnError -> result
                    is OnCancelException -> result
                    else -> null
                }
            }
        }
    }

    private suspend fun sendCreateOrUpdateComment(currentPoolId: String, commentString: String): Result<Boolean> {
        return when (val result = chargingStationFeedbackRepository.createOrUpdateComment(currentPoolId, commentId, commentString)) {
            is OnSuccess -> {
                commentId = result.get().commentId
                // Replaces the field with the stored text and sets currentComment to the same
                // value, so the two match after a save.
                comment.postValue(result.get().comment)
                currentComment = result.get().comment
                OnSuccess(true)
            }
            is OnError -> result
            is OnCancelException -> result
        }
    }

    private suspend fun sentDeleteComment(currentPoolId: String, toDeleteId: CommentId): Result<Boolean>? {
        return when (val result = chargingStationFeedbackRepository.deleteComment(currentPoolId, toDeleteId)) {
            is OnSuccess -> {
                commentId = null
                comment.postValue("")
                currentComment = ""
                // False rather than true lets observers tell a deleted comment from a saved one.
                OnSuccess(false)
            }
            is OnError -> result
            is OnCancelException -> result
        }
    }

    fun onDeleteCommentClicked() {
        poolId?.let { poolId ->
            commentId?.let { commentId ->
                isSendingComment.postValue(true)
                GlobalScope.launch(Dispatchers.Main) {
                    when (val result = chargingStationFeedbackRepository.deleteComment(poolId, commentId)) {
                        is OnSuccess -> {
                            // Qualified, because the lambda parameter commentId shadows the
                            // property.
                            this@CreateReviewViewModel.commentId = null
                            comment.postValue("")
                            currentComment = ""
                            isSendingComment.postValue(false)
                            deleteResultEvent.sendEvent(OnSuccess(false))
                        }
                        is OnError -> {
                            deleteResultEvent.sendEvent(result)
                            isSendingComment.postValue(false)
                        }
                        is OnCancelException -> {
                            deleteResultEvent.sendEvent(result)
                            isSendingComment.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws away unsaved edits by restoring both fields to the last stored values.
     */
    fun reset() {
        comment.postValue(currentComment)
        rating.postValue(currentRating)
    }

    suspend fun update(poolId: String,
                       currentComment: String?,
                       commentId: String?,
                       currentRating: Int?,
                       ratingId: String?
    ) {
        // don't do anything if the poolId is the same
        if (this.poolId == poolId) {
            // A second call for the same pool returns here even with different arguments, so it
            // never reloads.
            return
        } else {
            this.poolId = poolId
        }
        // Rating
        if (ratingId != null) {
            // Arguments win when the caller supplies a ratingId; a missing rating becomes 0.
            val ratingResult: Int = currentRating ?: 0
            this.currentRating = ratingResult
            rating.postValue(ratingResult)
            this.ratingId = RatingId(ratingId)
        } else {
            // Without a ratingId the first fetched rating is used. A failed fetch or an empty list
            // counts as no rating and resets everything to 0.
            val ratingResultList = chargingStationFeedbackRepository.fetchRatings(poolId)
            val ratingResult = ratingResultList.let {
                it as? OnSuccess<List<Rating>>
            }?.get()?.firstOrNull()
            if (ratingResult != null) {
                this.ratingId = ratingResult.ratingId
                rating.postValue(ratingResult.rating)
                this.currentRating = ratingResult.rating
            } else {
                this.ratingId = null
                rating.postValue(0)
                this.currentRating = 0
            }
        }
        // Comment
        if (commentId != null) {
            // Same as the rating: a supplied commentId means the arguments are used, and a missing
            // text becomes "".
            val commentResult: String = currentComment ?: ""
            this.currentComment = commentResult
            comment.postValue(commentResult)
            this.commentId = CommentId(commentId)
            // Set true only when a stored comment is known, whether supplied or fetched.
            isEditState.postValue(true)
        } else {
            // Only the first fetched comment is used. A failed fetch or an empty list clears the
            // id and the text.
            val commentResultList = chargingStationFeedbackRepository.fetchComments(poolId)
            val commentResult = commentResultList.let {
                it as? OnSuccess<List<Comment>>
            }?.get()?.firstOrNull()
            if (commentResult != null) {
                this.commentId = commentResult.commentId
                comment.postValue(commentResult.comment)
                this.currentComment = commentResult.comment
                isEditState.postValue(true)
            } else {
                this.commentId = null
                comment.postValue("")
                this.currentComment = ""
            }
        }
    }

}
