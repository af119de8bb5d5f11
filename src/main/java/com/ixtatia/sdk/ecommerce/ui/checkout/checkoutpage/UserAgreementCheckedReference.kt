/*
 * Forwards each user-agreement check change, with its position, item and selected flag, to the
 * view model's onUserAgreementChecked.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckableUserAgreementItem

/**
 * As a data class, two instances that wrap equal view models compare equal.
 */
data class UserAgreementCheckedReference(
    private val model: CheckoutOverviewViewModel
) : (Int, CheckableUserAgreementItem, Boolean) -> Unit {
    override fun invoke(
        position: Int,
        item: CheckableUserAgreementItem,
        selected: Boolean
    ) {
        model.onUserAgreementChecked(
            position,
            item,
            selected
        )
    }
}
