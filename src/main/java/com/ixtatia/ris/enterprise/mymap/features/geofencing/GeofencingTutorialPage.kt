/*
 * Defines the two pages of the geofencing tutorial, each with a title string and a static drawable
 * image and no animation.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.shared.R

sealed class GeofencingTutorialPage(
    @StringRes titleRes: Int, @DrawableRes imageRes: Int
) : TutorialPage(titleRes, imageRes) {

    data object One : GeofencingTutorialPage(R.string.mystar_geofencing_tutorial_step0_text, R.drawable.geofence_tutorial_1)
    /**
     * The second page uses the step2 text resource.
     */
    data object Two : GeofencingTutorialPage(R.string.mystar_geofencing_tutorial_step2_text, R.drawable.geofence_tutorial_2)
}
