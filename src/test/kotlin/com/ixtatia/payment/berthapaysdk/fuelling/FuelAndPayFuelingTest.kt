package com.ixtatia.payment.berthapaysdk.fuelling

import com.ixtatia.payment.berthapaysdk.di.CiamTokenProvider
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.di.EncryptedRepositoryProvider
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.FuelApiBaseUrl
import com.ixtatia.payment.berthapaysdk.di.FuelNPayFeatureChecker
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.di.UserInfo
import com.ixtatia.payment.berthapaysdk.di.UserInfoProvider
import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTokenParams
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingTransaction
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult
import com.ixtatia.stubs.backend.FuelBackend
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fuel and pay through SDKProvider's state machines against the fuel backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FuelAndPayFuelingTest {

    private val backend = LocalBackend()
    private val card = PaymentAsset.CreditCard("card-1", "4242", Brand.Visa, true)
    private val executor = object : ThreeDSExecutor {
        override fun deviceInformation() = "{}"
        override suspend fun execute(transactionId: String, initToken: String, completion: (ThreeDSResult) -> Unit) =
            completion(ThreeDSResult.Success)
    }

    @Before
    fun start() {
        backend.start()
        FuelApiBaseUrl.override = backend.url("/")
        backend.fuel.addStation(
            "station-1", "Central", "Brand", "Main Street 1, Berlin", 52.52, 13.40,
            listOf(FuelBackend.Pump("1", "Pump 1", automatic = true), FuelBackend.Pump("2", "Pump 2", automatic = false)),
        )
        val store = mutableMapOf<String, String>()
        SDKProvider.init(
            fuelingClient = Client("DE", "App", "1.0", "1", Environment.QA),
            encryptedRepositoryProvider = object : EncryptedRepositoryProvider {
                override fun putString(prefix: String, key: String, value: String) { store["$prefix.$key"] = value }
                override fun getString(prefix: String, key: String) = store["$prefix.$key"]
                override fun remove(prefix: String, key: String) { store.remove("$prefix.$key") }
            },
            featureChecker = object : FuelNPayFeatureChecker {
                override fun isSepaPaymentFeatureAvailable() = false
            },
            vehicleProvider = object : VehicleProvider {
                override val vehicleInfo = MutableStateFlow<VehicleInfo>(VehicleInfo.Unknown)
            },
            ciamTokenProvider = object : CiamTokenProvider {
                override fun getCiamToken() = "ciam-token"
            },
            userInfoProvider = object : UserInfoProvider {
                override val userInfo = MutableStateFlow(UserInfo("de-DE", "DE"))
            },
        )
    }

    @After
    fun stop() {
        FuelApiBaseUrl.override = null
        backend.stop()
    }

    private fun <T : FuelingState> FuelingStateMachine.await(type: Class<T>, until: (T) -> Boolean = { true }): T = runBlocking {
        withTimeout(20_000) { type.cast(state.first { (type.isInstance(it) && until(type.cast(it))) || it is FuelingState.Error }) }
    }

    @Test
    fun findTheStationAndPumpThenPayFirstFuelAndGetTheReceipt() {
        val stationData = SDKProvider.provideStationDataStateMachine()
        stationData.action(FuelingAction.Station.Init(FuelingTokenParams("station-1", 52.52, 13.40, card)))
        val station = stationData.await(FuelingState.Station.Loaded::class.java).stationDetails
        val pump = station.details.pumps.first { it.supportsPreCommitFlow }
        assertEquals("Pump 1", pump.title)

        val preCommit = SDKProvider.providePreCommitStateMachine()
        val context = FuelingContext(FuelingFlowType.PRE_COMMIT, station = station, pump = pump, price = Money(50, "EUR", null), paymentAsset = card)
        preCommit.action(FuelingAction.PreCommit.ConfirmPrePayment(context, executor))
        val processing = preCommit.await(FuelingState.ProcessingPrePayment::class.java) {
            it.fuelingContext.transaction is FuelingTransaction.ActiveTransaction
        }
        val transactionId = (processing.fuelingContext.transaction as FuelingTransaction.ActiveTransaction).pumpnGoTransactionId
        assertEquals("fueling_process_initiated", backend.fuel.state(transactionId))

        backend.fuel.authorise(transactionId)
        val pumping = preCommit.await(FuelingState.WaitingForPumping::class.java)
        backend.fuel.finishPumping(transactionId, 20.0)
        preCommit.action(FuelingAction.PreCommit.DonePumping(pumping.fuelingContext))

        val summary = preCommit.await(FuelingState.FuelingFinished::class.java).summary
        assertEquals(transactionId, summary.transactionId)
        assertEquals("Pump 1", summary.pumpTitle)
        assertEquals(35.98, summary.details.total, 0.001)
        assertEquals(20.0, summary.details.quantityVolume!!, 0.001)
        assertEquals("EUR", summary.details.currency.currencyCode)
        assertEquals(card, summary.paymentAsset)
    }
}
