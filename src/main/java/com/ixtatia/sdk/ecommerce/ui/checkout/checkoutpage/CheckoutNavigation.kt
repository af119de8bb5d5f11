/*
 * Groups the callbacks a checkout page calls to close, navigate or report user choices, so the
 * page fires them without owning any navigation logic itself.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckableUserAgreementItem

/**
 * Being a data class, equality compares each lambda by reference, so two instances built from
 * separately created lambdas are never equal.
 */
data class CheckoutNavigation(
    val closeBottomSheet: () -> Unit,
    val openEditBillingAddress: () -> Unit,
    val openLegalPage: (String) -> Unit,
    val openProcessing: (Boolean, Boolean) -> Unit,
    val openFreeTrialInfo: () -> Unit,
    val openEgui: () -> Unit,
    val onAgreementChecked: (Int, CheckableUserAgreementItem, Boolean) -> Unit,
    val startHighlighting: () -> Unit,
    val editPaymentMethod: (Context) -> Unit
) {
    companion object {
        /**
         * Every callback here ignores its arguments and does nothing.
         */
        val MOCK = CheckoutNavigation(
            closeBottomSheet = {},
            openEditBillingAddress = {},
            openLegalPage = {},
            openProcessing = { _, _ -> },
            openFreeTrialInfo = {},
            openEgui = {},
            onAgreementChecked = { _, _, _ -> },
            startHighlighting = {},
            editPaymentMethod = {}
        )
    }
}
