/*
 * Reacts to broadcasts that carry a car ignition status extra, routing the ACC and ON states to
 * separate handlers. On ACC it gets a car position, either asynchronously from the connection
 * manager when mHelper.ime() is false or from mHelper.mvl() otherwise. That position goes first to
 * predictive navigation, which saves it, and then to last-mile walking navigation toward a
 * destination. On ON it finds the walking navigation screen and, if last-mile navigation is active
 * there, asks its fragment to show a stop dialog. Features come from the constructor's
 * MyMapFeatureManager map by class, and the other collaborators come from Koin.
 */
package com.ixtatia.mycar.notification.bluetooth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.companion.bluetooth.external.CarLocationResponse
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.mbbluetoothkit.ignition.IgnitionState
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.WalkingNavigationScreen
import com.ixtatia.ris.enterprise.mymap.predictive.PredictiveNavigationModule
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.LastMileNotification
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationFragment
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

import java.lang.ref.WeakReference

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Classs is responsible to perform navi during LM Bluetooth event if any
 */
class IgnitionStateChangedEventReceiver(linkedActivity: Class<out Activity>,
                                        private val myMapFeatureManager: MyMapFeatureManager) :
    BroadcastReceiver(), KoinComponent {
    private val tag: String = IgnitionStateChangedEventReceiver::class.java.name

    companion object {
        /**
         * Action this receiver is meant to be registered for; onReceive does not check
         * intent.action, so any intent that reaches it with the status extra is processed.
         */
        const val INTENT_ACTION = "com.fennevia" +
                ".mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS"
        /**
         * Key of the string extra that IgnitionState.mapFromIntent turns into an ignition state.
         */
        private const val EXTRA_CAR_IGN_STATUS = "com.fennevia" +
                ".mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS"
    }

    /**
     * One notification instance per receiver, built from the linked activity class and handed to
     * every last-mile start.
     */
    private val lastMileNotification =
        LastMileNotification(linkedActivity)
    /**
     * Resolved by Koin on first access, not at construction.
     */
    private val appPreferences by inject<AppPreferences>()
    private val mHelper by inject<MHelper>()
    private val screenStateHandler by inject<MapScreenStateHandler>()

    override fun onReceive(context: Context, intent: Intent) {
        MBLoggerKit.d("Intent $intent with action ${intent.action} received", tag)
        // An intent without the status extra is only logged and otherwise ignored.
        intent.getStringExtra(EXTRA_CAR_IGN_STATUS)?.let {
            val carIgnitionState = IgnitionState.mapFromIntent(it)
            // Only ACC and ON trigger work; every other mapped state falls through to the empty
            // branch.
            when (carIgnitionState) {
                IgnitionState.ACC -> {
                    MBLoggerKit.d("Ignition state is ACC", tag)
                    handleAccIgnitionState(context)
                }

                IgnitionState.ON -> {
                    MBLoggerKit.d("Ignition state is ON", tag)
                    handleOnIgnitionState()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun handleAccIgnitionState(appContext: Context) {
        if (!mHelper.ime()){
            val connectionManager = MbConnectionManager.getInstance()
            // Further ACC handling in this branch runs only when the listener's onResponse is
            // called.
            connectionManager.requestVehicleCurrentLocation(object :
                MbConnectionManager.LocationRequestResponseListener {
                override fun onResponse(carLocation: CarLocationResponse) {
                    MBLoggerKit.d("Received vehicle location: $carLocation", tag)
                    val carCoordinate = carLocation.location.convertLocation()
                    // Both consumers get the same converted coordinate, with predictive navigation
                    // handled before last mile.
                    handlePredictiveNavigation(appContext, carCoordinate)
                    handleLastMile(appContext, connectionManager, carCoordinate)
                }
            })
        }else {
            // This branch calls startLastMileNavi directly, so the preference and isLastMileActive
            // checks in handleLastMile are not applied here.
            handlePredictiveNavigation(appContext, mHelper.mvl())
            startLastMileNavi(appContext , mHelper.mvl(), mHelper.mlmnd())
        }
    }

    private fun handleOnIgnitionState() {
        // Nothing happens unless the walking navigation screen is shown and getScreenDetails
        // returns non-null details for it.
        if (screenStateHandler.isScreenShown(WalkingNavigationViewModel.SCREEN_TAG)) {
            val screenDetail =
                screenStateHandler.getScreenDetails(WalkingNavigationViewModel.SCREEN_TAG)
            screenDetail?.let {
                // The details stored under this tag are cast directly to WalkingNavigationScreen.
                val screen = it as WalkingNavigationScreen
                if (screen.isLastMileNavigationActive()) {
                    stopLastMileNavi(screen.walkingNaviFragment)
                }
            }
        }
    }


    private fun handleLastMile(
        appContext: Context,
        connectionManager: MbConnectionManager,
        carCoordinate: GeoCoordinate
    ) {
        // Last mile needs both the preference flag and an active last-mile state on RouteFeature
        // before a second asynchronous request fetches the car's navigation destination.
        if (appPreferences.isLastMileBluetoothListenerFeatureEnabled()) {
            val myMapFeature: RouteFeature =
                myMapFeatureManager.map[RouteFeature::class] as RouteFeature
            if (myMapFeature.isLastMileActive(appContext)) {
                connectionManager.requestCurrentNavigationDestination(
                    object : MbConnectionManager.DestinationRequestResponseListener {
                        // Navigation runs from the car position captured in the earlier location
                        // response to the destination from this response.
                        override fun onResponse(latLng: LatLng, destinationName: String?) {
                            val carDestCoordinate = latLng.convertLocation()
                            startLastMileNavi(
                                appContext,
                                carCoordinate,
                                carDestCoordinate
                            )

                        }
                    })
            }
        }
    }
    /**
     * RouteFeature is looked up by class on each call, so this works from either ACC branch
     * without shared state.
     */
    private fun startLastMileNavi(
        context: Context,
        from: GeoCoordinate,
        to: GeoCoordinate
    ) {
        MBLoggerKit.d("Received vehicle navi destination: $to", tag)
        val myMapFeature: RouteFeature =
            myMapFeatureManager.map[RouteFeature::class] as RouteFeature
        myMapFeature.handleLastMileBluetoothEvent(from, to, lastMileNotification, context)

    }
    /**
     * The fragment is held weakly; if the reference is null, already cleared, or not a
     * WalkingNavigationFragment, no dialog is shown.
     */
    private fun stopLastMileNavi(walkingNaviFragment: WeakReference<Fragment>?) {
        MBLoggerKit.d("Stopping last mile navi. Reason: IGN_ON received")
        (walkingNaviFragment?.get() as? WalkingNavigationFragment)?.showLmnIgnOnStoppedNaviDialog()
    }

    /**
     * Gated by its own preference flag, independent of the last-mile flag; only latitude and
     * longitude are saved.
     */
    private fun handlePredictiveNavigation(appContext: Context, carCoordinate: GeoCoordinate) {
        if (appPreferences.isPredictiveNavBluetoothListenerFeatureEnabled()) {
            val predictiveNav: PredictiveNavigationModule =
                myMapFeatureManager.map[PredictiveNavigationModule::class] as PredictiveNavigationModule
            predictiveNav.saveVehiclePosition(
                appContext,
                carCoordinate.latitude,
                carCoordinate.longitude
            )
        }
    }

    /**
     * Converts the Bluetooth library's LatLng into the map API's GeoCoordinate for both the car
     * location and the destination.
     */
    private fun LatLng.convertLocation() = GeoCoordinate(latitude, longitude)
}
