/*
 * Writes text as UTF-8 to a file, first creating any missing parent folders.
 */
package com.ixtatia.mbmobilesdk.service.userdata.business

import com.ixtatia.mbmobilesdk.persistence.filestorage.FileWriter
import java.io.File

/**
 * Writes a JSON text to a file.
 */
internal class JsonFileWriter : FileWriter<String> {
    /**
     * Returns the file name on success; any exception is caught and gives null.
     */
    override fun writeToFile(content: String, outFile: File): String? = runCatching {
        outFile.parentFile?.mkdirs()
        outFile.writeText(content, Charsets.UTF_8)
        outFile.name
    }.getOrNull()
}
