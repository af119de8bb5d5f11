// Replacement: the service promotion (recommendations) backend of the home tab's next best actions (under
// /promotions/) as a small working server handler. It keeps each vehicle's recommendations that it is given (the
// service's form: promotionId, dataType, expirationDatetime, licenseExpirationDate and the product with its
// serviceIds, name, description, iconUrl, imageUrl and shopUrl) and answers a signed-in user's request for them
// (GET v2/recommendations/{finOrVin}?language=, header X-Region) with the next time to ask (a day on); a vehicle with
// none is answered 404 with that time, as the app reads a "no promotions" error. It keeps each request's region and
// language.
package com.ixtatia.stubs.backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class ServicePromotionBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val recommendations = mutableMapOf<String, JSONArray>()
    private val requests = mutableListOf<Triple<String, String?, String?>>()

    /** Gives the vehicle [vin] its [list] of recommendations (the service's form). */
    @Synchronized
    fun setRecommendations(vin: String, list: JSONArray) {
        recommendations[vin] = JSONArray(list.toString())
    }

    /** The data file's recommendations: VIN to its list. */
    fun load(data: JSONObject) = data.keys().forEach { setRecommendations(it, data.getJSONArray(it)) }

    /** The requests for the vehicle [vin]'s recommendations: their region and language, in the order received. */
    @Synchronized
    fun requestsOf(vin: String): List<Pair<String?, String?>> = requests.filter { it.first == vin }.map { it.second to it.third }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val vin = url.encodedPath.substringAfter("/v2/recommendations/", "")
        if (request.method != "GET" || vin.isEmpty() || '/' in vin) return MockResponse().setResponseCode(404)
        requests += Triple(vin, request.getHeader("X-Region"), url.queryParameter("language"))
        val next = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val list = recommendations[vin]?.takeIf { it.length() > 0 }
            ?: return json(JSONObject().put("nextRequestDatetime", next)).setResponseCode(404)
        return json(JSONObject().put("nextRequestDatetime", next).put("popUpRecommendations", JSONArray()).put("recommendations", list))
    }

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
}
