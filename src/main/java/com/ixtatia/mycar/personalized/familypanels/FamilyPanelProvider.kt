/*
 * Lists the family panel providers and maps each one to the string resource used as its headline.
 */
package com.ixtatia.mycar.personalized.familypanels

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class FamilyPanelProvider() {
    MY_STORE(), ECO_COACH();

    @get:StringRes
    val headlineLabelRes: Int
        get() = when (this) {
            MY_STORE -> R.string.mycar_home_familypanels_app_mystore_title
            ECO_COACH -> R.string.mystar_home_familypanels_app_eco_coach_title
        }
}
