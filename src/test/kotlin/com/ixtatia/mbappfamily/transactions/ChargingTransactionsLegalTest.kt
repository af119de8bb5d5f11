/*
 * Opens the charging-transactions legal info the way a caller would, then checks which sections it
 * shows. The test catches the intent that the static show method starts and builds the legal
 * activity from it, after signing in because the texts depend on the user's locale. It then checks
 * the headline, the description and the section rows, expands one row, and closes the screen.
 */
package com.ixtatia.mbappfamily.transactions

import android.os.Looper
import android.view.View
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalActivity
import com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoFragment
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The charging transactions' legal info as the charging list opens it: its sections, one expanded, then closed. */
@RunWith(RobolectricTestRunner::class)
class ChargingTransactionsLegalTest {

    /**
     * The application context, used to resolve the expected headline string.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()

    /** The texts come from the user's locale (the CPD string provider), so the SDK is set up and signed in. */
    @Before
    fun start() {
        backend.start()
        // The account must exist on the backend before MBIngressKit.login signs in with it.
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        // login is a suspend function, so runBlocking makes the sign-in finish before any test
        // starts.
        runBlocking { MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLegalInfoShowsItsSectionsExpandsOneAndCloses() {
        // Only public charging is set, which chooses the public headline. The general and public
        // sections have descriptions; green has a title but no description, and the remaining
        // sections have neither.
        val info = LegalInfo(
            hasPrivateCharging = false, hasPublicCharging = true, generalDescription = "Prices include VAT.",
            generalInfoTitle = "General", generalInfoDescription = "About charging",
            publicChargingTitle = "Public charging", publicChargingDescription = "Billed by the operator",
            greenChargingTitle = "Green charging", greenChargingDescription = null,
            wallboxChargingTitle = null, wallboxChargingDescription = null,
            homeChargingTitle = null, homeChargingDescription = null,
            homeReimbursementTitle = null, homeReimbursementDescription = null
        )
        // A plain activity plays the caller; only the intent it is asked to start is used.
        val list = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ChargingTransactionsLegalActivity.showChargingTransactionsLegalInfo(list, info)
        // Robolectric records the started intent instead of launching it, so the legal activity is
        // built from that recorded intent.
        val intent = shadowOf(list).nextStartedActivity
        val activity = Robolectric.buildActivity(ChargingTransactionsLegalActivity::class.java, intent).setup().get()
        // Runs pending main-thread work so the fragment is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.fragments.single() as ChargingTransactionsLegalInfoFragment

        // With hasPublicCharging true, the headline is the public-charging info string.
        assertEquals(app.getString(R.string.transaction_public_charging_info), screen.binding.tvHeadline.text.toString())
        assertEquals("Prices include VAT.", screen.binding.tvDescription.text.toString())
        val sections = screen.binding.recycler
        assertEquals("a section with no description is left out", 2, sections.adapter!!.itemCount)
        // Position 0 holds the general section and position 1 the public section, since green is
        // dropped.
        val publicRow = sections.findViewHolderForAdapterPosition(1)!!.itemView
        // The row starts collapsed, with its description hidden.
        assertEquals(View.GONE, publicRow.findViewById<View>(R.id.tv_description).visibility)
        publicRow.findViewById<View>(R.id.expand_click_area).performClick()
        // the adapter diffs the new list off the main thread
        val deadline = System.currentTimeMillis() + 5_000
        fun expanded() = sections.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<MBBody1TextView>(R.id.tv_description)
        // Polls for up to 5 s, idling the main looper every 20 ms, until the row at position 1 is
        // rebound with its description visible. The view holder is looked up again on each pass
        // because rebinding can replace it.
        while (expanded()?.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val expanded = expanded()!!
        assertEquals(View.VISIBLE, expanded.visibility)
        assertEquals("Billed by the operator", expanded.text.toString())

        // The close button finishes the hosting activity.
        screen.binding.btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
