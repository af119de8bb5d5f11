/*
 * Shows a one-button dialog on the current foreground activity when a session-expired callback
 * arrives, and starts the redirect activity once the user confirms. The handler registers for
 * activity lifecycle callbacks when it is constructed, so currentActivity holds the most recently
 * started activity until that activity is destroyed. The dialog work runs in mainScope, which
 * reads currentActivity there. The error body chooses the dialog message by matching known
 * substrings.
 */
package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.login.domain.session.SessionExpiredHandler
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutSessionExpiredHandler(
    app: Application,
    private var redirectActivityClass: Class<out Activity>,
    private val networkScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : SessionExpiredHandler, Application.ActivityLifecycleCallbacks {

    private companion object {
        const val CIAM_RESPONSE_IDLE_TIMEOUT = "grant revoked due to idle timeout"
        const val CIAM_RESPONSE_INVALID_TOKEN = "unknown, invalid, or expired refresh token"
        const val EXPIRED_SESSION_DIALOG_TAG = "expired_session_dialog"
    }

    /**
     * Set and cleared by lifecycle callbacks on the main thread and read inside mainScope
     * coroutines; it is null when no tracked activity is alive.
     */
    private var currentActivity: Activity? = null

    init {
        // Registration happens in the constructor, so an activity started before construction is
        // not tracked until another activity starts.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onSessionExpired(statusCode: Int, errorBody: String?) {
        showSessionExpiredDialog(errorBody)
    }

    private fun showSessionExpiredDialog(errorBody: String?) {
        mainScope.launch {
            val activity = currentActivity as? FragmentActivity
            // Only a resumed activity hosts the dialog, because the fragment manager does not
            // allow showing a dialog after its state is saved; a started but paused activity gets
            // only an error log.
            if (activity == null || activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                MBLoggerKit.e("Could not show session expired dialog on activity since none is available.")
                return@launch
            }

            val andErrorBody = errorBody

            val fragmentManager = activity.supportFragmentManager

            // Dismiss any previous dialogs
            fragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
                // Only top-level fragments of the activity are scanned, so a dialog hosted in a
                // child fragment manager stays open.
                it.dismiss()
            }

            val errorMessage = distinguishExpiryReason(activity, andErrorBody)

            MBDialogFragment.Builder()
                .apply {
                    withMessage(errorMessage)
                    withPositiveButton(activity.getString(R.string.general_ok)) {
                        showLogin(activity)
                    }
                }
                .build()
                .show(activity.supportFragmentManager, EXPIRED_SESSION_DIALOG_TAG)
        }
    }

    /**
     * Order matters: the invalid-token text is checked before the idle-timeout text, so a body
     * containing both gets the plain expired message; null, empty or unmatched bodies fall back to
     * the generic error.
     */
    private fun distinguishExpiryReason(context: Context, errorBody: String?): String = when {
        errorBody.isNullOrEmpty() -> context.getString(R.string.general_error_msg)
        errorBody.contains(CIAM_RESPONSE_INVALID_TOKEN) -> context.getString(R.string.login_session_expired)
        errorBody.contains(CIAM_RESPONSE_IDLE_TIMEOUT) -> context.getString(R.string.login_session_expired_inactivity)
        else -> context.getString(R.string.general_error_msg)
    }

    private fun showLogin(context: Context) {
        // switch to IO
        networkScope.launch {
            // call back into Main
            withContext(mainScope.coroutineContext) {
                // Uses the activity captured when the dialog was shown as the context, not the
                // current value of currentActivity.
                context.startActivity(Intent(context, redirectActivityClass))
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The last started activity wins, so when two activities are visible the one started later
        // hosts the dialog.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity further back in the stack leaves it intact.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
