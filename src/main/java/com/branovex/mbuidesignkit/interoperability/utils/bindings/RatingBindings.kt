/*
 * Data binding adapters for the rating widget. The rating attribute is two-way: onRatingChanged
 * tells data binding to read the value back through getRating(). The leading and trailing labels
 * are one-way.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.branovex.mbuidesignkit.interoperability.widgets.rating.MBRating

@BindingAdapter("rating")
fun MBRating.setRating(rating: Int){
    this.rating = rating
}

@InverseBindingAdapter(
    attribute = "rating",
    event = "onRatingChanged"
)
fun MBRating.getRating() : Int{
    return this.rating
}

@BindingAdapter("onRatingChanged")
fun MBRating.setRatingListener(ratingListener: InverseBindingListener?){
    // A null listener still registers a no-op callback, so user changes are not written back to
    // the bound value.
    this.setOnRatingChangeListener {
        if (ratingListener != null) {
            ratingListener.onChange()
        }
    }
}

@BindingAdapter("app:trailingText")
fun MBRating.trailingText(trailingText: String?){
    this.trailingText = trailingText
}

@BindingAdapter("app:leadingText")
fun MBRating.leadingText(leadingText: String){
    this.leadingText = leadingText
}
