package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One step of the fuel and pay tutorial: its texts, image and the labels of its two buttons.
 */
data class AdditionalTutorialItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int,
    @StringRes val backButtonText: Int,
    @StringRes val nextButtonText: Int
)
