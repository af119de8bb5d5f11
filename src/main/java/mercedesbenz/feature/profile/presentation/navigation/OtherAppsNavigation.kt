package mercedesbenz.feature.profile.presentation.navigation

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import mercedesbenz.feature.profile.configuration.MBProfile

/**
 * Opens the other apps of the app family for the selected vehicle; nothing opens while no vehicle is
 * selected.
 */
internal suspend fun FragmentActivity.startOtherMercedesBenzApps() {
    val vehicleInfo = (MBCarKit.vehicleInfoInteractor().getVehicleInfoForSelectedVehicle().firstOrNull()
        as? DataResult.Success)?.data ?: return
    withContext(Dispatchers.Main) {
        MBProfile.externalNavigator?.openOtherMercedesBenzApps(this@startOtherMercedesBenzApps, vehicleInfo)
    }
}
