package com.ixtatia.mycar

import android.view.View
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Wash and pay, starting the wash with a ticket (a JVM of its own, as AppFuelTest's tests): the app starts from its
 * launcher against the local backends and signs in (StartApp); the user opens my tickets from the profile menu.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppWashTicketRedeemTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * My tickets → the user's ticket (the data file's) → its details → mark as redeemed, confirmed in the popup, as at
     * the wash: the wash backend holds the ticket redeemed, and my tickets shows it among the previous ones, redeemed.
     */
    @Test
    fun aTicketRedeemedFromItsDetailsIsRedeemedAtTheBackendAndShownSo() {
        var user = ""
        var code = ""
        val main = StartApp.startSignedIn(backend) {
            user = it.first()
            code = backend.wash.ticketsOf(user).single().getJSONObject("attributes").getString("code")
        } as com.ixtatia.mycar.screen.main.MainActivity
        // The menu entry opens its page over the map (CoreNavigator.showLeafPage): the user has been on the map tab.
        main.findViewById<View>(R.id.id_map_tab).performClick()
        StartApp.idle(3)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        main.toolbar().toolbarIcons.findViewWithTag<View>(com.ixtatia.mbappfamily.menu.MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        val entry = main.getString(R.string.mystar_menu_item_wash_and_pay_title)
        StartApp.awaitTexts { entry in it }
        check(StartApp.press(entry)) { "no menu entry $entry" }
        StartApp.awaitTexts { t -> t.any { it.replace(" ", "") == code } }
        check(StartApp.press(main.getString(R.string.mystar_wash_and_pay_ticket_view_details))) { "no details: ${texts()}" }
        val redeem = main.getString(R.string.mystar_wash_and_pay_confirmation_button_mark_as_redeemed_text)
        StartApp.awaitTexts { redeem in it }
        check(StartApp.press(redeem))
        val confirm = main.getString(R.string.mystar_wash_and_pay_ticket_redeem_popup_redeem)
        StartApp.awaitTexts { confirm in it }
        check(StartApp.press(confirm))
        StartApp.await { backend.wash.ticketsOf(user).single().getJSONObject("attributes").getBoolean("isRedeemed") }
        val redeemed = main.getString(R.string.mystar_wash_and_pay_ticket_status_redeemed)
        StartApp.awaitTexts { t -> t.any { it.equals(redeemed, ignoreCase = true) } && "Premium wash" in t && redeem !in t }
    }

    private fun texts() = StartApp.windows().flatMap { StartApp.drawnTexts(it) }
}
