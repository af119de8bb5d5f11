/*
 * Drives the e-commerce SDK from start to finish against LocalBackend's shop. The companion object
 * seeds products, prices, statuses and availability, points ServiceLayerStage and
 * MPayUrlProviderImpl at the local backend, fetches a password-grant token and sets the SDK up
 * through EComUiConfig.setupEComUi. Before each test the lazy settled value is forced, so the user
 * data and the rebuilt service layer are in place. The tests then build view models from
 * EComConfig.koinInstance and poll their state flows with await, which applies Compose snapshots
 * and runs the main looper. The backend and the Koin graph are shared by all tests, so several
 * tests restore the statuses, products or outcomes they change.
 */
package com.ixtatia.sdk.ecommerce

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import android.content.Context
import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import com.ixtatia.sdk.ecommerce.di.EComConfig
import com.ixtatia.sdk.ecommerce.di.EComUiConfig
import com.ixtatia.sdk.ecommerce.di.EcomClient
import com.ixtatia.sdk.ecommerce.navigation.EntryPoint
import com.ixtatia.sdk.ecommerce.navigation.deeplinking.DeeplinkServiceException
import com.ixtatia.sdk.ecommerce.ui.EComPageActivity
import android.net.Uri
import org.junit.Assert.assertThrows
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.VARIANT_OPTIONS_KEY
import androidx.test.core.app.ActivityScenario
import com.ixtatia.sdk.ecommerce.ui.createEComUiView
import org.junit.Rule
import android.content.ComponentName
import androidx.activity.ComponentActivity
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.models.cart.CustomerAgreements
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.PaymentDetails
import com.ixtatia.sdk.ecommerce.models.payment.TransactionStatus
import com.ixtatia.sdk.ecommerce.models.user.UserInfo
import com.ixtatia.sdk.ecommerce.models.vehicle.EcomVehicleInfo
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelectorImpl
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutService
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.network.stage.EcomRegion
import com.ixtatia.sdk.ecommerce.network.stage.EcomStage
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.stubs.backend.LocalBackend
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.navigation.StorePageTab
import com.ixtatia.sdk.ecommerce.navigation.StorePageTabManager
import com.ixtatia.sdk.ecommerce.ui.store.StorePageViewModel
import androidx.compose.runtime.snapshots.Snapshot
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasTestTag
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutOverviewPage
import org.koin.compose.KoinContext
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPageUIState
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPageViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxSelectorState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartMode
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.payment.PaymentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.userAgreements.UserAgreementsProvider
import com.ixtatia.sdk.ecommerce.ui.processing.ProcessingViewModel
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutOverviewViewModel
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.EditBillingAddressViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.SubscriptionsOverviewViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancelSubscriptionUiState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancelSubscriptionViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationReason
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.pdp.productinformation.ProductInformationViewModel
import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProvider
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.detail.SubscriptionsDetailViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.SubscriptionsOverviewPaymentViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation.ChangePaymentConfirmationViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation.ChangePaymentState
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder

/**
 * The shop's service layer through the SDK's own setup (EComConfig.setupEComClient, which the app's
 * eComProvider.initEComProvider reaches through EComUiConfig.setupEComUi) against the shop backend of LocalBackend.
 */
@RunWith(RobolectricTestRunner::class)
class EComShopTest {

    /**
     * An empty compose rule starts no activity of its own; the tests launch theirs with
     * ActivityScenario and use this rule only to find nodes and wait for them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun shopSettled() {
        // Only the first read runs the lazy block and blocks; every later test gets the cached
        // value at once.
        settled
    }

    /**
     * Resolved from Koin on each access instead of being stored in the test instance.
     */
    private val products get() = EComConfig.koinInstance.get<CpasProductConnectService>()
    private val carts get() = EComConfig.koinInstance.get<CpasCartService>()

    @Test
    fun theStorePageListsTheBackendsProductsForTheSelectedVehicle() {
        // The status of another vehicle, OTHER_VIN; the page shows the VIN vehicle given by
        // vehicleInfoProvider, and the assertions below see only VIN's products.
        shop.setStatus(OTHER_VIN, status("NAV", acquired = true, archived = true))
        // setStatus is called once per product code, so these two calls give VIN both a NAV and a
        // PARK status.
        shop.setStatus(VIN, status("NAV", acquired = true))
        shop.setStatus(VIN, status("PARK", acquired = false))
        val koin = EComConfig.koinInstance
        // Six constructor arguments, each resolved from Koin by type.
        val storePage = StorePageViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // shown (it loads what it needs on resume) and pulled to refresh
        storePage.refresh(reloadCache = true)
        // The block runs again on each poll: onResumeOrPause is called every time, and the state
        // counts only once loading succeeded and the acquired section has tiles, so an earlier
        // Success with no tiles yet is not taken.
        val state = await {
            storePage.onResumeOrPause(true)
            storePage.storePageUiStateFlow.value.takeIf { it.loadingState is FetchState.Success && it.acquiredProductTileUiData.isNotEmpty() }
        }

        // the selected vehicle's statuses: NAV is acquired (its own section), PARK still available
        assertEquals(mapOf("ppp_section_digitalExtras" to listOf("PARK")),
            state.availableProductTileUiData.mapValues { (_, tiles) -> tiles.map { it.productDataUiState.code } })
        // Acquired tiles are grouped by section as well; flattening the values drops the section
        // keys and leaves just the NAV code.
        assertEquals(listOf("NAV"), state.acquiredProductTileUiData.values.flatten().map { it.productDataUiState.code })
        // The name comes from the UserInfo given to setupEComUi, not from the backend.
        assertEquals("Erika", state.userName)
        storePage.updateTabSelection(StorePageTab.PURCHASED)
        // The selection is checked on the StorePageTabManager that Koin resolves, so it shows that
        // the view model writes to that manager.
        assertEquals(StorePageTab.PURCHASED, koin.get<StorePageTabManager>().selectedStorePageTabFlow.value)
        // Puts NAV back to not acquired, because later tests share the same backend.
        shop.setStatus(VIN, status("NAV", acquired = false))
    }

