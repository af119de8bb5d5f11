/*
 * Shows a charging point's average rating and the user's own star rating as a recycler item, and
 * keeps that user rating in step with the feedback repository. update loads both values and sets
 * myStarRating. Later changes to myStarRating pass the ratingInit guard and the debounce into
 * sendRating. sendRating creates, updates or deletes the rating in scope and reports the outcome
 * as a string resource through ratingSendEvent. update sets poolId and ratingId, and each
 * successful send replaces ratingId.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.rallerio.mmcharge.common.customerFeedback.RatingId
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.UserRating
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomerRatingItem(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    private val ratingSendEvent: MutableLiveEvent<Int>,
    private val scope: CoroutineScope
) : MultipleRecyclerItem() {
    private var poolId: String? = null
    private var ratingId: String? = null
    /**
     * True while the next myStarRating callback comes from loading rather than from the user; that
     * callback is skipped and clears the flag, so a fetched rating is not sent back.
     */
    private var ratingInit: Boolean = true
    /**
     * Built with SEND_RATING_DELAY (1000 ms); rating changes are handed to attempt instead of
     * being sent directly.
     */
    private val dayPopupDebounce =
        Debounce(SEND_RATING_DELAY)

    override val layoutRes: Int
        get() = R.layout.item_charging_point_rating

    override val modelId: Int
        get() = BR.item

    val ratings = MutableLiveData<Int>(0)
    val averageRating = MutableLiveData<String>("")

    val myStarRating: NonNullableLiveData<Int> =
        NonNullableLiveData(0) {
            if (!ratingInit) {
                // Nothing is sent until update has stored a poolId.
                poolId?.let { id ->
                    dayPopupDebounce.attempt {
                        sendRating(it, id)
                    }
                }
            } else {
                ratingInit = false
            }

        }

    /**
     * Sends the user rating to the backend.
     *
     * @param rating The rating selected by the user (0 means no rating).
     * @param poolId The ID of the pool associated with the rating.
     */
    private fun sendRating(rating: Int, poolId: String) {
        scope.launch {
            // A rating of 0 means the user cleared it, so the stored rating is deleted instead of
            // saved.
            if (rating != 0) {
                val result = chargingStationFeedbackRepository.createOrUpdateRating(poolId, ratingId?.let { RatingId(it) }, rating)
                if (result is OnSuccess) {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_created_text)
                    // Keeping the returned ratingId lets the next change, or a reset to 0, refer
                    // to this rating.
                    ratingId = (result.get() as UserRating).ratingId
                } else {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_updated_failure_text)
                }

            } else {
                // The repository is called only when a ratingId is known; otherwise result is null
                // and the failure text is sent.
                val result = ratingId?.let { chargingStationFeedbackRepository.deleteRating(poolId, RatingId(it)) }
                if (result is OnSuccess) {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_deleted_text)
                    ratingId = null
                } else {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_updated_failure_text)
                }
            }
        }
    }

    suspend fun update(
        poolId: String?,
        customerFeedback: ChargingCustomerFeedback,
        onLoaded: (Boolean) -> Unit
    ) {
        // toInt drops any fraction, so an average of 4.7 shows 4 stars, while averageRating keeps
        // the localised text.
        ratings.postValue(customerFeedback.rating.toInt())
        averageRating.postValue(customerFeedback.rating.localisedDisplayValue(true))
        // Without a poolId the user's rating is not fetched, and any earlier poolId stays in
        // place.
        if (poolId == null) return
        this.poolId = poolId
        val result = chargingStationFeedbackRepository.fetchRatings(poolId)
        // Set before the value is posted, so the callback triggered by the loaded rating is
        // skipped.
        ratingInit = true

        if (result is OnSuccess) {
            // Only the first returned rating is used; an empty list gives no ratingId and a rating
            // of 0.
            ratingId = result.get().firstOrNull()?.ratingId?.id
            myStarRating.postValue(result.get().firstOrNull()?.rating ?: 0)
            onLoaded(true)
        } else {
            ratingId = null
            myStarRating.postValue(0)
            onLoaded(false)
        }

        MyStarLogger.d("My rating ${myStarRating.value}", CHARGING_RATING_TAG)
        MyStarLogger.d("Average rating ${customerFeedback.rating}", CHARGING_RATING_TAG)
    }

    companion object {
        private const val CHARGING_RATING_TAG = "CHARGING_RATING_TAG"
        private const val SEND_RATING_DELAY: Long = 1000
    }
}
