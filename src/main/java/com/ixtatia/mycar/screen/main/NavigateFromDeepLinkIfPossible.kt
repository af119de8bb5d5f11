/*
 * Applies a deep link's vehicle identifier, then lets the home page navigate. A valid identifier
 * that differs from the current selection selects that vehicle or adds a new one first.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.mbappfamily.menu.MBAppFamilyHomeFragment
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.navigateFromDeepLinkIfPossible(
    deepLink: InAppDeepLink,
    activity: MainActivity
) {
    deepLink.finOrVin?.let { finOrVin ->
        if (activity.isValidVin(finOrVin)) {
            // An identifier that is already selected needs no switch, so the code goes straight to
            // navigation.
            if (finOrVin != activity.myCarProvider.selectedFinOrVin) {
                LeafPageNavigator.clearDialogStack(activity, false)
                val currentContentFragment = activity.currentContentFragment()
                if (currentContentFragment !is MBAppFamilyHomeFragment) {
                    activity.supportFragmentManager.executePendingTransactions()
                }
                val vehicle = MBCarKit.loadVehicleByVinAwait(finOrVin)
                when (vehicle) {
                    // No vehicle is known for this identifier, so it goes to the add-vehicle flow
                    // instead.
                    null -> {
                        activity.addNewVehicle(finOrVin)
                    }
                    else -> {
                        MBCarKit.vehicleSelectionInteractor()
                            .updateSelectedVehicleId(vehicle.finOrVin)
                    }
                }
            }
        }
    }

    // This runs even without a valid identifier, and only after any selection change above has
    // finished suspending.
    launch(Dispatchers.Main) {
        navigateToSelectedVehicle(activity = activity)
    }
}

/** Hands the pending deep link to the home page, which opens its tab and lets the home screen handle it. */
private fun navigateToSelectedVehicle(activity: MainActivity) {
    activity.getHomeNavigator()?.navigateFromDeepLinkIfPossible()
}
