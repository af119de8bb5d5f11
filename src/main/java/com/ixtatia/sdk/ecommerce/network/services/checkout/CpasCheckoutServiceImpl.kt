/*
 * Adapts the Retrofit calls of CpasCheckoutApi to CpasCheckoutService by routing each through
 * loadData, which, with api, comes from the delegated BaseService. The loadData lambdas receive a
 * locale and a vin and return a Retrofit Response, while each method returns an Either of the
 * payload or an EcomClientFailure, so callers pass neither locale nor vin.
 */
package com.ixtatia.sdk.ecommerce.network.services.checkout

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

/**
 * Implementation of [CpasCheckoutService]. For more information about this service, please see individual method documentation.
 * @see CpasCheckoutService
 */
internal class CpasCheckoutServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasCheckoutService, BaseService by baseService {

    /**
     * The assortment query falls back to the API default of CONNECT, and the vin is ignored
     * because this endpoint has no path segment for it.
     */
    override suspend fun getAllowedVehicleRegistrationCountries(): Either<List<VehicleRegistrationCountriesResponseItem>, EcomClientFailure> = loadData { locale, _ ->
        api.getVehicleRegistrationCountries(locale = locale)
    }

    override suspend fun getCheckoutAddress(): Either<CheckoutAddressResponse, EcomClientFailure> =
        loadData { locale, _ ->
            api.getCheckoutAddress(locale = locale)
        }

    override suspend fun getCpasVehicleInformation(): Either<CpasVehicleInformation, EcomClientFailure> =
        loadData { locale, vin ->
            api.getCpasVehicleInformation(vin, locale)
        }

    /**
     * Assortment CONNECT and userId current come from the API defaults.
     */
    override suspend fun putCheckoutAddress(address: Address): Either<Unit, EcomClientFailure> =
        loadData { locale, _ ->
            api.putCheckoutAddress(address, locale = locale)
        }

    /**
     * Only this call passes true to loadData, and it puts the supplied vin into the URL path.
     */
    override suspend fun putVehicleRegistrationCountry(vehicleRegistrationCountriesResponseItem: VehicleRegistrationCountriesResponseItem): Either<Unit, EcomClientFailure> =
        loadData(true) { locale, vin ->
            api.setVehicleRegistrationCountry(vehicleRegistrationCountriesResponseItem, vin, locale)
        }
}
