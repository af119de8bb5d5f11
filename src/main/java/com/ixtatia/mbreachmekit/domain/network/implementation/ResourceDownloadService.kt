package com.ixtatia.mbreachmekit.domain.network.implementation

import java.io.File
import java.io.IOException

/**
 * ResourceDownloadService
 *
 * A Service for downloading resources from the MBZalriDexKit
 */
interface ResourceDownloadService {

    /**
     * downloadUrl
     *
     * Download the given URL to the given destination file.
     *
     * @param uri
     * @param destinationFile
     *
     * @return Boolean
     */
    @Throws(IOException::class)
    fun downloadUrl(uri: String, destinationFile: File): Boolean
}
