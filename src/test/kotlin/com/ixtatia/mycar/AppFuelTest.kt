package com.ixtatia.mycar

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.ZoomLevels
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations.FavoriteStationsLeafPage
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentFuelingstationDetailBinding
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Fuel and pay from the app: the app starts from its launcher against the local backends (tools/start-data.json: the
 * flag ris-mystar-category-fuelingstations, the vehicle's service 814 and the fuel backend's station) and signs in
 * (StartApp); the user opens the map's fuel stations from the vehicle tab's fuel and pay widget.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFuelTest {

    private val backend = LocalBackend()
    private var users = listOf<String>()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The map's fuel stations show the data file's station; its page offers "Fuel & Pay" and shows its price. */
    @Test
    fun theMapsFuelStationsShowTheDataFilesStationWithItsPriceAndFuelAndPay() {
        val main = openStation()
        // The station page offers Fuel & Pay; scrolled to its end as the user does, it shows the station's fuel and price.
        val page = stationPage(main)
        val top = StartApp.drawnTexts(page)
        check(main.getString(R.string.mystar_map_fuel_and_pay_filter_fuel_and_pay) in top) { "no Fuel & Pay on the station page: $top" }
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        StartApp.idle(2)
        val end = StartApp.drawnTexts(page)
        check(listOf("Shop", "Car wash", "Super E10", "1.739 €").all { it in end }) { "not the data file's services and price: $end" }
    }

    /**
     * Favourite stations: the user marks the data's station a favourite on its page and closes the page; the map's
     * settings list it among the favourite stations; opened from there and left, the map shows the stations around it.
     */
    @Test
    fun aFavouriteStationIsInTheFavouritesList() {
        val main = openStation()
        check(StartApp.press(main.getString(R.string.mystar_fuel_and_pay_add_favorites))) { "no favourite button" }
        val remove = main.getString(R.string.mystar_fuel_and_pay_remove_favorite)
        StartApp.awaitTexts { remove in it }
        // The user closes the station's page (its close button).
        fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FragmentFuelingstationDetailBinding } }.btClose.performClick()
        StartApp.awaitTexts { remove !in it }
        fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FragmentMapBinding } }.settingsFab.performClick()
        // The map's settings (its settings button) list the favourites as a row, whose overline shows its title.
        val favourites = main.getString(R.string.mystar_map_fuel_and_pay_filter_favorites).uppercase()
        StartApp.awaitTexts { favourites in it }
        check(StartApp.press(favourites))
        StartApp.await { fragments(main).any { it is FavoriteStationsLeafPage && "Tankstelle Neckartor" in StartApp.drawnTexts(it.requireView()) } }
        // The user opens the station from the list and leaves its page by its back button: the favourites' listener
        // (FavoriteStationsConnector) asks the map for the fuel stations around it, which list the station again.
        check(StartApp.press("Tankstelle Neckartor"))
        StartApp.awaitTexts { remove in it }
        fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FragmentFuelingstationDetailBinding } }.btBack.performClick()
        StartApp.await { fragments(main).any { it is CategorySearchFragment && "Tankstelle Neckartor" in StartApp.drawnTexts(it.requireView()) } }
    }

    /**
     * Pay at the pump (fuel first, then pay): from the station page's Fuel & Pay the user picks pump 1 and the fuel,
     * starts pumping; the pump stand-in pumps the data file's 42.5 litres; the user confirms the payment with the
     * stored card and passes its 3-D Secure check, which the test approves; the summary shows what was paid.
     */
    @Test
    fun payAtThePumpAfterFuelingShowsThePaidTotal() {
        val main = fuelAndConfirm("AUTHORIZED")
        val paid = main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid)
        StartApp.awaitTexts { paid in it }
        val summary = StartApp.windows().drop(1).flatMap { StartApp.drawnTexts(it) }
        check(summary.containsAll(listOf(paid, "€73.91", "42.5 l", "Pump 1", "Super E10"))) { "not the paid fueling: $summary" }
        check(backend.fuel.transactionIds().map { backend.fuel.state(it) } == listOf("fueling_done")) { "not done at the backend" }
    }

    /** The card's payment refused at its 3-D Secure check (the stand-in's default): the fueling stays unpaid, the error shows. */
    @Test
    fun payAtThePumpRefusedShowsTheError() {
        val main = fuelAndConfirm("REFUSED")
        val failed = main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_capture_fail_screen_title)
        StartApp.awaitTexts { failed in it }
        check(main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid) !in texts()) { "shown as paid" }
        check(backend.fuel.transactionIds().map { backend.fuel.state(it) } == listOf("payment_error")) { "not unpaid at the backend" }
    }

    /**
     * From the station page's Fuel & Pay the user picks pump 1 and the fuel, starts pumping; the pump stand-in pumps the
     * data file's 42.5 litres; the user confirms the payment with the stored card, whose 3-D Secure check ends as
     * [outcome] (the test's decision).
     */
    private fun fuelAndConfirm(outcome: String): android.app.Activity {
        val main = openStation()
        val button = StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.extra_primary_button) } ?: error("no Fuel & Pay button")
        button.performClick()
        StartApp.awaitTexts { "Pump 1" in it }
        check(StartApp.press("Pump 1")) { "no pump to pick" }
        StartApp.idle(1)
        check(StartApp.press("Super E10")) { "no fuel to pick" }
        StartApp.idle(1)
        check(StartApp.press(main.getString(R.string.mystar_leafpage_fuel_and_pay_startpumping_button))) { "no start: ${texts()}" }
        val pumpTheGas = main.getString(R.string.mystar_leafpage_fuel_and_pay_pump_the_gas_button)
        StartApp.awaitTexts { pumpTheGas in it }
        check(StartApp.press(pumpTheGas))
        val confirm = main.getString(R.string.mystar_fuel_and_pay_post_commit_confirm_payment_button)
        StartApp.awaitTexts { confirm in it && "€73.91" in it }
        check(StartApp.press(confirm))
        threeDSecure(outcome)
        return main
    }

    /**
     * Pay first (pre-commit): the user picks the automatic pump 2 and the fuel, pre-authorises 100 € (the amount
     * slider's last step) with the stored card, whose 3-D Secure check the test approves; the pump stand-in pumps the
     * data file's 42.5 litres; the user is done; the summary shows what was paid.
     */
    @Test
    fun payFirstThenFuelShowsThePaidTotal() {
        val main = openStation()
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.extra_primary_button) }.performClick()
        StartApp.awaitTexts { "Pump 2" in it }
        check(StartApp.press("Pump 2")) { "no pump to pick" }
        StartApp.idle(1)
        check(StartApp.press("Super E10")) { "no fuel to pick" }
        StartApp.idle(1)
        StartApp.windows().firstNotNullOf { it.findViewById<android.widget.SeekBar>(R.id.planned_amount_slider) }.progress = 2
        StartApp.awaitTexts { "€100.00" in it }
        check(StartApp.press(main.getString(R.string.mystar_leafpage_fuel_and_pay_confirm_payment_button))) { "no pay: ${texts()}" }
        threeDSecure("AUTHORIZED")
        val done = main.getString(R.string.mystar_map_fuel_and_pay_confirm_payment_button)
        StartApp.awaitTexts { done in it }
        check(StartApp.press(done))
        val paid = main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid)
        StartApp.awaitTexts { paid in it }
        val summary = StartApp.windows().drop(1).flatMap { StartApp.drawnTexts(it) }
        check(summary.containsAll(listOf(paid, "€73.91", "42.5 l", "Pump 2"))) { "not the paid fueling: $summary" }
        check(backend.fuel.transactionIds().map { backend.fuel.state(it) } == listOf("fueling_done")) { "not done at the backend" }
    }

    /**
     * Wash and pay, buying a ticket: the vehicle tab's wash and pay widget opens the map's wash stations; the data file's
     * station shows its programmes. Its share button shares its address to another app; its route button plans the route
     * there from the car: the routing adapter is asked for the way from the car's point to the station's (both buttons'
     * flags in the data). Back on the station, the user picks the basic one, proceeds to checkout, pays the order with the
     * stored card and passes its 3-D Secure check, which the test approves; the ticket's code is shown, and the ticket is
     * in my tickets.
     */
    @Test
    fun buyAWashTicketShowsItsCodeAndItIsInMyTickets() {
        val main = openFromWidget(R.string.mycar_home_widget_wash_and_pay_title, "Waschpark Neckartor")
        StartApp.awaitTexts { listOf("Neckarstraße 4, 70190 Stuttgart", "Basic wash", "€9.90", "Premium wash", "€17.90").all { t -> t in it } }
        // the page's action buttons (an included item: the button inside the one of that id)
        fun action(name: String) = StartApp.windows().firstNotNullOfOrNull { w -> w.findViewById<View>(main.resources.getIdentifier(name, "id", main.packageName))
            ?.takeIf { it.isShown }?.findViewById<View>(main.resources.getIdentifier("button", "id", main.packageName)) }
        check(action("share")!!.performClick())
        @Suppress("DEPRECATION") val shared = shadowOf(main.application).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        check("Neckarstraße 4" in shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!) { "shared: ${shared.extras}" }
        check(action("route")!!.performClick())
        StartApp.await { backend.routing.requestsOf("W1K2060421A000001").isNotEmpty() }
        val points = backend.routing.requestsOf("W1K2060421A000001").single().getJSONArray("waypoints")
        val asked = listOf(0, 1).flatMap { i -> points.getJSONObject(i).let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) } }
        check(asked == listOf(48.7758, 9.1829, 48.7868, 9.1835)) { "asked: $asked" }
        @Suppress("DEPRECATION") main.onBackPressed()
        StartApp.idle(2)
        buyBasicWash(main, "AUTHORIZED")
        ticketShownAndInMyTickets(main)
    }

    /**
     * Wash and pay from the map's own wash category button (flag ris-mystar-category-washingstations and service 932 in
     * the data; its icon, described by its testing id): on the map tab, moved to the streets of the data file's wash
     * station as a user does, the button lists the station; the user buys a basic wash there (the test approves its
     * payment), and the ticket is in my tickets.
     */
    @Test
    fun theMapsWashButtonBuysATicketThatIsInMyTickets() {
        val main = StartApp.startSignedIn(backend) { users = it }
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        GlobalContext.get().get<MapManager>().myMap.zoomTo(GeoCoordinate(48.7868, 9.1835), ZoomLevels.STREET, false)
        StartApp.idle(2)
        fun described(v: View): View? = if (v.contentDescription?.toString() == "wash_pay_icon") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it)) } }
        StartApp.await { StartApp.windows().any { described(it) != null } }
        val icon = StartApp.windows().firstNotNullOf { described(it) }
        check(generateSequence(icon) { it.parent as? View }.first { it.isClickable }.performClick())
        StartApp.awaitTexts { "Waschpark Neckartor" in it }
        check(StartApp.press("Waschpark Neckartor"))
        buyBasicWash(main, "AUTHORIZED")
        ticketShownAndInMyTickets(main)
    }

    /** The user's ticket just bought (the wash backend's) shows its code on the confirmation, whose button opens my tickets, which lists it. */
    private fun ticketShownAndInMyTickets(main: android.app.Activity) {
        StartApp.await { bought().isNotEmpty() }
        val code = bought().single().getJSONObject("attributes").getString("code")
        val confirmation = main.getString(R.string.mystar_wash_and_pay_confirmation_title)
        // The code shows in groups of digits ("480 822").
        StartApp.awaitTexts { confirmation in it && it.any { t -> t.replace(" ", "") == code } }
        check(StartApp.press(main.getString(R.string.mystar_wash_and_pay_confirmation_button_go_to_tickets)))
        // My tickets (drawn above the confirmation) lists the ticket among the available ones.
        val available = main.getString(R.string.mystar_wash_and_pay_tickets_available).uppercase()
        StartApp.awaitTexts { it.dropWhile { t -> t != available }.any { t -> t.replace(" ", "") == code } }
    }

    /** A wash ticket's payment refused at its 3-D Secure check (the stand-in's default): the app shows the refusal, no ticket is kept. */
    @Test
    fun aRefusedWashPaymentShowsTheRefusalAndKeepsNoTicket() {
        val main = openFromWidget(R.string.mycar_home_widget_wash_and_pay_title, "Waschpark Neckartor")
        buyBasicWash(main, "REFUSED")
        StartApp.awaitTexts { main.getString(R.string.mystar_wash_and_pay_payment_processing_refused_text) in it }
        check(bought().isEmpty()) { "a ticket kept" }
    }

    /**
     * The wash offer after a fueling: the user pays at the pump (the test approves the 3-D Secure check), is done on the
     * summary and skips the rating; wash and pay's offer under it opens wash and pay's page, whose button opens the map's
     * wash stations around the car; the user buys a basic wash at the data file's station (the test approves its payment)
     * and is shown the ticket's code.
     */
    @Test
    fun theWashOfferAfterAFuelingBuysAWashTicket() {
        val main = fuelAndConfirm("AUTHORIZED")
        val done = main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_done_button)
        StartApp.awaitTexts { done in it }
        check(StartApp.press(done))
        val skip = main.getString(R.string.mystar_leafpage_fuel_and_pay_skip)
        StartApp.awaitTexts { skip in it }
        check(StartApp.press(skip))
        val offer = main.getString(R.string.fuel_and_pay_wash_promo_button)
        StartApp.awaitTexts { offer in it && skip !in it }
        check(StartApp.press(offer))
        val stations = main.getString(R.string.mystar_leafpage_feature_hint_detail_wash_and_pay_action_button_title)
        StartApp.awaitTexts { stations in it }
        check(StartApp.press(stations))
        StartApp.awaitTexts { main.getString(R.string.mystar_map_search_categories_wash_stations_tag) in it && offer !in it }
        StartApp.awaitTexts { "Waschpark Neckartor" in it }
        check(StartApp.press("Waschpark Neckartor"))
        buyBasicWash(main, "AUTHORIZED")
        StartApp.await { bought().isNotEmpty() }
        val code = bought().single().getJSONObject("attributes").getString("code")
        StartApp.awaitTexts { main.getString(R.string.mystar_wash_and_pay_confirmation_title) in it && it.any { t -> t.replace(" ", "") == code } }
    }

    /** My tickets from the profile menu's wash and pay entry: the ticket that the user has (the data file's), with its programme and code. */
    @Test
    fun myWashTicketsFromTheMenuShowTheUsersTicket() {
        var code = ""
        val main = StartApp.startSignedIn(backend) { code = backend.wash.ticketsOf(it.first()).single().getJSONObject("attributes").getString("code") }
            as com.ixtatia.mycar.screen.main.MainActivity
        // The entry opens its page over the map (CoreNavigator.showLeafPage): the user has been on the map tab.
        main.findViewById<View>(R.id.id_map_tab).performClick()
        StartApp.idle(3)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        main.toolbar().toolbarIcons.findViewWithTag<View>(com.ixtatia.mbappfamily.menu.MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        val entry = main.getString(R.string.mystar_menu_item_wash_and_pay_title)
        StartApp.awaitTexts { entry in it }
        check(StartApp.press(entry)) { "no menu entry $entry" }
        val available = main.getString(R.string.mystar_wash_and_pay_tickets_available).uppercase()
        StartApp.awaitTexts { it.dropWhile { t -> t != available }.let { t -> "Premium wash" in t && t.any { c -> c.replace(" ", "") == code } } }
    }

    /** The user's tickets but the one the data file gives (its premium wash): those bought in the test. */
    private fun bought() = backend.wash.ticketsOf(users.first()).filter { it.getJSONObject("attributes").getString("name") != "Premium wash" }

    /** On a wash station's page the user picks the basic programme, checks out and pays with the stored card: 3-D Secure ends as [outcome]. */
    private fun buyBasicWash(main: android.app.Activity, outcome: String) {
        StartApp.awaitTexts { "Basic wash" in it }
        check(StartApp.press("Basic wash")) { "no programme to pick" }
        val checkout = main.getString(R.string.mystar_washstationview_wash_and_pay_proceed_to_checkout)
        StartApp.awaitTexts { checkout in it }
        check(StartApp.press(checkout))
        val pay = main.getString(R.string.mystar_wash_and_pay_order_summary_confirm_button)
        // The basic wash's €9.90 holds its 19 % VAT: €8.32 net and €1.58 VAT.
        StartApp.awaitTexts { pay in it && "•••• 1111" in it && "€8.32" in it && "€1.58" in it }
        check(StartApp.press(pay))
        threeDSecure(outcome)
    }

    /** The card's 3-D Secure check: its challenge page on the payment stand-in, ending as [outcome] (the test's decision). */
    private fun threeDSecure(outcome: String) {
        StartApp.await { StartApp.windows().any { findWeb(it) != null } }
        val web = StartApp.windows().firstNotNullOf { findWeb(it) }
        val challenge = Regex("http://[^\"' ]+/mpay/pages/threeds/tx-[0-9]+").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.value
        backend.payment.pageOutcome = outcome
        java.net.URL(challenge).readText()
    }

    /** From the app's start, the vehicle tab's fuel and pay widget opens the map's fuel stations; the user opens the data's station. */
    private fun openStation(): android.app.Activity {
        val main = openFromWidget(R.string.mycar_home_widget_fuel_and_pay_title, "Tankstelle Neckartor")
        StartApp.awaitTexts { main.getString(R.string.mystar_fuel_and_pay_add_favorites) in it }
        return main
    }

    /** From the app's start, the vehicle tab's [widget] opens the map's stations of its kind; the user taps [station]. */
    private fun openFromWidget(widget: Int, station: String): android.app.Activity {
        val main = StartApp.startSignedIn(backend) {
            users = it
            listOf("test", "production").forEach { backend.featureFlags.setFlag(it, "ris-mycar-map", true) }
        }
        // The vehicle tab's widgets load in no fixed order: the user waits for this one.
        StartApp.pressVehicleTile(main.getString(widget))
        StartApp.idle(3)
        // The map asks for the location; the user declines.
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.awaitTexts { station in it }
        check(StartApp.press(station)) { "no station to tap: $station" }
        return main
    }

    private fun stationPage(main: android.app.Activity): RecyclerView {
        // each day's row: the opening times' text with the day's from and to
        val times = main.getString(R.string.mystar_fueling_opening_times, "", "").trim()
        return StartApp.windows().flatMap { recyclers(it) }.firstOrNull { StartApp.texts(it).any { t -> t.startsWith(times) } }
            ?: error("no station page: ${texts()}")
    }

    private fun findWeb(v: View): android.webkit.WebView? = v as? android.webkit.WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }

    private fun recyclers(view: View): List<RecyclerView> =
        if (view is RecyclerView && view.isShown) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclers(g.getChildAt(it)) } }.orEmpty()

    /** The fragments of [main], with those inside them. */
    private fun fragments(main: android.app.Activity): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((main as FragmentActivity).supportFragmentManager.fragments)
    }

    private fun texts() = StartApp.windows().flatMap { StartApp.drawnTexts(it) }
}
