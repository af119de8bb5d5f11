/*
 * Resolves the skip, submit and feedback-success labels from string resources through the given
 * context, looking each one up again on every property read.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.fueling.R

internal class FiveStarRatingViewMapper(
    private val context: Context
) {
    val negativeButtonText: String
        get() = context.getString(R.string.mystar_leafpage_fuel_and_pay_skip)
    val positiveButtonText: String
        get() = context.getString(R.string.mystar_leafpage_fuel_and_pay_submit)
    val feedbackSuccessText: String
        get() = context.getString(R.string.mystar_fuel_and_pay_five_star_rating_feedback_success)
}
