/*
 * Fetches payment modes and starts payment transactions for a vehicle by routing each call through
 * loadData and the api, both inherited from the BaseService this class delegates to. loadData
 * hands each lambda a vin and a second value, which neither call uses. Each result comes back as
 * an Either of the response or an EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.network.services.payment

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModesResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

/**
 * Access the payment related services.
 */
internal class CpasPaymentServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasPaymentService, BaseService by baseService {

    /**
     * The vin given by loadData is the only input, so the caller passes nothing.
     */
    override suspend fun getPaymentModes(): Either<PaymentModesResponse, EcomClientFailure> =
        loadData { vin, _ ->
            api.getPaymentModes(vin)
        }

    /**
     * The request object goes to the API unchanged, together with the vin that loadData supplies.
     */
    override suspend fun initiateTransaction(
        initiateTransactionRequest: InitiateTransactionRequest
    ): Either<InitiateTransactionResponse, EcomClientFailure> =
        loadData { vin, _ ->
            api.initiateTransaction(vin, initiateTransactionRequest)
        }
}
