package com.ixtatia.sdk.ecommerce.businesslogic.address

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.Rule
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlin.time.Duration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for address and vehicle data. The fetch methods return nothing: their results arrive on
 * the matching StateFlow, one shared flow for address and rules, and one flow per vin or per
 * cartId. Methods returning Deferred give the outcome directly: on success the Left side carries
 * the value, on failure the Right side carries an EcomClientFailure. validateAddress also takes a
 * callback that receives whether the request succeeded.
 */
interface AddressProvider {
    /**
     * Flow that exposes the address and its rules.
     * Emits [FetchState.Loading] as soon as a call to [fetchUserAddressAndRules] is initiated
     * and emits the result, once the request is finished.
     */
    val addressAndRulesFlow: StateFlow<FetchState<CheckoutAddressResponse>>

    /**
     * Run a request to the CPAS [AddressAndRulesService].
     * The result can be obtained, by observing the [addressAndRulesFlow].
     * @param minimumDuration Request can run in the background in order to refresh the saved data.
     */
    fun fetchUserAddressAndRules(minimumDuration: Duration = Duration.ZERO)

    /**
     * Running a request as described in [saveAddress]
     * Use the result of the Deferred to decide what to navigate to.
     */
    fun validateAddress(
        address: Address,
        doBeforeFlowUpdate: ((success: Boolean) -> Unit) = {}
    ): Deferred<Either<Unit, EcomClientFailure>>

    /**
     * Run a request to the CPAS [AddressAndRulesService] to persist the provided [inputAddress]
     * using the provided [rules].
     * You can use the returned deferred to check if the request was successful.
     */
    fun saveAddress(
        inputAddress: Address,
        rules: List<Rule>
    ): Deferred<Either<Unit, EcomClientFailure>>

    /**
     * Run a request to the CPAS [AddressService] for the provided [vin].
     * The result is emitted as a [FetchState] on the flow, which was returned by [getCpasVehicleInformationFlow]
     * for the same [vin].
     */
    fun fetchCpasVehicleInformation(vin: String)

    /**
     * Get a flow for a specific [vin], which informs what [fetchCpasVehicleInformation]
     * operation with the same [vin], was run.
     * Is [FetchState.Empty] if [getCpasVehicleInformationFlow] was called for the first time with a specific [vin].
     */
    fun getCpasVehicleInformationFlow(vin: String): StateFlow<FetchState<CpasVehicleInformation>>

    /**
     * Get a flow for a specific [cartId], which informs what [saveAddress]
     * operation, was run.
     *
     * Is [FetchState.Empty] if [getPutAddressFlow] was called for the first time with a specific [cartId]
     */
    fun getPutAddressFlow(cartId: String): StateFlow<FetchState<*>>

    /**
     * Run a request to the CPAS [AddressService] for the provided registration country.
     * It will make sure the the registration country will be saved in UserData Account.
     */
    fun putRegistrationCountryAsync(
        vehicleRegistrationCountriesResponseItem: VehicleRegistrationCountriesResponseItem
    ): Deferred<Either<Unit, EcomClientFailure>>

    /**
     * Run a request to the CPAS [AddressService] for fetch all available registration countries list
     * It will fetch the list for current user account.
     */
    fun fetchAllowedVehicleRegistrationCountriesAsync():
            Deferred<Either<List<VehicleRegistrationCountriesResponseItem>, EcomClientFailure>>
}
