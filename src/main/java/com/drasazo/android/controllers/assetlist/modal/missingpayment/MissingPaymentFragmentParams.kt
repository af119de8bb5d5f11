package com.drasazo.android.controllers.assetlist.modal.missingpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the missing-payment-method screen explains. */
@Parcelize
internal data class MissingPaymentFragmentParams(
    val description: String,
) : Parcelable
