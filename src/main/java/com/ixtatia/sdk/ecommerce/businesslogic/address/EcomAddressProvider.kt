/*
 * Runs checkout address, vehicle and registration-country calls in the injected scope, which the
 * class delegates to, and exposes their results as FetchState flows. Results are written into
 * private MutableStateFlows. The per-VIN and per-cart views filter one shared keyed flow by key
 * and re-share it with stateIn. Saving an address first PUTs it to the cart; if that succeeds, it
 * refetches the checkout address, checks whether mandatory data changed, and publishes the result.
 * In these Either results, Left carries the successful value and Right carries an
 * EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.address

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.Rule
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.cart.CpasCartService
import com.ixtatia.sdk.ecommerce.network.services.checkout.CpasCheckoutService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.network.toUnitResult
import com.ixtatia.sdk.ecommerce.utils.KeyDataPair
import com.ixtatia.sdk.ecommerce.utils.to
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

internal class EcomAddressProvider(
    private val cpasCheckoutService: CpasCheckoutService,
    private val cpasCartService: CpasCartService,
    private val cartInstanceManager: CartInstanceManager,
    iOScope: CoroutineScope
) : AddressProvider, CoroutineScope by iOScope, IsolatedKoinComponent {

    /**
     * Holds the checkout address and rules state, which starts as Loading until
     * fetchUserAddressAndRules or saveAddress writes it.
     */
    private val _addressRulesFlow =
        MutableStateFlow<FetchState<CheckoutAddressResponse>>(FetchState.Loading)
    override val addressAndRulesFlow: StateFlow<FetchState<CheckoutAddressResponse>> =
        _addressRulesFlow.asStateFlow()

    /**
     * Only the latest PUT is kept, tagged with its cart id, which getPutAddressFlow matches
     * against.
     */
    private val _putAddressFlow = MutableStateFlow<KeyDataPair<FetchState<*>>>("" to FetchState.Loading)

    /**
     * Keyed by VIN so getCpasVehicleInformationFlow can tell which request an entry belongs to.
     */
    private val _cpasVehicleInformationFlow =
        MutableStateFlow<KeyDataPair<FetchState<CpasVehicleInformation>>>("" to FetchState.Loading)

    override fun fetchCpasVehicleInformation(vin: String) {
        // Setting Loading before launching means collectors for this VIN see Loading at once
        // instead of a result from an earlier request.
        _cpasVehicleInformationFlow.update { vin to FetchState.Loading }
        launch {
            _cpasVehicleInformationFlow.update {
                vin to cpasCheckoutService.getCpasVehicleInformation().toFetchState()
            }
        }
    }

    override fun fetchUserAddressAndRules(minimumDuration: Duration) {
        _addressRulesFlow.update { FetchState.Loading }
        launch {
            // Keeps the loading state for at least minimumDuration
            val checkoutAddress = async { cpasCheckoutService.getCheckoutAddress() }
            // The request runs at the same time as the delay, so the wait is the longer of the
            // two. A 300 ms response with a one-second minimum is published after about one
            // second, and a two-second response after about two.
            delay(minimumDuration)
            _addressRulesFlow.update { checkoutAddress.await().toFetchState() }
        }
    }

    override fun getCpasVehicleInformationFlow(vin: String): StateFlow<FetchState<CpasVehicleInformation>> {
        // Emissions for other VINs are dropped. The result starts as Loading and is collected
        // in the provider's scope while it has subscribers, so it stops when they are gone.
        return _cpasVehicleInformationFlow.asStateFlow().filter { it.key == vin }.map {
            (if (it.data is FetchState.Success) {
                // A Success whose getVinOrFin differs from the requested VIN becomes null here,
                // and the elvis below turns it into an Error.
                if (it.data.data.getVinOrFin() != it.key) {
                    null
                } else {
                    it.data
                }
            } else {
                it.data
            }) ?: FetchState.Error("VIN is null, empty or not matching")
        }.stateIn(
            this, started = SharingStarted.WhileSubscribed(),
            initialValue = FetchState.Loading
        )
    }

    /**
     * The initial value comes from the current entry when it belongs to this cart. For any other
     * cart it is EmptySuccess, so a new subscriber does not inherit another cart's Loading or
     * result.
     */
    override fun getPutAddressFlow(cartId: String): StateFlow<FetchState<*>> =
        _putAddressFlow.asStateFlow().filter { it.key == cartId }.map { it.data }.stateIn(
            this, started = SharingStarted.WhileSubscribed(),
            initialValue = _putAddressFlow.value.takeIf { it.key == cartId }?.data
                ?: FetchState.EmptySuccess
        )

    private suspend fun getConsistencyCheckedAddress(
        address: Address,
        countries: List<Rule>
    ): Either<CheckoutAddressResponse, EcomClientFailure> {
        // A failed fetch passes through unchanged. A successful one is copied with
        // consistencyCheckFailed set by comparing the input address with the fetched one under the
        // given rules.
        return when (val checkoutAddress = cpasCheckoutService.getCheckoutAddress()) {
            is Either.Right -> checkoutAddress
            is Either.Left -> {
                Either.Left(
                    checkoutAddress.value.copy(
                        consistencyCheckFailed = address.isMandatoryDataDifferent(
                            checkoutAddress.value.address, countries
                        )
                    )
                )
            }
        }
    }

    private fun putAddressInternal(
        address: Address?,
        doBeforeFlowUpdate: (success: Boolean) -> Unit = {}
    ): Deferred<Either<Unit, EcomClientFailure>> = async {
        cartInstanceManager.withCartId { cartId ->
            _putAddressFlow.emit(cartId to FetchState.Loading)
            val result = when (address) {
                // A null address is reported as a failure without a network call.
                null -> Either.Right(EcomClientFailure.Other("PUT null address"))
                else -> cpasCartService.putAddress(address, cartId)
            }
            // The callback gets true when the PUT succeeded. It runs before the final emission, so
            // the caller can act before observers of getPutAddressFlow see the result.
            doBeforeFlowUpdate(result is Either.Left)
            _putAddressFlow.emit(cartId to result.toFetchState())
            result
        }
    }

    override fun fetchAllowedVehicleRegistrationCountriesAsync(): Deferred<Either<List<VehicleRegistrationCountriesResponseItem>, EcomClientFailure>> =
        async {
            cpasCheckoutService.getAllowedVehicleRegistrationCountries()
        }

    override fun putRegistrationCountryAsync(vehicleRegistrationCountriesResponseItem: VehicleRegistrationCountriesResponseItem): Deferred<Either<Unit, EcomClientFailure>> =
        async {
            cpasCheckoutService.putVehicleRegistrationCountry(vehicleRegistrationCountriesResponseItem)
        }

    override fun saveAddress(
        inputAddress: Address,
        rules: List<Rule>
    ): Deferred<Either<Unit, EcomClientFailure>> = async {
        // A failed PUT is returned as is, and the address flow is not refreshed.
        when (val result = putAddressInternal(inputAddress).await()) {
            is Either.Left -> {
                with(getConsistencyCheckedAddress(inputAddress, rules)) {
                    // The refetched address, or its failure, replaces the address-and-rules state
                    // whatever the check decides.
                    _addressRulesFlow.update { this.toFetchState() }
                    if (this is Either.Left && value.consistencyCheckFailed == true) {
                        // A mismatch turns the save into a failure even though the PUT succeeded.
                        return@async FailedConsistencyCheckException().toFailureOther()
                    }
                    return@async toUnitResult()
                }
            }
            is Either.Right -> return@async result
        }
    }

    /**
     * Validation only PUTs and updates the put-address flow, without the refetch and consistency
     * check that saveAddress adds.
     */
    override fun validateAddress(
        address: Address,
        doBeforeFlowUpdate: (success: Boolean) -> Unit
    ): Deferred<Either<Unit, EcomClientFailure>> = putAddressInternal(address, doBeforeFlowUpdate)
}
