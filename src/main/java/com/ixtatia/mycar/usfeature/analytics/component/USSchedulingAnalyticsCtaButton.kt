/*
 * Maps scheduling action events to the CTA button reported in analytics. Each button carries a
 * tracking text, its label string resource and an action value.
 */
package com.ixtatia.mycar.usfeature.analytics.component

import androidx.annotation.StringRes
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingActionEvent

/** Type of CTA button that triggered an action in scheduling. USA only */
enum class USSchedulingAnalyticsCtaButton(val text: String, @StringRes val stringRes: Int, val action: String) {

    CONTINUE(
        text = "continue",
        stringRes = R.string.mystar_generic_continue,
        action = "continue",
    ),

    /**
     * The action is an empty string, and the text uses a dotted error prefix instead of a plain
     * button name.
     */
    RETRY(
        text = "technical_error.retry",
        stringRes = R.string.mystar_leafpage_oab_scheduling_booking_error_retry_button,
        action = "",
    ),

    BOOK_APT(
        text = "book_appointment",
        stringRes = R.string.mystar_leafpage_vehicleservice_us_step4_bookApptButton,
        action = "book_appointment",
    ),
    ;

    companion object {
        /**
         * The when expression has no else, so a new action event type will not compile until it
         * gets a branch here.
         */
        fun from(action: ServiceSchedulingActionEvent) =
            when (action) {
                // Continue and Submit are compared by equality, while Retry is matched by type, so
                // every Retry instance maps to RETRY.
                ServiceSchedulingActionEvent.Continue -> CONTINUE
                is ServiceSchedulingActionEvent.Retry -> RETRY
                ServiceSchedulingActionEvent.Submit -> BOOK_APT
            }
    }
}
