/*
 * Declares the stolen-vehicle-help REST calls as a Retrofit interface. Every method is a suspend
 * function that sends the caller's token in the Authorization header and the vehicle identifier in
 * the x-fin-or-vin header. Each returns a Retrofit Response, so HTTP error codes come back as
 * values to check rather than as exceptions. The companion object builds every URL from private
 * path pieces. It groups them under a content manager for country data, a theft-case manager for
 * case status, a PDF report manager, and a separate PIN validation route.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.LicenseValidResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.PoliceInformationResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestPinValidate
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseInit
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseResolutionNumber
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestVehiclePaint
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SocPhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit builds the implementation from these annotations at runtime, so every method here has
 * no body.
 */
interface StolenVehicleHelpService {

    /**
     * The country code fills the {countryIsoCode} path segment. For example, "DE" yields
     * v2/mme-content-manager/content/country-information/police-contact-information/DE.
     */
    @GET(REQUEST_POLICE_INFORMATION)
    suspend fun getPoliceInformation(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Path(PARAM_COUNTRY_ISO_CODE) countryIsoCode: String
    ): Response<PoliceInformationResponse>

    /**
     * Uses the same country-information route as the police lookup and differs only in the
     * soc-phone-number segment.
     */
    @GET(REQUEST_SOC_PHONE_NUMBER)
    suspend fun getSocPhoneNumber(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Path(PARAM_COUNTRY_ISO_CODE) countryIsoCode: String
    ): Response<SocPhoneNumberResponse>

