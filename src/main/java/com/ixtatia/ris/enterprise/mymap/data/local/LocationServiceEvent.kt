/*
 * Shows or dismisses a location dialog depending on whether the location service is disabled. The
 * dialog's positive button either activates the service or sends the user through a location
 * permission flow. onEvent must run first: it records whether fine and coarse location are both
 * granted, and tryResolveError reads that flag to choose between the injected activation handler
 * and permission handling. A companion-level flag, shared by all instances, remembers whether
 * permissions were already requested. A fragment tag keeps this manager from stacking a second
 * dialog.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale
import androidx.core.app.ActivityCompat.startActivityForResult
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.extension.getApplicationSettingIntent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationServiceEvent(val serviceDisabled: Boolean) : KoinComponent {

    companion object {
        /**
         * Request code for both the settings activity and the permission request, so results from
         * either come back under the same code.
         */
        const val REQUEST_CHECK_SETTINGS = 42
        const val INTERVAL: Long = 10 * 1000
        const val FASTEST_INTERVAL: Long = 5000
        const val LOCATION_POPUP_TAG = "LOCATION_SERVICE_POP_PUP"
        /**
         * Companion-level, so it outlives a single event instance; once set, it is never reset
         * here.
         */
        private var permissionsRequested = false
    }

    /**
     * Texts for the two dialog variants; the close button text for the deactivated-service variant
     * comes from resources instead.
     */
    data class LocationServiceDialogConfig(
        val titleLocationDeactivated: String,
        val titlePermissionMissing: String,
        val messageLocationDeactivated: String,
        val messagePermissionMissing: String,
        val permissionPositiveButtonText: String,
        val permissionNegativeButtonText: String
    )

    private val locationServiceActivationHandler by inject<LocationServiceActivationHandler>()

    /**
     * Written only by onEvent; tryResolveError sees false until onEvent has run on this instance.
     */
    private var hasLocationPermission = false

    fun onEvent(
        parentFragmentManager: FragmentManager,
        activity: Activity,
        onDeclined: () -> Unit = {},
        config: LocationServiceDialogConfig
    ) {
        // Both permissions must be granted; holding only coarse location counts as a missing
        // permission.
        hasLocationPermission =
            (activity.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && activity.checkSelfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
        // Finds a dialog shown earlier under the tag, even by another instance, so it can be
        // deduplicated or dismissed.
        val activeDialog = parentFragmentManager.findFragmentByTag(LOCATION_POPUP_TAG) as? DialogFragment
        if (serviceDisabled) {
            // Only show the dialog if it is not already active
            if (activeDialog == null) {
                val permissionDialog = MBDialogFragment.Builder()
                permissionDialog.withTitle(
                    if (hasLocationPermission) config.titleLocationDeactivated else config.titlePermissionMissing
                )
                permissionDialog.withMessage(
                    if (hasLocationPermission) config.messageLocationDeactivated else config.messagePermissionMissing
                )
                permissionDialog.withPositiveButton(
                    if (hasLocationPermission)
                        activity.getString(R.string.mystar_generic_close)
                    else config.permissionPositiveButtonText
                )
                { tryResolveError(activity) }
                // Only the permission-missing variant gets a negative button; the deactivated
                // variant has a single close button.
                if (!hasLocationPermission) {
                    permissionDialog.withNegativeButton(
                        config.permissionNegativeButtonText
                    ) { onDeclined() }
                }
                val dialog = permissionDialog.build()
                dialog.show(parentFragmentManager, LOCATION_POPUP_TAG)
            }
            return
        }
        // Service enabled: any dialog still shown under the tag is closed, and nothing happens if
        // none exists.
        activeDialog?.dismiss()
    }

    /**
     * With permission, delegates to the activation handler; otherwise opens the settings screen or
     * requests permissions again.
     */
    fun tryResolveError(activity: Activity) {
        if (hasLocationPermission) {
            locationServiceActivationHandler.activateLocationService(activity)
            return
        }
        // Only when both permissions report that a rationale should be shown, or when an earlier
        // request left no rationale for the fine permission (permanently denied), does the user go
        // to the app settings screen. Otherwise both permissions are requested again.
        val fineRationale = shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // && binds tighter than ||. Example: on the first call, nothing has been requested and
        // there is no fine rationale, so false || false requests permissions. A later call still
        // without a fine rationale gives true || …, so settings open.
        if (permissionsRequested && !fineRationale || fineRationale
            &&
            shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            val rationalePermissionIntent =
                activity.getApplicationSettingIntent()
            startActivityForResult(
                activity,
                rationalePermissionIntent,
                REQUEST_CHECK_SETTINGS,
                null
            )
        } else {
            // Set before requesting, so the next call can tell a denial without rationale apart
            // from a first attempt.
            permissionsRequested = true
            activity.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_CHECK_SETTINGS
            )
        }
    }
}
