// Replacement: the customer support backend of the support kit (under /support/, and its older paths under
// /rising-stars-support-{stage}/api/v2/support/) as a small working server handler. It keeps the support phone number
// of each country, the FAQ articles it is given (per locale, with their category and sub-category), the messages,
// in-app call data, feedback and answer ratings that signed-in users send, and the production log files uploaded to the
// pre-signed URLs it hands out. The intelligent filter's bot answers a question with the summary of the first article
// whose title or summary holds all its words (404 when none does).
package com.ixtatia.stubs.backend

import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class SupportBackend(private val signIn: SignInStandIn) : Dispatcher() {

    /** An FAQ article of a locale; [paragraphs] become its content blocks. */
    data class Article(
        val locale: String,
        val slug: String,
        val title: String,
        val summary: String,
        val paragraphs: List<String> = emptyList(),
        val category: String = "",
        val categoryTitle: String = "",
        val subCategory: String = "",
        val popular: Boolean = true,
    )

    /** What a signed-in user sent: the kind (message, call, feedback, rating) and the JSON body. */
    data class Sent(val ciamId: String, val kind: String, val body: JSONObject)

    val phoneNumbers = mutableMapOf<String, String>()
    val articles = mutableListOf<Article>()
    val sent = mutableListOf<Sent>()
    val uploadedLogs = mutableListOf<String>()
    var widgetKey: String = "widget-key"
    private val uploadSlots = mutableMapOf<String, String>()

    /**
     * The FAQ articles of the data file's "supportFaq": locale (as the kit sends it, e.g. "en_us") to its articles, each
     * with its "slug", "title", "summary", "paragraphs" and, if any, its "category", "categoryTitle", "subCategory" and
     * "popular" (true when not given).
     */
    @Synchronized
    fun load(data: JSONObject) = data.keys().forEach { locale ->
        val list = data.getJSONArray(locale)
        for (i in 0 until list.length()) list.getJSONObject(i).let { a ->
            val paragraphs = a.optJSONArray("paragraphs") ?: JSONArray()
            articles += Article(
                locale, a.getString("slug"), a.getString("title"), a.getString("summary"),
                (0 until paragraphs.length()).map { paragraphs.getString(it) }, a.optString("category"), a.optString("categoryTitle"),
                a.optString("subCategory"), a.optBoolean("popular", true),
            )
        }
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().replace(LEGACY_PREFIX, "/support/")
        val segments = path.removePrefix("/support/").split("/")
        val user = signIn.userOf(request.getHeader("Authorization"))
        val locale = request.getHeader("x-locale").orEmpty()
        return when {
            request.method == "GET" && segments[0] in setOf("phone-number", "getPhoneNumber") && segments.size == 2 ->
                phoneNumbers[segments[1]]?.let { json(JSONObject().put("phoneNumber", it)) } ?: error(404, "No number for ${segments[1]}")
            request.method == "PUT" && segments[0] == "uploads" && segments.size == 2 ->
                uploadSlots.remove(segments[1])?.let { uploadedLogs += request.body.readUtf8(); MockResponse() } ?: error(403, "Unknown upload URL")
            request.method == "GET" && segments[0] == "faq" -> faq(segments.drop(1), locale)
            user == null -> error(401, "Unauthorized")
            request.method == "GET" && path == "/support/pre-signed-url/${segments.last()}" ->
                UUID.randomUUID().toString().let { slot ->
                    uploadSlots[slot] = user
                    json(JSONObject().put("message", request.requestUrl!!.resolve("/support/uploads/$slot").toString()))
                }
            request.method == "GET" && path == "/support/chatbot/userlike-widget" -> json(JSONObject().put("widgetKey", widgetKey))
            request.method == "GET" && path == "/support/chatbot/confirmation" -> {
                sent += Sent(user, "rating", JSONObject().put("state", request.requestUrl!!.queryParameter("state")))
                json(JSONObject())
            }
            request.method != "POST" -> error(404, "Not found")
            else -> post(path, user, JSONObject(request.body.readUtf8()))
        }
    }

    private fun post(path: String, user: String, body: JSONObject): MockResponse = when (path) {
        "/support/web-form", "/support/sendMail" -> if (body.optString("question").isBlank()) error(400, "The message is empty") else {
            sent += Sent(user, "message", body)
            json(JSONObject().put("wasSent", true))
        }
        "/support/in-app-call", "/support/sendCompass" -> { sent += Sent(user, "call", body); json(JSONObject().put("wasSent", true)) }
        "/support/feedback" -> { sent += Sent(user, "feedback", body); json(JSONObject().put("wasSent", true)) }
        "/support/chatbot/intelligent-filter/feedback" -> { sent += Sent(user, "rating", body); MockResponse().setResponseCode(204) }
        "/support/chatbot/intelligent-filter", "/support/askBot" -> {
            val words = body.optString("question").lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
            val language = body.optString("language", body.optString("locale"))
            articles.firstOrNull { article ->
                article.locale.startsWith(language) && words.isNotEmpty() &&
                    words.all { "${article.title} ${article.summary}".lowercase().contains(it) }
            }?.let { json(JSONObject().put("answer", it.summary)) } ?: error(404, "No answer")
        }
        else -> error(404, "Not found")
    }

    /** GET faq/popular, faq/category/{slug} and faq/{slug} of the [locale]. */
    private fun faq(segments: List<String>, locale: String): MockResponse {
        val ofLocale = articles.filter { it.locale == locale }
        return when {
            segments == listOf("popular") -> json(
                JSONObject()
                    .put("articles", JSONArray(ofLocale.filter { it.popular }.map { it.toJson() }))
                    .put("categories", JSONObject(ofLocale.filter { it.category.isNotEmpty() }.associate { it.category to it.categoryTitle }))
            )
            segments.size == 2 && segments[0] == "category" -> JSONArray(
                ofLocale.filter { it.category == segments[1] }.groupBy { it.subCategory }.map { (subCategory, list) ->
                    JSONObject().put("subCategoryName", subCategory).put("articles", JSONArray(list.map { it.toJson() }))
                }
            ).let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString()) }
            segments.size == 1 -> ofLocale.firstOrNull { it.slug == segments[0] }?.let { json(JSONObject().put("faq", it.toJson())) }
                ?: error(404, "No FAQ ${segments[0]}")
            else -> error(404, "Not found")
        }
    }

    private fun Article.toJson() = JSONObject().put("slug", slug).put("title", title).put("summary", summary).put(
        "content",
        JSONArray(paragraphs.map { text ->
            JSONObject().put("blockType", "ContentTextComponent").put("type", "paragraph").put("items", JSONArray().put(JSONObject().put("type", "text").put("text", text)))
        })
    )

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("errorMessage", message).toString())

    companion object {
        /** The older paths of each stage, e.g. /rising-stars-support-int/api/v2/support/sendMail. */
        private val LEGACY_PREFIX = Regex("^/rising-stars-support-[^/]+/api/v2/support/")
    }
}
