// Replacement: the user agreements backend of the mobile SDK's legal kit (the agreement API under /bff/v3/agreements
// and /bff/v2/user/agreements, the documents under /agreements/docs/) as a small working server handler. It keeps the
// documents it is given per subsystem (LDSSO legal texts, ...) with their HTML, the captions and checkboxes of the terms of use (ToAS), the regional information page per
// country, and each signed-in user's acceptances; the lists carry the user's acceptance state and each document's
// address (a user's list, the documents of the user's country that [countryOf] gives), and the acceptances it is sent are stored.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class AgreementsBackend(private val signIn: SignInStandIn, private val countryOf: (String) -> String? = { null }) : Dispatcher() {

    private class Document(
        val subsystem: String, val documentId: String, val version: String, val displayName: String,
        val locale: String, val country: String?, val position: Int, val html: String,
        val general: Boolean, val checkBoxText: String?, val user: String?,
    )

    /** A caption ([consentRequired] null) or checkbox of the terms of use (ToAS) and the documents it names. */
    private class ToasText(val id: String, val text: String, val consentRequired: Boolean?, val documentIds: List<String>)

    private val documents = mutableListOf<Document>()
    private val toasTexts = mutableListOf<ToasText>()
    private val regionalInformation = mutableMapOf<String, Pair<String, String>>()

    /** Per user, per document id: the accepted version and its state (ACCEPTED or REJECTED). */
    private val acceptances = mutableMapOf<String, MutableMap<String, Pair<String, String>>>()

    /**
     * Offers a document of [subsystem] (e.g. "LDSSO") in [locale] (e.g. "en-GB"), for [country] or, when null, for all.
     * The terms of use of the connected services ("CODO") and the national terms ("NATCON") also name whether the
     * document is a [general] (mandatory) user agreement and the [checkBoxText] it is accepted with (CODO documents
     * with the same text share a checkbox). A document of one [user] (a user id) is listed for that user only.
     */
    @Synchronized
    fun addDocument(
        subsystem: String, documentId: String, displayName: String, html: String,
        version: String = "1", locale: String = "en-GB", country: String? = null, position: Int = documents.size,
        general: Boolean = false, checkBoxText: String? = null, user: String? = null,
    ) {
        documents.removeAll { it.subsystem == subsystem && it.documentId == documentId && it.locale == locale }
        documents += Document(subsystem, documentId, version, displayName, locale, country, position, html, general, checkBoxText, user)
    }

    /** Shows [text] with the terms of use (ToAS) as a checkbox, or as a caption when [consentRequired] is null. */
    @Synchronized
    fun addToasText(id: String, text: String, consentRequired: Boolean?, vararg documentIds: String) {
        toasTexts += ToasText(id, text, consentRequired, documentIds.toList())
    }

    @Synchronized
    fun setRegionalInformation(country: String, title: String, url: String) {
        regionalInformation[country] = title to url
    }

    /** Holds [version] of [documentId] accepted by [user], as if the user had sent it: a newer version asks again. */
    @Synchronized
    fun setAccepted(user: String, documentId: String, version: String) {
        acceptances.getOrPut(user) { mutableMapOf() }[documentId] = version to "ACCEPTED"
    }

    /** The acceptance state that [user] last sent for [documentId] ("ACCEPTED", "REJECTED"), null when none. */
    @Synchronized
    fun acceptanceOf(user: String, documentId: String): String? = acceptances[user]?.get(documentId)?.second

    /** The version of [documentId] whose acceptance state [user] last sent, null when none. */
    @Synchronized
    fun acceptedVersionOf(user: String, documentId: String): String? = acceptances[user]?.get(documentId)?.first

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "No URL")
        val path = url.encodedPath
        return when {
            path.startsWith(DOCS) -> documents.firstOrNull { docPath(it) == path }
                ?.let { MockResponse().setHeader("Content-Type", "text/html").setBody(it.html) } ?: error(404, "No document")
            path == "/bff/v3/agreements" && request.method == "GET" ->
                list(url.queryParameter("subsystem"), request.getHeader("X-Locale"), url.queryParameter("addressCountry"), null)
            path == "/bff/v2/user/agreements" -> {
                val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
                when (request.method) {
                    "GET" -> list(url.queryParameter("subsystem"), request.getHeader("X-Locale"), countryOf(user), user,
                        url.queryParameter("returnOnlyNewCodoDocuments") == "true")
                    "POST" -> accept(user, JSONObject(request.body.readUtf8()))
                    else -> error(405, "Method not allowed")
                }
            }
            else -> error(404, "Not found")
        }
    }

    private fun list(subsystem: String?, locale: String?, country: String?, user: String?, onlyNew: Boolean = false): MockResponse {
        val body = JSONObject()
        val subsystems = subsystem?.split(',') ?: documents.map { it.subsystem }.distinct()
        for (name in subsystems) {
            if (name == "REGIONALINFORMATION") {
                regionalInformation[country.orEmpty()]?.let { (title, url) ->
                    body.put(name, JSONObject().put("title", title).put("url", url))
                }
                continue
            }
            val inLocale = documents.filter { it.subsystem == name && (it.user == null || it.user == user) && (country == null || it.country == null || it.country.equals(country, true)) }
            val chosen = inLocale.filter { it.locale.equals(locale, true) }.ifEmpty {
                inLocale.filter { it.locale.substringBefore('-') == locale?.substringBefore('-') }
            }.ifEmpty { inLocale.filter { it.locale == inLocale.firstOrNull()?.locale } }
            val list = JSONArray().apply {
                chosen.sortedBy { it.position }.map { documentJson(it, user) }
                    .filter { !onlyNew || it.getString("acceptanceState") == UNSEEN_CODO }.forEach { put(it) }
            }
            // the terms of use of the connected services are listed under "codo"
            body.put(if (name == "CODO") "codo" else name, if (name == "NATCON") natconJson(list, country) else if (name != "TOAS") list else JSONObject().put("documents", list)
                .put("captions", toasJson(toasTexts.filter { it.consentRequired == null }))
                .put("checkboxes", toasJson(toasTexts.filter { it.consentRequired != null })))
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun documentJson(document: Document, user: String?): JSONObject {
        val accepted = user?.let { acceptances[it]?.get(document.documentId) }
        val unseen = if (document.subsystem == "CODO" || document.subsystem == "NATCON") UNSEEN_CODO else "UNSEEN"
        val state = when {
            accepted == null -> unseen
            // a new version asks again; a new legal text (LDSSO) as the app's check for new ones counts it
            accepted.first != document.version -> if (document.subsystem == "LDSSO") UNSEEN_CODO else unseen
            else -> accepted.second
        }
        return JSONObject().put("documentId", document.documentId).put("href", docPath(document))
            .put("version", document.version).put("displayName", document.displayName)
            .put("documentLocale", document.locale).put("acceptanceState", state)
            .put("position", document.position).put("implicitConsent", false).apply {
                if (document.subsystem == "CODO") {
                    put("isGeneralUserAgreement", document.general).put("isOnboardingRelevant", false)
                        .put("checkBoxTextKey", document.checkBoxText ?: document.documentId)
                        .put("checkBoxText", document.checkBoxText ?: "").put("titleText", document.displayName)
                }
                if (document.subsystem == "NATCON") {
                    put("termsId", document.documentId).put("isMandatory", document.general).put("language", document.locale)
                        .put("text", document.checkBoxText ?: document.displayName)
                }
            }
    }

    /** The national terms of a country: a title, a description and their documents. */
    private fun natconJson(documents: JSONArray, country: String?) = JSONObject().put("documents", documents)
        .put("title", "Terms of ${country.orEmpty()}").put("description", "The national terms of ${country.orEmpty()}")

    private fun toasJson(texts: List<ToasText>) = JSONArray().apply {
        texts.forEach {
            put(JSONObject().put("id", it.id).put("text", it.text).put("documentIds", JSONArray(it.documentIds))
                .apply { it.consentRequired?.let { required -> put("consentRequired", required) } })
        }
    }

    private fun accept(user: String, body: JSONObject): MockResponse {
        val items = body.optJSONArray("acceptances") ?: JSONArray()
        val refused = JSONArray()
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val id = item.getString("documentId")
            if (documents.none { it.documentId == id }) {
                refused.put(JSONObject().put("documentId", id))
                continue
            }
            acceptances.getOrPut(user) { mutableMapOf() }[id] = item.getString("version") to item.getString("acceptanceState")
        }
        val partial = JSONObject().put("items", refused)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(
            JSONObject().put("unsuccessfullySetToasLegalTextsAcceptanceState", partial)
                .put("unsuccessfullySetLDSSOLegalTextsAcceptanceState", partial)
                .put("unsuccessfullySetCUSTOMLegalTextsAcceptanceState", partial)
                .put("unsuccessfullySetNATCONLegalTextsAcceptanceState", partial)
                .put("unsuccessfullySetCODOLegalTextsAcceptanceState", partial).toString()
        )
    }

    private fun docPath(document: Document) = "$DOCS${document.subsystem}/${document.locale}/${document.documentId}.html"

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())

    private companion object {
        const val DOCS = "/agreements/docs/"
        const val UNSEEN_CODO = "UNSEEN_VIA_RISINGSTARS"
    }
}
