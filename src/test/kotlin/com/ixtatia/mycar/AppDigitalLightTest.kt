package com.ixtatia.mycar

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.MainActivity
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
 * The digital light settings page, reached as a user reaches it once the app has started from its launcher against the
 * local backends (tools/start-data.json) and signed in through its own screens (StartApp), the user's profile in the car
 * connected. A JVM of its own (own-jvm-classes in app/pom.xml): a later app start in the JVM may stay at the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppDigitalLightTest {

    private val backend = LocalBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** From the lights group (its link): the dynamic dipped beams, off in the data file, switched on and saved are on in the service. */
    @Test
    fun theDigitalLightPageSwitchesOnTheDynamicDippedBeams() {
        val main = StartApp.startSignedIn(backend) { user -> backend.vehicleProfiles.addProfile(VIN, "driver", "Driver", ciamId = user.first()) } as MainActivity
        main.onRedirectToDeepLink("rismycar://page/light-setting")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_digital_lights_title)) }
        StartApp.await { tap(shown { it.id == R.id.switch_dynamic_dipped_beams }) }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "dynamicdippedbeams") == true }
    }

    /** Taps the row (a list's item) that shows [text]; false while none does. */
    private fun tapRow(text: String): Boolean = shown { it is ViewRootForTest && text in StartApp.drawnTexts(it) }
        ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }?.performClick() == true

    /** Taps [view] (a design kit Compose view: its switch) as a user does; false if there is none. */
    private fun tap(view: View?): Boolean {
        val compose = view?.let { v -> find(v) { it is ViewRootForTest } } as ViewRootForTest? ?: return view?.performClick() == true
        fun click(node: SemanticsNode): Boolean =
            if (SemanticsActions.OnClick in node.config) { node.config[SemanticsActions.OnClick].action?.invoke(); true }
            else node.children.any { click(it) }
        return click(compose.semanticsOwner.unmergedRootSemanticsNode).also { StartApp.idle(1) }
    }

    /** The view on screen (in any window) that [match] picks. */
    private fun shown(match: (View) -> Boolean): View? =
        StartApp.windows().reversed().firstNotNullOfOrNull { root -> find(root) { match(it) && it.isShown } }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    companion object {
        const val VIN = "W1K2060421A000001"
    }
}
