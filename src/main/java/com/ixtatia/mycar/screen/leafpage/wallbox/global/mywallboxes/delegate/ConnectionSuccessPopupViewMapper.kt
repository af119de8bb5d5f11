/*
 * Supplies the localized texts and the RFID card image for the connection success popups. Every
 * property is a getter, so each access reads resources afresh through the Context and, for the
 * image, builds a new drawable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R

class ConnectionSuccessPopupViewMapper(private val context: Context) {
    val connectionSuccessfulPopupTitle: String
        get() = context.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_title)

    val connectionSuccessfulPopupMessage: String
        get() = context.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_description)

    val connectionSuccessfulPopupWithRfidTitle: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_add_success_title)

    val connectionSuccessfulPopupWithRfidMessageAboveImage: String
        get() = context.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_rfid_description)

    /**
     * The InsetDrawable arguments are left, top, right, bottom, so only the top gets the tiny
     * margin, pushing the card image down from the text above it.
     */
    val connectionSuccessfulPopupWithRfidMessageImage: InsetDrawable
        get() = InsetDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_rfid_card_image),
            0,
            context.resources.getDimensionPixelSize(R.dimen.mb_margin_tiny),
            0,
            0
        ).apply {
            // A drawable needs bounds set before drawing; intrinsic size here includes the top
            // inset.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    val connectionSuccessfulPopupWithRfidMessageBelowImage: String
        get() = context.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_rfid_description_2)

    val connectionSuccessfulPopupWithRfidMessagePositive: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_add_success_add_rfid_confirmation_button_text)

    val connectionSuccessfulPopupWithRfidMessageNegative: String
        get() = context.getString(R.string.mystar_leafpage_global_wallbox_add_success_add_rfid_decline_button_text)
}
