package mercedesbenz.feature.common.permissions

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * Checks and requests permissions from Compose screens, with the app's pre-prompt and rationale
 * dialogs.
 */
interface PermissionComposeInteractor {

    enum class PermissionResult {
        GRANTED,
        SETTINGS,
        DENIED
    }

    fun isLocationPermissionGranted(context: Context): Boolean

    fun arePermissionsGranted(context: Context, permissions: Array<out String>): Boolean

    /**
     * Asks for the permissions of [permissionType] and hands the outcome to [onResult].
     */
    @Composable
    fun RequestPermission(
        permissionType: PermissionType,
        showRationale: Boolean,
        showPrePrompt: Boolean = true,
        onResult: ((PermissionResult) -> Unit)
    )
}
