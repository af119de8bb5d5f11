/*
 * Backs a filter row where the user picks a minimum star rating for charging stations. The choice
 * lives in minimumRating. Its starting value comes from the Rating criterion already held by
 * filerManager, and each change invokes the onStateChanged callback passed to FilterDefiner. The
 * parent reads the choice back as filter criteria, a tracking pair and a state hash. It can
 * restore the saved choice with resetToCurrent or clear it with resetDefault. Zero stars is the
 * default and yields no criterion.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDefiner
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.utils.ScrollingBlockable
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class MinimumRatingItem(
    private val filerManager: ChargingStationFilterManager,
    onStateChanged: () -> Unit = { },
) : FilterDefiner(onStateChanged),
    ScrollingBlockable {
    // DEFAULT_RATING is the value isDefault and resetDefault compare against, and the threshold
    // below which getFilterCriteriaByConfig emits nothing.
    companion object {
        private val DEFAULT_RATING = MinRating.ZERO_STARS
        private const val NOT_AVAILABLE = "not_available"
    }

    override val blockScrollEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()

    // starCount is the number matched against ChargingFilter.Rating.minimumRating in both
    // directions, and text is a string resource id for the option's label.
    enum class MinRating(val starCount: Int, val text: Int) {
        ZERO_STARS(0, R.string.mystar_emsp_detail_filter_star_rating_zero),
        ONE_STARS(1, R.string.mystar_emsp_detail_filter_star_rating_one),
        TWO_STARS(2, R.string.mystar_emsp_detail_filter_star_rating_two),
        THREE_STARS(3, R.string.mystar_emsp_detail_filter_star_rating_three),
        FOUR_STARS(4, R.string.mystar_emsp_detail_filter_star_rating_four),
        FIVE_STARS(5, R.string.mystar_emsp_detail_filter_star_rating_five),
    }

    // Seeded from the manager's saved criteria, so reopening the filter shows the rating that is
    // currently applied rather than the default.
    val minimumRating =
        NonNullableLiveData(initial = getDefaultMinimumRating(filerManager)) { this.onStateChanged.invoke() }

    // Restores the rating saved in filerManager, discarding an unapplied selection. It assigns
    // only when the value differs, so an unchanged rating causes no extra set.
    fun resetToCurrent() {
        val defaultMinimumRating = getDefaultMinimumRating(filerManager)
        if (minimumRating.value != defaultMinimumRating) {
            minimumRating.value = defaultMinimumRating
        }
    }

    // Takes the first Rating criterion's minimumRating, or 0 when there is none, and returns the
    // enum entry with that starCount. For example, Rating(3) gives THREE_STARS. A count with no
    // matching entry, such as 7, falls back to ZERO_STARS, so the result is never null.
    private fun getDefaultMinimumRating(filerManager: ChargingStationFilterManager) =
        MinRating.values().firstOrNull { currentMinRating ->
            currentMinRating.starCount == filerManager.filterCriteria.filterIsInstance<ChargingFilter.Rating>()
                .firstOrNull()?.minimumRating ?: MinRating.ZERO_STARS.starCount
        }
            ?: MinRating.ZERO_STARS

    // Produces at most one criterion. Zero stars gives an empty list, while four stars gives
    // [Rating(4)].
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val filterCriteria = mutableListOf<CategorySearchConfig.FilterCriteria>()
        if (minimumRating.value.starCount > DEFAULT_RATING.starCount) {
            filterCriteria.add(ChargingFilter.Rating(minimumRating.value.starCount))
        }
        return filterCriteria
    }

    // Always returns exactly one pair under key 15. The value is NOT_AVAILABLE at the default,
    // otherwise the star count as text, for example "3".
    override fun getTrackingFilter(): List<Pair<Int, String>> {
        val trackingFilter = mutableListOf<Pair<Int, String>>()
        val key = 15
        val trackingValue = when (isDefault()) {
            true -> NOT_AVAILABLE
            false -> minimumRating.value.starCount.toString()
        }
        trackingFilter.add(key to trackingValue)
        return trackingFilter
    }

    override fun isDefault(): Boolean {
        return minimumRating.value.starCount == DEFAULT_RATING.starCount
    }

    override fun resetDefault() {
        minimumRating.value = DEFAULT_RATING
    }

    // The hash covers only the selected enum entry, so two items with the same rating hash equal.
    override fun getInternalStateHash(): Int {
        var result = initHash()
        result = result.addHash(minimumRating.value)
        return result
    }

    override val layoutRes: Int get() = R.layout.item_filter_minimum_rating

    override val modelId: Int get() = BR.item
}
