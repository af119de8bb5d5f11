/*
 * Declares the factory methods the SDK exposes for the older controllers and for the API
 * repository, and DrasaZo implements them around its base URI. Only apiRepository takes an
 * argument, the token that its requests carry.
 */
package com.drasazo.android

import com.drasazo.android.api.impl.AssetsListController
import com.drasazo.android.api.impl.CardInputController
import com.drasazo.android.api.impl.CardInputViewController
import com.drasazo.android.api.impl.CardInputWebViewController
import com.drasazo.android.api.impl.GuestCardInputViewController
import com.drasazo.android.api.impl.LoggedInCardInputViewController
import com.drasazo.android.api.impl.PayPalPaymentApprovalController
import com.drasazo.android.api.impl.ProfileCardInputViewController
import com.drasazo.android.model.Token

/**
 * Entry point of the SDK. In DrasaZo every method returns a new instance, so callers keep the
 * one they use.
 */
interface DrasaZoSdk {

    fun cardInputController(): CardInputController
    fun cardInputViewController(): CardInputViewController
    fun guestCardInputViewController(): GuestCardInputViewController
    fun loggedInCardInputViewController(): LoggedInCardInputViewController
    fun profileCardInputViewController(): ProfileCardInputViewController
    fun cardInputWebViewController(): CardInputWebViewController
    fun payPalPaymentApprovalWebController(): PayPalPaymentApprovalController
    fun assetsListController(): AssetsListController
    /**
     * In DrasaZo, the token passed here is sent in the auth header of every request the returned
     * repository makes.
     */
    fun apiRepository(initToken: Token): DrasaZoApiRepository
}
