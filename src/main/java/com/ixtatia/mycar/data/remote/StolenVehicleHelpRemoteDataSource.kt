/*
 * Wraps the stolen-vehicle REST service in suspend methods that each return an MBResult. Every
 * method except the two PDF loaders first checks mHelper.umcr(). When it returns true, the network
 * is never touched and the result is built from mHelper, mostly through getMBResult, which adds a
 * delay and may return an error instead. Otherwise the request goes through safeApiCall with a
 * freshly fetched bearer token, and failed responses are parsed by parseErrorBody into a
 * StolenVehicleError. The Retrofit service is created lazily, so region and stage are read only
 * once, on first network use.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.StolenVehicleApiCreator
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.StolenVehicleHelpService
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.SvhEndpoint
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiVehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.LicenseValidResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.PoliceInformationResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestPinValidate
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseInit
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseResolutionNumber
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestVehiclePaint
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SocPhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.data.remote.BaseRemoteDataSource
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mercedesbenz.data.common.configuration.Region
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * One mHelper instance both answers the umcr() check and supplies every locally built response, so
 * it decides which path each call takes.
 */
class StolenVehicleHelpRemoteDataSource(private val mHelper: MHelper) : BaseRemoteDataSource() {

    /**
     * Built on first access only. A change to the selected region or stage after that does not
     * rebuild the service. Region AMAP picks SvhEndpoint.AM; every other region falls back to ECE.
     */
    private val stolenVehicleHelpService: StolenVehicleHelpService by lazy {
        val svhEndpoint =
            if (AppFamilyRepo.selectedRegion() == Region.AMAP) SvhEndpoint.AM else SvhEndpoint.ECE

        StolenVehicleApiCreator.create(
            baseUrl = svhEndpoint.getStageBaseUrl(AppFamilyRepo.selectedStage())
        )
    }

    /**
     * The pin is sent twice, as a separate argument and inside RequestPinValidate. On the local
     * path, the empty lambda yields Success(Unit) after the getMBResult delay, unless msfrsvh()
     * forces an error.
     */
    suspend fun validatePin(
        finOrVin: String,
        pin: String
    ): MBResult<Unit> {
        if (mHelper.umcr()) {
            return getMBResult { }
        }
        return safeApiCall {
            stolenVehicleHelpService.validatePin(
                getBearerToken(),
                finOrVin,
                pin,
                RequestPinValidate(pin)
            )
        }
    }

