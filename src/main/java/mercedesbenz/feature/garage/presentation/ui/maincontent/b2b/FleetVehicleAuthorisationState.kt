package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization

/**
 * The state of a fleet vehicle's booking or return: the request, whether it finished successfully, whether it is
 * still running (the overlay is visible), its error and whether a general snackbar tells of it.
 */
data class FleetVehicleAuthorisationState(
    val fleetVehicleAuthorization: FleetVehicleAuthorization? = null,
    val finishedSuccessfully: Boolean? = null,
    val isVisible: Boolean = false,
    val authorizationError: HttpError? = null,
    val showGeneralSnackbar: Boolean = false,
)
