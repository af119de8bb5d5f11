/*
 * Implements the profile navigation actions on top of an optional FragmentActivity and
 * NavHostController. Actions that leave the feature go through MBProfile.externalNavigator, with
 * the activity as Context. Custom compose screens go through the nav controller. Back and logout
 * act on the activity's fragment back stack. Every dependency is nullable, so a missing one turns
 * the matching call into a no-op rather than an error.
 */
package mercedesbenz.feature.profile.presentation.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mercedesbenz.feature.profile.configuration.MBProfile
import mercedesbenz.feature.profile.configuration.ProfileTrackingEvent
import mercedesbenz.feature.profile.destinations.CustomComposeScreenDestination

/**
 * ioScope defaults to a SupervisorJob on Dispatchers.IO, so one failed launch does not cancel
 * later ones.
 */
class ProfileNavigatorImpl(
    private val fragmentActivity: FragmentActivity? = null,
    private val navHostController: NavHostController? = null,
    private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : ProfileNavigator {
    override fun openLegacyProfile() {
        // The tracking event is sent even when no activity or external navigator is set.
        MBCarKit.sdkInternalTrackingService().trackEvent(
            ProfileTrackingEvent(ProfileTrackingEvent.Option.PROFILE.linkName)
        )
        fragmentActivity?.let {
            MBProfile.externalNavigator?.openLegacyProfile(it)
        }
    }

    override fun openTransactions() {
        fragmentActivity?.let {
            MBProfile.externalNavigator?.openTransactions(it)
        }
    }

    override fun openAppSettings() {
        fragmentActivity?.let {
            MBProfile.externalNavigator?.openAppSettings(it)
        }
    }

    override fun openLegal() {
        fragmentActivity?.let {
            MBProfile.externalNavigator?.openLegal(it)
        }
    }

    /**
     * The work is launched on the IO scope, so this call returns before startOtherMercedesBenzApps
     * finishes.
     */
    override fun openOtherMercedesBenzApps() {
        fragmentActivity?.let { safeFragmentActivity ->
            ioScope.launch { safeFragmentActivity.startOtherMercedesBenzApps() }
        }
    }

    override fun openCustomIntent(intent: Intent) {
        fragmentActivity?.startActivity(intent)
    }

    override fun openCustomComposeScreen(tag: String) {
        // The tag becomes part of the route, and CustomComposeScreen uses it to pick the entry to
        // draw.
        navHostController?.navigate(
            CustomComposeScreenDestination(tag).route
        )
    }

    override fun navigateBack() {
        // popBackStackImmediate pops synchronously and returns false if the back stack is empty.
        fragmentActivity?.supportFragmentManager?.popBackStackImmediate()
    }

    /**
     * The logout result is set on the fragment manager before the back stack is popped. The
     * tracking event between them is sent even without an activity.
     */
    override fun logout() {
        fragmentActivity?.supportFragmentManager?.setFragmentResult(
            "FRAGMENT_RESULT_LOGOUT",
            bundleOf("BUNDLE_PARAM_LOGOUT" to true)
        )

        MBCarKit
            .sdkInternalTrackingService()
            .trackEvent(
                ProfileTrackingEvent(ProfileTrackingEvent.Option.LOGOUT.linkName)
            )

        fragmentActivity?.supportFragmentManager?.popBackStackImmediate()
    }
}
