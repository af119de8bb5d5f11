package mercedesbenz.feature.common.bridge.accountlinkage

import android.content.Context
import android.content.Intent

/**
 * Opens the account linkage of the app for a service of a vehicle.
 */
interface ExternalAccountLinkageNavigator {
    fun getShowForServiceIntent(context: Context, finOrVin: String, serviceId: Int): Intent
}
