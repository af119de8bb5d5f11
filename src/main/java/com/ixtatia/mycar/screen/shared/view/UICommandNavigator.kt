/*
 * Routes navigation commands raised from a fragment to the screen or flow they name. `navigate`
 * reads the fragment's host activity once and then chooses a path by command type. Leaf-page
 * commands go to a `LeafPageNavigator` built for that host. Home-tab and flow commands go to the
 * host cast to `HomeTabNavigator`, and inbox and e-commerce deep links go to the two injected
 * resolvers. A few standalone activities are started directly, and any command not listed is
 * ignored.
 */
package com.ixtatia.mycar.screen.shared.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import com.ixtatia.mycar.screen.shared.command.Command.Navigation
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenAppointmentPoiDetail
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenChargingStationSearch
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenFuelingStationSearch
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenGeofencing
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenHomeTab
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenMapSettings
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenMapTab
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenMyChargingStations
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenParkingOnBoarding
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenPoiDetail
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenStoreTab
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenVehicleLocation
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenVehicleTab
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OpenWashStationSearch
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.OvnTrailerParameters
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.HomeTab.UpdateHomeItem
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailActivity
import com.ixtatia.mycar.shared.deeplink.resolver.ecom.EComDeepLinkResolver
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.NavigatorStationType
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEditProfileActivity
import com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerActivity
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond the two injected collaborators, so one instance can serve many
 * fragments; everything else is rebuilt on each call.
 */
