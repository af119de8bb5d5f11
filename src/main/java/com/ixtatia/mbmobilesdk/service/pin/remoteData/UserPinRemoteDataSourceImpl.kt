/*
 * Sends the user's PIN requests through UserApi, turning domain values into API request bodies
 * before each call. Set, change and reset run through EmptyResponseBodyExecutor and yield Unit on
 * success. Validation runs through MappableRequestExecutor, which turns the response body into
 * UserPinValidationData. All four calls share one custom error mapping, and each executor result
 * is wrapped with toAsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.pin.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.UserApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData
import com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.apitodomain.DomainUserPinValidateResponseBodyMapper
import com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi.ApiUserPinChangeRequestBodyMapper
import com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi.ApiUserPinCreateRequestBodyMapper
import com.ixtatia.mbmobilesdk.service.pin.remoteData.mapper.domaintoapi.ApiUserPinValidateRequestBodyMapper
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.mapDefaultInputError

internal class UserPinRemoteDataSourceImpl(private val api: UserApi) : UserPinRemoteDataSource {
    override suspend fun setPinAwait(pin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(getPinErrorMapping())
            .execute { api.createUserPin(userPinCreateRequestBody = ApiUserPinCreateRequestBodyMapper.mapToApi(pin)) }
            .toAsyncResult()
    }

    /**
     * The mapper gets a Pair with the current PIN first and the new PIN second, so the order
     * written here is the order it receives.
     */
    override suspend fun changePinAwait(currentPin: String, newPin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(getPinErrorMapping())
            .execute {
                api.updateUserPin(
                    userPinChangeRequestBody = ApiUserPinChangeRequestBodyMapper.mapToApi(
                        currentPin to newPin
                    )
                )
            }
            .toAsyncResult()
    }

    /**
     * Reset takes no input and builds no request body, but it still uses the same error mapping as
     * the other calls.
     */
    override suspend fun resetPinAwait(): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(getPinErrorMapping())
            .execute { api.resetUserPin() }
            .toAsyncResult()
    }

    /**
     * Only this call uses the response body: the executor applies mapToDomain to the body to
     * produce UserPinValidationData, while failures go through the shared error mapping.
     */
    override suspend fun validatePinAwait(pin: String): AsyncResult<UserPinValidationData, ResponseError<out RequestError>> {
        return MappableRequestExecutor(
            getPinErrorMapping(),
            DomainUserPinValidateResponseBodyMapper::mapToDomain
        )
            .execute {
                api.validateUserPin(userPinValidateRequestBody = ApiUserPinValidateRequestBodyMapper.mapToApi(pin))
            }
            .toAsyncResult()
    }

    /**
     * A new Custom strategy is built on each call, and it applies mapDefaultInputError to every
     * error so all four endpoints report failures the same way.
     */
    private fun getPinErrorMapping(): ErrorMapStrategy.Custom {
        return ErrorMapStrategy.Custom { it.mapDefaultInputError() }
    }
}
