/*
 * Wraps each cart request to the shop API in loadData or loadDataWithFollowUp. Each request lambda
 * gets a value named vin, which it passes on as locale, and loadData also supplies a vehicle
 * context. Calls that create, extend or read a cart, or fetch its agreements, pass vinRequired =
 * true, while putAddress and finishTransaction use the default for that flag. Every method returns
 * an Either holding either the success value or an EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.network.services.cart

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.models.egui.Egui
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService
import com.ixtatia.sdk.ecommerce.network.toUnitEcomClientResult

/**
 * Members of BaseService are forwarded to baseService, so the loading, rate-limit and failure
 * handling shared by these calls lives there.
 */
internal class CpasCartServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasCartService,
    BaseService by baseService {

    /**
     * The follow-up turns the response into a Unit result with toUnitEcomClientResult, passing
     * triggerRateLimit as the callback it may invoke.
     */
    override suspend fun putEGui(
        eGui: Egui,
        cartId: String
    ): Either<Unit, EcomClientFailure> =
        loadDataWithFollowUp(
            load = { vin ->
                api.putEgui(eGui = eGui, cartId = cartId, locale = vin)
            },
            followUp = { response ->
                response.toUnitEcomClientResult { triggerRateLimit(it) }
            }
        )

    /**
     * The map keeps the order and count of entryRequests, so an empty list is sent as an empty
     * list rather than being rejected here.
     */
    override suspend fun createCart(
        type: CartType,
        entryRequests: List<CartEntryRequest>
    ): Either<CartResponse, EcomClientFailure> =
        loadData(vinRequired = true) { vin, vehicleContext ->
            // Every entry is sent with the vehicle context of the current vehicle
            val entryRequestsWithContext = entryRequests.map { it.withVehicleContext(vehicleContext) }
            api.createCart(
                locale = vin, type = type, cartEntryRequests = entryRequestsWithContext
            )
        }

    /**
     * Uses the same context mapping as createCart but targets an existing cartId, so both calls
     * must change together if the mapping changes.
     */
    override suspend fun addEntriesToCart(
        cartId: String,
        entryRequests: List<CartEntryRequest>
    ): Either<CartResponse, EcomClientFailure> =
        loadData(vinRequired = true) { vin, vehicleContext ->
            // Every entry is sent with the vehicle context of the current vehicle
            val entryRequestsWithContext = entryRequests.map { it.withVehicleContext(vehicleContext) }
            api.addEntriesToCart(
                cartId = cartId, locale = vin, cartEntryRequests = entryRequestsWithContext
            )
        }

    /**
     * The vehicle context is ignored, but vinRequired = true still applies to this read.
     */
    override suspend fun getCart(cartId: String): Either<CartResponse, EcomClientFailure> =
        loadData(vinRequired = true) { vin, _ ->
            api.getCart(cartId = cartId, locale = vin)
        }

    /**
     * No vinRequired argument is passed, so loadData's default decides whether a missing vin is
     * allowed.
     */
    override suspend fun putAddress(
        address: Address,
        cartId: String
    ): Either<Unit, EcomClientFailure> =
        loadData { vin, _ ->
            api.putAddress(address = address, cartId = cartId, locale = vin)
        }

    /**
     * The request carries no cartId, so which cart is finished is decided by the contents of
     * finishTransactionRequest.
     */
    override suspend fun finishTransaction(
        finishTransactionRequest: FinishTransactionRequest
    ): Either<FinishTransactionResponse, EcomClientFailure> =
        loadData { vin, _ ->
            api.finishTransaction(
                locale = vin, finishTransactionRequest = finishTransactionRequest
            )
        }

    override suspend fun getUserAgreements(cartId: String): Either<List<UserAgreement>, EcomClientFailure> =
        loadData(vinRequired = true) { vin, _ ->
            api.getUserAgreements(cartId = cartId, locale = vin)
        }

}
