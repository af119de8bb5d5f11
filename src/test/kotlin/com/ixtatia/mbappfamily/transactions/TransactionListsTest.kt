package com.ixtatia.mbappfamily.transactions

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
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

/** The parking and the fuel and pay lists of a month, built as their factories build them, from the backend's transactions. */
@RunWith(RobolectricTestRunner::class)
class TransactionListsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val strings = AndroidStringProvider(app.resources)
    private val backend = LocalBackend()
    private lateinit var user: String

    @Before
    fun start() {
        backend.start()
        user = backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking {
            MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
            // the lists read the signed-in user's clock format, loaded after the sign-in as the app does
            MBIngressKit.userDataRepository().fetchUserAwait(false)
            withTimeout(10_000) { MBIngressKit.userDataInteractor().getUser().first { it is DataResult.Success } }
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theParkingListShowsTheMonthsParkingsByDayWithTheirTotal() {
        backend.transactions.addParking(user, "Garage Nord", "2025-03-04T09:00:00+01:00", "2025-03-04T11:30:00+01:00", 7.5, "EUR")
        backend.transactions.addParking(user, "Old Town", "2025-03-06T18:00:00+01:00", "2025-03-06T19:00:00+01:00", 2.0, "EUR")
        backend.transactions.addParking(user, "Harbour", "2025-02-20T09:00:00+01:00", "2025-02-20T10:00:00+01:00", 3.0, "EUR")
        val formatter = ParkingTransactionsValueFormatterImpl()
        val model = ParkingTransactionsViewModel(
            DefaultErrorMessageProvider(strings), null, ParkingTransactionsInteractor(MBCarKit.transactionsRepository()),
            MBIngressKit.userDataInteractor(), formatter, ParkingTransactionDayItemFactory(formatter, false, TransactionDayFormatter()),
            strings
        )

        model.selectDate(SelectedDate(2025, 3))
        awaitLoaded(model.progressVisible)

        val days = model.items.value
        assertEquals("the newest day first", listOf("Old Town", "Garage Nord"), days.map { (it.transactionItems.single() as ParkingTransactionItem).title })
        assertTrue(model.overallPrice.value!!, model.overallPrice.value!!.contains("9.50"))
        assertEquals(true, model.dayDataVisible.value)
    }

    @Test
    fun theFuelAndPayListShowsTheMonthsFuellingsWithVolumeAndAveragePrice() {
        backend.transactions.addFuelling(user, "Aral", "2025-03-04T09:00:00+01:00", 40.0, 70.0, "EUR")
        val formatter = FuelAndPayTransactionsValueFormatterImpl(strings)
        val model = FuelAndPayTransactionsViewModel(
            FuelAndPayTransactionsInteractor(MBCarKit.transactionsRepository()), MBIngressKit.userDataInteractor(), null,
            FuelAndPayTransactionDayItemFactory(formatter, TransactionDayFormatter()), formatter, strings,
            DefaultErrorMessageProvider(strings)
        )

        model.selectDate(SelectedDate(2025, 3))
        awaitLoaded(model.progressVisible)

        val fuelling = model.items.value.single().transactionItems.single() as FuelAndPayTransactionItem
        assertEquals("Aral", fuelling.brand)
        assertTrue(fuelling.volumeAndAvgPrice, fuelling.volumeAndAvgPrice.startsWith("40 L - "))
        assertTrue(model.overallPrice.value!!, model.overallPrice.value!!.contains("70.00"))
        assertTrue(model.averagePrice.value!!, model.averagePrice.value!!.endsWith("/L"))
    }

    private fun awaitLoaded(progress: MutableLiveData<Boolean>) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (progress.value != false && System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
