/*
 * Drives the newer flow controllers reached through DrasaZo under Robolectric, against a
 * LocalBackend started fresh for each test. The flows covered are the asset picker, the native
 * card capture view model with its router's 3-D Secure continuation, and the hosted payment page.
 * Controllers announce the screens they show through NavigationCallback.changeState, and the tests
 * keep the latest NavigationState and wait on its fragment. Steps are pushed directly through
 * ViewStateController.setState or view model callbacks rather than by taps. Final outcomes land in
 * callback objects that store one value in a local variable, which await polls while idling the
 * main looper.
 */
package com.drasazo.android

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.AssetPickerViewState
import com.drasazo.android.controllers.assetpicker.modal.AssetPickerFragment
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.assetpicker.router.AssetPickerFlowState
import com.drasazo.android.controllers.assetpicker.router.AssetPickerStatus
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.CardCaptureReducer
import com.drasazo.android.controllers.cardcapture.modal.CardCaptureRouteFragment
import com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.cardcapture.router.CardCaptureRouter
import com.drasazo.android.controllers.cardcapture.router.continueThreedsSuccess
import com.drasazo.android.controllers.cardcapture.toCardCapturePrivateParams
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.full.HppChallengeActivityViewModel
import com.drasazo.android.controllers.hpp.router.HppFlowCallback
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.HppConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.CaptureCardNativeFragmentBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The newer flows started through the SDK's entry (`DrasaZo`'s controllers), as the app and the e-commerce SDK start them. */
@RunWith(RobolectricTestRunner::class)
class DrasaZoFlowsTest {

    private val backend = LocalBackend()
    private lateinit var baseUri: BaseUri