    /**
     * The RequestTheftCase is serialized into the POST body by the Retrofit converter, and the
     * server answers with the resulting ApiTheftCase.
     */
    @POST(REQUEST_POLICE_CONTACTED)
    suspend fun confirmPoliceContacted(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Takes the same body type as confirmPoliceContacted. Only the soc-contacted path tells the
     * server which contact was made.
     */
    @POST(REQUEST_SOC_CONTACTED)
    suspend fun confirmSocContacted(
        @Header(HEADER_AUTHORIZATION) token: String,
        @Header(X_FIN_OR_VIN) xFinOrVin: String,
        @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Declares a Unit body, so callers learn the outcome only from the response status.
     */
    @POST(REQUEST_UPDATE_VEHICLE_PAINT)
    suspend fun updateVehiclePaint(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body paintRequest: RequestVehiclePaint
    ): Response<Unit>

    /**
     * Sends the PIN as the x-mme-pin header alongside the body. The call goes to the enterprise
     * data connector route rather than the theft-case manager.
     */
    @POST(REQUEST_PIN_VALIDATION)
    suspend fun validatePin(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Header(X_MME_PIN) pin: String,
            @Body requestPinValidate: RequestPinValidate
    ): Response<Unit>

    /**
     * Sends the identifier twice, as the header and as the finOrVin query. The latest default
     * applies only to Kotlin callers that omit it, giving ?finOrVin=...&latest=true. The result is
     * a list of cases, not one.
     */
    @GET(REQUEST_GET_THEFT_CASE)
    suspend fun getTheftCase(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Query(QUERY_FIN_OR_VIN) vin: String,
            @Query(QUERY_LATEST) latest: Boolean = true
    ): Response<List<ApiTheftCase>>

    /**
     * Looks up one case by the id query. It needs the PIN header on a GET, which the other GET
     * calls here do not send.
     */
    @GET(REQUEST_GET_THEFT_CASE_WITH_PASSWORD)
    suspend fun getTheftCaseWithPassword(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Query(QUERY_ID) id: String,
            @Header(X_MME_PIN) pin: String
    ): Response<ApiTheftCase>

    /**
     * Takes no path or query values, so the only inputs are the two headers.
     */
    @GET(REQUEST_SUPPORTED_COUNTRIES)
    suspend fun getSupportedCountries(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String
    ): Response<SupportedCountriesResponse>

    /**
     * Both values go in the query string as finOrVin and isoCountryCodeOfUser.
     */
    @GET(REQUEST_UGSVT_LICENSE_VALID)
    suspend fun getLicenseValidFromDate(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Query(QUERY_FIN_OR_VIN) vin: String,
            @Query(QUERY_ISO_COUNTRY_CODE_OF_USER) countryIsoCode: String
    ): Response<LicenseValidResponse>

    /**
     * Starts a case at the init route. Like validatePin and cancelTheftCase, it must carry the
     * x-mme-pin header.
     */
    @POST(REQUEST_INIT_THEFT_CASE)
    suspend fun initTheftCase(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Header(X_MME_PIN) pin: String,
            @Body initTheftCaseRequest: RequestTheftCaseInit
    ): Response<ApiTheftCase>

    /**
     * Posts a RequestTheftCaseResolutionNumber to the crn route instead of the shared
     * RequestTheftCase body.
     */
    @POST(REQUEST_CRN_CONFIRMED)
    suspend fun confirmCaseResolutionNumber(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseResolutionNumber: RequestTheftCaseResolutionNumber
    ): Response<ApiTheftCase>

    /**
     * Cancelling is the only status change here that also needs the PIN header; the other
     * confirmations send just the token and identifier.
     */
    @POST(REQUEST_CANCEL)
    suspend fun cancelTheftCase(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Header(X_MME_PIN) pin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Posts the shared RequestTheftCase body; only the car-back-in-possession path sets the status
     * change.
     */
    @POST(REQUEST_CAR_IN_POSSESSION)
    suspend fun confirmCarInPossession(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Uses the same body and headers as confirmCarInPossession, but posts to
     * car-not-found-confirmation.
     */
    @POST(REQUEST_CAR_NOT_FOUND)
    suspend fun confirmCarNotFound(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Posts to cancellation-by-soc-confirmation without a PIN header, unlike cancelTheftCase.
     */
    @POST(REQUEST_CANCEL_BY_SOC_CONFIRMATION)
    suspend fun cancelBySocConfirmation(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    /**
     * Posts to confirm-data, which sits directly under the theft-case base path.
     */
    @POST(REQUEST_CONFIRM_DATA)
    suspend fun confirmData(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Body theftCaseRequest: RequestTheftCase
    ): Response<ApiTheftCase>

    @Streaming
    @GET(REQUEST_PDF_REPORT)
    suspend fun loadPolicePdf(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Path(PARAM_THEFT_CASE_ID) theftCaseId: String,
            @Query(QUERY_LANGUAGE_AND_COUNTRY_ISO_CODE) countryIsoCodes: String
    ): Response<ResponseBody>

    /**
     * Shares its streaming and parameters with loadPolicePdf. Only the summary segment in the path
     * differs.
     */
    @Streaming
    @GET(REQUEST_SUMMARY_PDF_REPORT)
    suspend fun loadSummaryPdf(
            @Header(HEADER_AUTHORIZATION) token: String,
            @Header(X_FIN_OR_VIN) xFinOrVin: String,
            @Path(PARAM_THEFT_CASE_ID) theftCaseId: String,
            @Query(QUERY_LANGUAGE_AND_COUNTRY_ISO_CODE) countryIsoCode: String
    ): Response<ResponseBody>

    /**
     * Annotation arguments must be compile-time constants, so every value used in an annotation
     * above is a const val.
     */
    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val X_MME_PIN = "x-mme-pin"
        const val X_FIN_OR_VIN = "x-fin-or-vin"
        const val PARAM_COUNTRY_ISO_CODE = "countryIsoCode"
        const val PARAM_THEFT_CASE_ID = "theftCaseId"
        const val QUERY_FIN_OR_VIN = "finOrVin"
        const val QUERY_ISO_COUNTRY_CODE_OF_USER = "isoCountryCodeOfUser"
        const val QUERY_ID = "id"
        const val QUERY_LATEST = "latest"
        const val QUERY_LANGUAGE_AND_COUNTRY_ISO_CODE = "languageAndCountryIsoCode"

        // No piece of the path prefix starts with a slash, so Retrofit resolves each request
        // relative to the base URL's own path. A leading slash would drop that path and resolve
        // from the host root.
        private const val PATH_VERSION_V2 = "v2"

        private const val PATH_POLICE_INFORMATION = "/police-contact-information"
        private const val PATH_SOC_NUMBER = "/soc-phone-number"
        private const val PATH_POLICE_CONTACTED = "/police-contacted"
        private const val PATH_SOC_CONTACTED = "/soc-contacted"
        private const val PATH_CONTENT = "/content"
        private const val PATH_COUNTRY_INFORMATION = "/country-information"
        private const val PATH_SUPPORTED_COUNTRIES = "/supported-countries"
        private const val PATH_THEFT_CASE = "/theft-case"
        private const val PATH_CONFIRM_DATA = "/confirm-data"
        private const val PATH_WITH_PASSWORD = "/with-one-time-password"
        private const val PATH_CONTENT_MANAGER = "/mme-content-manager"
        private const val PATH_THEFT_CASE_MANAGER = "/mme-theftcase-manager"
        private const val PATH_INIT = "/init"
        private const val PATH_LICENSE_VALID = "/ugsvt-license-valid"
        private const val PATH_CRN_CONFIRM = "/crn"
        private const val PATH_VEHICLE = "/vehicle"
        private const val PATH_CANCEL = "/cancel"
        private const val PATH_CAR_IN_POSSESSION = "/car-back-in-possession"
        private const val PATH_CAR_NOT_FOUND = "/car-not-found-confirmation"
        private const val PATH_CANCELLATION_BY_SOC_CONFIRMATION = "/cancellation-by-soc-confirmation"
        private const val PATH_PAINT = "/paint"
        private const val PATH_PDF_REPORT = "/mme-pdfreport-manager"
        private const val PATH_POLICE = "/police"
        private const val PATH_SUMMARY = "/summary"
        private const val PATH_PDF = "/pdf"
        private const val PATH_AUTHORIZATION = "/authorization"
        private const val PATH_ENTERPRISE_DATA_CONNECTOR = "/mme-enterprisedata-connector"
        private const val PATH_MME_PIN_VALIDATE = "/mme-pin-validate"
        // Resolves to v2/mme-content-manager/content.
        private const val PATH_CONTENT_BASE_REQUEST = "$PATH_VERSION_V2$PATH_CONTENT_MANAGER$PATH_CONTENT"
        // Resolves to v2/mme-theftcase-manager/theft-case; most of the requests below extend it.
        private const val PATH_THEFT_CASE_BASE_REQUEST = "$PATH_VERSION_V2$PATH_THEFT_CASE_MANAGER$PATH_THEFT_CASE"
        // Resolves to v2/mme-pdfreport-manager/pdf.
        private const val PATH_PDF_REPORT_BASE_REQUEST = "$PATH_VERSION_V2$PATH_PDF_REPORT$PATH_PDF"

        // The braces hold the placeholder that @Path fills. Its name must equal
        // PARAM_COUNTRY_ISO_CODE, or Retrofit rejects the method when it parses it.
        const val REQUEST_POLICE_INFORMATION = "$PATH_CONTENT_BASE_REQUEST$PATH_COUNTRY_INFORMATION$PATH_POLICE_INFORMATION/{$PARAM_COUNTRY_ISO_CODE}"
        const val REQUEST_SOC_PHONE_NUMBER = "$PATH_CONTENT_BASE_REQUEST$PATH_COUNTRY_INFORMATION$PATH_SOC_NUMBER/{$PARAM_COUNTRY_ISO_CODE}"
        const val REQUEST_POLICE_CONTACTED = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_POLICE_CONTACTED"
        const val REQUEST_SOC_CONTACTED = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_SOC_CONTACTED"
        const val REQUEST_SUPPORTED_COUNTRIES = "$PATH_CONTENT_BASE_REQUEST$PATH_COUNTRY_INFORMATION$PATH_SUPPORTED_COUNTRIES"
        // The GET uses the bare theft-case base. The POST calls on the same base are told apart
        // only by their suffixes.
        const val REQUEST_GET_THEFT_CASE = PATH_THEFT_CASE_BASE_REQUEST
        const val REQUEST_CONFIRM_DATA = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CONFIRM_DATA"
        const val REQUEST_GET_THEFT_CASE_WITH_PASSWORD = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_WITH_PASSWORD"
        const val REQUEST_UGSVT_LICENSE_VALID = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_LICENSE_VALID"
        const val REQUEST_INIT_THEFT_CASE = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_INIT"
        const val REQUEST_CRN_CONFIRMED = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CRN_CONFIRM"
        const val REQUEST_CANCEL = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CANCEL"
        const val REQUEST_CAR_IN_POSSESSION = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CAR_IN_POSSESSION"
        const val REQUEST_CAR_NOT_FOUND = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CAR_NOT_FOUND"
        const val REQUEST_CANCEL_BY_SOC_CONFIRMATION = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_CANCELLATION_BY_SOC_CONFIRMATION"
        // Does not use any base constant and resolves to
        // v2/mme-enterprisedata-connector/authorization/mme-pin-validate.
        const val REQUEST_PIN_VALIDATION = "$PATH_VERSION_V2$PATH_ENTERPRISE_DATA_CONNECTOR$PATH_AUTHORIZATION$PATH_MME_PIN_VALIDATE"
        const val REQUEST_UPDATE_VEHICLE_PAINT = "$PATH_THEFT_CASE_BASE_REQUEST$PATH_VEHICLE$PATH_PAINT"
        // Resolves to v2/mme-pdfreport-manager/pdf/police/{theftCaseId}. The summary request
        // differs only in the summary segment.
        const val REQUEST_PDF_REPORT = "$PATH_PDF_REPORT_BASE_REQUEST$PATH_POLICE/{$PARAM_THEFT_CASE_ID}"
        const val REQUEST_SUMMARY_PDF_REPORT = "$PATH_PDF_REPORT_BASE_REQUEST$PATH_SUMMARY/{$PARAM_THEFT_CASE_ID}"
    }
}
