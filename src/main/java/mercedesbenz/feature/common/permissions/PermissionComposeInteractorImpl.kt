/*
 * Checks and requests Android runtime permissions from Jetpack Compose, and reports GRANTED,
 * DENIED or SETTINGS through a callback. RequestPermission maps a PermissionType to a permission
 * array and finds the hosting Activity. It then takes one of three paths: report an existing
 * grant, launch the system request (optionally behind a pre-prompt dialog), or show a rationale
 * dialog. A remembered haveRequested flag is set when the user allows the pre-prompt, which stops
 * the pre-prompt and the automatic launch from repeating across recompositions. Only LOCATION maps
 * to a permission array; other types make RequestPermission return without emitting anything.
 */
package mercedesbenz.feature.common.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.permissions.PermissionComposeInteractor.PermissionResult
import mercedesbenz.feature.common.permissions.PermissionType.LOCATION
import mercedesbenz.feature.common.utils.extensions.getAppLabel
import mercedesbenz.feature.common.utils.extensions.hasPermission

class PermissionComposeInteractorImpl : PermissionComposeInteractor {

    /**
     * Either fine or coarse is enough, so a user who grants only approximate location counts as
     * granted.
     */
    override fun isLocationPermissionGranted(context: Context): Boolean =
        context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || context.hasPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    override fun arePermissionsGranted(context: Context, permissions: Array<out String>): Boolean =
        if (permissions.contentEquals(getPermissionsForType(LOCATION))) {
            isLocationPermissionGranted(context)
        } else {
            permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }

    @Composable
    override fun RequestPermission(
        permissionType: PermissionType,
        showRationale: Boolean,
        showPrePrompt: Boolean,
        onResult: ((PermissionResult) -> Unit)
    ) {
        val context = LocalContext.current
        // With no Activity in the context chain, nothing is composed and onResult is never called.
        val activity = context.getActivity() ?: return
        val permissions = getPermissionsForType(permissionType) ?: return
        // For LOCATION this is ACCESS_COARSE_LOCATION, the only permission passed to the rationale
        // check below.
        val permission = permissions.first()

        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val onRequestPermissionResult = { permissionResults: Map<String, Boolean> ->
            if (permissionResults.isNotEmpty() && permissionResults.values.all { it } || this.arePermissionsGranted(context, permissions)) {
                onResult(PermissionResult.GRANTED)
            } else {
                onResult(PermissionResult.DENIED)
            }
        }
        val launcher = rememberLauncherForActivityResult(contract, onRequestPermissionResult)
        // remember keeps the flag across recompositions, but it resets when this composable leaves
        // composition.
        val haveRequested: MutableState<Boolean> = remember { mutableStateOf(false) }

        // Keyed on Unit, onResult fires once when this branch enters composition, not on each
        // recomposition while permissions stay granted.
        if (this.arePermissionsGranted(context, permissions)) {
            LaunchedEffect(Unit) {
                MBLoggerKit.d("Permissions already granted: ${permissions.toList()}")
                onResult(PermissionResult.GRANTED)
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            if (showPrePrompt && !haveRequested.value) {
                val titleAndDescription = getTitleAndDescriptionForPrePromptDialog(context, permissionType)
                val onDeny = { onResult(PermissionResult.DENIED) }
                // Setting haveRequested before launching removes the pre-prompt on the next
                // recomposition, so it does not stay on screen behind the system prompt.
                val onAllow = {
                    haveRequested.value = true
                    launcher.launch(permissions)
                }
                PrePromptDialog(
                    titleAndDescription.first,
                    titleAndDescription.second,
                    onDeny,
                    onAllow
                )
            } else if (!haveRequested.value) {
                // Unlike the pre-prompt path, haveRequested is never set here, so this effect
                // launches again whenever the branch re-enters composition.
                LaunchedEffect(Unit) {
                    launcher.launch(permissions)
                }
            }
        } else {
            if (showRationale) {
                val titleAndDescription = getTitleAndDescriptionForRationaleDialog(permissionType)
                val onDeny = { onResult(PermissionResult.DENIED) }
                // SETTINGS only reports the user's choice; opening the settings screen is up to
                // the caller.
                val onSettings = { onResult(PermissionResult.SETTINGS) }
                RationaleDialog(
                    titleAndDescription.first,
                    titleAndDescription.second,
                    onDeny,
                    onSettings
                )
            } else {
                // With no rationale to show, the denial is reported during composition itself
                // rather than from an effect or a click.
                onResult(PermissionResult.DENIED)
            }
        }
    }

    /**
     * Any type other than LOCATION yields null, which makes RequestPermission return early.
     */
    private fun getPermissionsForType(permissionType: PermissionType): Array<String>? {
        val permission = when (permissionType) {
            LOCATION -> arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

            else -> {
                MBLoggerKit.d("PermissionComposeInteractorImpl: Unsupported permission type $permissionType")
                null
            }
        }
        return permission
    }

    /**
     * Strings are resolved here from the context, with the app label inserted into the location
     * message. The rationale variant instead returns resource ids that RationaleDialog resolves.
     */
    private fun getTitleAndDescriptionForPrePromptDialog(context: Context, permissionType: PermissionType): Pair<String, String> =
        when (permissionType) {
            LOCATION -> Pair(
                context.getString(R.string.permission_popup_location_title),
                context.getString(
                    R.string.permission_popup_location_message,
                    context.getAppLabel()
                ),
            )

            else -> Pair(
                context.getString(R.string.missing_permission_dialog_title),
                context.getString(R.string.missing_permission_dialog_message)
            )
        }

    private fun getTitleAndDescriptionForRationaleDialog(permissionType: PermissionType): Pair<Int, Int> =
        when (permissionType) {
            LOCATION -> Pair(
                R.string.dealer_locator_search_location_permission_dialog_title,
                R.string.dealer_locator_search_location_permission_dialog_description,
            )

            else -> Pair(
                R.string.missing_permission_dialog_title,
                R.string.missing_permission_dialog_message
            )
        }

    @Composable
    private fun PrePromptDialog(
        title: String,
        message: String,
        onDeny: () -> Unit,
        onAllow: () -> Unit
    ) {
        // Dismissing the dialog is treated the same as declining.
        MBDialogBuilder(onDismiss = onDeny)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                text = stringResource(R.string.general_allow),
                onClick = onAllow,
            )
            .setNegativeButton(
                text = stringResource(R.string.general_decline),
                onClick = onDeny,
            )
            .Show()
    }

    @Composable
    private fun RationaleDialog(
        title: Int,
        message: Int,
        onDeny: () -> Unit,
        onSettings: () -> Unit
    ) {
        // Dismissing is treated as cancel and reports DENIED.
        MBDialogBuilder(onDismiss = onDeny)
            .setTitle(stringResource(id = title))
            .setMessage(stringResource(id = message))
            .setPositiveButton(
                text = stringResource(R.string.general_settings),
                onClick = onSettings,
            )
            .setNegativeButton(
                text = stringResource(R.string.general_cancel),
                onClick = onDeny,
            )
            .Show()
    }

    /**
     * Recurses through baseContext until it reaches an Activity or a context that is not a
     * wrapper.
     */
    private fun Context.getActivity(): Activity? {
        if (this is Activity) return this
        if (this is ContextWrapper) return baseContext.getActivity()
        return null
    }
}
