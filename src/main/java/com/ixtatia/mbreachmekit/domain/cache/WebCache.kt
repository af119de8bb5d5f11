package com.ixtatia.mbreachmekit.domain.cache

import android.net.Uri
import java.io.File

/**
 * The device's store of the render engine's web resources, by version.
 */
interface WebCache {
    fun cachedRenderEngineVersions(): List<String>
    fun deleteRenderEngineVersion(versionString: String): Boolean
    fun hasRenderEngineInstalled(versionString: String): Boolean
    fun load(uri: Uri, version: String?): File?
}
