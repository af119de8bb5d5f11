package com.ixtatia.mycar

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Park damage detection's pictures, opened by the page's deep link on the main screen once the app has started from its
 * launcher against the local backends (tools/start-data.json) and signed in through its own screens (StartApp). A JVM of
 * its own: the pictures' download is the app's WorkManager work, and WorkManager stays bound to the first app started in
 * a JVM (the start-up provider initialises it once), which in AppLeafPagesTest runs no work.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppParkDamageTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** Opens [link] as the app opens a deep link on its main screen and returns the page [T] once it shows. */
    private inline fun <reified T : Fragment> open(main: MainActivity, link: String): T {
        val page = { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null } }
        // The main screen takes the link once the vehicle's services are known (before, it drops it).
        StartApp.await { page() ?: main.onRedirectToDeepLink(link).also { StartApp.idle(2) }.let { page() } != null }
        return page()!!
    }

    private fun shows(page: Fragment, text: String) = text in StartApp.drawnTexts(page.requireView())

    /**
     * Park damage detection (the start data's second account: its car's service 723, park event and picture transfer, its
     * damage pictures flag, the picture that its car uploaded, 160 by 90): the car's last park event is shown; the picture
     * is shown, decrypted with the key of the car's QR code (the phone's camera opens its link); deleting the event with
     * the account's PIN is sent, and the car's event and its pictures are gone.
     */
    @Test
    fun parkDamageDetectionShowsTheCollisionsPicturesThenDeletesThemWithThePin() {
        val key = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        val page = open<ParkDamageDetectionDialog>(main, "rismycar://page/collision?qr=0x$key")
        val source = main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_value,
            main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontleft_label),
            main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_severe_label))
        StartApp.await { shows(page, source) }

        val picturesPage = { main.supportFragmentManager.fragments.filterIsInstance<DamagePicturesDialog>().lastOrNull()?.view }
        val open = page.requireView().findViewById<View>(R.id.additional_control_open_damage_pictures)
        // The page first reminds the user that the pictures are kept on the phone; on a mobile network it asks before the download.
        StartApp.await { StartApp.press(main.getString(R.string.mystar_popup_legal_info_close_button)) }
        open.performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_confirm)) }
        StartApp.await { picturesPage() != null }
        val list = { picturesPage()!!.findViewById<RecyclerView>(R.id.rv_pictures) }
        // The download waits for a connected network (the phone's validated one) and the network state permission.
        StartApp.await { list().adapter?.itemCount == 1 }
        val shown = { (find<ImageView>(picturesPage()!!) { it.id == R.id.iv_picture }?.drawable as? BitmapDrawable)?.bitmap?.let { it.width to it.height } }
        StartApp.await { shown() == (160 to 90) }

        // The park damage page, beneath the pictures: the event deleted with the PIN.
        page.requireView().findViewById<View>(R.id.btn_delete_damage).performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button)) }
        val pin = { main.supportFragmentManager.fragments.filterIsInstance<MBPinDialogFragment>().singleOrNull()?.view }
        StartApp.await { pin() != null }
        find<EditText>(pin()!!)!!.setText("2468")
        StartApp.press(main.getString(R.string.pin_popup_send))
        StartApp.await { backend.vehiclePages.damageDetectionResets(VIN).isNotEmpty() }
        assertEquals(listOf("2468"), backend.vehiclePages.damageDetectionResets(VIN))
        assertEquals(null, backend.vehiclePages.pageOf(VIN, "damagePictures"))
        StartApp.await { !shows(page, source) && !open.isShown }
    }

    /** The first view [T] in [view]'s tree that is [matching]. */
    private inline fun <reified T : View> find(view: View, noinline matching: (T) -> Boolean = { true }): T? = find(view, T::class.java, matching)

    private fun <T : View> find(view: View, type: Class<T>, matching: (T) -> Boolean): T? = view.takeIf(type::isInstance)?.let(type::cast)?.takeIf(matching)
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, matching) } }

    companion object {
        const val VIN = "W1K2060421A000004"
    }
}
