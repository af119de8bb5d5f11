/*
 * Builds tracking values from the vehicle and the user's locale. getUserProperties gathers the
 * vehicle code, client app version, language and market into a map in which each property name
 * maps to a one-entry map under the key "value". getVehicleBaumusterId supplies the vehicle part
 * and can also be called on its own.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.tracking

import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.models.user.UserData

import java.util.HashMap

/**
 * Container for creating different pieces of data required for Tracking.
 *
 */
internal class TrackingHelper {

    companion object {

        /**
         * Create user properties map
         */
        fun getUserProperties(
            clientAppVersion: String,
            userDataProvider: UserDataProvider,
            vehicleInfoProvider: VehicleInfoProvider
        ): HashMap<String, HashMap<String, String>> {
            val baumusterId = getVehicleBaumusterId(vehicleInfoProvider)
            // Market is the locale's country and language is its language; both fall back to an
            // empty string when the user data is not a UserData or has no forced locale.
            val market = (userDataProvider.userData.value as? UserData)?.mbForcedLtrLocale?.locale?.country ?: ""
            val language =
                ((userDataProvider.userData.value as? UserData)?.mbForcedLtrLocale?.locale?.language) ?: ""
            return hashMapOf(
                "vehicle_baumuster_id" to hashMapOf("value" to baumusterId),
                "app_version" to hashMapOf("value" to clientAppVersion),
                "language" to hashMapOf("value" to language),
                "market" to hashMapOf("value" to market)
            )
        }

        /**
         * Create a baumuster Id from vehicle info provider data
         */
        fun getVehicleBaumusterId(vehicleInfoProvider: VehicleInfoProvider): String {
            val vin = vehicleInfoProvider.getFinOrVin().orEmpty()
            // Only identifiers longer than 13 characters are cut. A 17-character value yields the
            // seven characters at indices 3 through 9, and anything shorter, including a missing
            // one, gives "not_available".
            return if (vin.length > 13) {
                vin.substring(3, 10)
            } else {
                "not_available"
            }
        }
    }
}
