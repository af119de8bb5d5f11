package com.ixtatia.mycar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.databinding.ActivityParkingTransactionDetailBinding
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A parking's transaction details (map and car 7), reached from the profile's transactions once the app has started
 * from its launcher against the local backends (tools/start-data.json) and signed in through its own screens
 * (StartApp). A JVM a test (OwnJvm.kt): a second app start in one JVM stays at the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppParkingTransactionTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The data's booked garage parking, its payment failed, opens from the profile's transactions: its payment is
     * retried (paid, as the test decides) and the page says so, its invoice opens the backend's invoice address, and the
     * booking, its cancellation confirmed, is cancelled in the backend and the page tells so.
     */
    @Test
    fun aBookedParkingsDetailsRetryItsPaymentOpenItsInvoiceAndCancelIt() {
        val invoice = "https://parking.example/invoices/parkhaus-mitte.pdf" // the data's
        val (user, id, detail, page) = bookedParkingsDetails(JSONObject().put("paymentStatus", "FAILED"))
        // the payment is retried once the test lets it be paid
        StartApp.await { page.retryPaymentButton.isShown }
        backend.parking.decidePayments(user, "SUCCESSFUL")
        press(page.retryPaymentButton)
        StartApp.awaitTexts { detail.getString(R.string.mystar_parking_transaction_payment_retry_status_popup_title) in it }
        assertEquals(0, backend.parking.failedPaymentsOf(user))
        StartApp.press(detail.getString(R.string.okay))
        StartApp.idle(1)
        // the invoice opens the backend's address
        press(page.invoice)
        val view = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view?.action)
        assertEquals(invoice, view!!.dataString)
        // the booking is cancelled once confirmed
        assertTrue(page.cancelButton.isShown)
        press(page.cancelButton)
        StartApp.idle(1)
        assertTrue(StartApp.press(detail.getString(R.string.mystar_menu_transaction_parking_detail_popup_confirm_button)))
        StartApp.awaitTexts { detail.getString(R.string.mystar_parking_transaction_details_page_transaction_cancelled_info_text) in it }
        assertEquals("CANCELLED", backend.transactions.parkingOf(user, id)!!.getString("transactionStatus"))
    }

    /**
     * A booked parking whose cancellation time passes while its details are open: the backend refuses the confirmed
     * cancellation (ERR_BOOKING_CANNOT_REFUND), the page says it can no longer be cancelled, and the booking stays.
     */
    @Test
    fun aBookingsCancellationAfterItsTimeIsRefused() {
        val (user, id, detail, page) = bookedParkingsDetails(JSONObject())
        StartApp.await { page.cancelButton.isShown }
        val past = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(1).truncatedTo(ChronoUnit.SECONDS).toString()
        backend.transactions.setParkingFields(user, id, JSONObject().put("cancelByUTCTime", past))
        press(page.cancelButton)
        StartApp.idle(1)
        assertTrue(StartApp.press(detail.getString(R.string.mystar_menu_transaction_parking_detail_popup_confirm_button)))
        StartApp.awaitTexts { detail.getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_not_possible_any_more_error_message) in it }
        assertEquals("BOOKED", backend.transactions.parkingOf(user, id)!!.getString("transactionStatus"))
    }

    private data class Details(val user: String, val id: String, val detail: Activity, val page: ActivityParkingTransactionDetailBinding)

    /**
     * Starts the app with the data file's parking at "Parkhaus Mitte" booked today (its first), cancellable for six more
     * hours, with [fields], and opens its details from the profile's transactions.
     */
    private fun bookedParkingsDetails(fields: JSONObject): Details {
        lateinit var user: String
        val id = "1"
        val main = StartApp.startSignedIn(backend) { users ->
            user = users.first()
            val cancelBy = LocalDateTime.now(ZoneOffset.UTC).plusHours(6).truncatedTo(ChronoUnit.SECONDS).toString()
            backend.transactions.setParkingFields(user, id, fields.put("cancelByUTCTime", cancelBy))
            if (fields.optString("paymentStatus") == "FAILED") backend.parking.addFailedPayment(user)
        } as MainActivity
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
        val options = opened(main, main.getString(R.string.menu_transactions))
        val list = opened(options, main.getString(R.string.transactions_parking_title))
        val detail = opened(list, "Parkhaus Mitte")
        assertEquals(ParkingTransactionDetailActivity::class.java, detail.javaClass)
        return Details(user, id, detail, DataBindingUtil.findBinding(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!)
    }

    /** Presses [button] as a user does: the kit's Compose buttons take the click in their content. */
    private fun press(button: View) {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        root(button)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::clickable)?.let { it.config[SemanticsActions.OnClick].action?.invoke() }
            ?: button.performClick()
        StartApp.idle(1)
    }

    private fun opened(from: Activity, label: String): Activity {
        var pressed = false
        repeat(10) { if (!pressed) pressed = StartApp.press(label).also { if (!it) StartApp.idle(1) } }
        // what the screen shows instead tells why (a CI run once found no 'Transactions' on the profile; cause not found)
        if (!pressed) throw AssertionError("'$label' is not on ${from.javaClass.simpleName}: ${StartApp.windows().flatMap { StartApp.texts(it) }}")
        StartApp.idle(2)
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
            ?: error("'$label' on ${from.javaClass.simpleName} started nothing")
        return StartApp.follow(next, "", "").last()
    }
}
