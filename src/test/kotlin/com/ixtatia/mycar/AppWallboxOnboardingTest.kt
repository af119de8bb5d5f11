package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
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
 * Adding a wallbox, as a user does once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in (StartApp): My wallboxes, its add button, the onboarding. A JVM of its own (a
 * second app start in one JVM cannot read the first's encrypted preferences).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppWallboxOnboardingTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * A connected wallbox added in the onboarding (My wallboxes' add button, the wallbox's model, its name and price,
     * Add) is activated at the wallbox backend and listed on My wallboxes beside the user's first one.
     */
    @Test
    fun aWallboxAddedInTheOnboardingIsListed() {
        val main = myWallboxes()
        StartApp.awaitTexts { "Garage" in it }
        val add = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_right_action_icon)?.takeIf { b -> b.isShown } } }
        StartApp.await { add() != null }
        add()!!.performClick()
        // the onboarding lists the models that can be added (the wallbox backend's)
        StartApp.awaitTexts { "Wallbox H11" in it }
        assertTrue(StartApp.press("Example Energy"))
        val addButton = main.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_add)
        StartApp.awaitTexts { addButton in it }
        // the name and the price per kWh
        val fields = StartApp.windows().flatMap { fields(it) }
        assertTrue(fields.size.toString(), fields.size >= 2)
        listOf("Carport", "0,30").forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); StartApp.idle(1) }
        assertTrue(StartApp.press(addButton))
        StartApp.await { backend.wallboxes.wallboxesOf(USER).any { it.getString("chargingStationName") == "Carport" } }
        StartApp.awaitTexts { "Carport" in it }
    }

    /** The text fields of the Compose screens in [view]. */
    private fun fields(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap { all(it) }
        return (view as? ViewRootForTest)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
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
