package com.ixtatia.mycar

import android.app.Activity
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTADialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView
import com.ixtatia.stubs.backend.LocalBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The vehicle settings pages, the vehicle profiles and the content pages beside them (news flash, feature highlights,
 * SiriusXM, app configurator, beta program), reached as a user reaches them once the app has started from its launcher against the
 * local backends (tools/start-data.json) and signed in through its own screens (StartApp): a page shows what its
 * service holds, and what the user changes on it is what the service then holds. Each test runs in a JVM of its own
 * (app/pom.xml): a second app start in the JVM cannot read the first's encrypted preferences.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppVehicleSettingsTest {

    private val backend = LocalBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Each settings or content page, opened from its tile, card or deep link, shows what its service holds and sends what
     * the user changes on it, which the service then holds. News flash (its tile, first visit): the user allows the use of their data, which the service then holds,
     * and the page lists the news the service holds as theirs (one of a category the app has no name for too) and shows its voice command examples. Feature highlights (the home's banner): the vehicle's
     * highlights that the service holds are listed, and one opens with its topics. SiriusXM (the home's card): the page
     * shows the radio, plan and end of the subscription that the service holds for the vehicle. App configurator (its
     * deep link): the vehicle's apps are listed, and one installed from its row is installed on the service. With the user's profile in the car connected (the data file's): the
     * acoustic locking indication (off in the data file) on the vehicle settings page; on the route settings, a change
     * given up with cancel is not sent and shows as before, then avoiding ferries saved shows as kept; on the lights
     * group's interior and exterior lights page the surround lighting switched off; on the displays group's time and
     * date page the 12-hour format.
     */
    @Test
    fun aSettingOrContentPageShowsWhatItsServiceHoldsAndSendsWhatTheUserChanges() {
        var user = ""
        val main = StartApp.startSignedIn(backend) { user = it.first() } as MainActivity
        // a news resource of a category that the app has no name for is listed too
        backend.newsFlash.load(JSONObject(File("../tools/start-data.json").readText()).getJSONObject("newsFlash").apply {
            getJSONArray("categories").put(JSONObject("""{"name": "WEATHER", "resources": [{"id": "weather-now", "name": "Weather Now", "lang": "en", "icon_url": null, "is_selected": true}]}"""))
        })
        pressScrolledTo(app.getString(R.string.mycar_home_widget_news_flash_title))
        StartApp.await { StartApp.press(app.getString(R.string.mystar_leafpage_news_flash_main_page_data_usage_permission_dialog_allow_text)) }
        StartApp.await { backend.newsFlash.dataUsagePermitted(user) }
        StartApp.awaitTexts { "Daily News" in it && "Weather Now" in it }
        assertFalse(StartApp.windows().any { "World Report" in StartApp.drawnTexts(it) })
        // its voice command examples (flag ris-mystar-news-show-voice-command-examples)
        StartApp.await { tap(shown { it.id == R.id.view_examples_button }) }
        StartApp.awaitTexts { app.getString(R.string.mystar_leafpage_news_flash_examples_dialog_title) in it }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_close)) }
        closePages(main)

        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_feature_highlights_title))
        StartApp.awaitTexts { "Parking made easy" in it && "Light for the night" in it }
        StartApp.await { StartApp.press("Parking made easy") }
        StartApp.awaitTexts { "Park from outside the car with the app." in it }
        closePages(main)

        StartApp.await { tapClickable(shown { it.id == R.id.sirius_xm_title }) }
        StartApp.awaitTexts { "RADIO-0042" in it && "12/31/2035" in it && it.any { text -> "All Access" in text } }
        closePages(main)

        main.onRedirectToDeepLink("rismycar://page/app-configurator")
        StartApp.awaitTexts { "Navigation Pro" in it && "Weather Radar" in it }
        StartApp.await { tapClickable(shown { it.id == R.id.app_product_install_text && "Weather Radar" in StartApp.drawnTexts(it.parent as View) }) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_leafpage_app_configurator_install_alert_confirm)) }
        StartApp.await { backend.appConfigurator.statusOf(VIN, "weather") == "INSTALLED" }
        closePages(main)

        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_vehicle_settings_title))
        assertEquals(false, backend.vehicleSettings.valueOf(VIN, "acousticallockingindication"))
        StartApp.await { tap(labelled(R.string.mystar_leafpage_vehicle_settings_acoustic_lock_label)) }
        save()
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "acousticallockingindication") == true }
        // the other settings stay as they were
        assertEquals(true, backend.vehicleSettings.valueOf(VIN, "automaticlocking"))

        main.onRedirectToDeepLink("rismycar://page/route-setting")
        val ferries = R.string.mystar_leafpage_route_settings_avoid_options_ferries_label
        StartApp.await { tap(labelled(ferries)) }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_cancel_button)) }
        StartApp.await { (labelled(ferries) as MBBaseAbstractCompoundButton?)?.checked == false }
        tap(labelled(ferries))
        save()
        StartApp.await { avoids("avoidFerries") == true }
        assertEquals(false, avoids("avoidTunnels"))
        StartApp.await { (labelled(ferries) as MBBaseAbstractCompoundButton?)?.checked == true }

        main.onRedirectToDeepLink("rismycar://page/light-setting")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_interior_exterior_lights_title)) }
        StartApp.await { tap(shown { it.id == R.id.switch_surround_lighting }) }
        save()
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "locatorlighting") == false }

        main.onRedirectToDeepLink("rismycar://page/vehicle-display")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_time_and_date_title)) }
        StartApp.await { tap(labelled(R.string.mystar_leafpage_time_and_date_time_option_am_pm_label)) }
        save()
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "timeformat") == "FORMAT_12" }
    }

    /**
     * With no profile of the car connected to the user (the data file's fleet driver), the settings page opens the profile
     * wizard: it lists the car's profiles that are the user's to take (not the guest's), and the one the user picks is
     * connected to them.
     */
    @Test
    fun withNoProfileConnectedTheWizardConnectsTheOneTheUserPicks() {
        var user = ""
        StartApp.startSignedIn(backend, FLEET_USER, FLEET_PASSWORD) { user = it[1] }
        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_vehicle_settings_title))
        val button = app.resources.getIdentifier("slider_primary_button", "id", app.packageName)
        val next = { tap(shown { it.id == button }) }
        StartApp.await { next() }
        StartApp.idle(2)
        assertTrue("the wizard goes on to the profiles", next())
        StartApp.await { StartApp.windows().any { "Profile 1" in StartApp.drawnTexts(it) } }
        assertTrue(StartApp.windows().none { "Guest" in StartApp.texts(it) })
        assertTrue(StartApp.press("Profile 1"))
        StartApp.idle(1)
        assertTrue("the wizard connects", next())
        StartApp.await { backend.vehicleProfiles.connectedUser(FLEET_VIN, "profile-1") == user }
        assertEquals(null, backend.vehicleProfiles.connectedUser(FLEET_VIN, "profile-2"))
    }

    /**
     * The beta program, from the home's tile: switched on, the user accepts joining, which the legal service then holds
     * as their consent to the program's user agreement; the programs that the service holds are listed (once the terms of
     * use of the connected services, which the list asks for, are saved on their screen), the one the user
     * joins (accepting its terms) is the vehicle's enrolment that the service then holds, and switched off again the
     * vehicle leaves it; the feedback the user then sends on it is what the service holds. A call to action of the
     * program, opened by its link, shows the one that the service holds.
     */
    @Test
    fun theBetaProgramEnrolsTheCarInTheProgramTheUserJoinsAndLetsItLeave() {
        var user = ""
        val main = StartApp.startSignedIn(backend) { user = it.first() } as MainActivity
        pressScrolledTo(app.getString(R.string.mystar_home_widget_beta_program_title))
        StartApp.await { tap(shown { it.id == R.id.opt_in_beta_program_switch }) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_accept)) }
        StartApp.await { backend.agreements.acceptanceOf(user, "User Agreement - Beta Program") == "ACCEPTED" }
        StartApp.await { shown { it.id == R.id.available_betas }?.performClick() == true }
        // the list asks first for the terms of use of the connected services: their agreements screen, saved
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_continue)) }
        val termsIntent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val termsScreen = Robolectric.buildActivity(Class.forName(termsIntent.component!!.className) as Class<Activity>, termsIntent).setup()
        val terms = termsScreen.get()
        StartApp.await { tap(shown { it.id == R.id.btn_save }) && terms.isFinishing }
        shadowOf(main).receiveResult(termsIntent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
        termsScreen.pause().stop().destroy()
        StartApp.awaitTexts { "Natural voice assistant" in it && "Parking memory" in it }
        val voice = { shown { it.id == R.id.beta_program_switch && "Natural voice assistant" in StartApp.texts(it.parent as View) } }
        StartApp.await { tap(voice()) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_accept)) }
        StartApp.await { backend.betaProgram.isEnrolled(VIN, "voice-beta") }
        assertFalse(backend.betaProgram.isEnrolled(VIN, "park-beta"))
        StartApp.await { (voice() as MBBaseAbstractCompoundButton?)?.checked == true }
        tap(voice())
        StartApp.await { !backend.betaProgram.isEnrolled(VIN, "voice-beta") }
        // leaving opens the program's feedback page (once it has read the feedback left so far): the rating and comment
        // the user sends are what the service then holds
        StartApp.await { "voice-beta" in backend.betaProgram.feedbackAskedBy(user) }
        // the harmless mistake the page checks: a comment with no stars chosen leaves its send off
        StartApp.await {
            (shown { it.id == R.id.comments } as EditText?)?.takeIf { it.text.isEmpty() }?.setText("Understands me well")
            shown { it.id == R.id.character_count }?.let { StartApp.drawnTexts(it) }.orEmpty()
                .contains(app.getString(R.string.mystar_leafpage_beta_program_feedback_charactercount, "19"))
        }
        assertFalse(shown { it.id == R.id.send_feedback }!!.isEnabled)
        val stars = { shown { it.id == R.id.beta_program_star_rating } as StarRatingView? }
        StartApp.await {
            stars()?.takeIf { it.currentRating == 0 }?.let { touch(it, MotionEvent.ACTION_DOWN); touch(it, MotionEvent.ACTION_UP) }
            (shown { it.id == R.id.comments } as EditText?)?.takeIf { it.text.isEmpty() }?.setText("Understands me well")
            shown { it.id == R.id.send_feedback }?.isEnabled == true
        }
        val rating = stars()!!.currentRating
        StartApp.await { shown { it.id == R.id.send_feedback }?.performClick() == true }
        StartApp.await { backend.betaProgram.feedbackOf(user, VIN, "voice-beta") != null }
        backend.betaProgram.feedbackOf(user, VIN, "voice-beta")!!.let {
            assertEquals(rating, it.getInt("rating"))
            assertEquals("Understands me well", it.getString("feedback"))
        }
        // a call to action of the program, from its link: the page shows the one the service holds under the link's id
        main.onRedirectToDeepLink("rismycar://page/beta-program/cta?id=cta-voice")
        StartApp.awaitTexts { "Thanks for trying the voice beta" in it }
        assertEquals(listOf("cta-voice"), backend.betaProgram.ctasAskedBy(user))
        // opened as a sub page of another page, the call to action keeps that in its arguments
        assertTrue(DialogParams.load(BetaProgramCTADialog.newInstance(true, "cta-voice", null).arguments).isSubLeafPage)
    }

    /** Goes back (the system's back) until no leaf page is open above the home. */
    private fun closePages(main: MainActivity) = StartApp.await {
        main.supportFragmentManager.fragments.filterIsInstance<LeafPageDialogFragment>().lastOrNull()
            ?.let { (it.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed(); false } ?: true
    }

    /** Saves the page's changes (its header's save button, once enabled by a change). */
    private fun save() = StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }

    /** Taps the row (a list's item, the home's banner) that shows [text] in a design kit text view; false while none does. */
    private fun tapRow(text: String): Boolean = tapClickable(shown { it is ViewRootForTest && text in StartApp.drawnTexts(it) })

    /** Taps the first clickable view that holds [view] (itself included), as a user's tap on it; false if there is none. */
    private fun tapClickable(view: View?): Boolean =
        view?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }?.performClick() == true

    /** The route avoidance option [name] as the service holds it. */
    private fun avoids(name: String) = (backend.vehicleSettings.valueOf(VIN, "naviavoidoptions") as JSONObject?)?.opt(name)

    /** The switch or radio button on screen labelled with the string [label]. */
    private fun labelled(label: Int): View? = app.getString(label).let { text -> shown { it is MBBaseAbstractCompoundButton && it.text == text } }

    /**
     * Presses the widget [title], scrolling the list down to it as a user does (it may be below the first screen); at the
     * list's end, back to its top (a widget laid out late, once the list had passed its place).
     */
    private fun pressScrolledTo(title: String) = StartApp.await {
        StartApp.press(title) || false.also {
            shown { it.canScrollVertically(1) && it !is ViewRootForTest }?.scrollBy(0, 600)
                ?: shown { it.canScrollVertically(-1) && it !is ViewRootForTest }?.scrollBy(0, -100_000)
        }
    }

    /** The view on screen (in any window) that [match] picks. */
    private fun shown(match: (View) -> Boolean): View? =
        StartApp.windows().reversed().firstNotNullOfOrNull { root -> find(root) { match(it) && it.isShown } }

    /** Taps [view] (a design kit Compose view: its switch or button) as a user does; false if there is none. */
    private fun tap(view: View?): Boolean {
        val compose = view?.let { v -> find(v) { it is ViewRootForTest } } as ViewRootForTest? ?: return view?.performClick() == true
        fun click(node: SemanticsNode): Boolean =
            if (SemanticsActions.OnClick in node.config) { node.config[SemanticsActions.OnClick].action?.invoke(); true }
            else node.children.any { click(it) }
        return click(compose.semanticsOwner.unmergedRootSemanticsNode).also { StartApp.idle(1) }
    }

    /** A touch of [action] in the middle of [view], as a finger's. */
    private fun touch(view: View, action: Int) = MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0).let { view.dispatchTouchEvent(it); it.recycle() }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    companion object {
        const val USER = "driver@example.com"
        const val PASSWORD = "482913"
        const val VIN = "W1K2060421A000001"
        const val FLEET_USER = "fleet.driver@example.com"
        const val FLEET_PASSWORD = "604417"
        const val FLEET_VIN = "W1K2060421A000002"
    }
}
