package mercedesbenz.feature.common.permissions

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity

interface PermissionInteractor {

    enum class PermissionResult {
        GRANTED,
        SETTINGS,
        DENIED
    }

    companion object {
        /**
         * Const values are copied into callers at compile time, so these permission names can be
         * referenced on any API level.
         */
        const val POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS
        const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        /**
         * LOCATION holds the fine, precise-location permission, while COARSE_LOCATION is the
         * separate approximate-location one.
         */
        const val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        const val CAMERA = Manifest.permission.CAMERA
    }

    fun isLocationPermissionGranted(context: Context): Boolean
    fun isUseCameraPermissionGranted(context: Context): Boolean

    /**
     * Displays a permission dialog based on the provided [permissionType].
     *
     * @param activity [FragmentActivity] used to display dialog.
     * @param permissionType Permission type to display.
     * @param shouldShowRationale Whether to show the rationale.
     * @param shouldShowPrePrompt Whether to show a pre-prompt before the permission request.
     * @param result Function to run with [PermissionResult].
     */
    fun showPermissionDialog(
        activity: FragmentActivity,
        permissionType: PermissionType,
        shouldShowRationale: Boolean,
        shouldShowPrePrompt: Boolean = true,
        result: (PermissionResult) -> Unit
    )
}
