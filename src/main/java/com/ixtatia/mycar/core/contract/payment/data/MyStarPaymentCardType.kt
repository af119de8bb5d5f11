package com.ixtatia.mycar.core.contract.payment.data

import androidx.annotation.DrawableRes

/** The kind of a payment card, with the brand's name and icon to show. */
sealed class MyStarPaymentCardType(
    val brandName: String,
    @DrawableRes val brandDrawableRes: Int,
) {
    class CreditCard(brandName: String, @DrawableRes brandDrawableRes: Int) :
        MyStarPaymentCardType(brandName, brandDrawableRes)
}
