package com.ixtatia.mycar.leafpage.urbanguard.parser

import android.annotation.SuppressLint
import java.io.File

/**
 * This TarExtractor is designed to download TAR file from given URL and extract them on a specified directory.
 */
@SuppressLint("ExternalStorage")
interface TarExtractor {

    /**
     * @param url URL from where the TAR file is to be downloaded.
     * @param outputDir File where the downloaded TAR file is to be stored.
     *
     * @return `true` if the file is downloaded successfully.
     */
    fun downloadTarFromUrl(url: String, outputDir: File): Boolean

    /**
     * @param tarFile  The Tar file to be extracted.
     *
     * @return `true` if the file is extracted successfully.
     */
    fun extractTarFile(tarFile: File): Boolean
}
