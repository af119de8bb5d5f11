/*
 * The host app implements this to open screens outside the profile feature. ProfileNavigatorImpl
 * passes its activity as the Context.
 */
package mercedesbenz.feature.profile.presentation.navigation

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

interface ExternalProfileNavigator {
    fun openLegacyProfile(context: Context)
    fun openTransactions(context: Context)
    fun openAppSettings(context: Context)
    fun openLegal(context: Context)
    fun openOtherMercedesBenzApps(context: Context, vehicleInfo: VehicleInfo)
}