class UICommandNavigator(
    private val inboxMessageProvider: InboxMessageProvider,
    private val eComDeepLinkResolver: EComDeepLinkResolver
) {

    /**
     * `requireActivity()` throws `IllegalStateException` if the fragment is not attached, so this
     * must be called while the fragment is attached to its host.
     */
    fun navigate(command: Navigation, fragment: Fragment) {
        val activity = fragment.requireActivity()
        // The cast runs before the `when`, so every command, even one that never uses
        // `leafPageNavigator`, needs a host that is an `MBAppFamilyActivity`; otherwise a
        // `ClassCastException` is thrown.
        val leafPageNavigator = LeafPageNavigator(activity as MBAppFamilyActivity)
        when (command) {
            is Navigation.LeafPage -> leafPageNavigator.navigateToLeafPage(command)
            is Navigation.HomeTab -> navigateToHomeTab(command, activity)
            is Navigation.OpenZalriDexInbox ->
                inboxMessageProvider.resolveInboxDeeplink(fragment.requireContext(), command.deepLink)
            is Navigation.OpenEcom -> fragment.lifecycleScope.launch {
                // Runs in the fragment's `lifecycleScope`, so the launched work is cancelled once
                // the fragment's lifecycle is destroyed.
                eComDeepLinkResolver.openDeepLink(fragment.requireContext(), command.deepLink)
            }
            is Navigation.OpenIncompleteConfigFlow -> openIncompleteConfigFlow(
                finOrVin = command.finOrVin,
                activity = activity
            )
            is Navigation.OpenProfileScreen -> ParkingEditProfileActivity.startActivity(activity)
            is Navigation.OpenParkingTransactionDetails -> ParkingTransactionDetailActivity.openFromDeepLink(
                context = activity,
                transactionId = command.transactionId
            )
            is Navigation.LaunchVideoPlayer -> VideoPlayerActivity.launchVideo(activity, command.videoUrl)
            is Navigation.LeafPageEvent -> leafPageNavigator.sendLeafPageEvent(null, command)
            is Navigation.OpenIncompleteFuelingFlow -> openIncompleteFuelingFlow(activity)
            is Navigation.OpenGarage -> openGarage(activity)
            else -> Unit
        }
    }

    /**
     * Casts the host to `HomeTabNavigator` (throwing if it is not one) and clears the dialog stack
     * before every branch. The one exception is `UpdateHomeItem`, which uses a safe cast to
     * `MainActivity` and does nothing when the host is any other activity.
     */
    private fun navigateToHomeTab(navigation: HomeTab, activity: FragmentActivity) {
        val homeTabNavigator = activity as HomeTabNavigator
        LeafPageNavigator.clearDialogStack(activity)
        when (navigation) {
            is OpenGeofencing ->
                homeTabNavigator.openGeofencing(navigateToViolationList = navigation.navigateToViolationList)
            is OpenParkingOnBoarding -> homeTabNavigator.openParkingOnBoarding(
                types = navigation.type,
                showCloseButton = navigation.showCloseButton
            )
            is OpenPoiDetail -> homeTabNavigator.openPoiDetail(navigation.parkingDetailData)
            // These six commands are matched by equality rather than by `is`, so each is a single
            // shared instance.
            OpenHomeTab -> homeTabNavigator.openHomeTab()
            OpenMapTab -> homeTabNavigator.openMapTab()
            OpenStoreTab -> homeTabNavigator.openStoreTab()
            OpenMapSettings -> homeTabNavigator.openMapSettings()
            OpenMyChargingStations -> homeTabNavigator.openMyChargingStations()
            OpenVehicleTab -> homeTabNavigator.openVehicleTab()
            is OpenChargingStationSearch -> navigation.aroundPoi?.let {
                // `apply` makes `withZoomLevel` resolve to the command's own property inside the
                // call.
                navigation.apply {
                    homeTabNavigator.openStationSearch(
                        stationType = NavigatorStationType.CHARGING,
                        aroundPoi = it,
                        withZoomLevel = withZoomLevel
                    )
                }
            } ?: homeTabNavigator.openMapTab()
            is OpenFuelingStationSearch -> navigation.aroundPoi?.let {
                navigation.apply {
                    homeTabNavigator.openStationSearch(
                        stationType = NavigatorStationType.FUELING,
                        aroundPoi = it,
                        withZoomLevel = withZoomLevel
                    )
                }
            } ?: homeTabNavigator.openMapTab()
            is OpenWashStationSearch -> navigation.aroundPoi?.let {
                navigation.apply {
                    homeTabNavigator.openStationSearch(
                        stationType = NavigatorStationType.WASHING,
                        aroundPoi = it,
                        withZoomLevel = withZoomLevel
                    )
                }
            } ?: homeTabNavigator.openMapTab()
            is OpenAppointmentPoiDetail -> navigation.apply {
                homeTabNavigator.openAppointmentPoiDetail(
                    title = nameOfAppointment,
                    coordinate = coordinate
                )
            }
            is OpenVehicleLocation -> homeTabNavigator.openVehicleLocation(navigation.coordinate)
            is UpdateHomeItem -> (activity as? MainActivity)?.updateHomeItemStatus(navigation.homeItemType)
            is OvnTrailerParameters ->
                homeTabNavigator.openOverSizedNavigationMapSettings(navigation.ovnSettings, true)
        }
    }

    /**
     * Each of the three helpers below casts the activity to `HomeTabNavigator` and forwards a
     * single call. A host that does not implement it fails with a `ClassCastException` here rather
     * than being ignored.
     */
    private fun openIncompleteConfigFlow(finOrVin: String, activity: Activity) {
        val homeTabNavigator = activity as HomeTabNavigator
        homeTabNavigator.openIncompleteConfigFlow(finOrVin)
    }

    /**
     * Takes no data from the command; the host's `continueFuelingFlow()` decides which flow to
     * resume.
     */
    private fun openIncompleteFuelingFlow(activity: Activity) {
        val homeTabNavigator = activity as HomeTabNavigator
        homeTabNavigator.continueFuelingFlow()
    }

    /**
     * Likewise takes nothing from the command and only forwards to the host's `openGarage()`.
     */
    private fun openGarage(activity: Activity) {
        val homeTabNavigator = activity as HomeTabNavigator
        homeTabNavigator.openGarage()
    }
}
