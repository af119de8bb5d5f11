/*
 * Runs the payment SDK's repositories, view models, routers and reducers against a LocalBackend
 * that each test starts fresh, with a RepositoryFactory pointed at its /mpay/ base URL. A test
 * starts a flow from its params, then calls await, which pumps the Robolectric main looper until a
 * state holder, callback result or fragment count reaches the expected value. Last, it checks both
 * the SDK's state and what the backend stored. Web view screens are hosted in new activities
 * through show and located with findWebView. pollingIntervalMs is global and is set to 10 wherever
 * a flow polls a transaction status.
 */
package com.drasazo.android

import android.os.Looper
import com.drasazo.android.controllers.assetlist.AssetListAction
import com.drasazo.android.controllers.assetlist.AssetListReducer
import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.assetpicker.AssetPickerAction
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.AssetPickerReducer
import com.drasazo.android.controllers.assetpicker.modal.AssetPickerViewModel
import com.drasazo.android.controllers.assetpicker.toAssetPickerPrivateParams
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.modal.CardCaptureRouteViewModel
import com.drasazo.android.controllers.cardcapture.modal.web.CardCaptureWebViewModel
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.controllers.cardcapture.toCardCapturePrivateParams
import com.drasazo.android.controllers.paypal.PayPalParams
import com.drasazo.android.controllers.paypal.modal.PayPalViewModel
import com.drasazo.android.controllers.paypal.router.PayPalCallback
import com.drasazo.android.controllers.paypal.router.PayPalRouter
import com.drasazo.android.controllers.paypal.toPayPalPrivateParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAParams
import com.drasazo.android.controllers.paypalba.modal.CreatePayPalBAViewModel
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBARouter
import com.drasazo.android.controllers.paypalba.toCreatePayPalBAPrivateParams
import com.drasazo.android.controllers.sepa.CreateSepaMandateParams
import com.drasazo.android.controllers.shared.conductor.toNavigationState
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.drasazo.android.controllers.sepa.TransactionType
import com.drasazo.android.controllers.sepa.modal.CreateSepaMandateViewModel
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateRouteState
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateViewState
import com.drasazo.android.controllers.sepa.toCreateSepaMandatePrivateParams
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenu
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuParams
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuViewModel
import com.drasazo.android.utils.text.CCStringProvider
import android.view.View
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import org.robolectric.shadows.ShadowDialog
import com.ixtatia.mycar.start.StartApp
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.router.ThreedsRouter
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionParams
import com.drasazo.android.controllers.unifiedtransaction.modal.UnifiedTransactionViewModel
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionCallback
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionRouter
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionViewState
import kotlinx.coroutines.launch
import com.drasazo.android.controllers.unifiedtransaction.toUnifiedTransactionPrivateParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.data.model.StoredAssets.Companion.filterAndSort
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.utils.pollingIntervalMs
import com.drasazo.android.data.service.dto.parseCreditCard
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.Locale

