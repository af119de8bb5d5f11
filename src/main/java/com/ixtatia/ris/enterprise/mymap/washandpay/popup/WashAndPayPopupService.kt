/*
 * Builds WashAndPayPopup values whose texts are read from string resources through the held
 * Context at call time, so each call resolves them in the Context's current configuration. Callers
 * supply the click callbacks, and the service keeps no state between calls.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.popup

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPopup

internal class WashAndPayPopupService(private val context: Context) {

    /**
     * Arguments go in by position, with the negative label placed after the two callbacks, so this
     * order must follow the WashAndPayPopup constructor.
     */
    fun getRedeemPopup(onClickedPositive: () -> Unit, onClickedNegative: () -> Unit): WashAndPayPopup {
        val title = context.getString(R.string.mystar_wash_and_pay_ticket_redeem_popup_title)
        val message = context.getString(R.string.mystar_wash_and_pay_ticket_redeem_popup_message)
        val buttonPositive = context.getString(R.string.mystar_wash_and_pay_ticket_redeem_popup_redeem)
        val buttonNegative = context.getString(R.string.mystar_wash_and_pay_ticket_redeem_popup_cancel)
        return WashAndPayPopup(title, message, buttonPositive, onClickedPositive, onClickedNegative, buttonNegative)
    }

    fun getWashingOfferNotAvailablePopup(): WashAndPayPopup {
        val title = context.getString(R.string.mystar_wash_and_pay_ticket_detail_purchase_again_error_title)
        val message = context.getString(R.string.mystar_wash_and_pay_ticket_detail_purchase_again_error_text)
        val buttonPositive = context.getString(R.string.mystar_generic_close)
        // Only four arguments are passed, so the remaining WashAndPayPopup parameters take their
        // defaults, and the positive callback does nothing.
        return WashAndPayPopup(title, message, buttonPositive, {})
    }

    fun getGenericErrorPopup(onClickedPositive: () -> Unit = {}): WashAndPayPopup {
        val title = context.getString(R.string.mystar_general_error_title)
        val message = context.getString(R.string.mystar_generic_error_message)
        val buttonPositive = context.getString(R.string.mystar_generic_close)
        return WashAndPayPopup(title, message, buttonPositive, onClickedPositive)
    }
}
