/*
 * Builds the review summary row of a charging point. `update` derives the shown score, star count
 * and comment count, and picks one comment to show, from the aggregate feedback plus the user's
 * own comment fetched from the repository. All results go into LiveData through `postValue`, so
 * `update` can run off the main thread and observers get the values later on the main thread. The
 * two click handlers only forward to callbacks that `update` stores, so they do nothing until
 * `update` has run once.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.rallerio.mmcharge.common.customerFeedback.Comment
import java.util.Date

class CustomerFeedbackItem(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository
) : MultipleRecyclerItem() {
    companion object {
        const val COLLAPSED_LINE_COUNT = 4
    }
    override val layoutRes: Int get() = R.layout.item_charging_point_customer_feedback
    override val modelId: Int get() = BR.item

    /**
     * Set on each update to the first comment the repository returns for the pool, or null when
     * the fetch does not succeed or finds none.
     */
    var currentComment: Comment? = null
    private var onCreateReviewClickedCallback: (() -> Unit)? = null
    private var onShowAllReviewClickedCallback: (() -> Unit)? = null

    val collapsedLines: Int = COLLAPSED_LINE_COUNT
    val rating: MutableLiveData<String> = MutableLiveData("")
    val ratingCount: MutableLiveData<String> = MutableLiveData("")
    val comment: MutableLiveData<String> = MutableLiveData("")
    val time: MutableLiveData<Date> = MutableLiveData()
    val hasManyComments = MutableLiveData(false)
    val starRating = MutableLiveData(0)
    val ratingEnabled = MutableLiveData(false)
    val editEnabled = MutableLiveData(false)
    val hasOwnReview = MutableLiveData(false)

    suspend fun update(
        resources: Resources,
        ratingEnabled: Boolean,
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        mayShowAllReviewsLeafPage: () -> Unit,
        mayShowCreateReviewLeafPage: () -> Unit
    ) {
        onShowAllReviewClickedCallback = mayShowAllReviewsLeafPage
        onCreateReviewClickedCallback = mayShowCreateReviewLeafPage
        // `toInt` truncates, so a rating of 0.7 gives 0 and shows the empty-score text instead of
        // a number.
        rating.postValue(
            when (customerFeedback.rating.toInt()) {
                0 -> resources.getString(R.string.mystar_charging_point_reviews_review_score_empty)
                else -> customerFeedback.rating.localisedDisplayValue(true)
            }
        )
        // Stars are truncated the same way, so a rating of 4.6 gives 4 stars.
        starRating.postValue(customerFeedback.rating.toInt())
        // Twelve comments give the text "(12)".
        ratingCount.postValue("(${customerFeedback.numberOfComments})")
        val myComment = (chargingStationFeedbackRepository.fetchComments(poolId)
            as? OnSuccess<List<Comment>>)?.get()?.firstOrNull()

        currentComment = myComment

        // A comment without a timestamp counts as the current time, so it usually wins over
        // comments that have a timestamp.
        val latestComment = customerFeedback.comments.maxByOrNull { it.timestamp?.time ?: TimeUtils.Current.timeInMilliseconds }
        hasOwnReview.postValue(myComment != null)
        when {
            // An own comment with no `commentedAt` is shown without a date and stays editable.
            myComment != null && myComment.commentedAt == null -> {
                comment.postValue(myComment.comment)
                time.postValue(null)
                editEnabled.postValue(true)
            }
            myComment != null -> {
                // The own review is shown unless someone else commented later
                when {
                    // The own review stays when its time is strictly after the newest comment's,
                    // or when the newest comment has the same author. If the newest comment has no
                    // timestamp, the time test fails and only the author check counts.
                    latestComment != null && (latestComment.timestamp?.let { myComment.commentedAt?.after(it) } == true || latestComment.author == myComment.author) -> {
                        comment.postValue(myComment.comment)
                        time.postValue(myComment.commentedAt)
                        editEnabled.postValue(true)
                    }
                    // Otherwise another author's comment is at least as new, so it is shown and
                    // editing is turned off.
                    latestComment != null -> {
                        comment.postValue(latestComment.comment)
                        time.postValue(latestComment.timestamp)
                        editEnabled.postValue(false)
                    }
                    else -> {
                        comment.postValue(myComment.comment)
                        time.postValue(myComment.commentedAt)
                        editEnabled.postValue(true)
                    }
                }
            }
            // Without an own comment, the newest comment is shown read-only.
            latestComment != null -> {
                comment.postValue(latestComment.comment)
                time.postValue(latestComment.timestamp)
                editEnabled.postValue(false)
            }
            else -> {
                comment.postValue("")
                time.postValue(null)
                editEnabled.postValue(false)
            }
        }

        // This is true only when there are two or more comments.
        hasManyComments.postValue(customerFeedback.comments.size > 1)
        // `this.` is needed because the parameter of the same name shadows the property.
        this.ratingEnabled.postValue(ratingEnabled)
    }

    fun onCreateReviewClicked() = onCreateReviewClickedCallback?.invoke()
    fun onShowAllReviewsClicked() = onShowAllReviewClickedCallback?.invoke()
}
