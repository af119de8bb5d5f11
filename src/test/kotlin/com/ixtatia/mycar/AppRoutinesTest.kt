package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.mycar.usfeature.routines.data.encrypt.CryptoKmsHandler
import com.ixtatia.mycar.usfeature.routines.screens.landing.RoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.OnboardingRoutinesDialog
import com.ixtatia.stubs.backend.LocalBackend
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Routines (map and car 7), reached from the vehicle tab once the app has started from its launcher against the local
 * backends (tools/start-data.json) and signed in through its own screens (StartApp). A JVM a test (OwnJvm.kt): the
 * routines' keys live in the device's key store and encrypted preferences, which one app start per JVM keeps apart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppRoutinesTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The vehicle tab's routines widget opens the routines setup: the device registers its key and stores the shared
     * key with the routines backend, then the routines page lists the backend's templates; the template's plus button
     * creates a routine of the user's own, which the backend holds (encrypted) and the page lists.
     */
    /** A template's plus button creates a routine of the user's own: the backend holds it, with an identifier of its own. */
    @Test
    fun aRoutineCreatedFromATemplateIsListedAndHeldByTheBackend() {
        val (_, user) = routineCreated()
        val routine = backend.routines.skillsOf(user).values.single()
        assertEquals("environment", routine.getString("domain"))
        assertNotEquals("tpl-warm-morning", routine.getString("identifier"))
    }

    /** The routine's switch turns it off: the page says it is updated and the backend holds it disabled (state 1). */
    @Test
    fun aRoutineSwitchedOffIsUpdatedInTheBackend() {
        val (main, user) = routineCreated()
        val switch = StartApp.windows().firstNotNullOf { switchIn(it) }
        assertTrue(switch.isChecked)
        switch.performClick()
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_routines_updated, "Warm morning") in it }
        val held = backend.routines.skillsOf(user).values.single()
        val skill = JSONObject(GlobalContext.get().get<CryptoKmsHandler>().decryptSkill(held.getString("encryptedData")))
        assertEquals(1, skill.getInt("state"))
        assertEquals(held.getString("identifier"), skill.getString("identifier"))
    }

    /** Edit mode's close icon on the routine, confirmed in its popup, deletes it: gone from the backend and the page. */
    @Test
    fun aRoutineDeletedInEditModeIsGoneFromTheBackendAndThePage() {
        val (main, user) = routineCreated()
        pressButtonAfter(main.getString(R.string.mystar_leafpage_routines_title))
        pressFirstButtonOfLast("Warm morning")
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_routines_removeRoutinePopup_subtitle, "Warm morning") in it }
        tap(main.getString(R.string.general_yes))
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_routines_deleted, "Warm morning") in it }
        assertEquals(emptyMap<String, JSONObject>(), backend.routines.skillsOf(user))
        StartApp.awaitTexts { texts -> texts.count { it == "Warm morning" } == 1 }
    }

    /** A pull to refresh whose calls fail (the backend is gone, as with no network) stops the refresh spinner. */
    @Test
    fun aRoutinesRefreshThatFailsStopsTheSpinner() {
        val (main, _) = routineCreated()
        backend.stop()
        val routines = page(main, RoutinesDialog::class.java).viewModel
        routines.onRefresh()
        assertTrue(routines.uiState.value.isRefreshing)
        StartApp.await { !routines.uiState.value.isRefreshing }
    }

    /**
     * Another device of the user registers its key; the routines widget, opened again, shares the routines key with it:
     * the backend holds the key encrypted for that device, which opens the user's routine with it.
     */
    @Test
    fun aRoutineKeySharedWithASecondDeviceOpensTheRoutine() {
        val (main, user) = routineCreated()
        val second = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(second.public.encoded) + "\n-----END PUBLIC KEY-----"
        backend.routines.registerDevice(user, "second-device", pem)
        // the user goes back to the vehicle tab and opens the routines again
        StartApp.await {
            (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LeafPageDialogFragment>().lastOrNull()
                ?.let { (it.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed(); false } ?: true
        }
        shown(main, "routines_widget").performClick()
        StartApp.await { backend.routines.sharedKeyOf(user, "second-device") != null }
        val rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, second.private) }
        val key = SecretKeySpec(rsa.doFinal(Base64.getMimeDecoder().decode(backend.routines.sharedKeyOf(user, "second-device"))), "AES")
        val held = backend.routines.skillsOf(user).values.single()
        val data = Base64.getMimeDecoder().decode(held.getString("encryptedData"))
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data.copyOfRange(data.size - 16, data.size))) }
        val skill = JSONObject(String(aes.doFinal(data.copyOfRange(0, data.size - 16))))
        assertEquals(held.getString("identifier"), skill.getString("identifier"))
    }

    /**
     * The vehicle tab's routines widget opens the routines setup: the device registers its key and stores the shared
     * key with the routines backend, then the routines page lists the backend's templates; the template's plus button
     * creates a routine of the user's own, which the backend holds (encrypted) and the page lists. The main screen and
     * the signed-in user.
     */
    private fun routineCreated(): Pair<Activity, String> {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { users -> user = users.first() }
        shown(main, "id_vehicle_services_tab").performClick()
        StartApp.idle(3)
        // the widget is below the tab's first screen (under its quick filters): the user scrolls the tiles down to it
        // (at their end back to the top: the widget may be laid out late, once the list had passed its place)
        val widget = main.resources.getIdentifier("routines_widget", "id", main.packageName)
        StartApp.await {
            main.findViewById<View>(widget)?.isShown == true ||
                false.also { shown(main, "recycler_view").run { scrollBy(0, if (canScrollVertically(1)) 600 else -100_000) } }
        }
        shown(main, "routines_widget").performClick()
        // a new device: the first status check finds no setup; the user starts it and goes through its two pages
        val onboarding = page(main, OnboardingRoutinesDialog::class.java).requireView()
        onboarding.findViewById<View>(main.resources.getIdentifier("start_onboarding", "id", main.packageName)).performClick()
        StartApp.idle(2)
        val next = main.getString(R.string.login_next)
        tap(next)
        tap(next)
        StartApp.await { backend.routines.devicesOf(user).size == 1 }
        tap(main.getString(R.string.okay))
        // the landing page: the template (its description) and its plus button
        StartApp.awaitTexts { "Cold mornings, warm car" in it }
        pressLastButtonOf("Cold mornings, warm car")
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_routines_added, "Warm morning") in it }
        // listed twice now: the template and the user's own routine
        StartApp.awaitTexts { texts -> texts.count { it == "Warm morning" } == 2 }
        assertEquals(1, backend.routines.skillsOf(user).size)
        return main to user
    }

    /** The routine card's on/off switch (the templates have none). */
    private fun switchIn(view: View): CompoundButton? = view as? CompoundButton
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { switchIn(g.getChildAt(it)) } }

    private fun semanticsRoots(): List<SemanticsNode> =
        StartApp.windows().flatMap { StartApp.drawnTexts(it); listOfNotNull((it as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) + composeRoots(it) }

    private fun shows(node: SemanticsNode, label: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any { shows(it, label) }

    /** Presses the icon button that follows the text [label] (a page header's end icon). */
    private fun pressButtonAfter(label: String) {
        fun after(node: SemanticsNode): SemanticsNode? = node.children.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            .takeIf { it >= 0 }?.let { i -> node.children.drop(i + 1).firstNotNullOfOrNull { buttons(it).firstOrNull() } }
            ?: node.children.firstNotNullOfOrNull(::after)
        val button = semanticsRoots().firstNotNullOfOrNull(::after) ?: throw AssertionError("no button after '$label'")
        button.config[SemanticsActions.OnClick].action?.invoke()
        StartApp.idle(1)
    }

    /** Presses the first button (its close icon) of the last card that shows [label]: the routines follow the templates. */
    private fun pressFirstButtonOfLast(label: String) {
        fun cards(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap(::cards)
            .ifEmpty { listOfNotNull(node.takeIf { shows(it, label) && buttons(it).isNotEmpty() }) }
        val button = semanticsRoots().flatMap(::cards).lastOrNull()?.let { buttons(it).first() } ?: throw AssertionError("no card of '$label'")
        button.config[SemanticsActions.OnClick].action?.invoke()
        StartApp.idle(1)
    }

    /** The view of [idName] on [activity]'s screen once it shows (10 s at most). */
    private fun shown(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        repeat(10) { activity.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }; StartApp.idle(1) }
        throw AssertionError("$idName is not on ${activity.javaClass.simpleName}")
    }

    /** The fragment of [type] shown anywhere on [activity] once there is one (10 s at most). */
    private fun <T : Fragment> page(activity: Activity, type: Class<T>): T {
        fun find(manager: FragmentManager): T? = manager.fragments.firstNotNullOfOrNull { fragment ->
            type.cast(fragment.takeIf { type.isInstance(it) && it.view != null }) ?: find(fragment.childFragmentManager)
        }
        repeat(10) { find((activity as FragmentActivity).supportFragmentManager)?.let { return it }; StartApp.idle(1) }
        throw AssertionError("no ${type.simpleName} on ${activity.javaClass.simpleName}")
    }

    /** Presses what shows [label] once it shows (10 s at most). */
    private fun tap(label: String) {
        repeat(10) { StartApp.windows().forEach { StartApp.drawnTexts(it) }; if (StartApp.press(label)) return StartApp.idle(1); StartApp.idle(1) }
        throw AssertionError("'$label' is not shown: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    /** Presses the last Compose button (an icon without text) inside the smallest part of the screen that shows [label]. */
    private fun pressLastButtonOf(label: String) {
        fun part(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::part)
            ?: node.takeIf { shows(it, label) && it.children.count { c -> buttons(c).isNotEmpty() } > 1 }
        val button = semanticsRoots().firstNotNullOfOrNull(::part)?.let { buttons(it).lastOrNull() } ?: throw AssertionError("no button by '$label'")
        button.config[SemanticsActions.OnClick].action?.invoke()
        StartApp.idle(1)
    }

    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap(::buttons)

    private fun composeRoots(view: View): List<SemanticsNode> = (view as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { g.getChildAt(it).let { c -> listOfNotNull((c as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) + composeRoots(c) } }
    }.orEmpty()
}