    @Before
    fun start() {
        backend.start()
        baseUri = BaseUri(backend.url("/mpay/"))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun pickAStoredCardInThePickerAndLeaveTheAddCardFlowOnTheWay() {
        backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        // The card is read through the same repository the SDK uses, so it can be compared with
        // the Asset that the picker hands back; single fails unless exactly one credit card
        // exists.
        val card = runBlocking {
            (RepositoryFactory(baseUri.uri).assetRepository.getAssets(AssetRequestHeader(TOKEN), true, setOf(AssetType.CreditCard)) as Response.Success)
                .payload.single()
        }
        var outcome: Any? = null
        val callback = object : AssetPickerCallBack {
            override fun onAssetSelected(assetReturn: Asset?) { outcome = assetReturn }
            override fun onCancelled() { outcome = "cancelled" }
            override fun onError(error: MpayError) { outcome = error }
        }
        var shown: NavigationState? = null
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = DrasaZo(baseUri).assetPickerController()
        // Work is scheduled on Dispatchers.Main, which under Robolectric runs only while await
        // idles the main looper.
        controller.show(
            host, CoroutineScope(Dispatchers.Main), AssetPickerParams(TOKEN, baseUri = baseUri, serviceId = SERVICE, merchantId = MERCHANT),
            callback, object : NavigationCallback { override fun changeState(state: NavigationState) { shown = state } },
        )
        assertTrue(await({ shown?.fragment }) { it != null } is AssetPickerFragment)
        @Suppress("UNCHECKED_CAST")
        val picker = controller.router!!.navigationState.value.viewStateController as ViewStateController<AssetPickerFlowState>
        // These card capture params, resolved for the UK locale, are what the picker's CardCapture
        // status carries into the card flow.
        val cardCapture = CardCaptureParams(CreditCardConfigurationParams(), baseUri, Token(TOKEN)).toCardCapturePrivateParams(resolvedLocale = Locale.UK)

        // Adding a card opens the card flow on top of the picker; its back action leaves it, the picker's cancels the flow.
        picker.setState(AssetPickerFlowState(AssetPickerStatus.CardCapture(AssetPickerViewState()), cardCapturePrivateParams = cardCapture))
        assertTrue(await({ shown?.fragment }) { it is CardCaptureRouteFragment } is CardCaptureRouteFragment)
        // The back action on the card flow returns to the picker without calling any callback, so
        // outcome stays null; if it cancelled, outcome would become "cancelled" and the final
        // assertion would fail.
        controller.navActionTriggered()
        assertTrue(await({ shown?.fragment }) { it is AssetPickerFragment } is AssetPickerFragment)

        picker.setState(AssetPickerFlowState(AssetPickerStatus.Success, asset = card))
        // A Success state carrying an asset ends the flow through onAssetSelected with that same
        // card.
        assertEquals(card, await({ outcome }) { it != null })
    }

    @Test
    fun addACardThroughTheNewerNativeFormAndHaveAWrongNumberRefused() {
        backend.payment.cardChallenge = false
        // The card form runs on an init token for TOKEN and MERCHANT, and the stored card ends up
        // among TOKEN's assets.
        val initToken = backend.payment.initToken(TOKEN, MERCHANT, backend.url("/mpay/cse/tokenize"))
        val params = CardCaptureParams(CreditCardConfigurationParams(), baseUri, Token(initToken), serviceId = SERVICE, merchantId = MERCHANT)
            .toCardCapturePrivateParams(resolvedLocale = Locale.UK)
        val context = RuntimeEnvironment.getApplication()
        // The texts come from the UK locale with no custom overrides; the expected labels and
        // error messages are read from this same provider.
        val texts = CCStringProvider(buildI18nProvider(Locale.UK, null, null, context))
        // The view model's Store starts from params.viewState and applies CardCaptureReducer; card
        // brands are looked up through the tokenize base.
        val form = CardCaptureNativeViewModel(Store(params.viewState, CardCaptureReducer()), params, RepositoryFactory(backend.url("/mpay/cse/tokenize")).cardBrandRepository)
        form.init(texts, false, true, false, Token(initToken), DrasaZo(baseUri))
        // The form's screen binds its fields to this view model (not attached to a window: its design kit fields keep
        // Robolectric's layout passes going).
        val screen = CaptureCardNativeFragmentBinding.inflate(LayoutInflater.from(context)).apply {
            viewmodel = form
            stringProvider = texts
            executePendingBindings()
        }
        // Before any input, the scan button shows its label and confirm is enabled.
        assertEquals(texts.creditCardFormScanLabel, screen.scanButton.text)
        assertTrue(screen.confirmButton.isEnabled)
        form.name.value = "Erika Mustermann"
        form.expiryMonth.value = "12"
        form.expiryYear.value = "2099"

        form.cardNumber.value = "4242 4242"
        form.cvv.value = "123"
        form.onConfirmClick(context, baseUri)
        // A number that is too short is refused locally with the too-short message, its
        // placeholder replaced by "10", and nothing is sent.
        assertEquals(texts.errorsTooShort.replace(texts.placeholderTooShort, "10"), form.cardNumberError.value)

        form.cardNumber.value = "4242 4242 4242 4242"
        form.cvv.value = "123"
        form.onConfirmClick(context, baseUri)
        // A valid card is sent, and the view model then raises a 3-D Secure start event; that
        // event is what the router continues from below.
        val threeds = await({ form.startThreedsEvent.value }) { it != null }!!
        // The bindings are re-run so that the button reflects the locked state set while sending.
        screen.invalidateAll()
        screen.executePendingBindings()
        assertFalse("the form is locked while the card is sent", screen.confirmButton.isEnabled)

        // The card capture flow confirms the card once its 3-D Secure check has passed.
        var added: Any? = null
        // The router is built on the same params; its callback records the added card, a cancel or
        // an error.
        val router = CardCaptureRouter(CoroutineScope(Dispatchers.Main), params, context, object : CardCaptureCallback {
            override fun onSuccess(creditCard: Asset.CreditCard) { added = creditCard }
            override fun onCancelled() { added = "cancelled" }
            override fun onError(error: MpayError) { added = error }
        }, null, null)
        // Continuing after a successful 3-D Secure check confirms the card, which makes the router
        // call onSuccess.
        runBlocking { continueThreedsSuccess(Token(initToken), SERVICE, MERCHANT, router, threeds) }
        assertEquals("4242", (await({ added }) { it != null } as Asset.CreditCard).lastDigits)
        // The confirmed card is now stored with the backend under TOKEN.
        assertEquals(listOf("4242"), backend.payment.assetsOf(TOKEN).map { it.getJSONObject("data").getString("lastDigits") })
    }

    @Test
    fun aFailedHostedPaymentPageReachesTheFailureCallbackWithItsTransaction() {
        // The transaction id is never created on the backend; the test only checks that the same
        // query param reaches onFailure.
        val transaction = TransactionQueryParam("transaction")
        var outcome: Any? = null
        val controller = DrasaZo(baseUri).hppFlowController()
        controller.show(
            CoroutineScope(Dispatchers.Main), HppFlowPrivateParams(baseUri, transaction, HppConfigurationParams(), Locale.UK, token = TOKEN),
            object : HppFlowCallback {
                override fun onSuccess(transactionQueryParam: TransactionQueryParam?) { outcome = "success" }
                override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) { outcome = transactionQueryParam }
                override fun onCancel() { outcome = "cancelled" }
            },
            object : NavigationCallback { override fun changeState(state: NavigationState) {} },
        )
        // The full-screen page's view model builds the result its screen finishes with.
        val page = HppChallengeActivityViewModel()
        page.hppFlowCallback.onFailure(transaction, MpayError.Timeout)
        // The first result in hppFlowResult's replay cache is fed to the controller as if the
        // screen had finished, which routes it to onFailure with the transaction.
        controller.activityResultCallback.onActivityResult(await({ page.hppFlowResult.replayCache.firstOrNull() }) { it != null }!!)
        assertEquals(transaction, outcome)
    }

    /** Lets the main looper run until [value] satisfies [until] (at most ten seconds). */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        // After ten seconds the loop gives up and returns the last value it read, leaving the
        // caller's assertion to fail.
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value()
    }

    private companion object {
        /**
         * TOKEN, SERVICE and MERCHANT are shared by the backend seeding, the card params and the
         * router continuation, so every step refers to the same user and merchant.
         */
        const val TOKEN = "user-token"
        const val SERVICE = "service"
        const val MERCHANT = "merchant"
    }
}
