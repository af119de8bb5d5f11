/*
 * Signs a user in against a LocalBackend before each test, then exercises two profile pieces. The
 * first is the search-and-pick fragment hosted in a bare activity; the second is the picture
 * editor model built by its factory. Results are read from the models' observable values and from
 * what the backend stored. awaitMain pumps the main looper until a condition holds or ten seconds
 * pass. In start, the login follows setUpSdk, so it goes to the local backend.
 */
package com.ixtatia.mbappfamily

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.picker.SearchAndPickCallback
import com.ixtatia.mbappfamily.picker.SearchAndPickFragment
import com.ixtatia.mbappfamily.profile.picture.ProfileImageEditorViewModelFactory
import com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The profile's editing screens of the app family through their models, as their factories build them for the
 * signed-in user (the screens show the design kit's endless spinner while loading), against the user backend.
 */
@RunWith(RobolectricTestRunner::class)
class AppFamilyProfileTest {

    private val backend = LocalBackend()
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun start() {
        backend.start()
        // The account is created before the login below, so those credentials match it.
        backend.signIn.addAccount(USER, PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSearchNarrowsThePickerAndThePickedValueReachesItsHost() {
        val host = Robolectric.buildActivity(PickerHost::class.java).setup().get()
        val picker = SearchAndPickFragment.newInstance(mapOf("DE" to "Germany", "FR" to "France", "GB" to "United Kingdom"))
        // commitNow attaches the picker before the next line runs, leaving no pending transaction.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()

        // The text "an" matches France and Germany but not United Kingdom; the expected list has
        // France before Germany.
        picker.viewModel.onTextChanged("an")
        assertEquals(listOf("France", "Germany"), picker.viewModel.items.value.map { it.value })
        // The first filtered item is France. After the looper runs, the host is expected to have
        // received FR paired with France.
        picker.viewModel.items.value.first().onItemClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FR" to "France", host.picked)
        // After the pick the list holds all three entries again, so the filter does not outlive
        // the selection.
        assertEquals(3, picker.viewModel.items.value.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is encoded and scaled for real
    fun aProfilePictureIsUploadedScaledToTheUploadsLimit() {
        val model = ProfileImageEditorViewModelFactory(null).create(ProfilePictureEditorViewModel::class.java)
        // A 1024 by 768 bitmap goes in, and the stored picture must come out at 512 by 384. That
        // is half of each side, with the 4:3 ratio kept.
        model.uploadProfileImage(Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888))
        awaitMain { model.successEvent.value != null }
        // The backend maps the current access token back to its user, under whom the picture was
        // stored.
        val user = backend.signIn.userOf(MBIngressKit.getLoginState().value?.accessToken)!!
        // The stored bytes are decoded again to read the real size, which is why this test uses
        // native graphics.
        val picture = backend.users.profilePictureOf(user)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(512 to 384, picture.width to picture.height)
    }

    /** The picker's host as the profile's edit screens are to it. */
    class PickerHost : AppCompatActivity(), SearchAndPickCallback {
        /**
         * Holds the last pick, and stays null until onItemSelected runs.
         */
        var picked: Pair<String, String>? = null
        override fun onItemSelected(keyAndValue: Pair<String, String>) {
            picked = keyAndValue
        }
    }

    private fun fetchUser() = runBlocking { MBIngressKit.userDataRepository().fetchUserAwait(true).getOrNull()!! }

    /**
     * The condition is tested before each idle, so a condition that already holds returns at once.
     * check throws IllegalStateException once ten seconds have passed.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        const val USER = "profile@example.com"
        const val PASSWORD = "secret"
    }
}
