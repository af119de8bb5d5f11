/*
 * Builds localized radio-package labels from string resources held by the given context.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm

import android.content.Context
import com.ixtatia.mycar.R

class SiriusXmViewMapper(private val context: Context) {

    fun getRadioPackageEndedText() = context.getString(R.string.mystar_leafpage_sxm_inactive)

    /**
     * With the name "All Access", this returns the active-trial label, a comma, and the plan label
     * filled with that name. With null, it returns the trial label alone.
     */
    fun getRadioPackageStartedActiveText(subscriptionName: String?): String {
        val subscription = if (subscriptionName != null) {
            context.getString(R.string.mystar_leafpage_sxm_plan, subscriptionName)
        } else null

        return listOfNotNull(context.getString(R.string.mystar_leafpage_sxm_active_trial), subscription)
            .joinToString(", ")
    }
}
