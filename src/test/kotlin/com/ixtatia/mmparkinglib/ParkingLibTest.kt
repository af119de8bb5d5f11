/*
 * Runs the parking library's data providers end to end against LocalBackend, an in-process HTTP
 * server whose parking state the test seeds and later inspects. Each test seeds the backend,
 * starts it, initialises ParkingLib, points ParkingKitManager's service URLs at the backend, and
 * only then creates providers and calls them. The provider calls block and either return parsed
 * responses or throw MBParkingKitError. Real-time polling is the asynchronous path and answers
 * through a notifier. The backend is stopped after each test.
 */
package com.ixtatia.mmparkinglib

import com.ixtatia.mmparkinglib.offstreet.OffStreetDataProvider
import com.ixtatia.mmparkinglib.onboarding.OnBoardingDataProvider
import com.ixtatia.mmparkinglib.onboarding.enums.AccessPayStatusAction
import com.ixtatia.mmparkinglib.onboarding.enums.CardStatus
import com.ixtatia.mmparkinglib.onboarding.enums.CardType
import com.ixtatia.mmparkinglib.onboarding.network.request.OrderParkingCardRequest
import com.ixtatia.mmparkinglib.parkingmpay.ParkingMPayDataProvider
import com.ixtatia.mmparkinglib.realtime.RealTimeParkingDataProvider
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mmparkinglib.onstreet.OnStreetDataProvider
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.ParkingKitManager
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.stubs.backend.LocalBackend
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The parking library as the app starts it (ParkingLib.init) and its parking repository calls it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ParkingLibTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own backend and its own
     * seeded state.
     */
    private val backend = LocalBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun searchAndStreetParkingAnswerWhatTheBackendHolds() {
        backend.parking.apply {
            // The bounding box below spans latitudes 48 to 49 and longitudes 9 to 10. Spot 7 at
            // 48.78/9.18 lies inside it and spot 8 at 52.52/13.40 lies outside, so the search
            // returns only "7".
            addOffStreetSpot("""{"spotId":"7","name":"Garage","coordinates":{"latitude":48.78,"longitude":9.18}}""")
            addOffStreetSpot("""{"spotId":"8","name":"Far away","coordinates":{"latitude":52.52,"longitude":13.40}}""")
        }
        // The backend is started before backend.url is read for the service URLs.
        backend.start()
        val seenByApp = mutableListOf<String>()
        // The interceptor list goes to the library's HTTP client; this one records each request's
        // encoded path, so the test can check which endpoint the search called.
        ParkingLib.init(ParkingConfig(RuntimeEnvironment.getApplication(), false,
            listOf(Interceptor { chain -> seenByApp.add(chain.request().url.encodedPath); chain.proceed(chain.request()) })))
        // Both URLs are set after init and before any provider is created.
        ParkingKitManager.offStreetServiceUrl = backend.url("/")
        ParkingKitManager.onStreetPaymentServiceUrl = backend.url("/")
        val token = AuthenticationTokenEnum.CiamAccess("token")

        val spots = OffStreetDataProvider(Region.ECE, Stage.PROD).getOffStreetParkingSpots(
            ParkingBoundingBoxRequest(49.0, 9.0, 48.0, 10.0), "VIN1", "ciam1",
            authorizationToken = token, distanceUnit = DistanceUnit.KILOMETERS
        )
        assertEquals(listOf("7"), spots?.offStreetSpots?.map { it.spotId })
        assertEquals("/parking/v2/offstreet", seenByApp.first())

        val onStreet = OnStreetDataProvider(Region.ECE, Stage.PROD)
        // Parking starts with vehicleId "spot-3"; the active details then report that value as
        // locationId, with the type PARKINGSPACE.
        onStreet.getOnStreetStartParking("VIN1", "ciam1", "DE", request = StartParkingRequest(vehicleId = "spot-3"), authId = token)
        val active = onStreet.getActiveOnStreetParkingDetails("ciam1", "VIN1", null, token)
        assertEquals("spot-3", active.locationId)
        assertEquals(ParkingGarageType.PARKINGSPACE, active.parkingTypeEnum)
        // Tells the backend how ciam1's payments settle; stopping the parking then reports
        // SUCCESSFUL.
        backend.parking.decidePayments("ciam1", "SUCCESSFUL")
        assertEquals("SUCCESSFUL", onStreet.getOnStreetStopParking("VIN1", "ciam1", null, token).paymentStatus)

        // Once parking has stopped, asking for the active details fails, and the library maps the
        // backend's answer to PARKING_TRANSACTION_NOT_FOUND.
        val error = assertThrows(MBParkingKitError::class.java) {
            onStreet.getActiveOnStreetParkingDetails("ciam1", "VIN1", null, token)
        }
        assertEquals(ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND, error.parkingErrorCode)
    }

    @Test
    fun parkingCardsPaymentAndRealTimePlacesAnswerWhatTheBackendHolds() {
        backend.parking.apply {
            // Spot 1 lies inside the bounding box used below and spot 2 outside it.
            // addFailedPayment gives ciam1 an open failed payment for retryPayment to settle.
            addRealTimeSpot("""{"spotId":1,"coordinate":{"latitude":48.78,"longitude":9.18},"details":{"street":"Main"}}""")
            addRealTimeSpot("""{"spotId":2,"coordinate":{"latitude":52.52,"longitude":13.40},"details":{"street":"Far"}}""")
            addFailedPayment("ciam1")
        }
        backend.start()
        ParkingLib.init(ParkingConfig(RuntimeEnvironment.getApplication(), false, emptyList()))
        ParkingKitManager.onBoardingServiceUrl = backend.url("/")
        ParkingKitManager.realTimeServiceUrl = backend.url("/")
        val token = AuthenticationTokenEnum.CiamAccess("token")

        val onBoarding = OnBoardingDataProvider(Region.ECE, Stage.PROD)
        val order = OrderParkingCardRequest(CardType.UHF, "Stuttgart", "Main", "1", "DE", "70173", "A", "B", null, null)
        val card = onBoarding.orderParkingCard("ciam1", "VIN1", token, order)
        assertEquals(CardStatus.ORDERED, card.accessStatus)
        // A second order for the same ciam id and VIN is refused with MBParkingKitError.
        assertThrows(MBParkingKitError::class.java) { onBoarding.orderParkingCard("ciam1", "VIN1", token, order) }
        // Activation uses the accessId from the order and moves the card from ORDERED to ACTIVE.
        val active = onBoarding.performActionOnParkingCard("ciam1", "VIN1", accessId = card.accessId!!,
            accessType = CardType.UHF, accessToken = token, action = AccessPayStatusAction.ACTIVATE)
        assertEquals(CardStatus.ACTIVE, active.accessStatus)

        // With payments set to succeed, the retry brings ciam1's failed payments to 0; a second
        // retry, with nothing left to settle, throws MBParkingKitError.
        backend.parking.decidePayments("ciam1", "SUCCESSFUL")
        onBoarding.retryPayment("ciam1", token)
        assertEquals(0, backend.parking.failedPaymentsOf("ciam1"))
        assertThrows(MBParkingKitError::class.java) { onBoarding.retryPayment("ciam1", token) }
        // The init token must be the one the backend holds for ciam1.
        val mPayToken = ParkingMPayDataProvider(Region.ECE, Stage.PROD).generateMPayInitToken("ciam1", token).mPayInitToken
        assertEquals(backend.parking.mPayTokenOf("ciam1"), mPayToken)

        // The latch hands the notifier's callback over to the test thread. streets is written
        // before countDown, so await makes the value visible here.
        val received = CountDownLatch(1)
        var streets: List<String?> = emptyList()
        val realTime = RealTimeParkingDataProvider(Region.ECE, Stage.PROD)
        realTime.startRealTimeParkingPolling(ParkingBoundingBoxRequest(49.0, 9.0, 48.0, 10.0), object : RealTimeParkingDataNotifier {
            override fun onRealTimeParkingDataReceived(response: RealTimeParkingSpotResponse) {
                streets = response.realtimeSpots.orEmpty().map { it.details.street }
                received.countDown()
            }
            override fun onRealTimeParkingError() = Unit
        }, "VIN1", "ciam1", token, "de-DE", 60_000)
        // Only the first answer is awaited, for up to 10 s. Polling is cancelled before the check,
        // which expects just the street of spot 1.
        assertEquals(true, received.await(10, TimeUnit.SECONDS))
        realTime.cancelRealTimeParkingPolling()
        assertEquals(listOf("Main"), streets)
    }
}
