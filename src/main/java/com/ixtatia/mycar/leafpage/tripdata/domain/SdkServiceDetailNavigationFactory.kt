/*
 * Builds navigation parameters that open the SDK service details destination, passing service id
 * 732 in a bundle under the SERVICE_ID key; each call creates a fresh bundle.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

import android.os.Bundle
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination

class SdkServiceDetailNavigationFactory {

    fun createNavigationParam(): NavigationParams {
        val bundle = Bundle().apply {
            // 732 is the consumption service id
            putInt(SERVICE_ID_NAVIGATION_KEY, 732)
        }
        return NavigationParams(
            destinationString = NavigationDestination.SDK_SERVICE_DETAILS.destinationString,
            bundle = bundle
        )
    }

    companion object {
        private const val SERVICE_ID_NAVIGATION_KEY = "SERVICE_ID"
    }
}
