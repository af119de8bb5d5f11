package com.drasazo.android.data.service

/** A Retrofit interface of the payment service. */
internal interface MpayService
