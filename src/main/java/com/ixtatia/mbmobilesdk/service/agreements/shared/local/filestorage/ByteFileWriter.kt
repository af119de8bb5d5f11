package com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileWriter
import java.io.File

/**
 * Writes bytes to a file; returns its path, or null when writing failed.
 */
class ByteFileWriter : FileWriter<ByteArray> {
    override fun writeToFile(content: ByteArray, outFile: File): String? = try {
        outFile.parentFile?.mkdirs()
        outFile.writeBytes(content)
        outFile.absolutePath
    } catch (e: Exception) {
        MBLoggerKit.e("Writing $outFile failed.", throwable = e)
        null
    }
}
