package com.ixtatia.sdk.ecommerce

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.EComConfig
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
import com.ixtatia.sdk.ecommerce.network.services.payment.CpasPaymentService
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.network.services.sales.CpasSalesService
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
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shop's service layer through the SDK's own setup (EComConfig.setupEComClient, which the app's
 * eComProvider.initEComProvider reaches through EComUiConfig.setupEComUi) against the shop backend of LocalBackend.
 */
@RunWith(RobolectricTestRunner::class)
class EComShopTest {

    private val products get() = EComConfig.koinInstance.get<CpasProductConnectService>()
    private val carts get() = EComConfig.koinInstance.get<CpasCartService>()

    @Test
    fun theStoreListsTheBackendsProductsForTheSelectedVehicle() = runBlocking {
        shop.setStatus(OTHER_VIN, status("NAV", acquired = true, archived = true))

        assertEquals(listOf("NAV", "PARK"), products.loadProducts().value().map { it.code })
        val statuses = products.loadProductStatus().value()
        assertEquals(listOf("NAV" to false, "PARK" to false), statuses.map { it.code to it.archived })
    }

    @Test
    fun aProductDetailAndAProductNoLongerOfferedShowsTheErrorState() = runBlocking {
        val product = products.loadProduct("PARK").value()
        assertEquals("Parking package", product.name.value)
        assertEquals(listOf("PARK-1M", "PARK-UL"), product.variants!!.map { it.code })

        shop.removeProduct("PARK")
        val gone = products.loadProduct("PARK").toFetchState() as FetchState.Error
        assertEquals(404, (gone.failure as EcomClientFailure.Http).response.code())
        assertTrue(gone.failure.isReloadAllowed())
        shop.addProduct(product("PARK", "Parking package", "PARK-1M" to "SUBSCRIPTION", "PARK-UL" to "UNLIMITED"))
    }

    @Test
    fun addingToTheCartAndChangingAVariant() = runBlocking {
        val cart = carts.createCart(CartType.STANDARD, listOf(entry("NAV-UL"))).value()
        assertEquals(listOf("NAV-UL"), cart.entries!!.map { it.variantCode })

        carts.addEntriesToCart(cart.id, listOf(entry("PARK-UL")))
        val changed = carts.addEntriesToCart(cart.id, listOf(entry("NAV-1M"))).value()
        assertEquals(listOf("NAV-1M", "PARK-UL"), changed.entries!!.map { it.variantCode })
        assertEquals(9.99 + 49.0, changed.cartTotals.totalGross, 0.001)
        assertEquals(VIN, changed.vehicleContext!!.vehicleId)
    }

    @Test
    fun checkoutWithAPaymentAssetGivesTheOrderOnceThePaymentIsAuthorized() = runBlocking {
        val cart = carts.createCart(CartType.STANDARD, listOf(entry("NAV-UL"))).value()
        val payment = EComConfig.koinInstance.get<CpasPaymentService>()
        val card = PaymentDetails.Card("asset-1", "device", "1111", "visa")
        val transaction = payment.initiateTransaction(InitiateTransactionRequest(cart.id, card)).value()
        assertEquals(TransactionStatus.PENDING, transaction.status)
        val finish = FinishTransactionRequest(cart.id, CustomerAgreements(true, true, emptyList()))
        assertEquals(402, ((carts.finishTransaction(finish) as Either.Right).value as EcomClientFailure.Http).response.code())

        shop.decideTransaction(transaction.transactionId, "AUTHORIZED")
        val order = carts.finishTransaction(finish).value()
        assertEquals(order.orderId, shop.ordersOf(user).last().getString("orderId"))
        assertTrue(products.loadProductStatus().value().first { it.code == "NAV" }.acquired)
    }

    @Test
    fun theUsersSubscriptionsAndACancellation() = runBlocking {
        val cart = carts.createCart(CartType.STANDARD, listOf(entry("PARK-1M"))).value()
        val payment = EComConfig.koinInstance.get<CpasPaymentService>()
        val transaction = payment.initiateTransaction(
            InitiateTransactionRequest(cart.id, PaymentDetails.Card("asset-2", "device", "4444", "mastercard"))
        ).value()
        shop.decideTransaction(transaction.transactionId, "AUTHORIZED")
        carts.finishTransaction(FinishTransactionRequest(cart.id, CustomerAgreements(true, true, emptyList()))).value()

        val sales = EComConfig.koinInstance.get<CpasSalesService>()
        val subscription = sales.getSubscriptionsForVehicle().value().single { it.productId == "PARK" }
        assertTrue(subscription.isActive())
        assertFalse(subscription.isCancellationInProgress())
        assertEquals("asset-2", subscription.paymentAssetId)

        assertTrue(sales.cancelSubscription(subscription.id!!) is Either.Left)
        assertTrue(sales.getSubscriptionsForVehicle().value().single { it.id == subscription.id }.isCancellationInProgress())
        assertTrue(sales.cancelSubscription("unknown") is Either.Right)
    }

