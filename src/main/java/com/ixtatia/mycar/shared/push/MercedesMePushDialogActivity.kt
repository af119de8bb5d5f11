/*
 * Shows a push notification dialog and routes any deep link it carries to the matching leaf page.
 * getStartIntent packs the push data into the launch intent. The base dialog asks
 * couldHandleDeepLink whether a link may be offered and calls onPushDeepLink when the link is
 * used.
 */
package com.ixtatia.mycar.shared.push

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.ixtatia.mbappfamily.push.dialog.PushDialogActivity
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkResolver

class MercedesMePushDialogActivity : PushDialogActivity() {

    companion object {

        // arguments
        private const val ARG_PUSH_DATA = "arg.push.dialog.data"

        /**
         * Stores the push data under the private argument key, so the data must be read back with
         * that same key.
         */
        fun getStartIntent(context: Context, pushData: PushData): Intent {
            val intent = Intent(context, MercedesMePushDialogActivity::class.java)
            intent.putExtra(ARG_PUSH_DATA, pushData)

            return intent
        }
    }

    /**
     * A blank link skips resolution, but the dialog always finishes either way.
     */
    override fun onPushDeepLink(deepLink: String) {
        if (deepLink.isNotEmpty()) {
            DeepLinkResolver.resolveDeepLinkIfPossible(deepLink.toUri())
        }

        finish()
    }

    /**
     * Resolves the link to a type and maps that type to a leaf page tag. A link that does not
     * resolve yields a null type and falls through to false. For example, a WINDOWS link is
     * refused while "leafpage-windows" is on the navigator's stack.
     */
    override fun couldHandleDeepLink(deepLink: String): Boolean = when (DeepLinkResolver.getResolveDeepLinkIfPossible(deepLink.toUri())?.type) {
        DeepLinkResolver.DeepLink.Type.DOORS -> canHandle("leafpage-vehiclelock")
        DeepLinkResolver.DeepLink.Type.WINDOWS -> canHandle("leafpage-windows")
        DeepLinkResolver.DeepLink.Type.SUNROOF -> canHandle("leafpage-sunroof")
        DeepLinkResolver.DeepLink.Type.VEHICLE_ACCESS -> canHandle("leafpage-vehicleaccess")
        DeepLinkResolver.DeepLink.Type.AUXHEATING -> canHandle("leafpage-auxheating")
        DeepLinkResolver.DeepLink.Type.ENGINE -> canHandle("leafpage-engine")
        DeepLinkResolver.DeepLink.Type.VEHICLE_SERVICE -> canHandle("leafpage-vehicleservice")
        DeepLinkResolver.DeepLink.Type.ALARM -> canHandle("leafpage-caralarm")
        DeepLinkResolver.DeepLink.Type.COLLISION -> canHandle("leafpage-collision")
        DeepLinkResolver.DeepLink.Type.VALET_PROTECT -> canHandle("leafpage-valetprotect")
        DeepLinkResolver.DeepLink.Type.SPEED_ALERT -> canHandle("leafpage-speed-alert")
        DeepLinkResolver.DeepLink.Type.CHARGING -> canHandle("leafpage-zev-vehiclebattery")
        DeepLinkResolver.DeepLink.Type.PRECONDITIONING -> canHandle("leafpage-zev-precond")
        DeepLinkResolver.DeepLink.Type.STOLEN_VEHICLE_HELP -> canHandle("leafpage-stolen-vehicle-help-case-builder")
        // Reach-me links are accepted no matter what is on the stack.
        DeepLinkResolver.DeepLink.Type.REACH_ME -> true
        else -> false
    }

    /**
     * Returns true only when no leaf page with this tag is already on the stack.
     */
    private fun canHandle(tag: String): Boolean = !LeafPageNavigator.leafPageStackList.contains(tag)
}
