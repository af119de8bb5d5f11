/*
 * Renders VehicleDetailScreenContent with hard-coded sample card data, empty callbacks and new
 * default garage and snackbar state. The caller supplies only the image bytes and the detail
 * state, which is passed through unchanged.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import androidx.compose.runtime.Composable
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.ui.GarageState

internal class VehicleDetailScreenPreviewContent(
    private val stream: ByteArrayOutputStream,
    private val vehicleDetailState: VehicleDetailState
) {
    @Composable
    fun Content() {
        // Passed unchanged as jsonString; nothing in this class parses it.
        val jsonString = "Bla Bla Bla"
        // toByteArray copies the bytes written to the stream so far, so each recomposition builds
        // a new card from a fresh copy.
        val cardItemData = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            name = "Example Motors XY 500 SUV",
            licencePlateState = LicensePlateState(plateNumber = "BB-XY 1926"),
            image = stream.toByteArray(),
            isSelected = true,
            optionSelected = true,
            isHonk = true,
            isFlash = false,
            honkFlashEnabled = false,
            vehicleUserManual = VehicleUserManual(
                pdfUrl = "somePdfUrl",
                oomUrl = "someOomUrl"
            )
        )

        // Each callback is an empty lambda, so interactions change nothing here. GarageState() and
        // MBSnackBarHostState() are not remembered, so every recomposition creates new instances.
        VehicleDetailScreenContent(
            vehicleDetailState = vehicleDetailState,
            garageState = GarageState(),
            cardItemData = cardItemData,
            jsonString = jsonString,
            hasUpdate = false,
            hasContextMenuBottomSheet = false,
            snackBarHostState = MBSnackBarHostState(),
            onContextMenuBottomSheetVisibilityChange = {},
            onUnAssignVehicle = {},
            onEditDealerInfoClick = {},
            onUnAssignDialogVisibilityChange = {},
            onSetupBluetoothVehicle = {}
        )
    }
}
