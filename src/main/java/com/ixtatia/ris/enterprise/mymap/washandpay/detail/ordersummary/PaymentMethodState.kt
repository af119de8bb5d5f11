/*
 * Models the payment row of the order summary in one of three states: loading, a prompt in a given
 * color to pick a method, or a chosen card.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed class PaymentMethodState  {

    data object Loading : PaymentMethodState()

    class NotSelectedPaymentMethod(val text: String, val selectPaymentColor: Color) : PaymentMethodState()

    class SelectedPaymentMethod (val brand: String, @DrawableRes val brandDrawableRes: Int, val digits: String) : PaymentMethodState()

}
