/*
 * Runs each vehicle-assignment operation as one call on the generated assignment API and returns
 * an AsyncResult holding either a domain model or a ResponseError. Each method builds an executor,
 * makes the API call inside execute, and converts the outcome with toAsyncResult. Plain arguments
 * are turned into request models by the domainToApi mappers, and successful bodies are turned into
 * domain types by the apiToDomain mappers. The QR and VAC calls pass a custom error strategy that
 * goes through mapError, which parses known error bodies into typed errors. The other calls rely
 * on each executor's default error handling, and the class keeps no state beyond the injected api.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.AssignmentApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAssignmentPreconditionResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCheckAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateAssignmentResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiInvalidFormErrors
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQRAssignmentResponse
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.tryParseErrorModel
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ApiEmptyResponseExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.EmptyRequestErrorImpl
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain.ApiAssignmentPreconditionErrorMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain.ApiCheckAssignmentResponseMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain.ApiCreateAssignmentResponseMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain.ApiInvalidFormErrorsMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.apiToDomain.ApiQRAssignmentResponseMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.domainToApi.ApiConfirmVacAssignmentRequestMapper
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.domainToApi.ApiQrAssignmentMapper
import java.net.HttpURLConnection

internal class AssignmentRemoteDataSourceImpl(private val api: AssignmentApi) :
    com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource{


    override suspend fun assignVehicleWithQrCodeAwait(
        qrLink: String,
        countryCode: String
    ): AsyncResult<QRAssignment, ResponseError<out RequestError>> {
        // The flag is false here, so a 400 response goes to the default mapping, and only a 412
        // gets a parsed precondition error.
        return MappableRequestExecutor(
                ErrorMapStrategy.Custom {
                    mapError(
                        error = it,
                        isVacAssignment = false
                    )
                }
            ) { response: ApiQRAssignmentResponse -> ApiQRAssignmentResponseMapper.mapToDomain(response) }
            .execute {
                // ApiQrAssignmentMapper wraps the raw link in the request model the endpoint
                // expects.
                api.assignWithQR(
                    assignment = ApiQrAssignmentMapper.mapToDomain(qrLink),
                    countryCode = countryCode
                )
            }
            .toAsyncResult()

    }

    override suspend fun assignVehicleByVinAwait(vin: String): AsyncResult<ConnectivityInfo, ResponseError<out RequestError>> {
        // No strategy is passed, so failures use the executor's default error handling, and a
        // success body becomes ConnectivityInfo.
        return MappableRequestExecutor { response: ApiCreateAssignmentResponse ->
                ApiCreateAssignmentResponseMapper.mapToDomain(response)
            }
            .execute {
                api.createUserAssignment(
                    vin = vin)
            }
            .toAsyncResult()
    }

    override suspend fun confirmVehicleAssignmentWithVacAwait(
        vin: String,
        vac: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The response body is not mapped, so success yields Unit. Passing true makes a 400
        // carrying form errors come back as an httpError with the parsed errors.
        return ApiEmptyResponseExecutor(
                ErrorMapStrategy.Custom { mapError(it, true) }
            )
            .execute {
                api.confirmVacAssignment(
                    vin = vin,
                    request = ApiConfirmVacAssignmentRequestMapper.mapToDomain(vac))
            }
            .toAsyncResult()
    }

    override suspend fun unassignVehicleByVinAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        // Errors use the default handling because no custom strategy is passed.
        return  EmptyResponseBodyExecutor()
            .execute {
                api.deleteUserAssignment(vin = vin)
            }
            .toAsyncResult()
    }

    override suspend fun fetchMissingAssignmentStepsAwait(vin: String): AsyncResult<List<MissingAssignmentStep>, ResponseError<out RequestError>> {
        // The check response is mapped to the list of steps that still block the assignment.
        return MappableRequestExecutor { response: ApiCheckAssignmentResponse ->
                ApiCheckAssignmentResponseMapper.mapToDomain(response)
            }
            .execute {
                api.checkAssignment(
                    vin = vin
                )
            }
            .toAsyncResult()
    }



    // Precondition failures and invalid VAC forms carry a parsable error body; anything else uses the default mapping.
    private fun mapError(error: Throwable, isVacAssignment: Boolean): ResponseError<out RequestError> =
        when {
            // This branch must stay ahead of the general ResponseException branch, or a 412 would
            // fall into it. It applies whatever the flag is. For example, a QR call rejected with
            // 412 and a parsable body gives requestError with the precondition error. A missing or
            // unparsable body gives null, which the trailing elvis turns into
            // requestError(EmptyRequestErrorImpl) rather than the default mapping.
            error is ResponseException && error.responseCode == HttpURLConnection.HTTP_PRECON_FAILED -> {
                mapErrorBody(
                    error = error,
                    errorClass = ApiAssignmentPreconditionResponse::class.java,
                    mapper = ApiAssignmentPreconditionErrorMapper
                )?.let { ResponseError.requestError(it) }
            }
            error is ResponseException -> {
                when {
                    // Only the VAC confirmation reads a 400 body as form errors. For example, a
                    // 400 with parsable errors becomes httpError(400, errors). If the body cannot
                    // be parsed, the null result ends up as requestError(EmptyRequestErrorImpl).
                    error.responseCode == HttpURLConnection.HTTP_BAD_REQUEST && isVacAssignment -> {
                        mapErrorBody(
                            error = error,
                            errorClass = ApiInvalidFormErrors::class.java,
                            mapper = ApiInvalidFormErrorsMapper
                    )?.let { ResponseError.httpError(httpReturnCode = error.responseCode, errorMsg = it) }
                    }
                    else -> {
                        // Any other response code from either call, including a 400 on the QR
                        // call, is handled the same way as in the calls without a custom strategy.
                        defaultErrorMapping(error)
                    }
                }
            }
            else -> defaultErrorMapping(error)
        } ?: ResponseError.requestError(EmptyRequestErrorImpl())


    /**
     * Returns null when there is no error body or when tryParseErrorModel yields null. Otherwise
     * it returns the mapper's domain value, so callers use null to choose their fallback.
     */
    private fun <R, S> mapErrorBody(
        error: ResponseException,
        errorClass: Class<R>,
        mapper: ApiToDomainMapper<R, S>
    ):S? {
        return  error.errorBody?.tryParseErrorModel(errorClass)?.let {
            mapper.mapToDomain(it)
        }
    }
}
