package mercedesbenz.feature.legal.legal.json

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.assets.AssetsService
import mercedesbenz.feature.legal.legal.license.Library
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the app's open-source libraries from the licences asset [LIBRARIES_FILE]: a JSON array of
 * libraries, each with "name", "version", "copyright", "file" (the file of its licence text in the
 * same assets) and "licenses" (each with "name" and "content"). A missing or unreadable file gives
 * no libraries.
 */
internal class LicenseParser(private val assetsService: AssetsService) {

    suspend fun parseLibraries(): List<Library> = withContext(Dispatchers.IO) {
        val json = try {
            assetsService.read(LIBRARIES_FILE)
        } catch (e: Exception) {
            return@withContext emptyList()
        }
        val array = JSONArray(json)
        (0 until array.length()).map { parseLibrary(array.getJSONObject(it)) }
            .sortedBy { it.name.lowercase() }
    }

    private fun parseLibrary(json: JSONObject): Library {
        val licenses = json.optJSONArray("licenses") ?: JSONArray()
        return Library(
            name = json.getString("name"),
            version = json.optStringOrNull("version"),
            copyright = json.optStringOrNull("copyright"),
            file = json.optStringOrNull("file"),
            licenses = (0 until licenses.length()).map {
                val license = licenses.getJSONObject(it)
                Library.License(license.optStringOrNull("name"), license.optStringOrNull("content"))
            }
        )
    }

    private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)

    companion object {
        const val LIBRARIES_FILE = "libraries.json"
    }
}
