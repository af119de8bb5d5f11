package com.drasazo.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An init token of the payment service, as the integrator's backend issued it. */
@Parcelize
data class Token(val value: String) : Parcelable
