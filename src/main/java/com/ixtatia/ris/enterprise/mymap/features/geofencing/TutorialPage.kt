package com.ixtatia.ris.enterprise.mymap.features.geofencing

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Holds only resource ids. A null lottieRes means the page has no animation.
 */
sealed class TutorialPage(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @RawRes val lottieRes: Int? = null
) : Serializable
