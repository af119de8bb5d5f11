package com.drasazo.android

import android.os.Looper
import com.drasazo.android.controllers.assetlist.AssetListAction
import com.drasazo.android.controllers.assetlist.AssetListReducer
import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.modal.CardCaptureRouteViewModel
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.controllers.cardcapture.toCardCapturePrivateParams
import com.drasazo.android.controllers.sepa.TransactionType
import com.drasazo.android.controllers.shared.contextmenu.AssetContextMenuViewModel
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CreatePayPalBaTransactionBody
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.data.model.StoredAssets.Companion.filterAndSort
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TransactionPaymentMethodType
import com.drasazo.android.data.model.TransactionStatus
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.utils.pollingIntervalMs
import com.drasazo.android.utils.redux.ViewStateController
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CoroutineStart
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

    private val backend = LocalBackend()
    private lateinit var repositories: RepositoryFactory

    @Before
    fun start() {
        backend.start()
        repositories = RepositoryFactory(backend.url("/mpay/"))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun listTheUsersCardsDefaultFirst() = runBlocking {
        backend.payment.addCard(TOKEN, "4111111111111111", "visa", 12, 2099, "Erika Mustermann")
        val second = backend.payment.addCard(TOKEN, "5555555555554444", "mastercard", 1, 2098, "Erika Mustermann")
        val assets = repositories.assetRepository

        assertTrue(assets.setAsDefault(AssetRequestHeader(TOKEN), second) is Response.Success)
        val listed = (assets.getAssets(AssetRequestHeader(TOKEN)) as Response.Success).payload

        assertEquals(listOf(second), listed.take(1).map { it.id })
        val cards = listed.map { it as Asset.CreditCard }
        assertEquals(listOf("4444", "1111"), cards.map { it.lastDigits })
        assertEquals(listOf(CardBrand.Mastercard, CardBrand.Visa), cards.map { it.brand })
        assertTrue(backend.payment.assetsOf(TOKEN).none { it.toString().contains("5555555555554444") })

        val contextMenu = AssetContextMenuViewModel(backend.url("/mpay/"))
        val deleted = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { contextMenu.onAssetDeleted.first() } }
        contextMenu.deleteAsset(AssetRequestHeader(TOKEN), listed.first())
        assertEquals(second, ((deleted.await()) as Response.Success).payload.id)
        assertEquals(listOf("1111"), backend.payment.assetsOf(TOKEN).map { it.getJSONObject("data").getString("lastDigits") })
    }

    @Test
    fun createASepaMandateAndSeeItsDetails() = runBlocking {
        val sepa = repositories.sepaRepository
        val creditor = (sepa.getCreditor(TOKEN, SERVICE, MERCHANT) as Response.Success).payload
        val created = sepa.createMandate(
            TOKEN, SERVICE, MERCHANT, "DE89370400440532013000", "Erika Mustermann", null, "Berlin", TransactionType.RECURRING,
        ) as Response.Success

        val details = (sepa.getMandate(TOKEN, SERVICE, MERCHANT, created.payload.id) as Response.Success).payload
        assertEquals("Erika Mustermann", details.accountHolder)
        assertEquals("DE89**************3000", details.iban)
        assertEquals(creditor, details.creditor)
        assertTrue(details.recurring)
        val listed = repositories.assetRepository.getAssets(AssetRequestHeader(TOKEN), assetTypes = setOf(AssetType.SepaMandate))
        assertEquals(listOf(details.id), (listed as Response.Success).payload.map { it.id })
    }

    @Test
    fun addingACardOpensTheFormTheServiceConfiguresWithAnInitTokenForTheUser() {
        val params = CardCaptureParams(
            CreditCardConfigurationParams(), BaseUri(backend.url("/mpay/")), Token(TOKEN), serviceId = SERVICE, merchantId = MERCHANT,
        ).toCardCapturePrivateParams(resolvedLocale = Locale.UK)
        fun route(): CardCaptureStatus {
            val state = ViewStateController(CardCaptureFlowState(CardCaptureStatus.Init))
            CardCaptureRouteViewModel(params).cardCaptureStateController = state
            val end = System.currentTimeMillis() + 10_000
            while (state.state.value.status == CardCaptureStatus.Init && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return state.state.value.status
        }

        val native = route() as CardCaptureStatus.Native
        assertEquals(MERCHANT, native.token.verifyAndGetToken().merchantId)
        backend.payment.cardCaptureMode = "web"
        assertEquals("stand-in-form", (route() as CardCaptureStatus.Web).integrationId)
    }

    @Test
    fun aFailedRequestGivesTheSdksOwnError() = runBlocking {
        val unknown = repositories.assetRepository.getAsset(AssetRequestHeader(TOKEN), "no-such-asset") as Response.Error
        val error = unknown.payload as MpayError.Remote
        assertEquals(listOf("NotFound"), error.payload.map { it.type })
        assertEquals(ErrorCategory.USER_ACTIONABLE_ERROR, error.errorCategory)

        val refused = repositories.sepaRepository.createMandate(
            TOKEN, SERVICE, MERCHANT, "not an iban", "Erika Mustermann", null, "Berlin", TransactionType.ONE_OFF,
        ) as Response.Error
        assertEquals("ValidationError", (refused.payload as MpayError.Remote).payload.single().type)

        backend.stop()
        val offline = repositories.assetRepository.getAssets(AssetRequestHeader(TOKEN)) as Response.Error
        assertEquals(ErrorCategory.NON_USER_ACTIONABLE_ERROR, (offline.payload as MpayError.Generic).errorCategory)
    }

    @Test
    fun aUnifiedTransactionIsLedToItsFlowAndFollowedToItsEnd() = runBlocking {
        pollingIntervalMs = 10
        val transactions = repositories.transactionStatusRepository
        val hpp = backend.payment.createTransaction("hpp")

        assertEquals(TransactionPaymentMethodType.HPP, (transactions.getTransactionStatus(hpp, TOKEN) as Response.Success).payload)
        assertEquals(TransactionPaymentMethodType.THREE_DS,
            (transactions.getTransactionStatus(backend.payment.createTransaction("threeds"), TOKEN) as Response.Success).payload)
        val pending = transactions.getHppTransactionStatus(hpp, TOKEN).first() as Response.Success
        assertEquals(backend.url("/mpay/pages/hpp/$hpp"), (pending.payload as HppTransactionStatus.Pending).redirectUrl)

        backend.payment.setTransactionStatus(hpp, "AUTHORIZED")
        assertEquals(HppTransactionStatus.Authorized, (transactions.getHppTransactionStatus(hpp, TOKEN).last() as Response.Success).payload)
    }

    @Test
    fun createAPayPalBillingAgreementAndFollowItsApproval() = runBlocking {
        val payPalBa = repositories.payPalBaRepository
        val created = payPalBa.createTransaction(TOKEN, SERVICE, MERCHANT, CreatePayPalBaTransactionBody(currency = "EUR"))
        val transaction = (created as Response.Success).payload
        assertEquals(TransactionStatus.PENDING, transaction.status)
        assertEquals("pages/paypal/${transaction.id}", transaction.transactionData.redirectUrl)

        backend.payment.pageOutcome = "REFUSED"
        backend.url("/mpay/pages/paypal/${transaction.id}").let { java.net.URL(it).readText() }
        val refused = payPalBa.getTransactionStatus(TOKEN, transaction.id, SERVICE, MERCHANT) as Response.Success
        assertEquals(TransactionStatus.REFUSED, refused.payload.status)
    }

    @Test
    fun storedAssetsDropInvalidAndExpiredCardsAndSortDefaultThenVerifiedThenNewest() {
        fun card(id: String, createdAt: Long, default: Boolean = false, verified: Boolean = true, year: Int = 2099, invalid: Boolean = false) =
            Asset.CreditCard(id, createdAt, true, true, invalid, default, verified, CardBrand.Visa, null, "1111", 12, year, null, null, null, null, null)

        val sorted = StoredAssets(
            listOf(card("old", 1), card("new", 2), card("unverified", 3, verified = false), card("default", 0, default = true),
                card("expired", 4, year = 2000), card("invalid", 5, invalid = true)),
        ).filterAndSort()

        assertEquals(listOf("default", "new", "old", "unverified"), sorted.map { it.id })
        assertTrue(card("x", 0, year = LocalDate.now().year, ).getIsExpired(LocalDate.of(LocalDate.now().year + 1, 1, 1)))
        assertNull(sorted.firstOrNull { it.id == "expired" })
    }

    @Test
    fun theAssetListReducerClearsTheListOnRefreshAndHidesTheMenuBehindAnErrorDialog() {
        val reducer = AssetListReducer()
        val shown = reducer.reduce(
            AssetListViewState(assets = StoredAssets(emptyList()), error = MpayError.Timeout),
            AssetListAction.ShowContextMenu(Asset.SepaMandate("m", 1, true, true, false, false, null, null, null, null, null, null, null, null)),
        )
        assertTrue(shown.isContextMenuVisible)

        val refreshed = reducer.reduce(shown, AssetListAction.RefreshAssets)
        assertEquals(AssetListViewState(isRefreshing = true, contextMenuAsset = shown.contextMenuAsset), refreshed)
        val errorShown = reducer.reduce(reducer.reduce(shown, AssetListAction.ShowDialogError), AssetListAction.DialogErrorShown)
        assertTrue(!errorShown.isContextMenuVisible && !errorShown.isDialogErrorVisible)
    }

    private companion object {
        const val TOKEN = "user-token"
        const val SERVICE = "service"
        const val MERCHANT = "merchant"
    }
}
