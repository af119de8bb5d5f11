/*
 * Tests the profile deletion dialog with a positive action that deletes the user through the SDK
 * and logs out. Setup signs the account in and sets up feature common, and the test fetches the
 * user to get the e-mail the dialog checks against. The view model's text input is set directly
 * and the first button of the button group is clicked. A mismatch leaves the account and the login
 * in place; a matching address runs the deletion.
 */
package mercedesbenz.feature.common.profiledeletion

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogFragmentButtonGroup
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.setUpFeatureCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile deletion dialog with the deletion through the mobile SDK as its positive action. */
@RunWith(RobolectricTestRunner::class)
class ProfileDeletionDialogFragmentTest {

    private val backend = LocalBackend()
    private lateinit var ciamId: String

    @Before
    fun start() {
        backend.start()
        // The CIAM id lets the test ask the backend whether the account still exists.
        ciamId = backend.signIn.addAccount(USER, PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
        setUpFeatureCommon()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun deletesTheProfileOnlyAfterTheUserIdWasEntered() {
        // The cast fails the test if fetching the user did not succeed.
        val user = runBlocking { (MBIngressKit.userDataRepository().fetchUserAwait(false) as AsyncResult.Success<User, *>).value }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ProfileDeletionDialogFragment.Builder()
            .withTitle("Delete your profile")
            .withMessage("Enter your e-mail address to delete your profile.")
            .withHint("E-mail address")
            .withUserIds(listOf(user.email))
            .withPositiveButton("Delete") {
                // Runs blocking inside the click, so the deletion and the logout finish before the
                // assertions that follow the idle.
                runBlocking {
                    MBIngressKit.userDataRepository().deleteUserAwait(user)
                    MBMobileSDK.logoutAndCleanUp("profile deleted")
                }
            }
            .withNegativeButton("Cancel")
            .build()
        dialog.show(activity.supportFragmentManager, "profile.deletion")
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of the button group is taken as the positive button.
        val positive = dialog.requireView().findViewById<DialogFragmentButtonGroup>(com.ixtatia.mbuikit.R.id.view_buttons).getChildAt(0)

        // Another address: the dialog stays, shows the error and deletes nothing.
        dialog.viewModel.textInput.value = "someone.else@example.com"
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, dialog.viewModel.hasError.value)
        assertTrue(backend.signIn.hasAccount(ciamId))
        assertTrue(MBIngressKit.isLoggedIn())

        // The upper-case form of the address still matches the user id, so the check ignores case.
        dialog.viewModel.textInput.value = USER.uppercase()
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(backend.signIn.hasAccount(ciamId))
        assertFalse(MBIngressKit.isLoggedIn())
    }

    private companion object {
        const val USER = "leaving@example.com"
        const val PASSWORD = "secret"
    }
}
