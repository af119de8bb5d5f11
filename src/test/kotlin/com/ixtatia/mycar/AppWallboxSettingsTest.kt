package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The wallbox's settings, reached as a user does once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in (StartApp): My wallboxes, its settings. A JVM of its own (a second app start in
 * one JVM cannot read the first's encrypted preferences).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppWallboxSettingsTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The wallbox's settings (My wallboxes, its settings, the wallbox's card) take a new name: the wallbox backend then
     * holds it and My wallboxes lists the wallbox under it.
     */
    @Test
    fun aWallboxRenamedInItsSettingsIsListedUnderItsNewName() {
        val main = myWallboxes()
        StartApp.awaitTexts { "Garage" in it }
        val settings = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_settings)
        StartApp.awaitTexts { settings in it }
        assertTrue(StartApp.press(settings))
        // the settings page: the wallbox's card opens its configuration
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_global_wallbox_settings_title) in it }
        assertTrue(StartApp.press("Garage"))
        val name = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.name_input)?.takeIf { v -> v.isShown } } }
        StartApp.await { name() != null }
        name()!!.setText("Carport")
        StartApp.idle(1)
        StartApp.windows().last().findViewById<View>(R.id.action_button).performClick()
        StartApp.await { backend.wallboxes.wallboxesOf(USER).single().getString("chargingStationName") == "Carport" }
        // the configuration closes; the settings and the list show the new name
        StartApp.await { name() == null }
        StartApp.awaitTexts { "Carport" in it && "Garage" !in it }
    }

    /** My wallboxes from the profile menu, once the terms of use of the connected services are accepted. */
    private fun myWallboxes(): Activity {
        val main = StartApp.startSignedIn(backend) as MainActivity
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
        val entry = main.getString(R.string.mystar_leafpage_global_wallbox_side_menu_title)
        StartApp.awaitTexts { entry in it }
        assertTrue(StartApp.press(entry))
        StartApp.await { StartApp.press(main.getString(R.string.mystar_generic_continue)) }
        val termsIntent = Shadows.shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val termsScreen = Robolectric.buildActivity(Class.forName(termsIntent.component!!.className) as Class<Activity>, termsIntent).setup()
        val terms = termsScreen.get()
        StartApp.await { tap(StartApp.windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_save)?.takeIf { b -> b.isShown } }) && terms.isFinishing }
        Shadows.shadowOf(main).receiveResult(termsIntent, Shadows.shadowOf(terms).resultCode, Shadows.shadowOf(terms).resultIntent)
        termsScreen.pause().stop().destroy()
        return main
    }

    /** Taps [view] (a design kit Compose button) as a user does: its node's click action; false if there is none. */
    private fun tap(view: View?): Boolean {
        val compose = view?.let { v -> find(v) { it is ViewRootForTest } } as ViewRootForTest? ?: return view?.performClick() == true
        fun click(node: SemanticsNode): Boolean =
            if (SemanticsActions.OnClick in node.config) { node.config[SemanticsActions.OnClick].action?.invoke(); true }
            else node.children.any { click(it) }
        return click(compose.semanticsOwner.unmergedRootSemanticsNode).also { StartApp.idle(1) }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private companion object {
        const val USER = "driver@example.com"
    }
}
