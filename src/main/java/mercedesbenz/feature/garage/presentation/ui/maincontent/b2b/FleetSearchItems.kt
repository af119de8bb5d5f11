/*
 * Builds one row of a paged fleet search list from the vehicle at the given index. A successfully
 * finished booking or return is folded into that vehicle's in-use flag, and the row is marked when
 * the garage already lists the vehicle. The row gets two callbacks: tapping an unavailable vehicle
 * either shows an admin-rights hint or requests a booking, and the return callback requests a
 * return. Requests go out through onTriggerFleetVehicleAuthorization, and a finished result is
 * acknowledged through onFinishFleetVehicleAuthorization.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import mercedesbenz.feature.garage.presentation.data.FleetBookingUsingAdminRightsData
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.ui.GarageState

class FleetSearchItems(
    private val pagingSearchFleetItems: LazyPagingItems<FleetSearchCardItemContentData>,
    private val garageState: GarageState,
    private val onFinishFleetVehicleAuthorization: () -> Unit,
    private val onTriggerFleetVehicleAuthorization: (FleetVehicleAuthorization) -> Unit,
    private val state: FleetDetailsState,
    private val hintForAdminRightsUsage: MutableState<FleetBookingUsingAdminRightsData>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // LazyPagingItems yields null for a placeholder that has not loaded yet, and such a
            // row renders nothing.
            val item = pagingSearchFleetItems[index] ?: return
            val fleetVehicleAuthorisationState = garageState.fleetVehicleAuthorisationState
            val authorization = fleetVehicleAuthorisationState.fleetVehicleAuthorization
            // Apply the result of a finished booking/return to the matching vehicle
            if (authorization != null) {
                // Only the row whose finOrVin matches the authorization is updated; a
                // finishedSuccessfully value of null or false leaves inUse as it is.
                if (fleetVehicleAuthorisationState.finishedSuccessfully == true &&
                    authorization.finOrVin == item.finOrVin
                ) {
                    // A finished BOOK sets inUse to true and any other type, such as RETURN, sets
                    // it to false; the finish callback is invoked afterwards.
                    item.inUse.value = authorization.type == FleetVehicleAuthorizationType.BOOK
                    onFinishFleetVehicleAuthorization()
                }
            }
            val alreadyInPrivateGarage = garageState.vins.contains(item.finOrVin)
            // The row is drawn from a copy with alreadyInPrivateGarage set; it is true when
            // garageState.vins contains this finOrVin.
            val fleetVehicle = item.copy(alreadyInPrivateGarage = alreadyInPrivateGarage)

            // Remembered per item, callback and state, so recomposition reuses the lambda until
            // one of these changes. The String argument is ignored and the VIN is taken from the
            // item.
            val vehicleUnavailableAction = remember(item, onTriggerFleetVehicleAuthorization, state) {
                { _: String ->
                    if (item.inUse.value == true && item.inSelfUse != true) {
                        hintForAdminRightsUsage.value = FleetBookingUsingAdminRightsData(
                            finOrVin = item.finOrVin,
                            isVisible = true
                        )
                    } else {
                        onTriggerFleetVehicleAuthorization(
                            FleetVehicleAuthorization(
                                companyId = state.fleet.companyId,
                                fleetId = state.fleet.fleetId,
                                finOrVin = item.finOrVin,
                                type = FleetVehicleAuthorizationType.BOOK
                            )
                        )
                    }
                }
            }
            // The return action always requests RETURN and does not check the in-use flags.
            val vehicleReturn = remember(onTriggerFleetVehicleAuthorization, state, item) {
                { _: String ->
                    onTriggerFleetVehicleAuthorization(
                        FleetVehicleAuthorization(
                            companyId = state.fleet.companyId,
                            fleetId = state.fleet.fleetId,
                            finOrVin = item.finOrVin,
                            type = FleetVehicleAuthorizationType.RETURN
                        )
                    )
                }
            }
            FleetSearchListItem(fleetVehicle, vehicleUnavailableAction, vehicleReturn)
        }
    }
}