/** The payment methods SDK's data jobs against the payment service stand-in of the local backend. */
@RunWith(RobolectricTestRunner::class)
class DrasaZoDataTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own backend and no
     * stored cards or transactions carry over.
     */
    private val backend = LocalBackend()
    /**
     * Built in start, after the backend is running, because it is given the backend's URL.
     */
    private lateinit var repositories: RepositoryFactory

    @Before
    fun start() {
        backend.start()
        repositories = RepositoryFactory(backend.url("/mpay/"))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun listTheUsersCardsDefaultFirstAndPickOne() = runBlocking {
        // Two cards for the same user, and only the second becomes default, so the list order
        // depends on the default flag and not on the order of adding.
        backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        val second = backend.payment.addCard(TOKEN, "5555555555554444", "mastercard", 1, 2098, "Erika Mustermann")
        assertTrue(repositories.assetRepository.setAsDefault(AssetRequestHeader(TOKEN), second) is Response.Success)
        val params = AssetPickerParams(TOKEN, baseUri = BaseUri(backend.url("/mpay/")), serviceId = SERVICE, merchantId = MERCHANT)
            .toAssetPickerPrivateParams(isFullscreen = false, resolvedLocale = Locale.UK)
        // The view model dispatches into this store, the reducer applies the actions, and the test
        // reads store.state.
        val store = Store(params.viewState, AssetPickerReducer())
        val picker = AssetPickerViewModel(repositories.assetRepository, repositories.reportingHeaderRepository, params, store)

        picker.getAssets()
        // Waits until the reducer marks the assets as loaded; a list that is still null at that
        // point fails on the !!.
        val listed = await({ store.state.value }) { it.assetsLoaded }.storedAssets!!
        val cards = listed.map { it as Asset.CreditCard }
        // The default card comes first and the other follows, so the digits and brands are checked
        // in that order.
        assertEquals(listOf(second), cards.take(1).map { it.id })
        assertEquals(listOf("4444", "1111"), cards.map { it.lastDigits })
        assertEquals(listOf(CardBrand.Mastercard, CardBrand.Visa), cards.map { it.brand })
        // Picks the second, non-default card; the selection goes through the reducer, so the test
        // waits for it.
        picker.dispatchAction(AssetPickerAction.AssetSelection(cards[1]))
        assertEquals(cards[1], await({ store.state.value.selectedAsset }) { it != null })

        val contextMenu = AssetContextMenuViewModel(backend.url("/mpay/"))
        // UNDISPATCHED starts collecting at once on this thread, before the menu exists, so a
        // deletion reported later is caught. withTimeout ends the wait with an exception after ten
        // seconds.
        val deleted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { contextMenu.onAssetDeleted.first() } }
        // The stored card's menu (the asset list's bottom sheet): the default card offers no "set as default"; delete asks
        // first, then deletes.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(com.ixtatia.mycar.R.style.MBTheme_Default) }.setup().get()
        // Menu texts by key; the presses below find the buttons by these values.
        val texts = CCStringProvider(hashMapOf("contextMenuEdit" to "Edit", "contextMenuDelete" to "Delete"))
        // listed.first() is the default card, so the sheet must hide its set-as-default button.
        // With isModal true the menu is a dialog, which ShadowDialog returns.
        AssetContextMenu().showDialog(AssetContextMenuParams(contextMenu, host, backend.url("/mpay/"), AssetRequestHeader(TOKEN),
            listed.first(), texts, {}), isModal = true, host.supportFragmentManager)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.set_default_or_show_SEPA_details_button).visibility)
        // The first Delete turns the sheet into a confirmation titled Delete, and the sheet stays
        // open.
        StartApp.await { StartApp.press("Delete") }
        assertEquals("Delete", sheet.findViewById<MBSubtitle1TextView>(R.id.context_menu_title).text.toString())
        assertTrue(sheet.isShowing)
        assertTrue(StartApp.press("Delete"))
        // The deleted id is the default card's, and the backend keeps only the other card.
        assertEquals(second, ((deleted.await()) as Response.Success).payload.id)
        assertEquals(listOf("1111"), backend.payment.assetsOf(TOKEN).map { it.getJSONObject("data").getString("lastDigits") })
    }

    @Test
    fun theCardsMenuPopupOpensAgainAfterItIsCancelled() = runBlocking {
        backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        // The single card is read back through the repository to get the asset the menu is built
        // for.
        val card = (repositories.assetRepository.getAssets(AssetRequestHeader(TOKEN)) as Response.Success).payload.first()
        // The stored card's menu as popups (the full-screen asset list): cancelled, then asked for again.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(com.ixtatia.mycar.R.style.MBTheme_Default) }.setup().get()
        val texts = CCStringProvider(hashMapOf("contextMenuEdit" to "Edit", "contextMenuDelete" to "Delete", "contextMenuCancel" to "Cancel"))
        val params = AssetContextMenuParams(AssetContextMenuViewModel(backend.url("/mpay/")), host, backend.url("/mpay/"), AssetRequestHeader(TOKEN),
            card, texts, {})
        val menu = AssetContextMenu()
        // With isModal false the menu shows as dialog fragments, so it is counted through the
        // fragment manager.
        fun popups() = host.supportFragmentManager.fragments.count { it is androidx.fragment.app.DialogFragment }
        menu.showDialog(params, isModal = false, host.supportFragmentManager)
        assertEquals(1, await({ popups() }) { it == 1 })
        // Cancel must remove the popup so the count drops to 0; showing the menu again must then
        // bring the count back to exactly 1.
        StartApp.await { StartApp.press("Cancel") }
        assertEquals(0, await({ popups() }) { it == 0 })
        menu.showDialog(params, isModal = false, host.supportFragmentManager)
        assertEquals(1, await({ popups() }) { it == 1 })
    }

    @Test
    fun createASepaMandateInTheFormAndSeeItsDetails() = runBlocking {
        val params = CreateSepaMandateParams(BaseUri(backend.url("/mpay/")), TOKEN, serviceId = SERVICE, merchantId = MERCHANT)
            .toCreateSepaMandatePrivateParams(resolvedLocale = Locale.GERMANY)
        // The view model reads and writes this controller through the supplier lambda, so the test
        // sees every state it sets.
        val state = ViewStateController(CreateSepaMandateViewState())
        val form = CreateSepaMandateViewModel({ state }, params, repositories.sepaRepository)
        // The form is used only after the creditor name has loaded into the state.
        await({ state.state.value.creditorName }) { it.isNotEmpty() }

        form.setAccountHolder("Erika Mustermann")
        // Lower-case with spaces; trying to create a mandate with this IBAN sets isIbanInvalid.
        form.setIban("de89 3704 0044 0532 0130 01")
        form.createSepaMandate()
        assertTrue(state.state.value.isIbanInvalid)
        // Differs only in the last two digits and is accepted; the stored input is upper-cased and
        // keeps its spaces.
        form.setIban("de89 3704 0044 0532 0130 00")
        assertEquals("DE89 3704 0044 0532 0130 00", state.state.value.ibanInput)
        form.createSepaMandate()
        // Waits for the route to leave Init; the cast fails the test if the route is anything but
        // Created.
        val created = await({ state.state.value.routeState }) { it != CreateSepaMandateRouteState.Init } as CreateSepaMandateRouteState.Created

        // The details are fetched again from the repository by the new mandate's id, not taken
        // from the form state.
        val details = (repositories.sepaRepository.getMandate(TOKEN, SERVICE, MERCHANT, created.sepaMandate.id) as Response.Success).payload
        assertEquals("Erika Mustermann", details.accountHolder)
        // The IBAN comes back masked: of its 22 characters without spaces, the first four and the
        // last four stay and the 14 between become stars.
        assertEquals("DE89**************3000", details.iban)
        assertTrue(details.recurring)
    }

    @Test
    fun addingACardOpensTheFormTheServiceConfiguresWithAnInitTokenForTheUser() {
        val params = CardCaptureParams(
            CreditCardConfigurationParams(), BaseUri(backend.url("/mpay/")), Token(TOKEN), serviceId = SERVICE, merchantId = MERCHANT,
        ).toCardCapturePrivateParams(resolvedLocale = Locale.UK)
        // Each call builds a new controller and route view model and waits for the status to leave
        // Init, so the second call sees the backend's changed mode.
        fun route(): CardCaptureStatus {
            val state = ViewStateController(CardCaptureFlowState(CardCaptureStatus.Init))
            CardCaptureRouteViewModel(params).cardCaptureStateController = state
            return await({ state.state.value.status }) { it != CardCaptureStatus.Init }
        }

        val native = route() as CardCaptureStatus.Native
        // The Native status carries a token whose verified payload names the merchant from the
        // params.
        assertEquals(MERCHANT, native.token.verifyAndGetToken().merchantId)
        // Switches the backend so that the service asks for the web form; the Web status then
        // carries its integration id.
        backend.payment.cardCaptureMode = "web"
        assertEquals("stand-in-form", (route() as CardCaptureStatus.Web).integrationId)
    }

    @Test
    fun addACardThroughTheWebForm() {
        val initToken = backend.payment.initToken(TOKEN, MERCHANT)
        // The integrationId is set on the private params, which the form's URL is built from.
        val params = CardCaptureParams(CreditCardConfigurationParams(), BaseUri(backend.url("/mpay/")), Token(initToken))
            .toCardCapturePrivateParams(resolvedLocale = Locale.UK).copy(integrationId = "stand-in-form")
        val state = ViewStateController(CardCaptureFlowState(CardCaptureStatus.Init))
        val form = CardCaptureWebViewModel(params, state)
        // The form's URL is fetched over HTTP and must serve that integration's card page.
        assertTrue(java.net.URL(form.url).readText().contains("stand-in-form/cards"))

        // The payer fills in the page; its script posts the card and hands the SDK the service's answer.
        fun submit(number: String) = with(java.net.URL(backend.url("/mpay/integrations/stand-in-form/cards")).openConnection() as java.net.HttpURLConnection) {
            // A POST with a body needs doOutput set before outputStream is opened.
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $initToken")
            // The body is written before responseCode is read. For codes of 400 and up the error
            // stream is read instead, so parseCreditCard still gets the reply body.
            outputStream.use { it.write("""{"cardNumber":"$number","holder":"Erika Mustermann","expiryMonth":12,"expiryYear":2099}""".toByteArray()) }
            (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
        }
        // getOrThrow fails the test at once if the reply cannot be parsed as a card.
        form.handleApiSuccess(submit("4242 4242 4242 4242").parseCreditCard().getOrThrow())
        val card = (await({ state.state.value.status }) { it != CardCaptureStatus.Init } as CardCaptureStatus.Success).creditCard
        assertEquals("4242" to CardBrand.Visa, card.lastDigits to card.brand)
        // The backend holds exactly the one new card for this user.
        assertEquals(listOf(card.id), backend.payment.assetsOf(TOKEN).map { it.getString("id") })
    }

    @Test
    fun aFailedRequestGivesTheSdksOwnError() = runBlocking {
        // An id that the backend does not know gives a Remote error that lists one NotFound entry
        // and is classed as user-actionable.
        val unknown = repositories.assetRepository.getAsset(AssetRequestHeader(TOKEN), "no-such-asset") as Response.Error
        val error = unknown.payload as MpayError.Remote
        assertEquals(listOf("NotFound"), error.payload.map { it.type })
        assertEquals(ErrorCategory.USER_ACTIONABLE_ERROR, error.errorCategory)

        // The service refuses a malformed IBAN with exactly one ValidationError.
        val refused = repositories.sepaRepository.createMandate(
            TOKEN, SERVICE, MERCHANT, "not an iban", "Erika Mustermann", null, "Berlin", TransactionType.ONE_OFF,
        ) as Response.Error
        assertEquals("ValidationError", (refused.payload as MpayError.Remote).payload.single().type)

        // With the backend stopped the request cannot connect, and the SDK reports a Generic error
        // that is not user-actionable.
        backend.stop()
        val offline = repositories.assetRepository.getAssets(AssetRequestHeader(TOKEN)) as Response.Error
        assertEquals(ErrorCategory.NON_USER_ACTIONABLE_ERROR, (offline.payload as MpayError.Generic).errorCategory)
    }

    @Test
    fun aUnifiedTransactionIsLedToTheFlowItNeedsAndFollowedToItsEnd() = runBlocking {
        // Cut to 10 ms so that status polling finishes quickly.
        pollingIntervalMs = 10
        val transactions = repositories.transactionStatusRepository
        // Fresh params, state and view model for each transaction id; the helper returns the first
        // route after Init.
        fun route(transactionId: String): UnifiedTransactionViewState.NavigationRoute {
            val params = UnifiedTransactionParams(BaseUri(backend.url("/mpay/")), transactionId, TOKEN)
                .toUnifiedTransactionPrivateParams(resolvedLocale = Locale.UK)
            val state = ViewStateController(UnifiedTransactionViewState())
            UnifiedTransactionViewModel(params, transactions) { state }.getTransactionStatus()
            return await({ state.state.value.route }) { it != UnifiedTransactionViewState.NavigationRoute.Init }
        }
        val hpp = backend.payment.createTransaction("hpp")

        assertEquals(UnifiedTransactionViewState.NavigationRoute.HPP, route(hpp))
        assertEquals(UnifiedTransactionViewState.NavigationRoute.ThreeDS, route(backend.payment.createTransaction("threeds")))
        assertEquals(UnifiedTransactionViewState.NavigationRoute.PayPal, route(backend.payment.createTransaction("paypal")))
        // An id the backend never created must route to Error.
        assertTrue(route("tx-unknown") is UnifiedTransactionViewState.NavigationRoute.Error)
        // first() takes only the first emission: while the transaction is new it is Pending, with
        // the backend's page URL for it.
        val pending = transactions.getHppTransactionStatus(hpp, TOKEN).first() as Response.Success
        assertEquals(backend.url("/mpay/pages/hpp/$hpp"), (pending.payload as HppTransactionStatus.Pending).redirectUrl)

        backend.payment.setTransactionStatus(hpp, "AUTHORIZED")
        // last() waits for the flow to complete; once the backend reports AUTHORIZED, the last
        // emission is Authorized.
        assertEquals(HppTransactionStatus.Authorized, (transactions.getHppTransactionStatus(hpp, TOKEN).last() as Response.Success).payload)
    }

    @Test
    fun aUnifiedTransactionOnAHostedPaymentPageThatIsPaidAndOneThatIsRefused() {
        pollingIntervalMs = 10
        // Each run makes its own transaction, callback and host, so the two outcomes do not share
        // a screen or a transaction.
        fun pay(outcome: String): String {
            var result = ""
            val callback = object : UnifiedTransactionCallback {
                override fun onSuccess() { result = "paid" }
                override fun onCancel() { result = "cancelled" }
                override fun onError(error: MpayError) { result = "failed" }
            }
            val params = UnifiedTransactionParams(BaseUri(backend.url("/mpay/")), backend.payment.createTransaction("hpp"), TOKEN)
            // Started through the SDK's entry as the e-commerce SDK starts it; the host shows each screen the flow moves to.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Started through the SDK's entry object with the host, a main-thread scope, the
            // params and both callbacks. Each navigation state is swapped into the host's content
            // with commitNow, so the fragment's view exists before await looks for it.
            DrasaZo(params.baseUri).unifiedTransactionController().show(host, CoroutineScope(Dispatchers.Main), params, callback,
                object : com.drasazo.android.controllers.shared.conductor.NavigationCallback {
                    override fun changeState(state: com.drasazo.android.controllers.shared.conductor.NavigationState) {
                        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, state.fragment).commitNow()
                    }
                })
            // Waits until the shown fragment holds a web view that has a URL; findWebView searches
            // the fragment's whole view tree.
            val page = await({ host.supportFragmentManager.findFragmentById(android.R.id.content)?.view?.let(::findWebView) }) { it?.url != null }!!
            // The outcome is set before the page is requested; the test then waits for a callback
            // to set result.
            backend.payment.pageOutcome = outcome
            java.net.URL(page.url).readText()
            return await({ result }) { it.isNotEmpty() }
        }

        // AUTHORIZED ends in onSuccess and REFUSED in onError.
        assertEquals("paid", pay("AUTHORIZED"))
        assertEquals("failed", pay("REFUSED"))
    }

    @Test
    fun aThreeDSecureChallengeThatSucceedsAndOneThatFails() {
        pollingIntervalMs = 10
        fun challenge(outcome: String): String {
            var result = ""
            val callback = object : ThreedsCallback {
                override fun onSuccess(transactionQueryParam: TransactionQueryParam?) { result = "authorized" }
                override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) { result = "failed" }
                override fun onCancel() { result = "cancelled" }
            }
            val transaction = TransactionQueryParam(backend.payment.createTransaction("threeds"))
            val params = ThreedsParams(BaseUri(backend.url("/mpay/")), transaction, null, token = TOKEN, serviceId = SERVICE, merchantId = MERCHANT)
            // The router's first navigation state gives the challenge fragment to show.
            val router = ThreedsRouter(CoroutineScope(Dispatchers.Main), params, callback)
            // This screen loads HTML through loadDataWithBaseURL, which the Robolectric shadow
            // records; the wait ends once such a load has happened.
            val webView = show(toNavigationState(router.navigationState.value).fragment) { shadowOf(it).lastLoadDataWithBaseURL != null }
            // Takes the challenge page's URL from that HTML: an http address under
            // /mpay/pages/threeds/ that ends in a tx- id.
            val challengePage = Regex("http://[^\"' ]+/mpay/pages/threeds/tx-[0-9]+")
                .find(shadowOf(webView).lastLoadDataWithBaseURL.data)!!.value
            backend.payment.pageOutcome = outcome
            java.net.URL(challengePage).readText()
            return await({ result }) { it.isNotEmpty() }
        }

        assertEquals("authorized", challenge("AUTHORIZED"))
        assertEquals("failed", challenge("REFUSED"))
    }

    @Test
    fun aHostedPaymentPagesStatusThatFailsAgainAfterARetryAsksToRetryAgain() {
        pollingIntervalMs = 10
        // With enableStatusTimeoutDialog on, a status check that fails ends in asking the payer to
        // retry.
        val params = com.drasazo.android.controllers.hpp.HppFlowPrivateParams(
            BaseUri(backend.url("/mpay/")), TransactionQueryParam(backend.payment.createTransaction("hpp")),
            com.drasazo.android.data.model.HppConfigurationParams(enableStatusTimeoutDialog = true), Locale.UK, token = TOKEN,
        )
        val viewModel = com.drasazo.android.controllers.hpp.modal.HppChallengeViewModel(repositories.transactionStatusRepository)
        // Synchronized because an Unconfined collector runs on whichever thread emits, which need
        // not be the test thread.
        val asked = java.util.Collections.synchronizedList(mutableListOf<Boolean>())
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.shouldShowRetryDialog.collect { asked += it } }
        // Stopping the backend first makes every status request fail.
        backend.stop()
        viewModel.startHppFlow(params)
        // One failed flow records false and then true, so the wait ends when the first true
        // arrives.
        assertEquals(listOf(false, true), await({ asked.toList() }) { it.count { shown -> shown } == 1 })
        // The payer taps "retry" in the dialog, and the status cannot be had again.
        viewModel.startHppFlow(params)
        // The retry repeats that pair, so the list grows to false, true, false, true.
        assertEquals(listOf(false, true, false, true), await({ asked.toList() }) { it.count { shown -> shown } == 2 })
        // Stops the collector, which would otherwise keep running after the test.
        watcher.cancel()
    }

    @Test
    fun approveAPayPalPaymentOnItsScreen() {
        val transaction = backend.payment.createTransaction("paypal")
        backend.payment.pageOutcome = "AUTHORIZED"
        val params = PayPalParams(BaseUri(backend.url("/mpay/")), transaction, TOKEN, serviceId = SERVICE, merchantId = MERCHANT)
            .toPayPalPrivateParams(resolvedLocale = Locale.UK)
        var outcome = ""
        val callback = object : PayPalCallback {
            override fun onSuccess() { outcome = "approved" }
            override fun onCancelled() { outcome = "cancelled" }
            override fun onError(error: MpayError) { outcome = "error" }
        }
        val router = PayPalRouter(CoroutineScope(Dispatchers.Main), params, callback, null)
        // Waits until the PayPal screen's web view has a URL.
        val webView = show(toNavigationState(router.navigationState.value).fragment) { it.url != null }
        // The served page holds the success call that the next line makes itself on the web view's
        // registered JavaScript interface, instead of running the page's script.
        assertTrue(java.net.URL(webView.url).readText().contains("drasaZoSuccessCallback('approved')"))
        (shadowOf(webView).getJavascriptInterface("drasazo_android_sdk") as PayPalViewModel).drasaZoSuccessCallback("approved")
        assertEquals("approved", await({ outcome }) { it.isNotEmpty() })
        // The backend has the transaction as AUTHORIZED, the outcome set at the start.
        assertEquals("AUTHORIZED", backend.payment.transactionStatus(transaction))
    }

    /** Shows [screen] in an activity as a flow's host does and waits until its web view has [loaded] a page. */
    private fun show(screen: androidx.fragment.app.Fragment, loaded: (android.webkit.WebView) -> Boolean): android.webkit.WebView {
        // A new activity for each call, so each flow's screen has its own host.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view is created before the
        // wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The web view is looked up again on every pass, because it may not be found on the first
        // one.
        return await({ screen.view?.let { findWebView(it) } }) { it != null && loaded(it) }!!
    }

    /**
     * Searches depth-first, children in order, and returns the first WebView found, or null when
     * the tree has none.
     */
    private fun findWebView(view: android.view.View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun approvePayPalAndCreateABillingAgreement() {
        val params = CreatePayPalBAParams(BaseUri(backend.url("/mpay/")), TOKEN, serviceId = SERVICE, merchantId = MERCHANT)
            .toCreatePayPalBAPrivateParams(resolvedLocale = Locale.UK)
        // Sets the outcome, runs a fresh router and returns what the callback delivered: an
        // agreement, an error, or the text cancelled.
        fun approve(outcome: String): Any {
            backend.payment.pageOutcome = outcome
            // The empty text means no callback yet; await waits until result holds anything else.
            var result: Any = ""
            val callback = object : CreatePayPalBACallback {
                override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) { result = payPalBillingAgreement }
                override fun onCancelled() { result = "cancelled" }
                override fun onError(error: MpayError) { result = error }
            }
            val router = CreatePayPalBARouter(params, callback, CoroutineScope(Dispatchers.Main), RuntimeEnvironment.getApplication())
            val webView = show(toNavigationState(router.navigationState.value).fragment) { it.url != null }
            // The served page holds the finish call that the next line makes itself on the
            // registered JavaScript interface.
            assertTrue(java.net.URL(webView.url).readText().contains("drasaZoFinished('finished')"))
            (shadowOf(webView).getJavascriptInterface("drasazo_android_sdk") as CreatePayPalBAViewModel).drasaZoFinished("finished")
            return await({ result }) { it != "" }
        }

        val approved = approve("AUTHORIZED") as Asset.PayPalBillingAgreement
        // Only the new agreement is stored for the user.
        assertEquals(listOf(approved.id), backend.payment.assetsOf(TOKEN).map { it.getString("id") })
        assertEquals("payer@example.com", approved.customerAccountId)
        // With REFUSED the same flow ends in onError.
        assertTrue(approve("REFUSED") is MpayError)
    }

    @Test
    fun storedAssetsDropInvalidAndExpiredCardsAndSortDefaultThenVerifiedThenNewest() {
        // Builds a card where only the id, creation time, default and verified flags, expiry year
        // and invalid flag vary; the expiry month is always 12.
        fun card(id: String, createdAt: Long, default: Boolean = false, verified: Boolean = true, year: Int = 2099, invalid: Boolean = false) =
            Asset.CreditCard(id, createdAt, true, true, invalid, default, verified, CardBrand.Visa, null, "1111", 12, year, null, null, null, null, null)

        // Six cards, two of which should be dropped: one expired in 2000 and one marked invalid.
        val sorted = StoredAssets(
            listOf(card("old", 1), card("new", 2), card("unverified", 3, verified = false), card("default", 0, default = true),
                card("expired", 4, year = 2000), card("invalid", 5, invalid = true)),
        ).filterAndSort()

        // The default card comes first despite its creation time of 0. The verified cards follow
        // newest first (new at 2, old at 1), then the unverified one.
        assertEquals(listOf("default", "new", "old", "unverified"), sorted.map { it.id })
        // A card that expires in month 12 of this year counts as expired on 1 January of next
        // year.
        assertTrue(card("x", 0, year = LocalDate.now().year, ).getIsExpired(LocalDate.of(LocalDate.now().year + 1, 1, 1)))
        assertNull(sorted.firstOrNull { it.id == "expired" })
    }

    @Test
    fun theAssetListReducerClearsTheListOnRefreshAndHidesTheMenuBehindAnErrorDialog() {
        val reducer = AssetListReducer()
        // Showing the context menu works even on a state that holds an error and an empty list.
        val shown = reducer.reduce(
            AssetListViewState(assets = StoredAssets(emptyList()), error = MpayError.Timeout),
            AssetListAction.ShowContextMenu(Asset.SepaMandate("m", 1, true, true, false, false, null, null, null, null, null, null, null, null)),
        )
        assertTrue(shown.isContextMenuVisible)

        val refreshed = reducer.reduce(shown, AssetListAction.RefreshAssets)
        // Refresh resets everything to its defaults except isRefreshing, now true, and the open
        // menu's asset; the earlier list and error are dropped.
        assertEquals(AssetListViewState(isRefreshing = true, contextMenuAsset = shown.contextMenuAsset), refreshed)
        // Once an error dialog has been shown and reported as shown, neither the dialog nor the
        // context menu is visible.
        val errorShown = reducer.reduce(reducer.reduce(shown, AssetListAction.ShowDialogError), AssetListAction.DialogErrorShown)
        assertTrue(!errorShown.isContextMenuVisible && !errorShown.isDialogErrorVisible)
    }

    /** Lets the main looper run until [value] satisfies [until] (at most ten seconds). */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs the tasks queued on the Robolectric main looper, then sleeps 10 ms so
        // work on other threads, such as HTTP calls, can finish.
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Read once more and returned even after the deadline, so a timeout shows up as a failed
        // assertion or cast in the caller.
        return value()
    }

    private companion object {
        /**
         * The same user token, service and merchant ids are used on both the SDK side and the
         * backend side.
         */
        const val TOKEN = "user-token"
        const val SERVICE = "service"
        const val MERCHANT = "merchant"
    }
}
