/*
 * Builds the parking, fuel-and-pay and charging view models, each from real interactors,
 * formatters and item factories, after signing in and loading the user data they read. Each test
 * adds transactions to the backend across more than one month, selects a month and waits until the
 * model's progress flag turns false. It then checks the grouped day items, the totals and the
 * formatted values for that month only. The shared helper awaitLoaded does the waiting, polling
 * the main looper.
 */
package com.ixtatia.mbappfamily.transactions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsViewModel
import com.ixtatia.mbappfamily.transactions.charging.formatter.ChargingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.charging.interactor.ChargingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionItem
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingExpenseChartDataFactory
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsViewModel
import com.ixtatia.mbappfamily.transactions.fuelandpay.formatter.FuelAndPayTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.fuelandpay.interactor.FuelAndPayTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionItem
import com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsViewModel
import com.ixtatia.mbappfamily.transactions.parking.formatter.ParkingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.parking.interactor.ParkingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionItem
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parking, fuel and pay and charging lists of a month, built as their factories build them, from the backend's transactions. */
@RunWith(RobolectricTestRunner::class)
class TransactionListsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val strings = AndroidStringProvider(app.resources)
    private val backend = LocalBackend()
    /**
     * The account id the backend returns, needed to attach transactions to that user.
     */
    private lateinit var user: String

    @Before
    fun start() {
        backend.start()
        // addAccount returns the id under which the transactions below are stored.
        user = backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
            // the lists read the signed-in user's clock format, loaded after the sign-in as the app does
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            // Waits up to 10 s for the interactor's flow to deliver a Success, so the models below
            // find a loaded user.
            withTimeout(10_000) { MBIngressKit.userDataInteractor().getUser().first { it is DataResult.Success } }
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theParkingListShowsTheMonthsParkingsByDayWithTheirTotal() {
        // Two parkings in the selected month, 7.5 and 2.0, which make the 9.50 total checked
        // below.
        backend.transactions.addParking(user, "Garage Nord", "2025-03-04T09:00:00+01:00", "2025-03-04T11:30:00+01:00", 7.5, "EUR")
        backend.transactions.addParking(user, "Old Town", "2025-03-06T18:00:00+01:00", "2025-03-06T19:00:00+01:00", 2.0, "EUR")
        // A parking a month earlier that the month filter must leave out.
        backend.transactions.addParking(user, "Harbour", "2025-02-20T09:00:00+01:00", "2025-02-20T10:00:00+01:00", 3.0, "EUR")
        // The same formatter goes to the view model and to the day item factory, so totals and
        // rows are formatted alike.
        val formatter = ParkingTransactionsValueFormatterImpl()
        val model = ParkingTransactionsViewModel(
            DefaultErrorMessageProvider(strings), null, ParkingTransactionsInteractor(MBCarKit.transactionsRepository()),
            MBIngressKit.userDataInteractor(), formatter, ParkingTransactionDayItemFactory(formatter, false, TransactionDayFormatter()),
            strings
        )

        // The month is zero-based, as in Calendar: 2 selects the month of the first two parkings
        // and leaves out the earlier one.
        model.selectDate(SelectedDate(2025, 2))
        // progressVisible must turn false before items and totals are read.
        awaitLoaded(model.progressVisible)

        val days = model.items.value
        // Each day holds one parking here, and the later day comes first even though it was added
        // second.
        assertEquals("the newest day first", listOf("Old Town", "Garage Nord"), days.map { (it.transactionItems.single() as ParkingTransactionItem).title })
        // 7.5 + 2.0 = 9.50; only the figure is checked, so the currency sign and its position
        // don't matter. The value is also the failure message.
        assertTrue(model.overallPrice.value!!, model.overallPrice.value!!.contains("9.50"))
        assertEquals(true, model.dayDataVisible.value)
    }

    @Test
    fun theFuelAndPayListShowsTheMonthsFuellingsWithVolumeAndAveragePrice() {
        // One fuelling of 40 L costing 70.0 in the selected month.
        backend.transactions.addFuelling(user, "Aral", "2025-03-04T09:00:00+01:00", 40.0, 70.0, "EUR")
        val formatter = FuelAndPayTransactionsValueFormatterImpl(strings)
        val model = FuelAndPayTransactionsViewModel(
            FuelAndPayTransactionsInteractor(MBCarKit.transactionsRepository()), MBIngressKit.userDataInteractor(), null,
            FuelAndPayTransactionDayItemFactory(formatter, TransactionDayFormatter()), formatter, strings,
            DefaultErrorMessageProvider(strings)
        )

        // Month index 2, zero-based, as in the parking test.
        model.selectDate(SelectedDate(2025, 2))
        awaitLoaded(model.progressVisible)

        val fuelling = model.items.value.single().transactionItems.single() as FuelAndPayTransactionItem
        assertEquals("Aral", fuelling.brand)
        // The volume is printed without decimals, followed by " - " and the average price.
        assertTrue(fuelling.volumeAndAvgPrice, fuelling.volumeAndAvgPrice.startsWith("40 L - "))
        assertTrue(model.overallPrice.value!!, model.overallPrice.value!!.contains("70.00"))
        // Only the per-litre unit suffix of the average is checked, not its figure.
        assertTrue(model.averagePrice.value!!, model.averagePrice.value!!.endsWith("/L"))
    }

    @Test
    fun theChargingListShowsTheMonthsChargingsByDayWithTheirTotalsPerKind() {
        // Two charges of the selected month, public for 12.0 and home for 6.0, plus a public one
        // in the next month that must not count.
        backend.transactions.addCharging(user, "PUBLIC", "Station West", "2025-03-04T09:00:00+01:00", "2025-03-04T10:00:00+01:00", 30.0, 12.0, "EUR")
        backend.transactions.addCharging(user, "PRIVATE_HOME", "Home", "2025-03-05T20:00:00+01:00", "2025-03-05T23:00:00+01:00", 20.0, 6.0, "EUR")
        // This 4.0 charge falls outside the selected month, so it is in neither the total nor the
        // public cost.
        backend.transactions.addCharging(user, "PUBLIC", "Station East", "2025-04-01T09:00:00+01:00", "2025-04-01T10:00:00+01:00", 10.0, 4.0, "EUR")
        val formatter = ChargingTransactionsValueFormatterImpl(strings)
        val model = ChargingTransactionsViewModel(
            ChargingTransactionsInteractor(MBCarKit.transactionsRepository()), MBIngressKit.userDataInteractor(), null,
            ChargingTransactionDayItemFactory(formatter, TransactionDayFormatter()), ChargingExpenseChartDataFactory(AndroidColorProvider(app)),
            strings, formatter
        )

        model.selectDate(SelectedDate(2025, 2))
        awaitLoaded(model.progressVisible)

        val days = model.items.value
        // Newest day first: the home charge comes before the public one, the reverse of the order
        // they were added.
        assertEquals("the newest day first", listOf("Home", "Station West"), days.map { (it.transactionItems.single() as ChargingTransactionItem).name })
        // 12.0 + 6.0 = 18.00 for the selected month.
        assertTrue(model.overallPrice.value!!, model.overallPrice.value!!.contains("18.00"))
        // The kinds come out as PRIVATE_HOME then PUBLIC, which does not follow the order the
        // charges were added.
        assertEquals(listOf(ChargingTransactionType.PRIVATE_HOME, ChargingTransactionType.PUBLIC), model.chargingTypes.value)
        // The public cost holds only the selected month's public charge, 12.00.
        assertTrue(model.chargingData.value!!.publicCost, model.chargingData.value!!.publicCost.contains("12.00"))
        assertEquals("home and public, each with its spacer", 4, model.chargingExpenseChartSections.value!!.chartSections.size)
    }

    /**
     * Polls every 50 ms for up to 10 s until progress is exactly false; null keeps it waiting.
     * Running out of time does not fail here, so a load that never finishes shows up in the
     * assertions that follow.
     */
    private fun awaitLoaded(progress: MutableLiveData<Boolean>) {
        val end = System.currentTimeMillis() + 10_000
        // The do-while sleeps and idles at least once, even if progress is already false.
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (progress.value != false && System.currentTimeMillis() < end)
        // One more idle delivers whatever was posted to the main thread on the pass that saw
        // progress turn false.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
