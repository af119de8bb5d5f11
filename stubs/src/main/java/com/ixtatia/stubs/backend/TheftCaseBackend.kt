// Replacement: the stolen vehicle help services (under /svh/, the setting SvhEndpoint.baseUrlOverride: the theft case
// manager, its content manager and the PIN check of its enterprise data connector) as a small working server handler.
// It keeps each vehicle's theft help licence and the countries' police and service centre contacts it is given (the
// data file's "stolenVehicleHelp") and the theft cases the app opens: a case starts with the user's PIN (checked as the
// vehicle backend's commands are, [pinCheck]) and goes on by the steps the app confirms (data, police contacted, the
// police's case number, service centre contacted, car found or not, cancel with the PIN), each one setting its status.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

class TheftCaseBackend(private val signIn: SignInStandIn, private val pinCheck: (String, String) -> String) : Dispatcher() {

    private var data = JSONObject()

    /** Per VIN, its theft cases, the latest last. */
    private val cases = mutableMapOf<String, MutableList<JSONObject>>()

    /**
     * The data file's "stolenVehicleHelp": "licenses" (VIN to the date its theft help licence is valid from, ISO 8601),
     * "countries" (the supported countries' ISO codes), "police" (country to localPolicePhoneNumber and
     * localPoliceWebsiteCreate) and "serviceCentre" (country to the service operating centre's phone number).
     */
    @Synchronized
    fun load(data: JSONObject) {
        this.data = data
    }

    /** The theft cases of [vin], the latest last. */
    @Synchronized
    fun casesOf(vin: String): List<JSONObject> = cases[vin].orEmpty().map { JSONObject(it.toString()) }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "SVH_0")
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "UNAUTHORIZED", "SVH_0")
        val vin = request.getHeader("x-fin-or-vin").orEmpty()
        val pin = request.getHeader("x-mme-pin")
        val body = if (request.method == "POST") JSONObject(request.body.readUtf8().ifEmpty { "{}" }) else JSONObject()
        val path = url.encodedPath.substringAfter("/svh/v2/")
        val country = path.substringAfterLast('/')
        val latest = cases[vin]?.lastOrNull()
        val case = latest?.takeIf { it.getString("id") == (body.optString("id").ifEmpty { null } ?: url.queryParameter("id")) }
        return when {
            path == "mme-enterprisedata-connector/authorization/mme-pin-validate" ->
                if (pinCheck(user, pin.orEmpty()) == "OK") MockResponse().setResponseCode(200) else error(403, "FORBIDDEN", "SAG_1")
            path.startsWith("mme-content-manager/content/country-information/") -> when (path.substringAfter("country-information/").substringBefore('/')) {
                "supported-countries" -> json(JSONObject().put("supportedCountriesIsoCodes", data.optJSONArray("countries") ?: JSONArray()))
                "police-contact-information" -> data.optJSONObject("police")?.optJSONObject(country)?.let { json(it) } ?: error(404, "NOT_FOUND", "CM_1")
                "soc-phone-number" -> data.optJSONObject("serviceCentre")?.optString(country)?.ifEmpty { null }
                    ?.let { json(JSONObject().put("phoneNumberOfServiceOperatingCenter", it)) } ?: error(404, "NOT_FOUND", "CM_1")
                else -> error(404, "NOT_FOUND", "CM_1")
            }
            !path.startsWith("mme-theftcase-manager/theft-case") -> error(404, "NOT_FOUND", "SVH_0")
            path.endsWith("/ugsvt-license-valid") -> data.optJSONObject("licenses")?.optString(url.queryParameter("finOrVin").orEmpty())?.ifEmpty { null }
                ?.let { json(JSONObject().put("ugsvtLicenseValid", Instant.parse(it).isBefore(Instant.now())).put("ugsvtValidFrom", it)) }
                ?: error(404, "NOT_FOUND", "TCM_1")
            request.method == "GET" && path.endsWith("/theft-case") -> json(JSONArray().apply { latest?.let { put(it) } })
            path.endsWith("/init") -> when {
                pinCheck(user, pin.orEmpty()) != "OK" -> error(403, "FORBIDDEN", "SAG_1")
                latest != null && latest.getString("status") !in ENDED -> error(409, "CONFLICT", "TCM_17")
                else -> JSONObject().put("id", "TC-${cases.values.sumOf { it.size } + 1}").put("cancelableByApp", true).put("carCurrentlyTracked", true)
                    .put("ciamIdOfInitiator", user).put("creationTimeStamp", Instant.now().toString())
                    .put("vehicle", JSONObject().put("finOrVin", body.getString("finOrVin")).put("paint", JSONObject()))
                    .also { cases.getOrPut(vin) { mutableListOf() } += it }.let { step(it, "CUSTOMER_DATA_REQUESTED") }
            }
            case == null -> error(404, "NOT_FOUND", "TCM_1")
            path.endsWith("/with-one-time-password") -> if (pinCheck(user, pin.orEmpty()) == "OK") json(case) else error(403, "FORBIDDEN", "SAG_1")
            path.endsWith("/confirm-data") -> step(case.put("countryIsoCodeOfTheft", body.optJSONObject("lastVehiclePosition")?.optString("countryIsoCodeOfTheft"))
                .put("userPhoneNumber", body.opt("userPhoneNumber")), "POLICE_CONTACT_REQUESTED")
            path.endsWith("/police-contacted") -> step(case, "CRN_REQUESTED")
            path.endsWith("/crn") -> step(case.put("caseResolutionNumber", body.optString("crn")), "THEFT_STARTED")
            path.endsWith("/soc-contacted") -> step(case, "THEFT_MANAGED_BY_SOC")
            path.endsWith("/car-not-found-confirmation") -> step(case, "CAR_NOT_FOUND")
            path.endsWith("/car-back-in-possession") -> step(case, "CAR_BACK_IN_POSSESSION")
            path.endsWith("/cancellation-by-soc-confirmation") -> step(case, "THEFT_CLOSED")
            path.endsWith("/cancel") -> if (pinCheck(user, pin.orEmpty()) == "OK") step(case, "THEFT_CANCELLED") else error(403, "FORBIDDEN", "SAG_1")
            path.endsWith("/vehicle/paint") -> MockResponse().setResponseCode(200).also { case.getJSONObject("vehicle").put("paint", body.optJSONObject("paint")) }
            else -> error(404, "NOT_FOUND", "TCM_1")
        }
    }

    /** Sets [case]'s [status], logged with its time, and answers the case. */
    private fun step(case: JSONObject, status: String): MockResponse {
        val now = Instant.now().toString()
        val log = case.optJSONArray("statusLog") ?: JSONArray().also { case.put("statusLog", it) }
        log.put(JSONObject().put("entry", log.length() + 1).put("status", status).put("checkedByUser", false).put("checkedTimeStamp", now))
        return json(case.put("status", status).put("lastUpdateTimeStamp", now))
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** The services' error body: the HTTP status's name and the app's error code (SAG_1 a wrong PIN, TCM_17 a case already open). */
    private fun error(code: Int, status: String, appErrorCode: String) = MockResponse().setResponseCode(code).setHeader("x-tracing-id", "local")
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("status", status).put("appErrorCode", appErrorCode).toString())

    private companion object {
        val ENDED = setOf("THEFT_CANCELLED", "THEFT_CANCELLED_BY_SOC", "THEFT_CLOSED", "CAR_BACK_IN_POSSESSION")
    }
}
