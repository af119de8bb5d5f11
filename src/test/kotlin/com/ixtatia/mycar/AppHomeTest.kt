package com.ixtatia.mycar

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.pm.PackageManager
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import android.content.ComponentName
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetViewStateManager
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.appwidget.small.AppWidgetReceiverSmall
import com.ixtatia.ris.enterprise.shared.appwidget.worker.WidgetWorkerStarter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.DragDropItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.RemoteControlsDragListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import android.view.DragEvent
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.preferences.RemoteControlPreferenceRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import java.io.File
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsDialog
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home and vehicle tabs as a user meets them once the app has started from its launcher against the local backends
 * with the default data file (tools/start-data.json: its flags, services, capabilities and status) and signed in through
 * its own screens (StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppHomeTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The page in front of the main screen's tabs (the only one resumed). */
    private fun page(main: Activity): Fragment {
        val pages = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeNavigationPageFragment>().single()
        return pages.childFragmentManager.fragments.single { it.isResumed }
    }

    private fun shown(view: View): List<String> = StartApp.drawnTexts(view).also { StartApp.idle(1) }

    /**
     * The texts that [view] shows once [check] passes on them: the cards and tiles fill in as the status, services and
     * controls arrive (each on its own background flow), at least 20 seconds (of the looper) and a minute of the clock.
     */
    private fun shownOnce(view: () -> View, check: (List<String>) -> Unit): List<String> {
        until(20) { runCatching { shown(view()).also(check) }.isSuccess }
        return shown(view()).also(check)
    }

    /** Repeats [round] until it holds: at least [rounds] times, and on a slow machine for a minute of the clock. */
    private fun until(rounds: Int, round: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 60_000
        var done = 0
        while (done++ < rounds || System.currentTimeMillis() < deadline) if (round()) return true
        return false
    }

    /**
     * The home tab shows the vehicle's status from the vehicle stand-in (locked, mileage, the plug-in hybrid's fuel and
     * electric ranges) and the remote controls card with the controls whose flags and services the data turns on; the
     * vehicle tab (flag ris-mystar-new-home-range) shows its widgets with their states, and its lock tile opens the
     * vehicle lock page; then its search.
     */
    @Test
    fun theHomeAndVehicleTabsShowTheVehiclesStatus() {
        val main = StartApp.startSignedIn(backend)
        shownOnce({ page(main).requireView() }) { home ->
            assertTrue(home.toString(), listOf("S-MC 7", "12,840 km", "410", "52").all { it in home })
            assertTrue(home.toString(), home.any { it.contains("doors locked") })
            assertTrue(home.toString(), listOf("doors locked value", "windows closed value", "sunroof closed value").all { t -> home.any { it.contains(t, true) } })
        }
        val tab = main.findViewById<View>(main.resources.getIdentifier("id_vehicle_services_tab", "id", main.packageName))
        assertTrue("the vehicle tab is shown", tab != null && tab.isShown)
        tab.performClick()
        StartApp.await { page(main).javaClass.simpleName == "VehicleFragment" }
        shownOnce({ page(main).requireView() }) { widgets ->
            assertTrue(widgets.toString(), listOf("vehicle lock status locked", "remote engine status off", "sunroof status closed").all { t ->
                widgets.any { it.contains(t, true) }
            })
        }
        // The tab's quick filters (flag ris-mystar-vehicle-tab-quick-filters), a chip a group: the last scrolls the tiles to its group.
        val id = { name: String -> main.findViewById<View>(main.resources.getIdentifier(name, "id", main.packageName)) }
        StartApp.await { StartApp.drawnTexts(id("quick_filters_view")).isNotEmpty() }
        assertTrue(StartApp.press(StartApp.drawnTexts(id("quick_filters_view")).last()))
        StartApp.await { id("recycler_view").canScrollVertically(-1) }
        // A tile opens its leaf page: the lock tile the vehicle lock page, with the car's lock status.
        assertTrue(StartApp.press(text(main, "mycar_home_controlbar_vehiclelock_title")))
        StartApp.await { main.supportFragmentManager.fragments.any { it is VehicleLockDialog && it.view != null } }
        shownOnce({ main.supportFragmentManager.fragments.single { it is VehicleLockDialog }.requireView() }) { lock ->
            assertTrue(lock.toString(), lock.any { it.contains("statusline islocked", true) })
        }
        (main.supportFragmentManager.fragments.single { it is VehicleLockDialog } as DialogFragment).dismiss()
        StartApp.await { main.supportFragmentManager.fragments.none { it is VehicleLockDialog } }
        // The tab's search (flag ris-mystar-vehicle-tab-search): the tiles whose titles hold what the user types; the owner's
        // information tile (the flag ris-mystar-show-owners-info-url names the owner's manual and videos) opens its page,
        // whose manual entry opens the manual's address.
        val owners = text(main, "mycar_home_widget_owners_info_title")
        val field = { StartApp.windows().firstNotNullOfOrNull { searchField(it) } }
        StartApp.await { field() != null }
        field()!!.config.getOrElseNullable(SemanticsActions.RequestFocus) { null }?.action?.invoke()
        StartApp.idle(1)
        field()!!.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("owners info"))
        shownOnce({ page(main).requireView() }) { found ->
            assertTrue(found.toString(), owners in found && text(main, "mycar_home_controlbar_vehiclelock_title") !in found)
        }
        StartApp.await { StartApp.press(owners) }
        val manual = text(main, "mystar_leafpage_owners_information_owners_manual_title")
        StartApp.await { StartApp.press(manual) }
        StartApp.await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString == "https://manuals.example.com/owners-manual" }
    }

    /** The Compose text field in [view]'s tree (the vehicle tab's search). */
    private fun searchField(view: View): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsActions.SetText in it.config } ?: node.children.firstNotNullOfOrNull { find(it) }
        if (view is ViewRootForTest) return find(view.semanticsOwner.unmergedRootSemanticsNode)
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { searchField(g.getChildAt(it)) } }
    }

    private val Activity.supportFragmentManager get() = (this as FragmentActivity).supportFragmentManager

    private fun text(main: Activity, name: String) = main.getString(main.resources.getIdentifier(name, "string", main.packageName))

    private fun attribute(name: String) = backend.vehicles.attributeOf(VIN, name)

    /**
     * Presses the control [control] (if any), then the flow's dialogs' buttons [labels] as they come, until [done]
     * holds; the control again when nothing has come for a while (a control just redrawn or busy takes no click).
     */
    private fun command(control: String, vararg labels: String, done: () -> Boolean) {
        var quiet = 3
        if (until(30) {
                done() || false.also {
                    quiet = when {
                        labels.any { StartApp.press(it) } -> 0
                        quiet >= 3 && control.isNotEmpty() && StartApp.windows().size == 1 && StartApp.press(control) -> 0
                        else -> quiet + 1
                    }
                    StartApp.idle(1)
                }
            }) return
        throw AssertionError("not done: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    private fun pinAsked(main: Activity) = StartApp.windows().any { StartApp.texts(it).contains(text(main, "pin_popup_send")) }

    /** Types [pin] into the PIN dialog and sends it. */
    private fun enterPin(main: Activity, pin: String) {
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        StartApp.await { StartApp.windows().reversed().firstNotNullOfOrNull { field(it) }?.apply { setText(pin) } != null }
        StartApp.press(text(main, "pin_popup_send"))
    }

    /**
     * The home's remote controls send the vehicle backend their commands: unlock asks for the PIN, a wrong one is
     * refused and the car stays locked, the right one unlocks it; lock; engine start, then stop; the windows
     * ventilated from the windows control's choice; horn and lights, once dragged onto the card on the remote
     * controls page.
     */
    @Test
    fun theRemoteControlsCommandTheCar() {
        val main = StartApp.startSignedIn(backend)
        StartApp.idle(5)
        val go = text(main, "mystar_remote_controls_legal_popup_continue_button")
        command(text(main, "mystar_remote_controls_doors_locked_value_text"), go) { pinAsked(main) }
        enterPin(main, "0000")
        StartApp.awaitTexts { text(main, "pin_popup_wrong_pin_title") in it }
        assertEquals(2L, attribute("doorLockStatusVehicle"))
        StartApp.press(text(main, "pin_popup_button_again"))
        enterPin(main, PIN)
        StartApp.await { attribute("doorLockStatusVehicle") == 0L }
        command(text(main, "mystar_remote_controls_doors_unlocked_value_text"), go) { attribute("doorLockStatusVehicle") == 2L }
        command(text(main, "mystar_remote_controls_engine_off_value_text"), go) { pinAsked(main) }
        enterPin(main, PIN)
        StartApp.await { attribute("remoteStartActive") == true }
        command(text(main, "mystar_remote_controls_engine_on_value_text"), go) { attribute("remoteStartActive") == false }
        command(text(main, "mystar_remote_controls_windows_closed_value_text"), go,
            text(main, "mystar_remote_controls_windows_command_popup_ventilate_windows_button")) { pinAsked(main) }
        enterPin(main, PIN)
        StartApp.await { attribute("windowStatusFrontLeft") == 2L }
        StartApp.awaitTexts { text(main, "mystar_remote_controls_windows_ventilate_value_text") in it }
        // Horn and lights: on the remote controls page (the card's "customize") a user drags them onto the card, in the
        // engine's and the sunroof's places; the card then sends them: the signal the car allows with the horn (light
        // and horn), then the lights alone. Dragged back, the card shows the engine and the sunroof again.
        arrange(main, RemoteControl.HORN to RemoteControl.ENGINE, RemoteControl.FLASH to RemoteControl.SUNROOF)
        listOf("horn" to "LIGHT_AND_HORN", "flash" to "LIGHT_ONLY").forEach { (control, signal) ->
            val before = backend.vehicles.commandsOf(VIN).size
            command(text(main, "mystar_remote_controls_${control}_off_value_text"), go) { backend.vehicles.commandsOf(VIN).size > before }
            assertEquals(control, "SIGPOSSTART" to signal, backend.vehicles.commandsOf(VIN).last().let { it.first to it.second["sigPosType"] })
        }
        arrange(main, RemoteControl.ENGINE to RemoteControl.HORN, RemoteControl.SUNROOF to RemoteControl.FLASH)
        StartApp.awaitTexts { shown ->
            listOf("mystar_remote_controls_engine_off_value_text", "mystar_remote_controls_sunroof_closed_value_text").all { text(main, it) in shown }
        }
        // The order the app keeps for the car (it outlives the app start, as on a device) is the first one again.
        StartApp.await { favorites(main) == listOf(RemoteControl.DOOR_LOCK, RemoteControl.WINDOWS, RemoteControl.SUNROOF, RemoteControl.ENGINE) }
    }

    /**
     * Opens the remote controls page from the card's "customize" and drops each control of [moves] on the other's tile,
     * as the platform hands a user's drag to the tile it ends on (Robolectric starts no platform drag); closes the page.
     */
    private fun arrange(main: Activity, vararg moves: Pair<RemoteControl, RemoteControl>) {
        assertTrue(StartApp.press(text(main, "mystar_home_card_remote_controls_customize")))
        StartApp.await { main.supportFragmentManager.fragments.any { it is RemoteControlsDialog && it.view != null } }
        val page = main.supportFragmentManager.fragments.single { it is RemoteControlsDialog }.requireView()
        moves.forEach { (source, target) ->
            StartApp.await { tiles(page).keys.containsAll(listOf(source, target)) }
            val item = tiles(page).getValue(source).second.field("dragDropItem")
            val (view, listener) = tiles(page).getValue(target)
            listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED).forEach {
                listener.onDrag(view, DragEventBuilder.newBuilder().setAction(it).setLocalState(item).build())
            }
            // The page saves the favourites' new order (the card follows it) before the next drag.
            StartApp.await { favorites(main).let { source in it && target !in it } }
        }
        page.findViewById<View>(main.resources.getIdentifier("btn_close_icon", "id", main.packageName)).performClick()
        StartApp.await { main.supportFragmentManager.fragments.none { it is RemoteControlsDialog } }
    }

    /** The favourite remote controls in the order that the app keeps for the car. */
    private fun favorites(main: Activity) =
        runBlocking { RemoteControlPreferenceRepositoryImpl(main, GlobalContext.get().get<CarStatusManager>()).orderPreferencesFlow.first() }.favorites

    /** The page's control tiles by their control, each with the drag listener the page gave it. */
    private fun tiles(view: View): Map<RemoteControl, Pair<View, RemoteControlsDragListener>> {
        val listener = view.field("mListenerInfo")?.field("mOnDragListener") as? RemoteControlsDragListener
        val control = ((listener?.field("dragDropItem") as? DragDropItem)?.baseRecyclerItem as? RemoteControlItemViewHolder)?.viewState?.type
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).map { tiles(g.getChildAt(it)) } }.orEmpty()
        return children.fold(control?.let { mapOf(it to (view to listener!!)) }.orEmpty()) { all, more -> all + more }
    }

    private fun Any.field(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOfOrNull { c -> c.declaredFields.firstOrNull { it.name == name } }?.apply { isAccessible = true }?.get(this)

    /**
     * A small widget placed on the home screen: its receiver loads the car's status at once and every period (flag
     * ris-mystar-homescreen-widgets-automatic-updates), and the widget's content is the status of the data file (the
     * fuel range 410 km, the electric 52 km, the car locked). Glance's drawing of it is not checked: on this host it
     * shows its error layout (its layouts for Android 12 and later are not in the build's resources: aapt, max res
     * version 30).
     */
    @Test
    fun aPlacedHomeScreenWidgetShowsTheCarsStatus() {
        val main = StartApp.startSignedIn(backend)
        StartApp.idle(5)
        // placed as a launcher places it: the system binds a widget id to the provider that the manifest's meta-data
        // names (its xml) and sends the receiver its update
        val receiver = ComponentName(main, AppWidgetReceiverSmall::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(main))
        val xml = main.packageManager.getReceiverInfo(receiver, PackageManager.GET_META_DATA)
            .loadXmlMetaData(main.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        while (xml.next() != XmlPullParser.START_TAG) continue
        val attributes = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout, android.R.attr.resizeMode)
        main.obtainStyledAttributes(Xml.asAttributeSet(xml), attributes).run {
            widgets.addInstalledProvider(AppWidgetProviderInfo().apply {
                provider = receiver
                minWidth = getDimensionPixelSize(0, 0)
                minHeight = getDimensionPixelSize(1, 0)
                initialLayout = getResourceId(2, 0)
                resizeMode = getInt(3, 0)
            })
            recycle()
        }
        widgets.bindAppWidgetId(WIDGET, receiver)
        main.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET)))
        val work = WorkManager.getInstance(main)
        StartApp.await { work.getWorkInfosForUniqueWork(WidgetWorkerStarter.WORK_NAME_WIDGET_PERIODIC).get().any { it.state == WorkInfo.State.ENQUEUED } }
        StartApp.await { work.getWorkInfosForUniqueWork(WidgetWorkerStarter.WORK_NAME_WIDGET_IMMEDIATE).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        val shown = GlobalContext.get().get<WidgetViewStateManager>().smallWidgetViewStateFlow.value
        assertEquals(listOf(State.CONNECTED, "410", "52", true), listOf(shown.state, shown.primaryRange, shown.secondaryRange, shown.isLocked))
    }

    /** Scrolls the home page down as a user does until [text] is drawn (30 seconds of the looper, a minute of the clock). */
    private fun scrolledTo(main: Activity, text: String): Boolean {
        fun scrollable(view: View): View? = view.takeIf { it.canScrollVertically(1) && it.isShown }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { scrollable(g.getChildAt(it)) } }
        return until(30) {
            val view = page(main).requireView()
            shown(view).any { text in it } || false.also { scrollable(view)?.scrollBy(0, 600) }
        }
    }

    /**
     * The home's next best actions (flag ris-mystar-individual-recommendation-card): the vehicle's service promotions,
     * fetched for its region, and the renewable one shown as a card with its product. A second one, whose licence has
     * run out, is not shown, and the card then is the last one, not indented.
     */
    @Test
    fun theHomeShowsTheVehiclesServicePromotion() {
        val main = StartApp.startSignedIn(backend) {
            val promotions = JSONObject(File("../tools/start-data.json").readText()).getJSONObject("servicePromotions").getJSONArray(VIN)
            backend.servicePromotions.setRecommendations(VIN, promotions.put(JSONObject(promotions.getJSONObject(0).toString())
                .put("promotionId", "P-2").put("licenseExpirationDate", "2020-01-01T00:00:00Z")))
        }
        val name = "Live Traffic for three more years"
        assertTrue(scrolledTo(main, name))
        assertEquals("EMEA", backend.servicePromotions.requestsOf(VIN).last().first)
        fun title(view: View): View? = view.takeIf { (it as? MBBaseAbstractComposeView)?.text == name }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { title(g.getChildAt(it)) } }
        val card = generateSequence(title(page(main).requireView())) { it.parent as? View }.first { it.parent is RecyclerView }
        assertEquals(0, (card.layoutParams as ViewGroup.MarginLayoutParams).marginEnd)
    }

    /**
     * The eco coach's panel on the home (flags ris-mycar-family-panels and ris-mystar-eco-coach-home-card), offered to
     * the plug-in hybrid as its stored capabilities tell, in the device's language; below it the app switcher.
     */
    @Test
    fun theHomeShowsTheEcoCoachPanel() {
        val main = StartApp.startSignedIn(backend)
        assertTrue(scrolledTo(main, "Drive electric more often"))
        assertEquals("en", backend.ecoCoach.requestedLanguages().last())
        // The app switcher (flag ris-mycar-app-switcher): the family's apps with a link for the car (the data file's
        // eco coach).
        assertTrue(scrolledTo(main, text(main, "mycar_home_app_switcher_title")))
        assertTrue(scrolledTo(main, "Eco Coach"))
    }

    /**
     * The home's charging card (flag ris-mystar-home-screen-charging-card) while the plug-in hybrid charges at a public
     * charging point that allows a remote stop (its session at the stations API): the card's stop button stops it.
     */
    @Test
    fun theChargingCardStopsTheCarsCharging() {
        val main = StartApp.startSignedIn(backend) {
            backend.vehicles.setAttribute(VIN, "chargingStatus", 0L)
            backend.vehicles.setAttribute(VIN, "chargingActive", true)
            backend.charging.startSession(VIN, "DE*STR*E0001*1")
        }
        val stop = text(main, "mystar_charging_stop_charging")
        assertTrue(scrolledTo(main, stop))
        command(stop) { backend.charging.sessionOf(VIN)?.getString("state") == "STOPPED" }
        StartApp.awaitTexts { stop !in it }
    }

    /**
     * The home's seasonal background: the dynamic theme that the flag ris-mystar-dynamic-background-url names (its
     * archive's address and version, the data file's winter theme) is fetched, unpacked and drawn behind the home's
     * cards in place of the brand's pattern.
     */
    @Test
    fun theHomeShowsTheSeasonalBackground() {
        val main = StartApp.startSignedIn(backend)
        val winter = BitmapFactory.decodeFile("../src/main/res/drawable/placeholder_bbd.png")
        StartApp.await {
            val pattern = runCatching { page(main).view }.getOrNull()?.findViewById<ImageView>(main.resources.getIdentifier("mb_brand_bg_pattern_image_v2", "id", main.packageName))
            (pattern?.drawable as? BitmapDrawable)?.bitmap?.sameAs(winter) == true
        }
    }

    private companion object {
        const val VIN = "W1K2060421A000001"
        const val PIN = "1357"
        const val WIDGET = 7
    }
}
