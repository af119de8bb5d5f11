// Replacement: the message inbox backend of the reach-me kit (under /reach-me/) as a small working server handler.
// It keeps each signed-in user's messages with their folder, read and favourite state, the rendered bodies and the
// attachments it is given; it lists and counts them by the kit's filter, marks them read or unread, moves them between
// inbox and trash, stores favourites, deletes them and hands out bodies and attachment bytes. Lists are newest first.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

class InboxBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Attachment(val key: String, val filename: String, val contentType: String, val bytes: ByteArray)

    private class Message(
        val key: String, val subject: String, val sender: String, val preview: String, val createdAt: String,
        var read: Boolean = false, var favourite: Boolean = false, var folder: String = "INBOX",
        val body: String = "", val attachments: MutableList<Attachment> = mutableListOf(),
        val actions: MutableList<String> = mutableListOf()
    )

    private val messages = mutableMapOf<String, MutableList<Message>>()

    /** Gives the user [userId] a message in the inbox; [createdAt] is an ISO-8601 instant. */
    @Synchronized
    fun addMessage(userId: String, key: String, subject: String, sender: String, preview: String, createdAt: String, body: String = "") {
        messages.getOrPut(userId) { mutableListOf() }.add(Message(key, subject, sender, preview, createdAt, body = body))
    }

    /** Forgets all of the user's messages. */
    @Synchronized
    fun clear(userId: String) = list(userId).clear()

    /** Attaches a file to the user's message [messageKey]. */
    @Synchronized
    fun addAttachment(userId: String, messageKey: String, key: String, filename: String, contentType: String, bytes: ByteArray) {
        find(userId, messageKey)?.attachments?.add(Attachment(key, filename, contentType, bytes))
    }

    /** The user's message keys in their folder [folder] ("INBOX" or "TRASH"). */
    @Synchronized
    fun keys(userId: String, folder: String = "INBOX"): List<String> = list(userId).filter { it.folder == folder }.map { it.key }

    @Synchronized
    fun isRead(userId: String, key: String): Boolean? = find(userId, key)?.read

    @Synchronized
    fun isFavourite(userId: String, key: String): Boolean? = find(userId, key)?.favourite

    /** The web actions that the message's content sent ("OTR_ACCEPT:choice", ...). */
    @Synchronized
    fun actions(userId: String, key: String): List<String> = find(userId, key)?.actions.orEmpty()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
        val url = request.requestUrl ?: return error(404, "Not found")
        val path = url.encodedPath.substringAfter("/consumer/messages", "#").trim('/').split('/').filter { it.isNotEmpty() }
        if (path.firstOrNull() == "#") return error(404, "Not found")
        val body = request.body.readUtf8()
        return when {
            path.isEmpty() && request.method == "GET" -> listMessages(user, filter(url.queryParameter("filter")),
                request.getHeader("pageNumber")?.toIntOrNull() ?: 0, request.getHeader("pageSize")?.toIntOrNull() ?: 200)
            path.isEmpty() && request.method == "PATCH" -> bulk(user, JSONObject(body))
            path == listOf("count") -> filter(url.queryParameter("filter")).let { f ->
                json(JSONObject().put("result", list(user).count { matches(it, f) }).put("showBubble", list(user).any { matches(it, f) && !it.read }))
            }
            else -> {
                val message = find(user, path[0]) ?: return error(404, "Message not found")
                when {
                    path.size == 1 && request.method == "GET" -> json(details(message))
                    path.size == 1 && request.method == "DELETE" -> { list(user).remove(message); MockResponse().setResponseCode(204) }
                    path.getOrNull(1) == "render" -> render(message, request.getHeader("If-None-Match"))
                    path.getOrNull(1) == "read" && request.method == "PATCH" -> { message.read = JSONObject(body).getBoolean("read"); MockResponse().setResponseCode(204) }
                    path.getOrNull(1) == "action" && request.method == "POST" -> JSONObject(body).let {
                        message.actions.add(it.getString("key") + ":" + (it.optJSONObject("parameters")?.optString("choice") ?: ""))
                        MockResponse().setResponseCode(204)
                    }
                    path.size == 4 && path[1] == "attachments" && path[3] == "download" ->
                        message.attachments.firstOrNull { it.key == path[2] }
                            ?.let { MockResponse().setHeader("Content-Type", it.contentType).setBody(Buffer().write(it.bytes)) }
                            ?: error(404, "Attachment not found")
                    else -> error(405, "Method not allowed")
                }
            }
        }
    }

    private fun list(user: String) = messages.getOrPut(user) { mutableListOf() }

    private fun find(user: String, key: String) = list(user).firstOrNull { it.key == key }

    /** "folder=inbox,attachments=true,read=false" as name to value. */
    private fun filter(filter: String?): Map<String, String> =
        filter.orEmpty().split(',').filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun matches(message: Message, filter: Map<String, String>): Boolean =
        filter.all { (name, value) ->
            when (name) {
                "folder" -> message.folder.equals(value, ignoreCase = true)
                "read" -> message.read == value.toBoolean()
                "attachments" -> message.attachments.isNotEmpty() == value.toBoolean()
                "favorites" -> message.favourite == value.toBoolean()
                else -> true
            }
        }

    private fun listMessages(user: String, filter: Map<String, String>, page: Int, size: Int): MockResponse {
        val found = list(user).filter { matches(it, filter) }.sortedByDescending { Instant.parse(it.createdAt) }
        val items = JSONArray()
        found.drop(page * size).take(size).forEach { items.put(summary(it)) }
        return json(JSONObject().put("messages", items).put("page", JSONObject().put("number", page).put("size", size)
            .put("totalElements", found.size).put("totalPages", (found.size + size - 1) / size)))
    }

    /** A bulk change: read state ("UPDATE"), favourite ("FAVORITE"), folder ("MOVE") or deletion ("DELETE"). */
    private fun bulk(user: String, request: JSONObject): MockResponse {
        val keys = request.getJSONArray("keys").let { array -> List(array.length()) { array.getString(it) } }
        val targets = list(user).filter { it.key in keys }
        when (request.getString("action")) {
            "UPDATE" -> targets.forEach { it.read = request.getBoolean("read") }
            "FAVORITE" -> targets.forEach { it.favourite = request.getBoolean("favorite") }
            "MOVE" -> request.getString("folder").takeIf { it == "INBOX" || it == "TRASH" }
                ?.let { folder -> targets.forEach { it.folder = folder } } ?: return error(400, "Unknown folder")
            "DELETE" -> list(user).removeAll(targets)
            else -> return error(400, "Unknown action")
        }
        return MockResponse().setResponseCode(204)
    }

    private fun render(message: Message, eTag: String?): MockResponse {
        val tag = "\"" + message.body.hashCode().toString(16) + "\""
        return if (eTag == tag) MockResponse().setResponseCode(304)
        else MockResponse().setHeader("Content-Type", "text/html").setHeader("etag", tag).setHeader("folder", message.folder)
            .setBody(message.body)
    }

    private fun attachments(message: Message) = JSONArray().also { array ->
        message.attachments.forEach {
            array.put(JSONObject().put("key", it.key).put("filename", it.filename).put("contentType", it.contentType).put("size", it.bytes.size))
        }
    }

    private fun summary(message: Message) = JSONObject().put("key", message.key).put("subject", message.subject)
        .put("sender", message.sender).put("preview", message.preview).put("createdAt", message.createdAt)
        .put("read", message.read).put("favorite", message.favourite).put("folder", message.folder)
        .put("templateKey", "").put("campaignId", "").put("attachments", attachments(message))

    private fun details(message: Message) = JSONObject().put("key", message.key)
        .put("metadata", JSONObject().put("locale", "en").put("market", "").put("createdAt", message.createdAt)
            .put("updatedAt", Instant.now().toString()).put("read", message.read).put("favorite", message.favourite)
            .put("folder", message.folder).put("legalEntity", ""))
        .put("message", JSONObject().put("sender", message.sender).put("subject", message.subject).put("preview", message.preview)
            .put("content", JSONObject().put("attachments", attachments(message))).put("templateKey", "").put("campaignId", ""))

    private fun json(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())
}
