// Replacement: the file host of the home's dynamic (seasonal) themes (under /themes/), as a small working server
// handler. The feature flag ris-mystar-dynamic-background-url names a theme's archive (its URL and version); this
// keeps each theme that it is given (name to its archive's entries: background.png, foreground.png, title.png,
// toolbar_image.png, config.json with the colours and horizon, each a file or, for JSON, the object itself) and
// answers GET /themes/{name}.zip with the zip of those entries, without sign-in, as a file host does.
package com.ixtatia.stubs.backend

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject

class DynamicThemeBackend : Dispatcher() {

    private val themes = mutableMapOf<String, Map<String, ByteArray>>()

    /** Gives the theme [name] its archive's [entries] (entry name to content). */
    @Synchronized
    fun setTheme(name: String, entries: Map<String, ByteArray>) {
        themes[name] = entries.toMap()
    }

    /** The data file's themes: name to entry name to a file beside [dir] or, for a JSON entry, its object. */
    fun load(data: JSONObject, dir: File) = data.keys().forEach { name ->
        val theme = data.getJSONObject(name)
        setTheme(name, theme.keys().asSequence().associateWith { entry ->
            (theme.get(entry) as? JSONObject)?.toString()?.toByteArray() ?: File(dir, theme.getString(entry)).readBytes()
        })
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val name = request.requestUrl?.encodedPath.orEmpty().removePrefix("/themes/").removeSuffix(".zip")
        val entries = themes[name]?.takeIf { request.method == "GET" } ?: return MockResponse().setResponseCode(404)
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out -> entries.forEach { (entry, bytes) -> out.putNextEntry(ZipEntry(entry)); out.write(bytes); out.closeEntry() } }
        return MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(zip.toByteArray()))
    }
}
