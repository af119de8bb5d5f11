/*
 * Stores ProfileFieldsData as Gson JSON under files/profile_fields, one file per country and
 * locale. Files are written through the injected FileWriter and read back directly.
 */
package com.ixtatia.mbmobilesdk.service.userdata.business

import android.content.Context
import com.google.gson.Gson
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileWriter
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import java.io.File

/**
 * Keeps the profile fields of each country and locale as a JSON file in the app's files.
 */
internal class ProfileFieldsFileStorage(
    private val context: Context,
    private val fileWriter: FileWriter<String>
) {
    private val gson = Gson()

    private val directory: File
        get() = File(context.filesDir, DIRECTORY)

    /**
     * Returns whatever the writer returns; with JsonFileWriter that is the file name, or null on
     * failure.
     */
    fun write(countryCode: String, locale: String, data: ProfileFieldsData): String? =
        fileWriter.writeToFile(gson.toJson(data), file(countryCode, locale))

    /**
     * A missing file and JSON that cannot be parsed both give null.
     */
    fun read(countryCode: String, locale: String): ProfileFieldsData? =
        file(countryCode, locale).takeIf { it.exists() }?.let { file ->
            runCatching { gson.fromJson(file.readText(Charsets.UTF_8), ProfileFieldsData::class.java) }.getOrNull()
        }

    /**
     * Removes the folder together with every stored file.
     */
    fun deleteAll(): Boolean = directory.deleteRecursively()

    /**
     * For example, country "DE" with locale "de_DE" gives profile_fields/DE_de_DE.json.
     */
    private fun file(countryCode: String, locale: String) = File(directory, "${countryCode}_$locale.json")

    private companion object {
        const val DIRECTORY = "profile_fields"
    }
}
