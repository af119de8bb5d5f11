package com.ixtatia.mycar

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Rating a fueling (a JVM of its own, as AppFuelTest's pay tests): the app starts from its launcher against the local
 * backends and signs in (StartApp); the user fuels and pays at the data file's station as AppFuelTest does, then rates.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFuelRatingTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * After a paid fueling (pump 1, fuel first, the 3-D Secure check approved by the test) the summary's done button
     * opens the rating sheet of the backend's template (flag ris-mystar-fuel-and-pay-5-star-rating); the user gives four
     * stars, picks "Speed" and submits: the fuel backend holds that rating for the fueling.
     */
    @Test
    fun aFuelingRatedAfterPayingIsHeldByTheFuelBackend() {
        val main = StartApp.startSignedIn(backend)
        val widget = main.getString(R.string.mycar_home_widget_fuel_and_pay_title)
        StartApp.pressVehicleTile(widget)
        StartApp.idle(3)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.awaitTexts { "Tankstelle Neckartor" in it }
        check(StartApp.press("Tankstelle Neckartor"))
        StartApp.awaitTexts { main.getString(R.string.mystar_fuel_and_pay_add_favorites) in it }
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.extra_primary_button) }.performClick()
        StartApp.awaitTexts { "Pump 1" in it }
        check(StartApp.press("Pump 1"))
        StartApp.idle(1)
        check(StartApp.press("Super E10"))
        StartApp.idle(1)
        check(StartApp.press(main.getString(R.string.mystar_leafpage_fuel_and_pay_startpumping_button)))
        val pumpTheGas = main.getString(R.string.mystar_leafpage_fuel_and_pay_pump_the_gas_button)
        StartApp.awaitTexts { pumpTheGas in it }
        check(StartApp.press(pumpTheGas))
        val confirm = main.getString(R.string.mystar_fuel_and_pay_post_commit_confirm_payment_button)
        StartApp.awaitTexts { confirm in it && "€73.91" in it }
        check(StartApp.press(confirm))
        StartApp.await { StartApp.windows().any { findWeb(it) != null } }
        val web = StartApp.windows().firstNotNullOf { findWeb(it) }
        val challenge = Regex("http://[^\"' ]+/mpay/pages/threeds/tx-[0-9]+").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.value
        backend.payment.pageOutcome = "AUTHORIZED"
        java.net.URL(challenge).readText()
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid) in it }
        check(StartApp.press(main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_done_button)))

        StartApp.awaitTexts { "How was your fueling?" in it && "Tap a star" in it }
        stars()[3].config[SemanticsActions.OnClick].action?.invoke()
        StartApp.awaitTexts { "Very good" in it }
        val submit = main.getString(R.string.mystar_leafpage_fuel_and_pay_submit)
        check(StartApp.press(submit))
        StartApp.awaitTexts { "What did you like?" in it }
        check(StartApp.press("Speed"))
        StartApp.idle(1)
        check(StartApp.press(submit))
        val fueling = backend.fuel.transactionIds().single()
        StartApp.await { backend.fuel.ratingOf(fueling) != null }
        val rating = backend.fuel.ratingOf(fueling)!!
        check(rating.getInt("rating") == 4 && rating.getJSONArray("feedback").toString() == "[\"speed\"]") { "not the rating given: $rating" }
    }

    /** The rating sheet's five stars: clickable nodes without text, in one row. */
    private fun stars(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty())
        val clickable = StartApp.windows().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config && all(it).none { n -> SemanticsProperties.Text in n.config } }
        return clickable.groupBy { it.boundsInRoot.top }.values.first { it.size == 5 }.sortedBy { it.boundsInRoot.left }
    }

    private fun findWeb(v: View): android.webkit.WebView? = v as? android.webkit.WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }
}
