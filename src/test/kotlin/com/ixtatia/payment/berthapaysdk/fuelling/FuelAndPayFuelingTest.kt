/*
 * Drives fueling end to end through SDKProvider's state machines, with the SDK pointed at a
 * LocalBackend whose fuel part the tests also use to authorise payments and finish pumping. The
 * companion starts the backend, seeds two stations and the data file's fuel section, and
 * initialises the SDK once. Before each test, idle() resets all four machines. Every flow then
 * follows the same order: load a station, send an action to a machine, wait for a state with
 * await(), and move the backend on. This order matters because most transitions wait for the
 * backend's next status.
 */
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.ixtatia.payment.berthapaysdk.api.Result
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ixtatia.payment.berthapaysdk.poi.model.Service
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.fueling.data.toDomainModel
import java.math.BigDecimal
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Fuel and pay through SDKProvider's state machines against the fuel backend stand-in. The SDK's Koin context keeps
 * its network setup for the JVM, so one backend serves the whole class; each test starts the machines from idle.
 */
@RunWith(RobolectricTestRunner::class)
class FuelAndPayFuelingTest {

    /**
     * The card is given to every FuelingContext, and the summaries are expected to hand it back
     * unchanged.
     */
    private val card = PaymentAsset.CreditCard("card-1", "4242", Brand.Visa, true)
    /**
     * Passes every 3-D Secure check at once by calling completion with Success. The check never
     * waits on the user.
     */
    private val executor = object : ThreeDSExecutor {
        override fun deviceInformation() = "{}"
        override suspend fun execute(transactionId: String, initToken: String, completion: (ThreeDSResult) -> Unit) =
            completion(ThreeDSResult.Success)
    }
    /**
     * These getters go through SDKProvider on every read instead of keeping a machine in a field.
     */
    private val stationData get() = SDKProvider.provideStationDataStateMachine()
    private val preCommit get() = SDKProvider.providePreCommitStateMachine()
    private val postCommit get() = SDKProvider.providePostCommitStateMachine()
    private val cancellation get() = SDKProvider.provideCancellationStateMachine()

