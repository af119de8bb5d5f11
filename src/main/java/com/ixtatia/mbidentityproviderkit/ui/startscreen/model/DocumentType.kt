/*
 * Lists the supported identity document kinds and gives each one a label string and an icon for
 * display. Both getters use exhaustive when expressions. Adding a constant therefore stops
 * compilation until it has both a string and a drawable.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mbidentityproviderkit.R

enum class DocumentType {
    PASSPORT,
    ID_CARD,
    DRIVER_LICENSE,
    VISA,
    ;

    @get:StringRes
    val stringRes: Int
        get() = when (this) {
            PASSPORT -> R.string.verification_scan_option_passport
            ID_CARD -> R.string.verification_scan_option_identity_card
            DRIVER_LICENSE -> R.string.verification_scan_option_driver_license
            VISA -> R.string.verification_scan_option_visa
        }

    /**
     * The four types share two icons: PASSPORT and VISA use one, and ID_CARD and DRIVER_LICENSE
     * use the other.
     */
    @get:DrawableRes
    val drawableRes: Int
        get() = when (this) {
            PASSPORT, VISA -> R.drawable.ic_public
            ID_CARD, DRIVER_LICENSE -> R.drawable.ic_identity_card
        }
}
