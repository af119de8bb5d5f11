/*
 * Defines how callers obtain an Intent that opens the vehicle assignment activity for a given
 * vehicle, URL and country.
 */
package mercedesbenz.feature.common.bridge.vehicleassignment

import android.content.Context
import android.content.Intent

interface ExternalAssignVehicleNavigator {
    fun getAssignVehicleActivityIntent(
        context: Context,
        finOrVin: String,
        url: String,
        isInitialAssignment: Boolean,
        countryCode: String
    ): Intent
}