    companion object {
        // Started once for the JVM (a rerun of the class finds it running), as the SDK's Retrofit keeps its address.
        private val backend = LocalBackend().start().apply {
            // Station-1 has one automatic pump and one that is not. The tests expect Pump 1 to be
            // the first pump supporting the pre-commit flow, and they take a pump without that
            // support for fuel-first.
            fuel.addStation(
                "station-1", "Central", "Brand", "Main Street 1, Berlin", 52.52, 13.40,
                listOf(FuelBackend.Pump("1", "Pump 1", automatic = true), FuelBackend.Pump("2", "Pump 2", automatic = false)),
            )
            // Station-2, at 53.54/9.98, lies outside the 52–53 / 13–14 search box, so the first
            // test finds only station-1. Its single pump serves the failure scenarios.
            fuel.addStation("station-2", "Harbour", "Brand", "Quay 2, Hamburg", 53.54, 9.98, listOf(FuelBackend.Pump("1", "Pump 1", true)))
            // The path is relative to the working directory. The map test expects the Neckartor
            // station from this file inside its own search box.
            fuel.load(org.json.JSONObject(java.io.File("../tools/start-data.json").readText()).getJSONObject("fuel"))
        }

        @BeforeClass
        @JvmStatic
        fun start() {
            // Set before SDKProvider.init. It points the fuel API at the backend's root URL.
            FuelApiBaseUrl.override = backend.url("/")
            // An in-memory map stands in for encrypted storage. It keys values as "prefix.key",
            // and a key never written reads back as null.
            val store = mutableMapOf<String, String>()
            SDKProvider.init(
                fuelingClient = Client("DE", "App", "1.0", "1", Environment.QA),
                encryptedRepositoryProvider = object : EncryptedRepositoryProvider {
                    override fun putString(prefix: String, key: String, value: String) { store["$prefix.$key"] = value }
                    override fun getString(prefix: String, key: String) = store["$prefix.$key"]
                    override fun remove(prefix: String, key: String) { store.remove("$prefix.$key") }
                },
                featureChecker = object : FuelNPayFeatureChecker {
                    // SEPA is switched off, so only the card payment is used.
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
    }

    // A reset shows Idle before its effect has run and the machine's scope is replaced: an action sent in between is
    // cancelled with the old scope, so the reset is awaited until the scope is new.
    private fun FuelingStateMachine.scope(): Any = Class.forName("com.ixtatia.payment.berthapaysdk.fuelling.statemachine.SimpleStateMachine")
        .getDeclaredField("scope").apply { isAccessible = true }.get(this)

    @Before
    fun idle() {
        listOf(stationData, preCommit, postCommit, cancellation).forEach {
            val old = it.scope()
            it.action(FuelingAction.Reset)
            runBlocking {
                withTimeout(20_000) {
                    it.state.first { state -> state == FuelingState.Idle }
                    while (it.scope() === old) delay(10)
                }
            }
        }
    }

    /**
     * Takes the first state of the wanted type that passes until, or any Error, whichever comes
     * first. If an Error comes while another type is awaited, the cast throws ClassCastException,
     * so the test fails at once rather than timing out. Awaiting FuelingState.Error itself returns
     * that error.
     */
    private fun <T : FuelingState> FuelingStateMachine.await(type: Class<T>, until: (T) -> Boolean = { true }): T = runBlocking {
        withTimeout(20_000) { type.cast(state.first { (type.isInstance(it) && until(type.cast(it))) || it is FuelingState.Error }) }
    }

    /** The station's pumps and prices through the station machine (which opens the fueling session). */
    private fun station(id: String = "station-1") = stationData.run {
        action(FuelingAction.Station.Init(FuelingTokenParams(id, 52.52, 13.40, card)))
        await(FuelingState.Station.Loaded::class.java) { it.stationDetails.id == id }.stationDetails
    }

    /**
     * Expects the context's transaction to be active and fails with ClassCastException otherwise.
     */
    private fun FuelingState.transactionId(context: FuelingContext) =
        (context.transaction as FuelingTransaction.ActiveTransaction).pumpnGoTransactionId

    @Test
    fun findTheStationAndPumpThenPayFirstFuelAndGetTheReceipt() {
        // The box from 52 to 53 latitude and 13 to 14 longitude contains only station-1.
        val found = runBlocking { SDKProvider.providePoiRepository().retrieveStation(52.0, 13.0, 53.0, 14.0) }
        assertEquals(listOf("station-1"), (found as Result.Success).data.stations.map { it.id })
        val station = station(found.data.stations.single().id)
        val pump = station.details.pumps.first { it.supportsPreCommitFlow }
        assertEquals("Pump 1", pump.title)

        // In the pre-commit flow the price of 50 EUR is the amount paid before pumping.
        val context = FuelingContext(FuelingFlowType.PRE_COMMIT, station = station, pump = pump, price = Money(50, "EUR", null), paymentAsset = card)
        preCommit.action(FuelingAction.PreCommit.ConfirmPrePayment(context, executor))
        // The pre-authorisation asks for the 3-D Secure check (the executor passes it); the backend's outcome is awaited.
        val processing = preCommit.await(FuelingState.WaitingForThreeDSResult::class.java)
        val transactionId = processing.transactionId(processing.fuelingContext)
        // While the 3-D Secure outcome is awaited, the backend holds the transaction in payment
        // verification. The state only moves on after authorise.
        assertEquals("payment_verification", backend.fuel.state(transactionId))

        backend.fuel.authorise(transactionId)
        val pumping = preCommit.await(FuelingState.WaitingForPumping::class.java)
        // The backend finishes pumping before DonePumping is sent, so the machine can read the
        // final amount.
        backend.fuel.finishPumping(transactionId, 20.0)
        preCommit.action(FuelingAction.PreCommit.DonePumping(pumping.fuelingContext))

        val summary = preCommit.await(FuelingState.FuelingFinished::class.java).summary
        assertEquals(transactionId, summary.transactionId)
        assertEquals("Pump 1", summary.pumpTitle)
        // 20 l for 35.98, like 10 l for 17.99 in the fuel-first test, comes to 1.799 per litre.
        assertEquals(35.98, summary.details.total, 0.001)
        assertEquals(20.0, summary.details.quantityVolume!!, 0.001)
        assertEquals("EUR", summary.details.currency.currencyCode)
        assertEquals(card, summary.paymentAsset)
    }

    @Test
    fun fuelFirstThenConfirmAndPayAfterwards() {
        val station = station()
        val pump = station.details.pumps.first { !it.supportsPreCommitFlow }
        // Fuel-first starts with a price of zero; the amount is only known after pumping.
        val context = FuelingContext(FuelingFlowType.POST_COMMIT, station = station, pump = pump, price = Money(0, "EUR", null), paymentAsset = card)
        postCommit.action(FuelingAction.PostCommit.StartFlow(context, executor))
        val waiting = postCommit.await(FuelingState.PostCommit.WaitingForPumping::class.java)
        val transactionId = waiting.transactionId(waiting.fuelingContext)

        // The test waits for ProcessingPumping before the backend finishes the pump.
        postCommit.action(FuelingAction.PostCommit.ContinuePumping(waiting.fuelingContext))
        postCommit.await(FuelingState.PostCommit.ProcessingPumping::class.java)
        backend.fuel.finishPumping(transactionId, 10.0)
        val finished = postCommit.await(FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment::class.java)
        // The total is known before payment: 10 l gives 17.99.
        assertEquals(17.99, finished.summary.details.total, 0.001)

        postCommit.action(FuelingAction.PostCommit.ConfirmPayment(finished.fuelingContext, executor))
        // The payment asks for the 3-D Secure check (the executor passes it); the backend's outcome is awaited.
        postCommit.await(FuelingState.WaitingForThreeDSResult::class.java)
        // Payment is made only after pumping. The finished summary repeats the 17.99 total.
        backend.fuel.authorise(transactionId)
        assertEquals(17.99, postCommit.await(FuelingState.PostCommit.FuelingFinished::class.java).summary.details.total, 0.001)
    }

    /**
     * The map's search (the SDK's POI search, mapped as the map's fuel station list reads it) answers the data file's
     * station with its price, its payment methods (so Fuel & Pay is offered), opening hours, services and discount.
     */
    @Test
    fun theMapsStationSearchAnswersTheDataFilesStationWithItsPriceAndFuelAndPay() = runBlocking {
        // This box, from 48.75 to 48.80 latitude and 9.15 to 9.22 longitude, must hold exactly one
        // station, or single() throws.
        val found = SDKProvider.providePoiRepository().retrieveStation(48.80, 9.15, 48.75, 9.22) as Result.Success
        val station = found.data.stations.single().toDomainModel(supportsB2BPayment = false, isFavoriteStation = false)
        assertEquals("Tankstelle Neckartor", station.name)
        // compareTo ignores scale, so 1.739 and 1.7390 count as equal, which BigDecimal.equals
        // would not accept.
        assertEquals(0, BigDecimal("1.739").compareTo(station.getPrice(FuelingType.SUPER_E10)!!.value))
        assertTrue(station.supportsFuelAndPay)
        assertEquals(listOf(Service.SHOP, Service.CAR_WASH), station.additionalServices)
        assertEquals(listOf("06:00", "22:00"), station.openingTimes.first { it.day == "monday" }.let { listOf(it.openOn, it.closeOn) })
        assertEquals(listOf("5 ct off"), station.discountCampaigns?.map { it.title })
    }

    @Test
    fun failuresEndInTheFlowsOwnErrorsAndCancellationFollowsTheFlowType() {
        // A station the backend does not know gets no fueling session.
        stationData.action(FuelingAction.Station.Init(FuelingTokenParams("unknown", 0.0, 0.0, card)))
        // The error carries null, and the whole value is compared, not only its type.
        assertEquals(FuelingState.Error.RetrieveSessionToken(null), stationData.await(FuelingState.Error::class.java))

        // Nothing pumped: the pre-paid fueling ends as zero filling.
        idle()
        val station = station("station-2")
        val pump = station.details.pumps.single()
        preCommit.action(FuelingAction.PreCommit.ConfirmPrePayment(
            FuelingContext(FuelingFlowType.PRE_COMMIT, station = station, pump = pump, price = Money(20, "EUR", null), paymentAsset = card), executor))
        val processing = preCommit.await(FuelingState.WaitingForThreeDSResult::class.java)
        backend.fuel.authorise(processing.transactionId(processing.fuelingContext))
        val pumping = preCommit.await(FuelingState.WaitingForPumping::class.java)
        backend.fuel.finishPumping(pumping.transactionId(pumping.fuelingContext), 0.0)
        preCommit.action(FuelingAction.PreCommit.DonePumping(pumping.fuelingContext))
        // Finishing with 0.0 l after a pre-payment ends in ZeroFilling instead of a summary.
        assertEquals(FuelingState.Error.ZeroFilling, preCommit.await(FuelingState.Error::class.java))

        // A pre-paid fueling can be cancelled before pumping; the pump is free again. (A reset ends the session.)
        idle()
        station("station-2")
        preCommit.action(FuelingAction.PreCommit.ConfirmPrePayment(
            FuelingContext(FuelingFlowType.PRE_COMMIT, station = station, pump = pump, price = Money(20, "EUR", null), paymentAsset = card), executor))
        val second = preCommit.await(FuelingState.WaitingForThreeDSResult::class.java)
        // The cancellation machine gets both the context and the pre-commit state that is being
        // cancelled.
        cancellation.action(FuelingAction.Cancel(second.fuelingContext, second))
        cancellation.await(FuelingState.Cancellation.Cancelled::class.java)
        // After cancellation the backend no longer knows the transaction, so its state reads null.
        assertEquals(null, backend.fuel.state(second.transactionId(second.fuelingContext)))

        // After fuel first, the fueling must be paid.
        idle()
        val central = station()
        val postPump = central.details.pumps.first { !it.supportsPreCommitFlow }
        postCommit.action(FuelingAction.PostCommit.StartFlow(
            FuelingContext(FuelingFlowType.POST_COMMIT, station = central, pump = postPump, price = Money(0, "EUR", null), paymentAsset = card), executor))
        val waiting = postCommit.await(FuelingState.PostCommit.WaitingForPumping::class.java)
        postCommit.action(FuelingAction.PostCommit.ContinuePumping(waiting.fuelingContext))
        backend.fuel.finishPumping(waiting.transactionId(waiting.fuelingContext), 5.0)
        val finished = postCommit.await(FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment::class.java)
        // Once the pumping has finished in the fuel-first flow, the fueling must be paid.
        // Cancelling it then ends in CancellationNotPossible.
        cancellation.action(FuelingAction.Cancel(finished.fuelingContext, finished))
        cancellation.await(FuelingState.Cancellation.CancellationNotPossible::class.java)
    }
}
