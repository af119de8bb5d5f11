/*
 * Copies each vehicle-information fetch state into the address UI state, together with whether the
 * loaded vehicle has a registration country.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import kotlinx.coroutines.flow.update

internal class SubscribeCpasVehicleInformationAction(private val model: CheckoutOverviewViewModel) {
    suspend operator fun invoke(fetchState: FetchState) {
        model._addressUIStateFlow.update { currentState ->
            val cpasVehicleInformationHasRegistrationCountry = (fetchState
                .dataOrNull as CpasVehicleInformation?)
                ?.hasVehicleRegistrationCountry == true
            currentState.copy(
                cpasVehicleInformationLoadingState = fetchState,
                cpasVehicleInformationHasRegistrationCountry = cpasVehicleInformationHasRegistrationCountry
            )
        }
    }
}
