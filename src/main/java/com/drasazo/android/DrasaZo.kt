/*
 * Builds the SDK's controllers and API repository from one base URI. The older card-input, PayPal
 * approval and asset-list controllers receive the stored BaseUri when constructed, while the newer
 * flow controllers take no arguments here. Every controller method and apiRepository constructs a
 * new object on each call, so callers hold on to the one they use. The second constructor converts
 * the data layer's BaseUri into this package's BaseUri through its uri string before delegating.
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
import com.drasazo.android.controllers.assetlist.router.AssetListController
import com.drasazo.android.controllers.assetpicker.router.AssetPickerController
import com.drasazo.android.controllers.cardcapture.router.CardCaptureController
import com.drasazo.android.controllers.hpp.router.HppFlowController
import com.drasazo.android.controllers.paypal.router.PayPalController
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBAController
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateController
import com.drasazo.android.controllers.threeds.router.ThreedsController
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionController
import com.drasazo.android.data.repository.AssetRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClientFactory

/**
 * Its only state is the base URI, which is handed to every controller and repository that takes
 * one.
 */
class DrasaZo(private val baseUri: BaseUri) : DrasaZoSdk {

    /** For the callers that name the base URI in the data layer's parcelable form. */
    constructor(baseUri: com.drasazo.android.data.model.BaseUri) : this(BaseUri(baseUri.uri))

    /**
     * These overrides of DrasaZoSdk all pass the same baseUri, so the controllers they return
     * share one root address.
     */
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

    /** The newer flows' controllers; each flow takes its base URI from the params it is shown with. */
    fun assetPickerController() = AssetPickerController()

    fun cardCaptureController() = CardCaptureController()

    fun hppFlowController() = HppFlowController()

    /**
     * These are internal and reachable only inside this module, unlike the three public flow
     * controllers above.
     */
    internal fun assetListController() = AssetListController()

    internal fun payPalController() = PayPalController()

    internal fun createPayPalBillingAgreementController() = CreatePayPalBAController()

    internal fun createSepaMandateController() = CreateSepaMandateController()

    internal fun threedsController() = ThreedsController()

    internal fun unifiedTransactionController() = UnifiedTransactionController()

    /** The user's payment assets through the data layer (the repository the asset flows use). */
    fun assetRepository(): AssetRepository = RepositoryFactory(baseUri.uri).assetRepository

    /**
     * A new HTTP client is created for each call, and the repository keeps initToken for its whole
     * life, putting it in the auth header of every request it makes.
     */
    override fun apiRepository(initToken: Token) =
        DrasaZoApiRepository(HttpClientFactory.createHttpClient(), baseUri, initToken)
}
