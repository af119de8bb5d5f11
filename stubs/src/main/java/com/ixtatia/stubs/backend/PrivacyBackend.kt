// Replacement: the privacy center's backend as a small working server handler, under /privacy/<stage>/ (each stage,
// e.g. "int" and "prod", is a server of its own with its own data; the app's stage base URLs point there through
// ApiStage.baseUrlOverrides). It keeps the texts it is given (common data, terms of use, access history and EU Data
// Act texts), the documents, and for each signed-in user the categories of data choices with their consents, the
// access history's events and the EU Data Act's connected products; consent changes are stored and given back.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PrivacyBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Stage {
        var commonData: JSONObject? = null
        var privacyPolicies = JSONArray()
        var accessHistoryConfig: JSONObject? = null
        var euDataActTexts = JSONObject()
        val documents = mutableMapOf<String, ByteArray>()
        val categories = mutableMapOf<String, JSONArray>()
        val events = mutableMapOf<String, MutableList<JSONObject>>()
        val products = mutableMapOf<String, JSONArray>()
    }

    private val stages = mutableMapOf<String, Stage>()

    private fun stage(name: String) = stages.getOrPut(name) { Stage() }

    /** The texts of the privacy center (its common data: title, category structure, footer, FAQ, headlines). */
    @Synchronized
    fun setCommonData(stage: String, json: String) { stage(stage).commonData = JSONObject(json) }

    /** The documents of the terms of use page. */
    @Synchronized
    fun setPrivacyPolicies(stage: String, json: String) { stage(stage).privacyPolicies = JSONArray(json) }

    @Synchronized
    fun addDocument(stage: String, documentId: String, pdf: ByteArray) { stage(stage).documents[documentId] = pdf }

    @Synchronized
    fun setAccessHistoryConfig(stage: String, json: String) { stage(stage).accessHistoryConfig = JSONObject(json) }

    /** The EU Data Act page's texts (everything of its status but the products). */
    @Synchronized
    fun setEuDataActTexts(stage: String, json: String) { stage(stage).euDataActTexts = JSONObject(json) }

    /** A user's categories of data choices (each with its name, data choice groups and data choices). */
    @Synchronized
    fun setCategories(stage: String, user: String, json: String) { stage(stage).categories[user] = JSONArray(json) }

    @Synchronized
    fun addAccessHistoryEvent(stage: String, user: String, json: String) {
        stage(stage).events.getOrPut(user) { mutableListOf() }.add(JSONObject(json))
    }

    /** A user's connected products; a product's "data" is what its download holds. */
    @Synchronized
    fun setEuDataActProducts(stage: String, user: String, json: String) { stage(stage).products[user] = JSONArray(json) }

    /** The value of a user's consent, null when the user has no such consent. */
    @Synchronized
    fun consentValue(stage: String, user: String, consentId: String): Boolean? =
        consents(stage(stage).categories[user]).firstOrNull { it.optString("consentId") == consentId }
            ?.let { if (it.isNull("consentValue")) null else it.getBoolean("consentValue") }

    /** Whether a user's connected product shares its data. */
    @Synchronized
    fun productActive(stage: String, user: String, productId: String): Boolean? =
        product(stage(stage), user, productId)?.optBoolean("activeStatus")

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "Bad request")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        if (segments.size < 3 || segments[0] != MOUNT) return error(404, "Not found")
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
        val stage = stage(segments[1])
        val path = segments.drop(2)
        val body = request.body.readUtf8()
        return when {
            request.method == "GET" && path == listOf("common-data") -> stage.commonData?.let { ok(it) } ?: error(404, "No texts")
            request.method == "GET" && path == listOf("privacy-policies") -> ok(stage.privacyPolicies)
            request.method == "GET" && path == listOf("datachoices") -> datachoices(stage, user, url.queryParameter("categories"))
            request.method == "PUT" && path.size == 2 && path[0] == "consents" -> setConsent(stage, user, path[1], JSONObject(body))
            request.method == "PUT" && path.size == 2 && path[0] == "datachoices" -> saveCategory(stage, user, path[1], JSONArray(body))
            request.method == "GET" && path.size == 2 && path[0] == "documents" ->
                stage.documents[path[1]]?.let { pdf -> MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf)) }
                    ?: error(404, "No such document")
            request.method == "GET" && path == listOf("access-history", "config") ->
                stage.accessHistoryConfig?.let { ok(it) } ?: error(404, "No access history")
            request.method == "GET" && path == listOf("access-history", "events") -> events(stage, user, url.queryParameter("year"),
                url.queryParameter("month"), url.queryParameter("page")?.toIntOrNull() ?: 1)
            request.method == "GET" && path == listOf("eu-data-act", "status") ->
                ok(JSONObject(stage.euDataActTexts.toString()).put("euDataContent", stage.products[user] ?: JSONArray()))
            request.method == "PUT" && path.size == 3 && path[0] == "eu-data-act" && path[1] == "content" ->
                product(stage, user, path[2])?.let { it.put("activeStatus", JSONObject(body).getBoolean("active")); MockResponse() }
                    ?: error(404, "No such product")
            request.method == "GET" && path.size == 4 && path[0] == "eu-data-act" && path[3] == "download" -> download(stage, user, path[2],
                url.queryParameter("metadata") == "true", url.queryParameter("termsOfUse") == "true")
            else -> error(404, "Not found")
        }
    }

    /** The user's categories of the given names, each with its consents counted. */
    private fun datachoices(stage: Stage, user: String, names: String?): MockResponse {
        val wanted = names?.split(",")?.toSet()
        val categories = JSONArray()
        stage.categories[user]?.objects()?.filter { wanted == null || it.optString("name") in wanted }?.forEach { categories.put(counted(it)) }
        return ok(JSONObject().put("datachoiceCategories", categories))
    }

    /** Sets an updatable consent; withdrawing a removable consent removes it from its data choice. */
    private fun setConsent(stage: Stage, user: String, consentId: String, update: JSONObject): MockResponse {
        val value = update.getBoolean("value")
        var found = false
        stage.categories[user]?.objects()?.forEach { category ->
            category.optJSONArray("datachoices")?.objects()?.forEach { datachoice ->
                val consents = datachoice.optJSONArray("consents") ?: return@forEach
                val kept = JSONArray()
                consents.objects().forEach { consent ->
                    val matches = consent.optString("consentId") == consentId
                    if (matches) found = true
                    when {
                        !matches -> kept.put(consent)
                        consent.optString("consentType") == "UPDATEABLE" -> kept.put(consent.put("consentValue", value))
                        consent.optString("consentType") != "REMOVE" || value -> kept.put(consent)
                    }
                }
                datachoice.put("consents", kept)
            }
        }
        return if (found) MockResponse() else error(404, "No such consent")
    }

    /** Stores the consent values of a category's data choices and gives the category back. */
    private fun saveCategory(stage: Stage, user: String, name: String, datachoices: JSONArray): MockResponse {
        val category = stage.categories[user]?.objects()?.firstOrNull { it.optString("name") == name } ?: return error(404, "No such category")
        datachoices.objects().forEach { update ->
            val datachoice = category.optJSONArray("datachoices")?.objects()
                ?.firstOrNull { it.optString("datachoiceId") == update.optString("datachoiceId") } ?: return@forEach
            update.getJSONArray("consents").objects().forEach { value ->
                datachoice.optJSONArray("consents")?.objects()
                    ?.filter { it.optString("consentId") == value.optString("consentId") && it.optString("consentType") == "UPDATEABLE" }
                    ?.forEach { it.put("consentValue", value.opt("consentValue")) }
            }
        }
        return ok(counted(category))
    }

    /** A page (of ten) of the user's events of a month, newest first. */
    private fun events(stage: Stage, user: String, year: String?, month: String?, page: Int): MockResponse {
        val prefix = "%s-%02d".format(year, month?.toIntOrNull() ?: 0)
        val ofMonth = stage.events[user].orEmpty().filter { it.getJSONObject("date").optString("dateTime").startsWith(prefix) }
            .sortedByDescending { it.getJSONObject("date").optString("dateTime") }
        return ok(JSONObject().put("data", JSONArray(ofMonth.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE))))
    }

    /** A zip of the product's data, and of its description when metadata is asked for; only with the terms accepted. */
    private fun download(stage: Stage, user: String, productId: String, metadata: Boolean, termsOfUse: Boolean): MockResponse {
        val product = product(stage, user, productId) ?: return error(404, "No such product")
        if (!termsOfUse) return error(403, "Terms of use not accepted")
        if (!product.optBoolean("activeStatus", true)) return error(403, "Data sharing is off")
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            out.putNextEntry(ZipEntry("data.json"))
            out.write((product.opt("data") ?: JSONObject()).toString().toByteArray())
            if (metadata) {
                out.putNextEntry(ZipEntry("metadata.json"))
                out.write(JSONObject().put("id", productId).put("vin", product.opt("vin")).put("type", product.opt("type")).toString().toByteArray())
            }
        }
        return MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(zip.toByteArray()))
    }

    private fun product(stage: Stage, user: String, productId: String) =
        stage.products[user]?.objects()?.firstOrNull { it.optString("id") == productId }

    private fun counted(category: JSONObject): JSONObject {
        val updatables = consents(JSONArray().put(category)).filter { it.optString("consentType") == "UPDATEABLE" }
        return category.put("numberOfAllConsents", updatables.size)
            .put("numberOfActiveConsents", updatables.count { it.optBoolean("consentValue") })
    }

    private fun consents(categories: JSONArray?): List<JSONObject> = categories?.objects().orEmpty().flatMap { category ->
        category.optJSONArray("datachoices")?.objects().orEmpty().flatMap { it.optJSONArray("consents")?.objects().orEmpty() }
    }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun ok(json: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())

    private companion object {
        const val MOUNT = "privacy"
        const val PAGE_SIZE = 10
    }
}