    @Test
    fun aProductDetailPageItsProductInformationAndAProductNoLongerOfferedShowsTheErrorState() = runBlocking {
        val koin = EComConfig.koinInstance
        // The product code reaches the view model through its SavedStateHandle, with five
        // Koin-resolved dependencies after it.
        val detail = DetailPageViewModel(SavedStateHandle(mapOf("productCode" to "PARK")), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // until the shop's features are loaded the page shows its error state; its button loads them
        val details = await {
            (detail.uiStateFlow.value as? DetailPageUIState.Error)?.onErrorButtonClicked?.invoke()
            // While the page is in its Error state, its error button is pressed on every poll; the
            // loop ends when a Details state appears.
            detail.uiStateFlow.value as? DetailPageUIState.Details
        }
        assertEquals("Parking package", details.productSectionUiState.name)
        // Two tabs, one for each variant seeded for PARK in the companion: PARK-1M and PARK-UL.
        assertEquals(2, await { detail.selectorUiStateFlow.value as? VariantBoxSelectorState.Variants }.tabItems.size)

        // the product information page of the product's variant (vendor and item number)
        val containers = koin.get<ProductsContainerProvider>()
        await {
            // Products are loaded only when needsReload says so, and the block repeats until the
            // container flow is Success, so the information page built next finds the variant.
            if (containers.needsReload()) containers.loadProductsData()
            containers.productsContainerFlow.value as? FetchState.Success
        }
        // selectedVariantOptionCode picks PARK-1M; its page is expected to show the vendor's
        // legalName from product() and the variant code.
        val information = ProductInformationViewModel(
            SavedStateHandle(mapOf("productCode" to "PARK", "selectedVariantOptionCode" to "PARK-1M")),
            koin.get(), koin.get(), koin.get()
        )
        val page = await { information.pageUiStateFlow.value as? PageUiState.Content }
        // Both entries are compared through toString, so each content value has to render as its
        // plain text.
        assertEquals(listOf("Shop GmbH", "PARK-1M"), page.contentState.map { it.content.toString() })
        // opened while the products load again, after the ASCT link has its final value
        containers.clearStaticCache()
        // After clearStaticCache this waits until the container reports needsReload, instead of
        // assuming the flag changes at once.
        await { true.takeIf { containers.needsReload() } }
        // Built without a selectedVariantOptionCode, while the container still needs its products.
        val reopened = ProductInformationViewModel(SavedStateHandle(mapOf("productCode" to "PARK")), koin.get(), koin.get(), koin.get())
        // Waits until the ASCT link flow has left Loading, so the link has its final value before
        // the products arrive.
        await { koin.get<LegalContentProvider>().asctLinkFlow.value.takeIf { it !is FetchState.Loading } }
        // Products are loaded only after the page and the link exist; the page is expected to
        // reach Content with its data arriving in this order.
        containers.loadProductsData()
        await { reopened.pageUiStateFlow.value as? PageUiState.Content }

        // With PARK removed from the shop and the cache cleared, a new detail page for it is
        // expected to end in Error.
        shop.removeProduct("PARK")
        koin.get<ProductsContainerProvider>().clearStaticCache()
        val removed = DetailPageViewModel(SavedStateHandle(mapOf("productCode" to "PARK")), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        await { removed.uiStateFlow.value as? DetailPageUIState.Error }
        // The plain service call for the removed product: toFetchState turns it into an Error
        // holding the HTTP failure.
        val gone = products.loadProduct("PARK").toFetchState() as FetchState.Error
        // A 404 from the backend, and isReloadAllowed still reports true for it.
        assertEquals(404, (gone.failure as EcomClientFailure.Http).response.code())
        assertTrue(gone.failure.isReloadAllowed())
        // Restores PARK with the same variants as the companion's seed, for the tests that follow.
        shop.addProduct(product("PARK", "Parking package", "PARK-1M" to "SUBSCRIPTION", "PARK-UL" to "UNLIMITED"))
    }

    @Test
    fun addingToTheCartAndChangingAVariant() = runBlocking {
        // value() turns a Right failure into an AssertionError, so a failed service call stops the
        // test at this line.
        val cart = carts.createCart(CartType.STANDARD, listOf(entry("NAV-UL"))).value()
        assertEquals(listOf("NAV-UL"), cart.entries!!.map { it.variantCode })

        carts.addEntriesToCart(cart.id, listOf(entry("PARK-UL")))
        // Adding NAV-1M to a cart that holds NAV-UL is expected to replace the NAV variant, not
        // add a second NAV entry.
        val changed = carts.addEntriesToCart(cart.id, listOf(entry("NAV-1M"))).value()
        assertEquals(listOf("NAV-1M", "PARK-UL"), changed.entries!!.map { it.variantCode })
        // 9.99 for NAV-1M plus 49.0 for PARK-UL, both from the companion's price() calls; the
        // 0.001 delta absorbs double rounding.
        assertEquals(9.99 + 49.0, changed.cartTotals.totalGross, 0.001)
        // The vehicle context is the VIN given by vehicleInfoProvider at setup.
        assertEquals(VIN, changed.vehicleContext!!.vehicleId)
    }

    @Test
    fun checkingOutWithAPaymentAssetGivesTheOrderAndItsProcessingResult() {
        val koin = EComConfig.koinInstance
        // A card payment mode plus a stored visa card let the checkout select a stored asset.
        shop.addPaymentMode("card")
        backend.payment.addCard(token, "4111111111111111", "visa", 12, 2030, "Erika Mustermann")
        // lastName is the only rule and it is mandatory, so the empty address saved below blocks
        // the purchase.
        shop.setAddressRules("""[{"key":"lastName","label":"Last name","fieldType":"TEXT","mandatory":true}]""")
        // the user's state as at a first checkout, also when this test runs again in the same backend: no billing
        // address saved, the product not acquired, payments left to the test to decide, the catalog as the backend has it
        runBlocking { koin.get<CpasCheckoutService>().putCheckoutAddress(Address()).value() }
        shop.setStatus(VIN, status("NAV", acquired = false))
        // With PENDING the backend leaves the transaction open until the test decides it with
        // decideTransaction.
        shop.transactionOutcome = "PENDING"
        // Clearing the cache makes the checkout load the products again, with NAV's status just
        // reset.
        koin.get<ProductsContainerProvider>().clearStaticCache()
        // the product page's order (with the shop's features loaded, as the store loads them): a buy-now cart, which the
        // checkout overview creates
        runBlocking { koin.get<FeatureProvider>().reloadFeaturesIfNecessary() }
        val carts = koin.get<CartInstanceManager>()
        // Only enqueued here; the checkout view model built next is what creates the buy-now cart.
        carts.enqueueCartCreation(CartMode.BUY_NOW, listOf(entry("NAV-UL")))
        // A SavedStateHandle followed by ten dependencies resolved from Koin by type.
        val checkout = CheckoutOverviewViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // held as the page's own view model (koinViewModel's key for it)
        val page = ViewModelStore().apply { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + CheckoutOverviewViewModel::class.java.canonicalName, checkout) }
        // the user's stored card is selected and the cart priced; the billing address lacks its mandatory last name
        await { checkout.paymentUIStateFlow.value.selectedPaymentAsset as? PaymentAssetSelection.StoredAsset }
        await { checkout.legalUIStateFlow.value.loadingState as? FetchState.Success }
        // 199.0 is NAV-UL's price from the companion's price("NAV", ...) call; await returns the
        // first non-null total.
        assertEquals(199.0, await { checkout.priceUIStateStateFlow.value.totalGross }, 0.001)
        await { checkout.addressUIStateFlow.value.addressFetchState as? FetchState.Success }
        // The address loaded, but the mandatory last name is empty, so purchase is not allowed
        // yet.
        assertFalse(checkout.baseUIStateFlow.value.isPurchaseAllowed)
        // With only the address invalid, the first invalid section to scroll to is expected at
        // index 0.
        assertEquals(0, checkout.baseUIStateFlow.value.getFirstInvalidScrollIndex())
        // the billing address page: the last name entered and saved, then the order can be placed
        val edit = EditBillingAddressViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // Kept in its own ViewModelStore so that clear() below ends the view model, as leaving the
        // page would.
        val editPage = ViewModelStore().apply { put("edit", edit) }
        // The input is looked up by the key "lastName" given in setAddressRules; the cast fails
        // the wait if it is not a text input.
        val lastName = await { edit.uiState.addressContentUIState.inputs.firstOrNull { it.key == "lastName" } as? AddressInputUIState.TextInputState }
        lastName.onValueChange("Mustermann")
        // Waits until the input state holds the new text before saving, so the old value is not
        // the one saved.
        await { lastName.input.takeIf { it == "Mustermann" } }
        var saved = false
        // Success is reported only through the callback, so the flag is polled instead of being
        // read right after the call.
        edit.saveAddress { saved = true }
        await { saved.takeIf { it } }
        editPage.clear()
        // The checkout picks up the saved address and then allows purchase; the wait covers that
        // reload.
        await { checkout.baseUIStateFlow.value.isPurchaseAllowed.takeIf { it } }
        // the checkout page as the shop shows it: its agreements section, and its order button places the order
        val app = RuntimeEnvironment.getApplication()
        // Robolectric must know ComponentActivity in the package manager before ActivityScenario
        // can launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        var processingOpened = false
        val agreements = koin.get<UserAgreementsProvider>()
        // use closes the scenario when the block ends, also when an assertion fails.
        ActivityScenario.launch(ComponentActivity::class.java).use { screen ->
            screen.onActivity {
                it.setContent {
                    KoinContext(context = koin) {
                        // Providing the page's store means CheckoutOverviewPage takes the checkout
                        // view model set up above.
                        CompositionLocalProvider(LocalViewModelStoreOwner provides object : ViewModelStoreOwner {
                            override val viewModelStore = page
                        }) {
                            // Only the fourth callback, which opens processing, is observed; the
                            // other callbacks do nothing.
                            CheckoutOverviewPage({}, {}, {}, { _, _ -> processingOpened = true }, {}, {}, {})
                        }
                    }
                }
            }
            // Waits up to 30 s for the order button to appear in the composed tree.
            compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag(ORDER_BUTTON)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasTestTag("com.ixtatia.ecom.sample:id/checkout_legal_section_row")).assertExists()
            // the agreements are tied to the loaded cart (a save of the address reloads it): set as the order is placed
            await {
                // The click is repeated while purchase is allowed, because the address save
                // reloads the cart and the agreements are tied to the loaded cart. The loop ends
                // once every mandatory agreement is accepted and the processing callback has run.
                if (checkout.baseUIStateFlow.value.isPurchaseAllowed) compose.onNode(hasTestTag(ORDER_BUTTON)).performClick()
                agreements.acceptedCustomerAgreements.value?.takeIf { it.customerAgreements.allMandatoryAgreementsAccepted && processingOpened }
            }
        }
        // the checkout page closes as the processing page opens
        page.clear()

        // A plain string argument followed by seven Koin-resolved dependencies; the view model
        // works on the cart the checkout left.
        val processing = ProcessingViewModel("device", koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // the transaction waits for the card's verification; no order yet
        val verification = await { processing.processingUiState.value as? ProcessingState.Verification }
        // The order count is read before the decision, so the check below also holds on a backend
        // that already has orders from earlier runs.
        val orders = shop.ordersOf(user).size
        // The test authorizes the transaction and then reports the verification as successful,
        // which lets processing finish the order.
        shop.decideTransaction(verification.initiateTransactionResponse.transactionId, "AUTHORIZED")
        processing.onVerificationFinished(wasSuccessful = true)
        await { processing.processingUiState.value as? ProcessingState.OrderCompleted }
        assertEquals(orders + 1, shop.ordersOf(user).size)
        // After the order, NAV's status for VIN reads as acquired.
        assertTrue(runBlocking { products.loadProductStatus().value() }.first { it.code == "NAV" }.acquired)

        // a refused payment: the processing page fails, no order
        shop.transactionOutcome = "REFUSED"
        carts.enqueueCartCreation(CartMode.BUY_NOW, listOf(entry("PARK-UL")))
        // The enqueued cart is created and awaited here, so it exists before processing starts;
        // the result is kept to tell it apart from the later cart.
        val refusedCart = runBlocking { carts.createEnqueuedCart(false, false).await() }
        assertTrue(refusedCart != null)
        val refused = ProcessingViewModel("device", koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // The refused initiation ends in Failed with INIT_TRANSACTION_FAILED, and the order count
        // stays as it was.
        assertEquals(PaymentFailure.INIT_TRANSACTION_FAILED, await { refused.processingUiState.value as? ProcessingState.Failed }.failure)
        assertEquals(orders + 1, shop.ordersOf(user).size)
        // Back to PENDING for what follows.
        shop.transactionOutcome = "PENDING"

        // the product of an open checkout's cart is no longer offered: the checkout shows its products' failure and allows
        // no order
        val containers = koin.get<ProductsContainerProvider>()
        // A new buy-now cart for PARK, which the checkout built next creates.
        carts.enqueueCartCreation(CartMode.BUY_NOW, listOf(entry("PARK-UL")))
        val stale = CheckoutOverviewViewModel(SavedStateHandle(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // its own cart made (until then it may show the refused order's cart, and a cart made after the product is gone
        // fails)
        await {
            stale.productsUIStateStateFlow.value.checkoutProductUiStates.singleOrNull()
                ?.takeIf { (carts.cartProvider.value.cartFlow.value as? FetchState.Success)?.data?.id.let { it != null && it != refusedCart } }
        }
        // The product goes away only after the checkout's cart exists, since a cart made
        // afterwards would fail instead.
        shop.removeProduct("PARK")
        // The finally block restores PARK and clears the cache even if an assertion fails, because
        // later tests expect the seeded catalogue.
        try {
            containers.clearStaticCache()
            await {
                // Reloads the products when needed until the checkout's product state turns to
                // Error.
                if (containers.needsReload()) containers.loadProductsData()
                stale.productsUIStateStateFlow.value.productLoadingState as? FetchState.Error
            }
            // With the product gone, the checkout lists no products and does not allow an order.
            assertTrue(stale.productsUIStateStateFlow.value.checkoutProductUiStates.isEmpty())
            assertFalse(stale.baseUIStateFlow.value.isPurchaseAllowed)
        } finally {
            shop.addProduct(product("PARK", "Parking package", "PARK-1M" to "SUBSCRIPTION", "PARK-UL" to "UNLIMITED"))
            containers.clearStaticCache()
        }
    }

    @Test
    fun theUsersSubscriptionsAndACancellation() = runBlocking {
        // A subscription made straight through the services: a cart with PARK-1M, a card
        // transaction, the backend's authorization, then finishing with the agreements.
        val cart = carts.createCart(CartType.STANDARD, listOf(entry("PARK-1M"))).value()
        val payment = EComConfig.koinInstance.get<CpasPaymentService>()
        // The card is given the asset id asset-2, which the subscription below is expected to keep
        // as its paymentAssetId.
        val transaction = payment.initiateTransaction(
            InitiateTransactionRequest(cart.id, PaymentDetails.Card("asset-2", "device", "4444", "mastercard"))
        ).value()
        // Authorized before finishTransaction, which completes the order.
        shop.decideTransaction(transaction.transactionId, "AUTHORIZED")
        carts.finishTransaction(FinishTransactionRequest(cart.id, CustomerAgreements(true, true, emptyList()))).value()

        // the subscriptions overview: the vehicle's subscriptions, a cancellation refetches them
        val koin = EComConfig.koinInstance
        // Five Koin-resolved dependencies; the overview loads the vehicle's subscriptions by
        // itself.
        val overview = SubscriptionsOverviewViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // Waits for a successful load with exactly one PARK subscription.
        val subscription = await {
            overview.subscriptionsStateFlow.value.takeIf { it.loadingState is FetchState.Success }?.items?.singleOrNull { it.productId == "PARK" }
        }
        assertTrue(subscription.isActive())
        assertFalse(subscription.isCancellationInProgress())
        assertEquals("asset-2", subscription.paymentAssetId)

        // its order's detail page (the overview's manage button; the overview resolves the user's stored cards): the
        // subscription's card, whose payment method the user changes once the withdrawal note is ticked
        shop.addPaymentMode("card")
        // addCard returns the new card's asset id, passed below as assetId.
        val card = backend.payment.addCard(token, "4000056655665556", "visa", 12, 2031, "Erika Mustermann")
        // Built only for its effect of resolving the user's stored cards; the instance is not
        // kept.
        SubscriptionsOverviewPaymentViewModel(koin.get(), koin.get(), koin.get(), koin.get())
        // The orderId from the subscription reaches the detail page through its SavedStateHandle.
        val detail = SubscriptionsDetailViewModel(SavedStateHandle(mapOf("orderId" to subscription.orderId)), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get())
        // Waits for Content with exactly one detail card.
        val details = await { detail.uiStateFlow.value.takeIf { it.pageUiState is PageUiState.Content }?.detailCardContentUiStates?.singleOrNull() }
        // Only rows labelled with the VIN text key are kept, and their single value must be the
        // VIN.
        assertEquals(listOf(VIN), details.cardItemUiStates.filter { it.labelTextKey == "subscriptionDetails_vin_text" }.map { it.value })
        val change = ChangePaymentConfirmationViewModel(SavedStateHandle(mapOf("orderId" to subscription.orderId, "assetId" to card)), koin.get())
        // A click before the withdrawal note is ticked only gives MissingCheck.
        change.onClick(change.orderId!!, change.assetId!!)
        assertEquals(ChangePaymentState.MissingCheck, change.changePaymentUiState)
        // Ticks the note, so the next click sends the change.
        change.updateUiState(true)
        change.onClick(change.orderId!!, change.assetId!!)
        await { change.changePaymentUiState.takeIf { it == ChangePaymentState.Done } }
        // The detail page is expected to reload and show the new card's last four digits in the
        // masked form.
        await { detail.uiStateFlow.value.detailCardContentUiStates.singleOrNull()?.paymentCardItemUiState?.takeIf { it.paymentInfoText == "•••• 5556" } }
        // its cancel button opens the cancellation page for it
        var toCancel: String? = null
        // Replaced so that the click reports the subscription id instead of navigating.
        detail.navigateToCancellation = { toCancel = it }
        details.cancelButtonUiState.onClick()
        // await returns as soon as the callback has set the id.
        assertEquals(subscription.id, await { toCancel })

        // the cancellation page: a reason, then the confirmation cancels it and the list shows it
        val cancellation = CancelSubscriptionViewModel(SavedStateHandle(mapOf("subscriptionId" to subscription.id)), koin.get(), koin.get())
        (cancellation.uiStateFlow.value as CancelSubscriptionUiState.Content).selectReason(CancellationReason.NOT_USED)
        // Waits until the chosen reason is in the state before confirming.
        await { (cancellation.uiStateFlow.value as? CancelSubscriptionUiState.Content)?.selectedReason }
        var cancelled: String? = null
        (cancellation.uiStateFlow.value as CancelSubscriptionUiState.Content).confirmCancellation { cancelled = it }
        // On success confirmCancellation passes the subscription id to its callback.
        assertEquals(subscription.id, await { cancelled })
        // The overview refetches after the cancellation and marks the subscription as cancellation
        // in progress.
        await {
            overview.subscriptionsStateFlow.value.items.singleOrNull { it.id == subscription.id }?.takeIf { it.isCancellationInProgress() }
        }
        // the detail page shows it ending, without its cancel button
        val ending = await { detail.uiStateFlow.value.detailCardContentUiStates.singleOrNull()?.takeIf { !it.cancelButtonUiState.showButton } }
        assertTrue(ending.infoBoxes.single() is InfoBoxState.SubscriptionCancellationInProgress)
    }

    @Test
    fun aBillingAddressWithAFieldWithoutValueIsRead() {
        // the service layer sends a field it has no value for as null, followed by the others
        val address = MoshiBuilder.moshi.adapter(Address::class.java).fromJson("""{"firstName":null,"lastName":"Mustermann"}""")!!
        assertEquals("Mustermann", address.lastName)
    }

    @Test
    fun aFailedRequestShowsThePagesErrorState() {
        // the cancellation of a subscription that the backend doesn't know: its request fails, the page shows its error
        // state and doesn't go on
        val koin = EComConfig.koinInstance
        // An id the backend has no subscription for, passed through the SavedStateHandle.
        val unknown = CancelSubscriptionViewModel(SavedStateHandle(mapOf("subscriptionId" to "unknown")), koin.get(), koin.get())
        var cancelled: String? = null
        (unknown.uiStateFlow.value as CancelSubscriptionUiState.Content).confirmCancellation { cancelled = it }
        // The Error state keeps the failure: here an HTTP 404.
        val error = await { unknown.uiStateFlow.value as? CancelSubscriptionUiState.Error }
        assertEquals(404, (error.failure as EcomClientFailure.Http).response.code())
        // The success callback never ran.
        assertEquals(null, cancelled)
    }

    @Test
    fun aProductDeepLinkOpensTheProductsPage() = runBlocking {
        // the app opens the shop's deep links from its screen
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addActivityIfNotPresent(ComponentName(RuntimeEnvironment.getApplication(), ComponentActivity::class.java))
        // A resumed activity to open links from; its shadow then reports the intent it started.
        val app = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val links = client.deeplinkService
        // parse keeps the link as pending, which the next line checks; the !! fails the test if
        // parse rejects the link.
        val link = links.parse(Uri.parse("rismystore://product?productCode=PARK&vin=$VIN"))!!
        assertEquals(link, links.pendingDeeplink)
        // open starts the page activity and clears the pending link, as the checks below show.
        links.open(app, link)

        // the shop's page for the product, as the page activity reads its intent
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EComPageActivity::class.java.name, started.component!!.className)
        // The entry extra is the name of the DETAIL_PAGE target, and params is a serialized map
        // holding the product code.
        assertEquals(EntryPoint.TARGET.DETAIL_PAGE.name, started.getStringExtra("entry"))
        @Suppress("UNCHECKED_CAST")
        assertEquals("PARK", (started.getSerializableExtra("params") as Map<String, String>)["productCode"])
        assertEquals(null, links.pendingDeeplink)

        // a link for another vehicle, and a product link without its product, open nothing
        val otherVehicle = links.parse(Uri.parse("rismystore://product?productCode=PARK&vin=$OTHER_VIN"))!!
        // A VIN other than the selected vehicle's is refused with InvalidVinException.
        assertThrows(DeeplinkServiceException.InvalidVinException::class.java) { runBlocking { links.open(app, otherVehicle) } }
        val noProduct = links.parse(Uri.parse("rismystore://product"))!!
        // A product link without productCode is refused with InvalidParameters.
        assertThrows(DeeplinkServiceException.InvalidParameters::class.java) { runBlocking { links.open(app, noProduct) } }
        // Neither refused open started an activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theStoreTabShowsTheBackendsCatalogAndOpensAProduct() {
        // the app's store tab: the shop's view with the store entry point in the app's screen
        val app = RuntimeEnvironment.getApplication()
        // Registers ComponentActivity so that ActivityScenario can launch it under Robolectric.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // Both products not acquired and the cache cleared, so the available tab lists both.
        shop.setStatus(VIN, status("NAV", acquired = false))
        shop.setStatus(VIN, status("PARK", acquired = false))
        EComConfig.koinInstance.get<ProductsContainerProvider>().clearStaticCache()
        // The tab is set directly on the shared manager, since an earlier test may have left
        // PURCHASED selected.
        client.storePageTabManager.selectedStorePageTabFlow.value = StorePageTab.AVAILABLE
        var opened: String? = null
        ActivityScenario.launch(ComponentActivity::class.java).use { screen ->
            screen.onActivity { it.setContentView(createEComUiView(it, EntryPoint.StoreTab { code -> opened = code })) }
            // On timeout the whole semantics tree is printed before the failure is rethrown, to
            // show what the screen held.
            runCatching {
                compose.waitUntil(30_000) { compose.onAllNodes(hasText("Parking package")).fetchSemanticsNodes().isNotEmpty() }
            }.onFailure { println(compose.onAllNodes(isRoot()).printToString()); throw it }
            // [0] takes the first matching node; a text can appear in more than one node.
            compose.onAllNodes(hasText("Navigation"))[0].assertExists()
            // the catalogue's tabs, labelled by the SDK's texts
            compose.onAllNodes(hasText("Available"))[0].assertExists()
            compose.onAllNodes(hasText("Active"))[0].assertExists()
            // Scrolled into view, then clicked; the StoreTab callback receives the product code.
            compose.onAllNodes(hasText("Parking package"))[0].performScrollTo().performClick()
            assertEquals("PARK", opened)
        }
    }

    @Test
    fun theDeepLinksDetailPageShowsTheBackendsProduct() {
        // the page activity as a product deep link starts it, with the shop's features loaded as the store loads them
        shop.setStatus(VIN, status("PARK", acquired = false))
        EComConfig.koinInstance.get<ProductsContainerProvider>().clearStaticCache()
        runBlocking { EComConfig.koinInstance.get<FeatureProvider>().reloadFeaturesIfNecessary() }
        val app = RuntimeEnvironment.getApplication()
        // A host activity for open; it starts the page activity, and its shadow hands back that
        // intent.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { client.deeplinkService.open(host, client.deeplinkService.parse(Uri.parse("rismystore://product?productCode=PARK&vin=$VIN"))!!) }
        // The started intent is relaunched through ActivityScenario with EComPageActivity as its
        // class, so the page reads the same extras that the deep link gave it.
        ActivityScenario.launch<EComPageActivity>(shadowOf(host).nextStartedActivity.setClassName(app, EComPageActivity::class.java.name)).use {
            runCatching {
                compose.waitUntil(30_000) { compose.onAllNodes(hasText("Parking package")).fetchSemanticsNodes().isNotEmpty() }
                // the variant options box with the selected variant's price, further down the page
                compose.onNode(hasScrollToKeyAction()).performScrollToKey(VARIANT_OPTIONS_KEY)
                // PARK-1M's 4.99, formatted by money() with Locale.ROOT as 4.99 €, shown by the
                // page with its per-month wording.
                compose.waitUntil(30_000) { compose.onAllNodes(hasText("4.99 € per month")).fetchSemanticsNodes().isNotEmpty() }
            }.onFailure { println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)); throw it }
        }
    }

    /** Lets the main looper run (the view models' scope) until [value] gives a result (30 s at most: CI machines may be slow). */
    private fun <T : Any> await(value: () -> T?): T {
        // 600 tries with 50 ms sleeps make about 30 s, plus the time spent running the looper.
        repeat(600) {
            // Applies pending snapshot writes, so state written outside a composition is seen
            // before the looper runs.
            Snapshot.sendApplyNotifications()
            // Runs everything queued on the main looper, where the view models' work runs under
            // Robolectric.
            ShadowLooper.idleMainLooper()
            // The first non-null result ends the wait; null means try again.
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no result in time")
    }

    /**
     * Left holds the result and Right the failure; the failure's message, and for Other its
     * exception as the cause, go into the AssertionError.
     */
    private fun <T> Either<T, EcomClientFailure>.value(): T = when (this) {
        is Either.Left -> value
        is Either.Right -> throw AssertionError("failed: ${value.errorMessage} $value", (value as? EcomClientFailure.Other)?.exception)
    }

    /**
     * An entry request with only the variant code set.
     */
    private fun entry(variantCode: String) = CartEntryRequest(variantCode, null, toBeRemovedServiceMasters = null)

    private companion object {
        const val VIN = "W1K0000000000001"
        const val ORDER_BUTTON = "com.ixtatia.ecom.sample:id/checkout_order_button"
        const val OTHER_VIN = "W1K0000000000002"
        // Started once when the companion is initialised and kept for every test, so the backend's
        // state carries over between tests.
        val backend = LocalBackend().start()
        val shop = backend.ecom
        // addAccount returns the user id used to count orders; the same email and password are
        // posted to the token endpoint below.
        val user: String = backend.signIn.addAccount("shopper@example.com", "secret")
        lateinit var token: String
        lateinit var client: EcomClient
        /** The first service layer of the shop, which it builds again for the stage once it is set up. */
        lateinit var firstApi: Any

        // The catalogue is seeded and the URL overrides are set before setupEComUi, so the SDK's
        // clients point at the local backend from their first call.
        init {
            shop.addProduct(product("NAV", "Navigation", "NAV-1M" to "SUBSCRIPTION", "NAV-UL" to "UNLIMITED"))
            shop.addProduct(product("PARK", "Parking package", "PARK-1M" to "SUBSCRIPTION", "PARK-UL" to "UNLIMITED"))
            // Prices by variant; the product's own price is its first variant's, as price() builds
            // it.
            shop.setPrice(price("NAV", "NAV-1M" to 9.99, "NAV-UL" to 199.0))
            shop.setPrice(price("PARK", "PARK-1M" to 4.99, "PARK-UL" to 49.0))
            shop.setStatus(VIN, status("NAV", acquired = false))
            shop.setStatus(VIN, status("PARK", acquired = false))
            // Both products purchasable for VIN, with all their variants.
            shop.setAvailability(VIN, availability("NAV", "NAV-1M", "NAV-UL"))
            shop.setAvailability(VIN, availability("PARK", "PARK-1M", "PARK-UL"))
            ServiceLayerStage.baseUrlOverride = backend.url("/ecom/")
            MPayUrlProviderImpl.baseUriOverride = backend.url("/mpay/")
            // A password-grant form; the password is sent with a nonce: prefix.
            val form = FormBody.Builder().add("grant_type", "password").add("username", "shopper@example.com")
                .add("password", "nonce:secret").build()
            // The token is the access_token field of the JSON response; familySdkTokenProvider
            // below returns this same value.
            token = OkHttpClient().newCall(Request.Builder().url(backend.url("/ciam/as/token.oauth2")).post(form).build())
                .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
            client = EComUiConfig.setupEComUi(
                context = RuntimeEnvironment.getApplication(),
                clientAppVersion = "1.62.0",
                clientApp = "mystar-android",
                okHttpClient = OkHttpClient(),
                firebaseAnalyticsProvider = object : FirebaseAnalyticsProvider {
                    // A fresh UUID each time the test class is initialised.
                    override val entryEventUUID: UUID = UUID.randomUUID()
                    override suspend fun getAppInstanceId() = ""
                    override suspend fun isTrackingEnabled() = false
                },
                userInfoProvider = object : UserInfoProvider {
                    // The user's first name here is what the store page shows as its user name.
                    override val userInfo = MutableStateFlow<UserInfo?>(UserInfo("Erika", "shopper@example.com", "de-DE", "DE"))
                    override suspend fun refreshUserInfo() = userInfo.value
                },
                vehicleInfoProvider = object : VehicleInfoProvider {
                    // The selected vehicle; the carts' vehicle context and the deep-link VIN check
                    // are both compared with this VIN.
                    override val ecomVehicleInfo: StateFlow<EcomVehicleInfo> = MutableStateFlow(EcomVehicleInfo.Vehicle(VIN, "EQS"))
                },
                stageSelector = object : StageSelector {
                    // The stage is fixed in a MutableStateFlow, and the tests never change it.
                    override val stageFlow = MutableStateFlow(ServiceLayerStage(EcomStage.INT, EcomRegion.ECE))
                },
                environmentSelector = EnvironmentSelectorImpl(),
                loggingProvider = object : LoggingProvider {
                    // All log levels are dropped.
                    override fun d(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun e(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun i(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun v(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun w(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun wtf(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun p(message: String, tag: String, throwable: Throwable?, component: String) = Unit
                },
                familySdkTokenProvider = object : FamilySdkTokenProvider {
                    // Each request gets the token fetched in this init.
                    override suspend fun getFamilySdkToken() = token
                },
                connectivityProvider = { true },
                externalNavProvider = object : ExternalNavProvider {
                    // External navigation does nothing, and the call that opens another app
                    // returns false.
                    override fun pairVehicle(context: Context) = Unit
                    override fun showLegalScreen(context: Context) = Unit
                    override suspend fun openMercedesApp(context: Context, referrer: String?) = false
                    override fun navigateBack(context: Context, tab: String?) = Unit
                    override fun openServiceActivation(context: Context, vin: String, serviceId: Int?, activateAll: Boolean) = Unit
                    override fun switchToStoreTab() = Unit
                },
            )
            // Captured right after setup, so settled can wait for a different instance.
            firstApi = EComConfig.koinInstance.get<ServiceLayerProvider>().apiFlow.value
        }

        /**
         * The shop settles as at the app's start before a test opens a page: the user's data mapped (its locale checked
         * by the backend) and the service layer built again for the stage; each makes new product lists and discards
         * the carts made before it. (Not in the class's initialisation: the shop's calls use the test's lambdas.)
         */
        val settled by lazy {
            runBlocking {
                // Blocks up to 30 s for user data; withTimeout throws if none arrives, which fails
                // the test that first reads settled.
                withTimeout(30_000) { EComConfig.koinInstance.get<UserDataProvider>().userData.first { it != null } }
                // Up to 5 s for a rebuilt api; if none comes, withTimeoutOrNull gives null and the
                // tests go on with the current one.
                withTimeoutOrNull(5_000) { EComConfig.koinInstance.get<ServiceLayerProvider>().apiFlow.first { it !== firstApi } }
            }
        }

        // Marks the product and each given variant purchasable, with empty removal lists and one
        // service master SM-code. For example, availability("PARK", "PARK-1M") gives code PARK
        // with supportedServiceMasterIds [SM-PARK].
        fun availability(code: String, vararg variants: String) = JSONObject().put("code", code).put("purchasable", true)
            .put("supportedServiceMasterIds", org.json.JSONArray().put("SM-$code"))
            .put("variantAvailability", org.json.JSONArray(variants.map {
                JSONObject().put("code", it).put("purchasable", true).put("licenseRemovals", org.json.JSONArray())
                    .put("subscriptionRemovals", org.json.JSONArray())
            })).toString()

        // A product with a vendor, one service master and its variants in the given order. A
        // variant gets duration P1M only for type SUBSCRIPTION, and numberDuration from its
        // 1-based position. So PARK-1M gets 1 and P1M, while PARK-UL gets 2 and no duration key at
        // all, because org.json's put with a null value removes the key.
        fun product(code: String, name: String, vararg variants: Pair<String, String>) = JSONObject()
            .put("code", code).put("name", JSONObject().put("value", name).put("default", name))
            .put("onDemandProduct", false).put("vendor", JSONObject().put("legalName", "Shop GmbH"))
            .put("serviceMasters", org.json.JSONArray().put(JSONObject().put("serviceMasterId", "SM-$code").put("name", name)))
            .put("variants", org.json.JSONArray(variants.mapIndexed { i, (variant, type) ->
                JSONObject().put("code", variant).put("duration", if (type == "SUBSCRIPTION") "P1M" else null)
                    .put("numberDuration", i + 1).put("type", type)
            })).toString()

        // The product price takes the first variant's value, so price("NAV", "NAV-1M" to 9.99,
        // "NAV-UL" to 199.0) gives the product 9.99; with no variants first() would throw.
        fun price(code: String, vararg variants: Pair<String, Double>) = JSONObject().put("productCode", code)
            .put("productPrice", JSONObject().put("code", code).put("price", money(variants.first().second)))
            .put("variantPrices", org.json.JSONArray(variants.map { (variant, value) ->
                JSONObject().put("code", variant).put("price", money(value))
            })).toString()

        // Locale.ROOT fixes the decimal point whatever the default locale, so 4.99 becomes "4.99
        // €".
        fun money(value: Double) = JSONObject().put("value", value).put("currencyIso", "EUR").put("isGross", true)
            .put("formattedValue", "%.2f €".format(java.util.Locale.ROOT, value))

        // archived defaults to false; the license fields are always NONE and INACTIVE, with an
        // empty information list.
        fun status(code: String, acquired: Boolean, archived: Boolean = false) = JSONObject().put("code", code)
            .put("acquired", acquired).put("archived", archived).put("exFactory", false).put("licenseType", "NONE").put("licenseStatus", "INACTIVE")
            .put("isIndirectSubscription", false).put("licenseInformations", org.json.JSONArray()).toString()
    }
}
