package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement

/**
 * Immutable class that describes a user agreement that must be confirmed by ticking a checkbox.
 */
data class CheckableUserAgreementItem(
    val phrase: String,
    val agreementId: String? = null,
    val isChecked: Boolean = false,
) {
    /**
     * Only phrase and agreementId are copied; isChecked keeps its default, so the item starts
     * unchecked.
     */
    constructor(userAgreement: UserAgreement) : this(
        phrase = userAgreement.phrase,
        agreementId = userAgreement.agreementId,
    )
}
