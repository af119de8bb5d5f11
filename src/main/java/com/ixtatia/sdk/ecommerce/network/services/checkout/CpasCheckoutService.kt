package com.ixtatia.sdk.ecommerce.network.services.checkout

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Service for all cpas checkout related requests
 */
interface CpasCheckoutService {
    /**
     * Returns user list of allowed vehicle registration countries.
     * @return [Either] of [List] of [VehicleRegistrationCountriesResponseItem] or failure
     */
    suspend fun getAllowedVehicleRegistrationCountries(): Either<List<VehicleRegistrationCountriesResponseItem>, EcomClientFailure>

    /**
     * Sets the registration country of the current vehicle.
     * @param vehicleRegistrationCountriesResponseItem vehicle registration country data
     * @return [Either] of [Unit] or failure
     */
    suspend fun putVehicleRegistrationCountry(
        vehicleRegistrationCountriesResponseItem: VehicleRegistrationCountriesResponseItem,
    ): Either<Unit, EcomClientFailure>

    /**
     * Returns the checkout payment address.
     * @return [Either] of [CheckoutAddressResponse] or failure
     */
    suspend fun getCheckoutAddress(): Either<CheckoutAddressResponse, EcomClientFailure>

    /**
     * Sets the checkout payment address.
     * @return [Either] of [Unit] or failure
     */
    suspend fun putCheckoutAddress(address: Address): Either<Unit, EcomClientFailure>

    /**
     * Returns cpas vehicle information.
     * @return [Either] of [CpasVehicleInformation] or failure
     */
    suspend fun getCpasVehicleInformation(): Either<CpasVehicleInformation, EcomClientFailure>
}
