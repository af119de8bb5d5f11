/*
 * Exercises the local profiles screen under Robolectric. The test builds the screen's start intent
 * with two free profiles and the QR invitation type, then presses the next button twice. The first
 * press comes before any profile is chosen and must start nothing. The second comes after the
 * second row is clicked and must start the QR invitation screen with the VIN and that profile's
 * id.
 */
package com.ixtatia.mbappfamily

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.widgets.AbstractComposeViewListeners
import com.ixtatia.mbappfamily.vehicleprofilelist.InvitationType
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.LocalProfileParcelable
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.LocalProfilesActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.QrInvitationActivity
import com.ixtatia.mycar.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a user to a vehicle: the user management hands the vehicle's free local profiles to the profile choice. */
@RunWith(RobolectricTestRunner::class)
class VehicleUserInvitationTest {

    @Test
    fun theChosenLocalProfileIsInvitedByQrCode() {
        val profiles = arrayListOf(LocalProfileParcelable("p1", "Anna"), LocalProfileParcelable("p2", "Ben"))
        val intent = LocalProfilesActivity.getStartIntent(RuntimeEnvironment.getApplication(), VIN, profiles, InvitationType.QR)
        val activity = Robolectric.buildActivity(LocalProfilesActivity::class.java, intent).setup().get()
        // Lets the main looper's posted and delayed work run, so the list and the next button are
        // laid out before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The next button is a Compose interop view, so the test calls its click listener directly
        // instead of performing a view click.
        val next = activity.findViewById<View>(R.id.btn_next) as AbstractComposeViewListeners

        next.clickListener!!.invoke()
        assertNull("no profile chosen yet", shadowOf(activity).nextStartedActivity)

        // Child 1 is the second row, "Ben" with id "p2", which is why "p2" is the expected
        // correlation id below.
        activity.findViewById<RecyclerView>(R.id.rv_profiles).getChildAt(1).performClick()
        next.clickListener!!.invoke()
        // Runs the work posted by the click, so the start of the next activity is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QrInvitationActivity::class.java.name, started.component?.className)
        assertEquals(VIN, started.getStringExtra("arg.qrinvitation.finorvin"))
        assertEquals("p2", started.getStringExtra("arg.qrinvitation.correlationid"))
    }

    private companion object {
        const val VIN = "WDD1234561A123456"
    }
}
