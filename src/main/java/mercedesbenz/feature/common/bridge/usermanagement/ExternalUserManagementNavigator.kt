/*
 * Builds an optional Intent for managing users of the vehicle given by finOrVin. The Intent may be
 * null, and closeable defaults to false.
 */
package mercedesbenz.feature.common.bridge.usermanagement

import android.content.Context
import android.content.Intent

interface ExternalUserManagementNavigator {

    fun getVehicleUserManagementActivityIntent(context: Context, finOrVin: String, closeable: Boolean = false): Intent?
}
