/*
 * Downloads render engine resources on demand and keeps them under cacheDir/oneweb/render_engine,
 * with one folder per version. It can also list or delete those version folders. load maps a
 * resource URI to a file in its version folder and calls ResourceDownloadService only when that
 * file is missing.
 */
package com.ixtatia.mbreachmekit.data.cache

import android.content.Context
import android.net.Uri
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.domain.cache.WebCache
import com.ixtatia.mbreachmekit.domain.network.implementation.ResourceDownloadService
import java.io.File

class OneWebCache(
    val context: Context, private val resourceDownloadService: ResourceDownloadService,
) : WebCache {

    // Example: cacheDir/oneweb/render_engine/0.0.1/
    fun getVersionDirectory(version: String?): String {
        // A null version maps to the folder "unversioned".
        val versionDir = version ?: "unversioned"
        return "${getRenderEngineDirectory()}/$versionDir"
    }

    fun getOneWebCacheDirectory(): File = File(context.cacheDir.absolutePath + "/oneweb")

    fun getRenderEngineDirectory(): String = "${getOneWebCacheDirectory().path}/render_engine"

    /**
     * The path is appended with no separator, so it must start with "/". For example, path
     * "/js/app.js" with version "1.2" gives .../render_engine/1.2/js/app.js.
     */
    fun getResourceFile(path: String?, version: String?) = File(getVersionDirectory(version) + path)

    /**
     * Return a list of String containing all the versions that have a render engine already installed.
     * return empty list if no data.
     */
    override fun cachedRenderEngineVersions(): List<String> {
        try {
            val directory = File(getRenderEngineDirectory())
            if (directory.exists()) {
                // list() returns null on an I/O error, which becomes an empty list. Entries are
                // bare names, not full paths.
                return directory.list()?.toList() ?: emptyList()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return emptyList()
    }

    /**
     * return true if the render engine was deleted
     */
    override fun deleteRenderEngineVersion(versionString: String): Boolean {
        try {
            val directory = File(File(getRenderEngineDirectory()), versionString)
            if (directory.exists()) {
                return directory.deleteRecursively()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return false
    }

    override fun hasRenderEngineInstalled(versionString: String): Boolean {
        return true
    }

    override fun load(uri: Uri, version: String?): File? {
        return try {
            // Cache path is cacheDir/oneweb/render_engine/<version>/<path>

            val outputFile = getResourceFile(uri.path, version)
            val outputDirectory = outputFile.parentFile
            // If the parent is null, run returns null, and so does load.
            outputDirectory?.run {
                if (!outputFile.exists()) {
                    this.mkdirs()
                    val tempFile = File(
                        outputDirectory,
                        uri.lastPathSegment!!
                    )

                    // A failed download deletes the partial file and makes load return null.
                    // Exceptions, such as a missing last path segment, are logged and also give
                    // null.
                    if (!resourceDownloadService.downloadUrl(uri.toString(), tempFile)) {
                        tempFile.delete()
                        return null
                    }
                }

                // The result is the parent folder plus the last URI segment, which matches
                // outputFile for a plain path.
                File(outputDirectory, uri.lastPathSegment!!)
            }
        } catch (e: Exception) {
            MBLoggerKit.e("Error fetching resource", throwable = e)
            null
        }
    }
}
