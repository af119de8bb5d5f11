/*
 * Builds the QR reader view model from shared singletons and a string provider backed by the
 * context's resources. The completion coordinator is picked only when assignmentMode is
 * COMPLETION; otherwise, including null, the default coordinator is used.
 */
package mercedesbenz.feature.misc.qrcode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.misc.MBFeatureMisc

internal class MBQrCodeReaderViewModelFactory(
    private val context: Context,
    private val startMode: StartMode,
    private val assignmentMode: AssignmentMode? = null
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: an MBQrCodeReaderViewModel is always built and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MBQrCodeReaderViewModel(
        startMode = startMode,
        qrAssignmentInteractor = MBFeatureMisc.qrAssignmentInteractor,
        vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor(),
        androidStringProvider = AndroidStringProvider(context.resources),
        assignVehicleQrCoordinator = if (assignmentMode == AssignmentMode.COMPLETION) {
            MBFeatureMisc.assignVehicleQrCoordinatorCompletion
        } else {
            MBFeatureMisc.assignVehicleQrCoordinatorDefault
        }
    ) as T
}
