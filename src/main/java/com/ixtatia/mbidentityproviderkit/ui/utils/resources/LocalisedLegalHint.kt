/*
 * Holds one resolved hint title, a required drawable id and an optional second one.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.resources

import androidx.annotation.DrawableRes

data class LocalisedLegalHint(
    val title: String,
    @DrawableRes val image1: Int,
    @DrawableRes val image2: Int? = null
)