    /**
     * finOrVin goes both to the service as an argument and into the RequestTheftCaseInit body.
     */
    suspend fun initTheftCase(
        finOrVin: String,
        pin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult { mHelper.mitc() }
        }
        return safeApiCall {
            stolenVehicleHelpService.initTheftCase(
                getBearerToken(),
                finOrVin,
                pin,
                RequestTheftCaseInit(finOrVin)
            )
        }
    }

    /**
     * The local path skips getMBResult, so it has no delay and ignores msfrsvh(). When isvhsd() is
     * true, it returns an Error wrapping a bare Throwable with no message.
     */
    suspend fun getTheftCase(
        finOrVin: String
    ): MBResult<List<ApiTheftCase>> {
        if (mHelper.umcr()) {
            return if (mHelper.isvhsd())
                MBResult.Error(Throwable())
            else MBResult.Success(mHelper.matc())
        }
        return safeApiCall {
            stolenVehicleHelpService.getTheftCase(
                getBearerToken(),
                finOrVin,
                finOrVin)
        }
    }

    /**
     * Locally, theftCaseId and pin are ignored and the first entry of mHelper.matc() is returned
     * at once, with no delay.
     */
    suspend fun getTheftCaseWithPassword(
        theftCaseId: String,
        finOrVin: String,
        pin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return MBResult.Success(mHelper.matc().first())
        }
        return safeApiCall {
            stolenVehicleHelpService.getTheftCaseWithPassword(
                getBearerToken(),
                finOrVin,
                theftCaseId,
                pin
            )
        }
    }

    /**
     * userPhoneNumber is passed through unchanged, null included. The country code is wrapped in
     * VehicleCountryPosition as lastVehiclePosition. The local path passes only the country code
     * to mctc.
     */
    suspend fun confirmData(
        theftCaseId: String,
        theftCountryCode: String,
        userPhoneNumber: String?,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mctc(theftCountryCode)
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmData(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(
                    id = theftCaseId,
                    lastVehiclePosition = RequestTheftCase.VehicleCountryPosition(theftCountryCode),
                    userPhoneNumber = userPhoneNumber
                )
            )
        }
    }

    /**
     * Only the case id is sent in the body; finOrVin travels as a separate argument.
     */
    suspend fun confirmPoliceContacted(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mcpc()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmPoliceContacted(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    /**
     * Both ids go into RequestTheftCaseResolutionNumber, but the local path hands only caseId to
     * mccrn.
     */
    suspend fun confirmCaseResolutionNumber(
        theftCaseId: String,
        caseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mccrn(caseId)
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmCaseResolutionNumber(
                getBearerToken(),
                finOrVin,
                RequestTheftCaseResolutionNumber(
                    id = theftCaseId,
                    caseId = caseId
                )
            )
        }
    }

    /**
     * Same request shape as confirmPoliceContacted: a RequestTheftCase holding only the id.
     */
    suspend fun confirmSocContacted(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mcsc()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmSocContacted(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    /**
     * Unlike the other confirm calls, the network path also needs the pin. The local path ignores
     * the pin and the id and calls mctc() with no argument.
     */
    suspend fun cancelTheftCase(
        theftCaseId: String,
        finOrVin: String,
        pin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mctc()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.cancelTheftCase(
                getBearerToken(),
                finOrVin,
                pin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    /**
     * The body carries only the theft case id. The local result comes from mccnn() via
     * getMBResult.
     */
    suspend fun confirmCarNotFound(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mccnn()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmCarNotFound(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    /**
     * The body carries only the theft case id. The local result comes from mccip() via
     * getMBResult.
     */
    suspend fun confirmCarInPossession(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mccip()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.confirmCarInPossession(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    /**
     * The body carries only the theft case id. The local result comes from cbsc() via getMBResult.
     */
    suspend fun cancelBySocConfirmation(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.cbsc()
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.cancelBySocConfirmation(
                getBearerToken(),
                finOrVin,
                RequestTheftCase(id = theftCaseId)
            )
        }
    }

    suspend fun getPoliceInformation(
        countryIsoCode: String,
        finOrVin: String
    ): MBResult<PoliceInformationResponse> {
        // mppn() and mpw() are read inside the lambda, so they run only when getMBResult takes the
        // success path.
        if (mHelper.umcr()) {
            return getMBResult {
                PoliceInformationResponse(
                    localPolicePhoneNumber = mHelper.mppn(),
                    localPoliceWebsiteCreate = mHelper.mpw()
                )
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.getPoliceInformation(
                getBearerToken(),
                finOrVin,
                countryIsoCode
            )
        }
    }

    /**
     * The local path always succeeds immediately, bypassing getMBResult's delay and forced-error
     * check.
     */
    suspend fun getSocPhoneNumber(countryIsoCode: String, finOrVin: String): MBResult<SocPhoneNumberResponse> {
        if (mHelper.umcr()) {
            return MBResult.Success(
                SocPhoneNumberResponse(socPhoneNumber = mHelper.mspn())
            )
        }
        return safeApiCall {
            stolenVehicleHelpService.getSocPhoneNumber(getBearerToken(), finOrVin, countryIsoCode)
        }
    }

    /**
     * Locally, the country list comes from mgsc() wrapped in SupportedCountriesResponse.
     */
    suspend fun getSupportedCountries(finOrVin: String): MBResult<SupportedCountriesResponse> {
        if (mHelper.umcr()) {
            return getMBResult {
                SupportedCountriesResponse(countriesIsoCode = mHelper.mgsc())
            }
        }
        return safeApiCall {
            stolenVehicleHelpService.getSupportedCountries(getBearerToken(), finOrVin)
        }
    }

    suspend fun updateVehiclePaint(
        theftCaseId: String,
        finOrVin: String,
        code: String,
        description: String
    ): MBResult<Unit> {
        // mup(description) runs only if getMBResult reaches its success branch. The explicit Unit
        // pins the result type to MBResult<Unit> regardless of what mup returns.
        if (mHelper.umcr()) {
            return getMBResult {
                mHelper.mup(description)
                Unit
            }
        }

        // The paint code and description are nested in ApiVehicle.ApiPaint inside a
        // RequestVehiclePaint keyed by the theft case id.
        return safeApiCall {
            stolenVehicleHelpService.updateVehiclePaint(
                token = getBearerToken(),
                xFinOrVin = finOrVin,
                paintRequest = RequestVehiclePaint(
                    id = theftCaseId,
                    paint = ApiVehicle.ApiPaint(
                        code = code,
                        description = description
                    )
                )
            )
        }
    }

    /**
     * The network call is getLicenseValidFromDate, with finOrVin passed twice. Locally, isvhsd()
     * selects an immediate Error with no delay; otherwise mlv() and mlvfd() fill the response
     * after the getMBResult delay.
     */
    suspend fun getLicenseInfo(finOrVin: String, countryIsoCode: String): MBResult<LicenseValidResponse> {
        if (mHelper.umcr()) {
            return  if (mHelper.isvhsd())
                MBResult.Error(Throwable())
            else
                getMBResult {
                    LicenseValidResponse(mHelper.mlv(), mHelper.mlvfd())
                }
        }
        return safeApiCall {
            stolenVehicleHelpService.getLicenseValidFromDate(
                getBearerToken(),
                finOrVin,
                finOrVin,
                countryIsoCode)
        }
    }

    /**
     * There is no umcr() branch, so the PDF is requested from the service even when other methods
     * return local data. The raw ResponseBody is handed back as is.
     */
    suspend fun getPolicePdf(countryLanguageCodes: String, theftCaseId: String, finOrVin: String): MBResult<ResponseBody> {
        return safeApiCall {
            stolenVehicleHelpService.loadPolicePdf(
                getBearerToken(), finOrVin, theftCaseId, countryLanguageCodes
            )
        }
    }

    /**
     * Like getPolicePdf, this always goes to the network.
     */
    suspend fun getSummaryPdf(
        countryLanguageCode: String,
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ResponseBody> {
        return safeApiCall {
            stolenVehicleHelpService.loadSummaryPdf(
                getBearerToken(),
                finOrVin,
                theftCaseId,
                countryLanguageCode
            )
        }
    }

    /**
     * Runs on Dispatchers.IO. After suspending for mcrd() milliseconds, it returns Success(data())
     * unless msfrsvh() is true. The data lambda is called only on the success path, so side
     * effects in it are skipped when an error is chosen. An exception thrown by data() is not
     * caught here.
     */
    private suspend fun <T : Any> getMBResult(data: () -> T): MBResult<T> {
        return withContext(Dispatchers.IO) {
            // Mock Cloud response call waiting time
            delay(mHelper.mcrd())

            return@withContext if (mHelper.msfrsvh().not()) {
                MBResult.Success(data())
            } else {
                // If mgsve() is null or not an Exception, a new Exception with the message "Error"
                // is returned instead.
                MBResult.Error(mHelper.mgsve() as? Exception ?: Exception("Error"))
            }
        }
    }

    /**
     * Delegates to the inherited safeApiCall overload, supplying parseErrorBody as the mapper from
     * a failed Response to the error value.
     */
    private suspend fun <T : Any> safeApiCall(
        apiCall: suspend () -> Response<T>
    ): MBResult<T> {
        return safeApiCall(apiCall) {
            parseErrorBody(it)
        }
    }

    /**
     * Returns null instead of throwing. Any failure while reading headers, parsing the error body
     * or mapping it lands in the catch block.
     */
    private fun <T> parseErrorBody(response: Response<T>?): StolenVehicleError? {
        return try {
            // A response without the tracing header gives a null traceId, which flows into
            // StolenVehicleError.tracingId.
            val headerTraceId =
                response?.headers()?.get(HEADER_TRACE_ID)
            // The anonymous TypeToken supplies the full type to Gson. A body that is missing or
            // not valid JSON ends in the catch block below.
            val apiRestApiError = Gson().fromJson<ApiRestApiError>(
                response?.errorBody()?.charStream(),
                object : TypeToken<ApiRestApiError?>() {}.type
            )
            mapToStolenVehicleError(
                traceId = headerTraceId,
                apiRestApiError = apiRestApiError
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies appErrorCode and status from the parsed body and attaches the trace id taken from the
     * header.
     */
    private fun mapToStolenVehicleError(
        traceId: String?,
        apiRestApiError: ApiRestApiError
    ) =
        StolenVehicleError(
            appErrorCode = apiRestApiError.appErrorCode,
            tracingId = traceId,
            status = apiRestApiError.status
        )

    /**
     * Fetches a refreshed token on every call. A missing bearer token becomes an empty string
     * rather than null.
     */
    private suspend fun getBearerToken() = IngressRepository.getRefreshedToken().getBearerToken().orEmpty()

    companion object {
        // The response header read by parseErrorBody to fill tracingId.
        const val HEADER_TRACE_ID = "x-tracing-id"
    }
}
