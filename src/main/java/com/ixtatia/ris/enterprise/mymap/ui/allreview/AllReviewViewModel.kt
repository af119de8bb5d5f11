/*
 * The view model fills the review screen for one charging pool. update() posts the rating summary
 * to LiveData, then builds the list: the user's own comment is fetched through the repository and
 * placed first, followed by the other comments, newest first. Every item's click calls
 * mayShowCreateAndEditReviewLeafPage, which opens the create/edit page through the navigator.
 * currentOwnComment carries the fetched own comment from loading to navigation, where it prefills
 * that page.
 */
package com.ixtatia.ris.enterprise.mymap.ui.allreview

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.rallerio.mmcharge.common.customerFeedback.Comment

class AllReviewViewModel(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    private val navigator: MapNavigator
) : ViewModel(), ViewModelScope {

    /**
     * The rating is truncated to an Int, so a rating of 4.7 shows four stars.
     */
    val starRating = MutableLiveData<Int>(0)

    val rating = MutableLiveData<String>("")

    val ratingCount = MutableLiveData<String>("")

    val ratingEnabled = MutableLiveData<Boolean>(false)

    val isLoading = MutableLiveData<Boolean>(true)

    val chargingPointReviews = MutableLiveArrayList<MultipleRecyclerItem>()

    var currentOwnComment: Comment? = null

    var poolId: String? = null

    var reviewChangedListener: ((Boolean) -> Unit)? = null

    suspend fun update(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        isRatingEnabled: Boolean,
        reviewChangedListener: (Boolean) -> Unit,
        resources: Resources
    ) {
        isLoading.postValue(true)
        this.poolId = poolId
        ratingCount.postValue("(${customerFeedback.numberOfComments})")
        // The check uses the truncated value, so a rating of 0.6 also shows the empty-score text
        // instead of a number.
        rating.postValue(if (customerFeedback.rating.toInt() == 0)
            resources.getString(R.string.mystar_charging_point_reviews_review_score_empty)
        else
            customerFeedback.rating.localisedDisplayValue(true))
        starRating.postValue(customerFeedback.rating.toInt())
        ratingEnabled.postValue(isRatingEnabled)
        val reviewItems = generateReviewItems(poolId, customerFeedback)
        // Clearing first makes each update() replace the list rather than append to it.
        chargingPointReviews.value.clear()
        chargingPointReviews.addAllAndDispatch(reviewItems)
        // Until this runs, item clicks return early because the listener is still null.
        this.reviewChangedListener = reviewChangedListener
        isLoading.postValue(false)
    }

    private suspend fun generateReviewItems(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback
    ): List<ReviewItem> {
        val ownComment: Comment? = loadOwnComments(poolId)
        val reviewItems = mutableListOf<ReviewItem>()

        reviewItems.addAll(listOfNotNull(ownComment?.convertTo(isOwnComment = true)))

        val sortedComments =
            customerFeedback.comments.sortedByDescending { it.timestamp }
        // The own comment is already listed first, so it is left out here
        val allComments = sortedComments
            .filter { it.author != ownComment?.author || it.comment != ownComment?.comment }
            .map { comment ->
            ReviewItem(
                { mayShowCreateAndEditReviewLeafPage() },
                false,
                comment.comment,
                comment.timestamp
            )
        }

        reviewItems.addAll(allComments)
        return reviewItems
    }

    private suspend fun loadOwnComments(poolId: String): Comment? {
        // A result that is not OnSuccess, or an empty list, leaves currentOwnComment null. Only
        // the first fetched comment is kept.
        currentOwnComment = (chargingStationFeedbackRepository.fetchComments(poolId) as? OnSuccess)
            ?.get()
            ?.firstOrNull()

        return currentOwnComment
    }

    /**
     * This does nothing until update() has set poolId and the listener. With no own comment, null
     * text and a null id are passed.
     */
    fun mayShowCreateAndEditReviewLeafPage() {
        val poolId = poolId ?: return
        val reviewChangedListener = this.reviewChangedListener ?: return
        navigator.openCreateReviewLeafPage(
            poolId,
            currentOwnComment?.comment,
            currentOwnComment?.commentId?.id,
            null,
            null,
            reviewChangedListener
        )
    }

    /**
     * Own items take their time from commentedAt, while other items use timestamp.
     */
    private fun Comment.convertTo(isOwnComment: Boolean) = ReviewItem(
            { mayShowCreateAndEditReviewLeafPage() },
            isOwnComment,
            comment,
            commentedAt)
}
