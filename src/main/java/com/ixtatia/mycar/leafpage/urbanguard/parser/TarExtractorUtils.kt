package com.ixtatia.mycar.leafpage.urbanguard.parser

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream

/**
 * This class has util methods used to extract TAR files
 */
class TarExtractorUtils : TarExtractor {

    /**
     * This function downloads TAR file from URL
     *
     * @param url Absolute URL of TAR file
     * @param outputDir Local path in user device where tar file should be stored
     *
     * @return Boolean value indicating file downloaded successfully (true) or not (false)
     */
    override fun downloadTarFromUrl(url: String, outputDir: File): Boolean {
        // Any failure, including a bad URL or no network, is logged and reported as false instead
        // of thrown.
        try {
            FirebasePerfUrlConnection
                .openStream(URL(url))
                .use { input ->
                    FileOutputStream(outputDir).use { output ->
                        val bytesRead = input.copyTo(output)
                        MyStarLogger.v("Bytes read from URL: $bytesRead", TAG)
                    }
                }
            return true
        } catch (e: Exception) {
            MyStarLogger.e("Error while downloading TAR file from URL: $e", TAG, e)
            return false
        }
    }

    /**
     * This function accepts EXM TAR file, unzips it and extracts all its entries in local folder.
     * Package : apache.commons compress library need to be added for proper working of function
     *
     * @param tarFile TAR file received from URL
     *
     * @return Boolean value indicating TAR file extracted successfully (true) or not (false)
     */
    override fun extractTarFile(tarFile: File): Boolean {
        return try {
            // The folder is named after the text before the first ".tar", next to the archive. For
            // example, "pics.tar.gz" extracts into "pics". A name without ".tar" is used whole.
            val destination =
                File(tarFile.parentFile, tarFile.name.substringBefore(TAR_EXTENSION))
            // The archive must be gzip-compressed. A plain tar fails to open here and the method
            // returns false.
            GzipCompressorInputStream(
                BufferedInputStream(FileInputStream(tarFile))
            ).use { fis ->
                TarArchiveInputStream(fis).use { tarStream ->
                    var entry = tarStream.nextTarEntry
                    destination.mkdirs()
                    // The trailing separator stops a sibling such as "pics2" from passing the
                    // prefix check for "pics".
                    val destinationPath = destination.canonicalPath + File.separator
                    while (entry != null) {
                        val outputFile = File(destination, entry.name)
                        // Reject entries that would be written outside the destination folder
                        if (!outputFile.canonicalPath.startsWith(destinationPath)) {
                            throw IOException("Entry is outside of the target directory: ${entry.name}")
                        }
                        outputFile.parentFile?.mkdirs() // Ensure parent directories are created
                        if (entry.isDirectory) outputFile.mkdirs()
                        else outputFile.outputStream().buffered()
                            .use { fos ->
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var len: Int
                                // Here read returns -1 at the end of the current entry, not the
                                // end of the archive, so each file gets only its own bytes.
                                while (tarStream.read(buffer).also { len = it } != -1) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                        MyStarLogger.d("Entry in EXM Tar File -> ${entry.name}", TAG)
                        entry = tarStream.nextTarEntry // Get next entry starting at offset of tar file
                    }
                }
            }
            true
        } catch (exception: Exception) {
            MyStarLogger.e("EXM Tar file extraction error: $exception", TAG, exception)
            false
        } finally {
            tarFile.delete() // TAR file is deleted whether extraction succeeded or not
        }
    }

    companion object {
        private const val TAR_EXTENSION = ".tar"
        private val TAG = "TarExtractorUtils"
    }
}
