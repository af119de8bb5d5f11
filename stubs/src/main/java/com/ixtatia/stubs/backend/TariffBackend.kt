// Replacement: the charging tariff backend (the map's charging station prices) as a small working server handler.
// It keeps the tariffs it is given per station and EVSE, each for one charging mode (AC_1_PHASE, AC_3_PHASE, DC),
// and answers the tariff calls from them: the tariffs of the asked EVSEs for their connectors' modes, one EVSE's
// tariffs, and the personal tariffs parsed into the rows the app shows (one row per price component).
// The app reaches it through the setting ChargingTariffBaseUrlMapper.baseUrlOverride, under /tariffs/.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class TariffBackend : Dispatcher() {

    private val tariffs = mutableMapOf<Pair<String, String>, MutableList<JSONObject>>()

    /** Adds a tariff of an EVSE: {"currency","chargingMode","tariffElements":[{"priceComponents":[{"tariffDimensionType","price","grossPrice"}]}]}. */
    @Synchronized
    fun addTariff(stationId: String, evseId: String, tariff: String) {
        tariffs.getOrPut(stationId to evseId) { mutableListOf() }.add(JSONObject(tariff))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().removePrefix("/tariffs")
        val body = runCatching { JSONObject(request.body.readUtf8()) }.getOrNull()
            ?: return MockResponse().setResponseCode(400)
        return when ("${request.method} $path") {
            "POST /v1/tariffs" -> ok(JSONObject().put("tariffs", JSONArray(stationTariffs(body, ::modesOfV1))))
            "POST /v1/tariffs/simple" -> ok(JSONObject().put("tariffs",
                JSONArray(tariffs[body.optString("stationId") to body.optString("evseId")].orEmpty())))
            "POST /v3/tariffs/personal/parsed" -> ok(JSONObject().put("data", JSONArray(
                stationTariffs(body, ::modesOfV3).map { JSONObject().put("tariffData", JSONArray(parsed(it))) }
            )))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The stored tariffs of each asked EVSE whose mode one of its connectors takes (a connector of no mode takes all). */
    private fun stationTariffs(body: JSONObject, modes: (JSONObject) -> Set<String>?): List<JSONObject> {
        val found = mutableListOf<JSONObject>()
        val stations = body.optJSONArray("stations") ?: JSONArray()
        for (i in 0 until stations.length()) {
            val station = stations.getJSONObject(i)
            val evses = station.optJSONArray("evses") ?: JSONArray()
            for (j in 0 until evses.length()) {
                val evse = evses.getJSONObject(j)
                val wanted = modes(evse)
                found += tariffs[station.getString("stationId") to evse.getString("evseId")].orEmpty()
                    .filter { wanted == null || it.optString("chargingMode") in wanted }
            }
        }
        return found
    }

    private fun connectors(evse: JSONObject) = (evse.optJSONArray("connectors") ?: JSONArray()).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    private fun modesOfV1(evse: JSONObject): Set<String>? =
        connectors(evse).map { it.optString("powerType", "") }.takeIf { it.none(String::isEmpty) }?.toSet()

    /** The parsed call names AC or DC: AC takes both AC modes. */
    private fun modesOfV3(evse: JSONObject): Set<String>? =
        connectors(evse).map { it.optString("connectorType", "") }.takeIf { it.none(String::isEmpty) }
            ?.flatMap { if (it == "AC") listOf("AC_1_PHASE", "AC_3_PHASE") else listOf(it) }?.toSet()

    private fun parsed(tariff: JSONObject): List<JSONObject> {
        val currency = tariff.optString("currency")
        val rows = mutableListOf<JSONObject>()
        val elements = tariff.optJSONArray("tariffElements") ?: JSONArray()
        for (i in 0 until elements.length()) {
            val components = elements.getJSONObject(i).optJSONArray("priceComponents") ?: JSONArray()
            for (j in 0 until components.length()) {
                val component = components.getJSONObject(j)
                val type = component.optString("tariffDimensionType")
                val price = if (component.has("grossPrice")) component.getDouble("grossPrice") else component.optDouble("price", 0.0)
                rows += JSONObject().put("text", type).put("type", type)
                    .put("value", String.format(java.util.Locale.ROOT, "%.2f %s", price, currency))
                    .put("subValue", tariff.optString("chargingMode"))
            }
        }
        return rows
    }

    private fun ok(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())
}