    private fun <T> Either<T, EcomClientFailure>.value(): T = when (this) {
        is Either.Left -> value
        is Either.Right -> throw AssertionError("failed: ${value.errorMessage} $value", (value as? EcomClientFailure.Other)?.exception)
    }

    private fun entry(variantCode: String) = CartEntryRequest(variantCode, null, toBeRemovedServiceMasters = null)

    private companion object {
        const val VIN = "W1K0000000000001"
        const val OTHER_VIN = "W1K0000000000002"
        val backend = LocalBackend().start()
        val shop = backend.ecom
        val user: String = backend.signIn.addAccount("shopper@example.com", "secret")

        init {
            shop.addProduct(product("NAV", "Navigation", "NAV-1M" to "SUBSCRIPTION", "NAV-UL" to "UNLIMITED"))
            shop.addProduct(product("PARK", "Parking package", "PARK-1M" to "SUBSCRIPTION", "PARK-UL" to "UNLIMITED"))
            shop.setPrice(price("NAV", "NAV-1M" to 9.99, "NAV-UL" to 199.0))
            shop.setPrice(price("PARK", "PARK-1M" to 4.99, "PARK-UL" to 49.0))
            shop.setStatus(VIN, status("NAV", acquired = false))
            shop.setStatus(VIN, status("PARK", acquired = false))
            ServiceLayerStage.baseUrlOverride = backend.url("/ecom/")
            val form = FormBody.Builder().add("grant_type", "password").add("username", "shopper@example.com")
                .add("password", "nonce:secret").build()
            val token = OkHttpClient().newCall(Request.Builder().url(backend.url("/ciam/as/token.oauth2")).post(form).build())
                .execute().use { JSONObject(it.body!!.string()).getString("access_token") }
            EComConfig.setupEComClient(
                context = RuntimeEnvironment.getApplication(),
                clientAppVersion = "1.62.0",
                clientApp = "mystar-android",
                okHttpClient = OkHttpClient(),
                firebaseAnalyticsProvider = object : FirebaseAnalyticsProvider {
                    override val entryEventUUID: UUID = UUID.randomUUID()
                    override suspend fun getAppInstanceId() = ""
                    override suspend fun isTrackingEnabled() = false
                },
                userInfoProvider = object : UserInfoProvider {
                    override val userInfo = MutableStateFlow<UserInfo?>(UserInfo("Erika", "shopper@example.com", "de-DE", "DE"))
                    override suspend fun refreshUserInfo() = userInfo.value
                },
                vehicleInfoProvider = object : VehicleInfoProvider {
                    override val ecomVehicleInfo: StateFlow<EcomVehicleInfo> = MutableStateFlow(EcomVehicleInfo.Vehicle(VIN, "EQS"))
                },
                stageSelector = object : StageSelector {
                    override val stageFlow = MutableStateFlow(ServiceLayerStage(EcomStage.INT, EcomRegion.ECE))
                },
                environmentSelector = EnvironmentSelectorImpl(),
                loggingProvider = object : LoggingProvider {
                    override fun d(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun e(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun i(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun v(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun w(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun wtf(message: String, tag: String, throwable: Throwable?, component: String?) = Unit
                    override fun p(message: String, tag: String, throwable: Throwable?, component: String) = Unit
                },
                familySdkTokenProvider = object : FamilySdkTokenProvider {
                    override suspend fun getFamilySdkToken() = token
                },
                connectivityProvider = { true },
            )
        }

        fun product(code: String, name: String, vararg variants: Pair<String, String>) = JSONObject()
            .put("code", code).put("name", JSONObject().put("value", name).put("default", name))
            .put("onDemandProduct", false).put("vendor", JSONObject().put("legalName", "Shop GmbH"))
            .put("serviceMasters", org.json.JSONArray().put(JSONObject().put("serviceMasterId", "SM-$code").put("name", name)))
            .put("variants", org.json.JSONArray(variants.mapIndexed { i, (variant, type) ->
                JSONObject().put("code", variant).put("duration", if (type == "SUBSCRIPTION") "P1M" else null)
                    .put("numberDuration", i + 1).put("type", type)
            })).toString()

        fun price(code: String, vararg variants: Pair<String, Double>) = JSONObject().put("productCode", code)
            .put("productPrice", JSONObject().put("code", code).put("price", money(variants.first().second)))
            .put("variantPrices", org.json.JSONArray(variants.map { (variant, value) ->
                JSONObject().put("code", variant).put("price", money(value))
            })).toString()

        fun money(value: Double) = JSONObject().put("value", value).put("currencyIso", "EUR").put("isGross", true)
            .put("formattedValue", "%.2f €".format(java.util.Locale.ROOT, value))

        fun status(code: String, acquired: Boolean, archived: Boolean = false) = JSONObject().put("code", code)
            .put("acquired", acquired).put("archived", archived).put("exFactory", false).put("licenseType", "NONE").put("licenseStatus", "INACTIVE")
            .put("isIndirectSubscription", false).put("licenseInformations", org.json.JSONArray()).toString()
    }
}
