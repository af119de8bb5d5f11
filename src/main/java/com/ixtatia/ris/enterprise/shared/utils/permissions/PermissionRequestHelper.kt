/*
 * Walks a fragment's requested permissions one at a time and tells a callback whether all of them
 * ended up granted. Each permission gets an in-app prompt from PermissionPromptService before the
 * system dialog. requestAll stores the callback and starts the walk, and request() moves forward
 * by raising lastPermissionIndex and calling itself. The fragment must pass its
 * onRequestPermissionsResult here so the walk can continue after a system dialog. Declines and
 * never-ask-again answers are stored through AppPermissionState and appPreferences, so later walks
 * can skip the prompt.
 */
package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionRequestHelper(
    fragment: Fragment,
    private val requestedSystemPermissions: Array<String>,
    private val permissionPromptService: PermissionPromptService
) : KoinComponent {

    /**
     * Resolved lazily through Koin; the first access is in the init block.
     */
    private val appPreferences: AppPreferences by inject()
    /**
     * Position in requestedPermissions of the permission being handled. requestAll does not reset
     * it, so a later walk carries on from where the previous one stopped.
     */
    private var lastPermissionIndex: Int = 0
    /**
     * Stops a second walk from starting while a prompt or system dialog is waiting for the user;
     * allPermissionsRequested clears it.
     */
    private var permissionRequestRunning = false
    private var requestedPermissions: Array<AppPermissionState>? = null // initialized in init block
    /**
     * Held weakly so this helper does not keep the fragment alive; each use copes with it having
     * been cleared.
     */
    private val fragment = WeakReference(fragment)
    /**
     * No-op until requestAll replaces it.
     */
    private var allRequestedCb: (Boolean, Array<AppPermissionState>?) -> Unit = { _, _ -> }

    init {
        requestedPermissions =
            AppPermissionState.mapFromSystemPermission(requestedSystemPermissions, appPreferences)
    }

    /**
     * Requests the system permissions that are maintained in [AppPermission]
     * @param callback Called when all permissions denied or granted. If all are granted the result
     * is true. Otherwise, false is returned.
     */
    fun requestAll(callback: (Boolean, Array<AppPermissionState>?) -> Unit) {
        allRequestedCb = callback
        MyStarLogger.d("Check ${requestedPermissions?.size} permissions and request from user if necessary")
        if (hasPermissions(requestedSystemPermissions)) {
            requestedPermissions?.forEach { it.state = PermissionState.GRANTED }
            MyStarLogger.d("All permissions already granted.")
            allRequestedCb.invoke(true, requestedPermissions)
        } else {
            if (!permissionRequestRunning) {
                permissionRequestRunning = true
                request()
            }
        }
    }

    private fun request() {
        if (requestedPermissions == null) {
            return
        }
        // getOrNull gives null once the index passes the end, which falls through to
        // allPermissionsRequested.
        val permissionToRequest = requestedPermissions?.getOrNull(lastPermissionIndex)

        // prompted stays true in the recursive branches too, so after the nested request() has
        // finished this frame returns instead of reporting completion a second time.
        permissionToRequest?.let { state ->
            var prompted = true
            // check if system permissions already granted
            if (hasPermissions(state.permission.systemPermission)) {
                state.state = PermissionState.GRANTED
                // permission granted, check next
                lastPermissionIndex++
                request()
            } else if (state.shouldShowPrompt) {
                // If the fragment has been cleared, prompted becomes false and the walk ends by
                // reporting the current states.
                val fragment = fragment.get()
                if (fragment != null) {
                    // Returns without reporting, so permissionRequestRunning stays set.
                    if (fragment.context == null || fragment.isDetached || !fragment.isAdded) {
                        MyStarLogger.e("Fragment $fragment not attached to Activity")
                        return
                    }

                    // Accepting leads to the system dialog, and the walk resumes through
                    // onRequestPermissionsResult. Declining marks the permission denied, stores
                    // that the prompt should not show again, and moves on.
                    showPrompt(
                        fragment,
                        state.permission,
                        negativeAction = {
                            // user pressed negative button
                            state.state = PermissionState.DENIED
                            hidePermissionPromptForFuture(state.permission)
                            lastPermissionIndex++
                            request()
                        }
                    )
                    // wait for user to respond to prompt
                } else {
                    prompted = false
                }
            } else {
                // do not prompt user again, check next
                state.state = PermissionState.DENIED
                lastPermissionIndex++
                request()
            }

            if(prompted){
                return
            }
        }
        // checked all permissions
        allPermissionsRequested()
    }

    /**
     * The positive action acts only if some system permission is not granted. With stdBehavior
     * true, the default, it always requests the permissions. With false and status
     * BLOCKED_OR_NEVER_ASKED, it opens app details only when jumpToSettingsIfNeverAskAgain is set,
     * and otherwise does nothing.
     */
    fun showPrompt(
        fragment: Fragment,
        permission: AppPermission,
        jumpToSettingsIfNeverAskAgain: Boolean = false,
        stdBehavior: Boolean = true,
        negativeAction: (() -> Unit)? = null
    ) {

        permissionPromptService.show(
            fragment.childFragmentManager,
            permission,
            positiveAction = {

                if (getPermissionStatus(fragment, permission.systemPermission) != GRANTED) {
                    if (!stdBehavior && getPermissionStatus(fragment, permission.systemPermission) == BLOCKED_OR_NEVER_ASKED) {
                        if (jumpToSettingsIfNeverAskAgain) {
                            openAppDetailsActivity()
                        }
                    } else {
                        fragment.requestPermissions(permission.systemPermission, permission.requestCode)
                    }
                }
            },
            negativeAction = negativeAction
        )
    }

    /**
     * The result comes from the last non-granted name. For example, [A denied with rationale, B
     * with no rationale] gives 2, but [B, A] gives 1. No rationale is also the case before the
     * first request, so 2 covers both cases.
     */
    fun getPermissionStatus(fragment: Fragment, androidPermissionNames: Array<String>): Int {

        var result = GRANTED
        for (permName in androidPermissionNames) {
            // requireContext throws if the fragment is not attached.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    permName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                result = if (!fragment.shouldShowRequestPermissionRationale(permName)) {
                    BLOCKED_OR_NEVER_ASKED
                } else {
                    DENIED
                }
            }
        }

        return result
    }

    /**
     * This is called, when all permissions have been requested and user has accepted or denied
     * permission(s).
     */
    private fun allPermissionsRequested() {
        MyStarLogger.d("All requested permissions have been granted/denied, call callback")
        // The callback is captured before the running flag is reset.
        val cb = this.allRequestedCb
        permissionRequestRunning = false
        //check if any of the permissions is denied
        val allGranted = requestedPermissions?.all { it.state == PermissionState.GRANTED } == true
        cb.invoke(allGranted, requestedPermissions)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Matches by requestCode only and takes the first state that matches.
        val permissionToRequest = requestedPermissions?.firstOrNull {it.permission.requestCode == requestCode }
        permissionToRequest?.also{state ->
        
         // Check if the only permission the user has responded to is asked for
            if (permissions.isNotEmpty() && permissions.toList().containsAll(state.permission.systemPermission.toList())) {
            // Any non-granted entry counts as a denial; for example, [GRANTED, DENIED] gives true.
            val denied = hasUserDeniedPermission(grantResults)

                handlePermissionRequestResult(denied, state)
                // Request the next permission directly
                if (requestedPermissions?.all { it.isDone } == true) {

                    allPermissionsRequested()
                } else {
                    lastPermissionIndex++
                    request()
                }
            } else {
                MyStarLogger.e("Permission requested different from actual permission ${state.permission.systemPermission}")
            }
        }

    }

    private fun handlePermissionRequestResult(denied: Boolean, appPermission: AppPermissionState) {

        if (denied) {
            appPermission.state = PermissionState.DENIED
            MyStarLogger.d("Permission '${appPermission.permission.systemPermission}' denied")
            // No rationale right after a denial is read as never-ask-again.
            if (hasUserCheckedNeverAskAgain(appPermission.permission.systemPermission)) {
                MyStarLogger.d("User denied prompt to show up again for '${appPermission.permission.systemPermission}'")
                hidePermissionPromptForFuture(appPermission.permission)
            }
        } else {
            MyStarLogger.i("Permission '${appPermission.permission.systemPermission}' granted")
            appPermission.state = PermissionState.GRANTED
        }
    }

    private fun hidePermissionPromptForFuture(permission: AppPermission) {
        AppPermissionState.setShouldShowSystemPermissionPrompt(false, appPreferences, permission)
    }

    private fun getContext(): Context? {
        return fragment.get()?.context
    }

    /**
     * Returns false when there is no context, so a cleared fragment reads as not granted. An empty
     * array returns true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {

        getContext()?.also { context ->
            for (permission in permissions) {

                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        } ?: run {
            return false
        }
        return true
    }

    private fun hasUserCheckedNeverAskAgain(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            // A cleared fragment, or any single permission without a rationale, counts as
            // never-ask-again.
            if (fragment.get() == null || !fragment.get()!!.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when there is no context; otherwise it passes the context to the Context
     * overload.
     */
    fun openAppDetailsActivity(): Unit? {
        return getContext()?.let {
            openAppDetailsActivity(it)
        }
    }

    /**
     * An empty grantResults array counts as not denied.
     */
    private fun hasUserDeniedPermission(grantResults: IntArray): Boolean = grantResults.any {
        it != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Status codes returned by getPermissionStatus.
     */
    companion object {
        private const val BLOCKED_OR_NEVER_ASKED = 2
        private const val DENIED = 1
        private const val GRANTED = 0
    }
}
