package com.drasazo.android

import com.drasazo.android.api.impl.AssetsListController
import com.drasazo.android.api.impl.CardInputController
import com.drasazo.android.api.impl.CardInputViewController
import com.drasazo.android.api.impl.CardInputWebViewController
import com.drasazo.android.api.impl.GuestCardInputViewController
import com.drasazo.android.api.impl.LoggedInCardInputViewController
import com.drasazo.android.api.impl.PayPalPaymentApprovalController
import com.drasazo.android.api.impl.ProfileCardInputViewController
import com.drasazo.android.data.repository.AssetRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClientFactory

/**
 * Every factory call builds a new controller bound to the same base URI; nothing is cached here.
 */
class DrasaZo(private val baseUri: BaseUri) : DrasaZoSdk {

    /** For the callers that name the base URI in the data layer's parcelable form. */
    constructor(baseUri: com.drasazo.android.data.model.BaseUri) : this(BaseUri(baseUri.uri))

    override fun cardInputController() =
        CardInputController(baseUri)

    override fun cardInputViewController() =
        CardInputViewController(baseUri)

    override fun guestCardInputViewController() =
        GuestCardInputViewController(baseUri)

    override fun loggedInCardInputViewController() =
        LoggedInCardInputViewController(baseUri)

    override fun profileCardInputViewController() =
        ProfileCardInputViewController(baseUri)

    override fun cardInputWebViewController() =
        CardInputWebViewController(baseUri)

    override fun payPalPaymentApprovalWebController() =
        PayPalPaymentApprovalController(baseUri)

    override fun assetsListController() =
        AssetsListController(baseUri)

    /** The user's payment assets through the data layer (the repository the asset flows use). */
    fun assetRepository(): AssetRepository = RepositoryFactory(baseUri.uri).assetRepository

    /**
     * Each repository gets its own new HTTP client, and the token given here is sent with all of
     * its requests.
     */
    override fun apiRepository(initToken: Token) =
        DrasaZoApiRepository(HttpClientFactory.createHttpClient(), baseUri, initToken)
}
