// Replacement: the eco coach backend of the home tab's family panels (under /ecocoach/) as a small working server
// handler. It keeps the eco coach's home card in each language that it is given (the service's form: title, body,
// actionTitle, actionLink (the id of the eco coach app's deep link that the card opens) and headerImageUrl) and
// answers a signed-in user's request for it (GET homecard?language=) with the card in that language, 404 when there
// is none. It keeps each request's language.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class EcoCoachBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val cards = mutableMapOf<String, JSONObject>()
    private val languages = mutableListOf<String?>()

    /** Gives the home card in [language] (the service's form). */
    @Synchronized
    fun setCard(language: String, card: JSONObject) {
        cards[language] = JSONObject(card.toString())
    }

    /** The data file's home cards: language to card. */
    fun load(data: JSONObject) = data.keys().forEach { setCard(it, data.getJSONObject(it)) }

    /** The languages of the requests for the home card, in the order received. */
    @Synchronized
    fun requestedLanguages(): List<String?> = languages.toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        if (request.method != "GET" || !url.encodedPath.endsWith("/homecard")) return MockResponse().setResponseCode(404)
        val language = url.queryParameter("language").also { languages += it }
        val card = cards[language] ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(card.toString())
    }
}
