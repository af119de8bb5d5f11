/*
 * Unpacks a downloaded theme zip into a per-version directory under the app's files directory. The
 * request's generated name, after sanitizing, picks the directory, and that directory is emptied
 * before each extraction. deleteAllCaches removes the whole base directory together with every
 * extracted theme.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata

import android.content.Context
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.extensions.generateFileName
import java.io.File
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

/** Unpacks theme archives into the app's files directory, one directory per theme version. */
interface DynamicThemeExtractor {
    fun baseDir(): File
    fun extractAndSaveFiles(responseBody: ResponseBody, dynamicThemeRequest: DynamicThemeRequest)
    fun deleteAllCaches()
}

class DynamicThemeExtractorImpl(
    private val context: Context,
    private val fileNameSanitizer: FileNameSanitizer
) : DynamicThemeExtractor {

    override fun baseDir(): File = File(context.filesDir, BASE_DIR)

    /**
     * Replaces the directory of the request. Entries that would land outside it (".." in their
     * names) are skipped.
     */
    override fun extractAndSaveFiles(responseBody: ResponseBody, dynamicThemeRequest: DynamicThemeRequest) {
        // A blank URL or version yields no name, and then nothing on disk changes.
        val name = dynamicThemeRequest.generateFileName() ?: return
        val destination = File(baseDir(), fileNameSanitizer.sanitizeDirectory(name))
        // Clearing first keeps files from an earlier extraction under the same name from
        // lingering.
        destination.deleteRecursively()
        destination.mkdirs()
        // The trailing separator stops a sibling such as 1.0_abcX from passing the prefix check
        // for 1.0_abc. canonicalPath resolves ".." before the comparison.
        val root = destination.canonicalPath + File.separator
        ZipInputStream(responseBody.byteStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(destination, entry.name)
                if (target.canonicalPath.startsWith(root)) {
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        // Archives may list files without their directory entries, so the parent
                        // directories are created here.
                        target.parentFile?.mkdirs()
                        target.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }

    override fun deleteAllCaches() {
        baseDir().deleteRecursively()
    }

    private companion object {
        const val BASE_DIR = "dynamic_theme"
    }
}
