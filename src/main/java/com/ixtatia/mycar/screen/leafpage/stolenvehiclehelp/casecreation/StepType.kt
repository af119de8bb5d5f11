/*
 * Groups the case screens into ordered steps, each with active and inactive icons and the screens
 * it contains in display order. previous and next move by declaration order and return null at
 * either end.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

/**
 * The order of screenList must match each screen's progressIndex, starting at 0.
 */
enum class StepType(
    @DrawableRes val activeIconRes: Int,
    @DrawableRes val inactiveIconRes: Int,
    val screenList: List<CaseAssistScreen>
) {
    CONFIRMATION(
        R.drawable.ic_svh_edit,
        R.drawable.ic_svh_edit_inactive,
        listOf(
            Screen.CONFIRMATION_STEP_1,
            Screen.CONFIRMATION_STEP_2
        )
    ),
    POLICE_CONTACT(
        R.drawable.ic_svh_call_police,
        R.drawable.ic_svh_call_police_inactive,
        listOf(
            Screen.POLICE_CONTACT_1,
            Screen.POLICE_CONTACT_2
        )
    ),
    SUPPORT_CONTACT(
        R.drawable.ic_svh_call_support,
        R.drawable.ic_svh_call_support_inactive,
        listOf(
            Screen.SUPPORT_CONTACT_1
        )
    ),
    /**
     * SEARCH_START is the last step, so next() returns null here.
     */
    SEARCH_START(
        R.drawable.ic_svh_detection,
        R.drawable.ic_svh_detection_inactive,
        listOf(
            Screen.THEFT_CASE_OVERVIEW
        )
    );

    fun previous() = values().getOrNull(ordinal - 1)
    fun next() = values().getOrNull(ordinal + 1)
}
