/*
 * Defines the shared base type for tutorial pages and two fragment extensions that load the button
 * labels for a two-page tutorial. Each extension reads four strings through requireContext, which
 * throws if the fragment is not attached, so it can only be called while the fragment has a
 * context. The labels go into TutorialPageButtonConfig by position: first-page primary, first-page
 * secondary, second-page primary, second-page secondary.
 */
package com.ixtatia.ris.enterprise.mymap.features.geofencing

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.Serializable
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Serializable lets page objects be put into a Bundle; lottieRes stays null for pages that show
 * only a drawable.
 */
sealed class TutorialPage(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @RawRes val lottieRes: Int? = null
) : Serializable

fun Fragment.getGeofencingTutorialPageButtonConfig(): TutorialPageButtonConfig {
    val firstPagePrimaryButton = requireContext().getString(R.string.mystar_geofencing_tutorial_button_next)
    val firstPageSecondaryButton = requireContext().getString(R.string.mystar_geofencing_tutorial_button_skip)
    val secondPagePrimaryButton = requireContext().getString(R.string.mystar_geofencing_tutorial_button_gotit)
    val secondPageSecondaryButton = requireContext().getString(R.string.mystar_geofencing_tutorial_button_previous)

    // The arguments are positional, so swapping two of the local values would put the wrong label
    // on a button without any error.
    return TutorialPageButtonConfig(firstPagePrimaryButton, firstPageSecondaryButton, secondPagePrimaryButton, secondPageSecondaryButton)
}

/**
 * This has the same shape as the geofencing config, but here the first page's secondary button
 * closes the tutorial instead of skipping.
 */
fun Fragment.getMyChargingStationTutorialPageButtonConfig(): TutorialPageButtonConfig {
    val firstPagePrimaryButton = requireContext().getString(R.string.mystar_emsp_my_charging_stations_tutorial_next_button_title)
    val firstPageSecondaryButton = requireContext().getString(R.string.mystar_emsp_my_charging_stations_tutorial_close_button_title)
    val secondPagePrimaryButton = requireContext().getString(R.string.mystar_emsp_my_charging_stations_tutorial_got_it_button_title)
    val secondPageSecondaryButton = requireContext().getString(R.string.mystar_emsp_my_charging_stations_tutorial_back_button_title)

    return TutorialPageButtonConfig(firstPagePrimaryButton, firstPageSecondaryButton, secondPagePrimaryButton, secondPageSecondaryButton)
}
