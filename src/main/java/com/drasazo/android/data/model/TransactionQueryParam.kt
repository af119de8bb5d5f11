package com.drasazo.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The transaction a payment flow finished, as its result hands it back. */
@Parcelize
data class TransactionQueryParam(val transactionId: String) : Parcelable
