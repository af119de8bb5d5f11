/*
 * Data-binding adapters that make bindMinRating a two-way attribute on StarRatingView. The forward
 * adapter draws the enum's star count. The listener adapter reports each rating callback as an
 * attribute change, and the inverse adapter then maps the view's current rating back to an enum
 * value.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView

object MinRatingItemBindings {
    @BindingAdapter("bindMinRating")
    @JvmStatic
    fun bindMinRating(view: StarRatingView, rating: MinimumRatingItem.MinRating) {
        view.setupStars(rating.starCount)
    }

    @BindingAdapter(
        value = ["bindMinRatingAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun bindMinRatingChanged(view: StarRatingView, changed: InverseBindingListener) {
        view.addRatingCallback { changed.onChange() }
    }

    @InverseBindingAdapter(
        attribute = "bindMinRating",
        event = "bindMinRatingAttrChanged"
    )
    /**
     * When no MinRating entry has a starCount equal to the view's current rating, the result is
     * ZERO_STARS rather than null.
     */
    @JvmStatic
    fun bindMinRatingInverseBindingAdapter(view: StarRatingView) =
        MinimumRatingItem.MinRating.entries.find { it.starCount == view.currentRating }
            ?: MinimumRatingItem.MinRating.ZERO_STARS
}
