/*
 * Downloads or opens a gzip-compressed tar of AES-GCM encrypted damage pictures and unpacks it
 * under an app-private base directory. It then reads a picture list with a per-file IV and tag
 * from an XML file there, and decrypts each listed file into a subdirectory named after the
 * archive. The expected order is getFileStream, downloadStreamIntoFile, extractFile, parseXmlFile,
 * then decodeFiles with the hex key from getQrCode. After that, arePicturesReady reports whether
 * the output exists. When mHelper.umcr() is true, the stream source and QR code storage switch
 * from the URL and encryptedRepository to a bundled asset and mHelper.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import com.ixtatia.mycar.shared.extension.asPercent
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.w3c.dom.Document

class DamagePicturesHelper(
    private val context: Context,
    private val xmlUtils: XmlUtils,
    private val encryptedRepository: EncryptedRepository,
    private val mHelper: MHelper
) {

    /**
     * Every path this class writes or reads is resolved under this directory inside filesDir.
     */
    private val baseDirectory = File(context.filesDir.path, PATH_DAMAGEPICTURES)

    /**
     * A single Cipher is shared by every decryption and re-initialised each time; Cipher objects
     * are not thread-safe, so concurrent decodeFiles calls on one instance would interfere.
     */
    private val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    init {
        // mkdir creates only one level, which is enough because filesDir already exists; a failure
        // is only logged, and later writes into the directory then throw.
        makeDirectoryIfNeeded(baseDirectory)
    }

    /**
     * Only the last extension is stripped, so "abc.tar.gz" maps to the subdirectory "abc.tar".
     */
    fun getPicturesDirectory(archiveFileName: String) =
        File(baseDirectory, File(archiveFileName).nameWithoutExtension)

    fun arePicturesReady(archiveFileName: String): Boolean {
        val picturesDirectory = getPicturesDirectory(archiveFileName)
        // A directory that is empty or cannot be listed (listFiles returns null) counts as not
        // ready.
        return picturesDirectory.isDirectory && picturesDirectory.listFiles()?.isNotEmpty() == true
    }

    fun cleanBaseDirectory() {
        // Clears the contents but keeps baseDirectory itself, so later writes need no mkdir.
        baseDirectory.listFiles()?.forEach {
            removeFileOrDirectory(it)
        }
    }

    private fun removeFileOrDirectory(fileOrDirectory: File) {
        // Children are removed first because File.delete fails on a non-empty directory; failed
        // deletes are ignored.
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach {
                removeFileOrDirectory(it)
            }
        }
        fileOrDirectory.delete()
    }

    private fun makeDirectoryIfNeeded(directory: File) {
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                MyStarLogger.w("Unable to create directory ${directory.path}")
            }
        }
    }

    /**
     * The permission is checked first because reading activeNetworkInfo without
     * ACCESS_NETWORK_STATE throws SecurityException.
     */
    fun isConnectedToNetwork() =
        context.checkSelfPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE) &&
                ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.activeNetworkInfo != null)

    /**
     * Any metered active network counts here; a missing ConnectivityManager yields false.
     */
    fun isConnectedToMobileNetwork() =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let {
            it.activeNetworkInfo != null && it.isActiveNetworkMetered
        } ?: false

    fun getFileStream(urlToDownload: String): InputStream =
        if (mHelper.umcr())
            /**
             * The caller owns the returned stream and must close it; downloadStreamIntoFile does
             * not.
             */
            context.assets.open("damagePicturesArchive.tar")
        else FirebasePerfUrlConnection.openStream(URL(urlToDownload))

    @Suppress("MagicNumber") // hexString to bytes
    private fun String.hexStringToByteArray(): ByteArray =
        chunked(2)
            .map {
                // Each two-character chunk becomes one byte, for example "1f" to 31 and "ff" to
                // -1; a non-hex chunk throws NumberFormatException.
                it.uppercase(Locale.ROOT).toInt(16).toByte()
            }.toByteArray()

    /**
     * In the repository branch, the QR code is stored per VIN under the prefix; the mHelper branch
     * ignores vin.
     */
    fun setQrCode(vin: String, qrCode: String): Unit =
        if (mHelper.umcr())
            mHelper.seqc(qrCode)
        else
            encryptedRepository.putString(PREFIX_DAMAGE_PICTURES_QRCODE, vin, qrCode)

    fun getQrCode(vin: String) =
        if (mHelper.umcr())
            /**
             * Throws ClassCastException if geqc returns a non-String value.
             */
            mHelper.geqc() as String?
        else
            encryptedRepository.getString(PREFIX_DAMAGE_PICTURES_QRCODE, vin)

    fun delQrCode(vin: String): Unit =
        if(mHelper.umcr())
            mHelper.deqc()
        else
            encryptedRepository.remove(PREFIX_DAMAGE_PICTURES_QRCODE, vin)


    @Suppress("MagicNumber")
    suspend fun downloadStreamIntoFile(
        fileName: String,
        inputStream: InputStream,
        fileSize: Double,
        onProgress: suspend (Int) -> Unit
    ): File {
        val data = ByteArray(8_192)
        var total: Long = 0
        var bytesRead: Int
        val outputFile = File(baseDirectory, fileName)
        // fileSize is in megabytes, so 2.5 gives 2,621,440 bytes as the progress denominator.
        val fileSizeInBytes = (fileSize * 1024 * 1024)

        FileOutputStream(outputFile).use { fileOutputStream ->
            while (inputStream.read(data).also { bytesRead = it } >= 0) {
                total += bytesRead
                fileOutputStream.write(data, 0, bytesRead)
                // Progress is reported after every chunk of up to 8 KiB, as the pair of bytes so
                // far and expected bytes.
                onProgress.invoke(((total to fileSizeInBytes)).asPercent())
            }
        }
        return outputFile
    }

    @Suppress("EmptyFunctionBlock")
    suspend fun extractFile(sourceFile: File, onProgress: suspend (Int) -> Unit) {
        val fileLength = sourceFile.length()
        val buffer = ByteArray(8192)
        var pictureExtracted = false
        TarArchiveInputStream(
            GzipCompressorInputStream(sourceFile.inputStream().buffered())
        ).use { tarInputStream ->
            while (true) {
                // A null entry ends the loop at the end of the archive.
                val tarEntry = tarInputStream.nextEntry as? TarArchiveEntry ?: break
                val destinationFile = File(baseDirectory, tarEntry.name)
                // Make sure the entry is properly in the baseDirectory
                if (shouldResolveZipEntry(baseDirectory, destinationFile)) {
                    // Rejected entries are not written, but they still advance the progress
                    // report.
                    BufferedOutputStream(destinationFile.outputStream(), 8192).use { bos ->
                        var offset: Int
                        // read on a tar stream returns -1 at the end of the current entry, so this
                        // loop copies exactly one entry.
                        while ((tarInputStream.read(buffer, 0, 8192).also { offset = it }) != -1) {
                            bos.write(buffer, 0, offset)
                        }
                    }
                    pictureExtracted = true
                }
                // The numerator is the count of bytes read from the decompressed tar stream, and
                // the denominator is the compressed file's length.
                onProgress(((tarInputStream.bytesRead to fileLength).asPercent()))
            }

        }
        if (!pictureExtracted) {
            // Thrown after the streams are closed; an archive with no accepted entries counts as a
            // failure.
            throw Exception("No damage pictures extracted")
        }
    }

    fun parseXmlFile(): List<XmlPicture>? {
        val xmlFile = File(baseDirectory, XML_FILE_NAME)
        // Null means no XML file, unlike an empty list, which means the file has no Picture
        // elements.
        if (!xmlFile.exists()) return null
        val xmlDoc: Document = xmlUtils.getDocument(xmlFile.inputStream())
        val nodeList = xmlDoc.getElementsByTagName(XML_TAG_PICTURE).map { pictureNode ->
            XmlPicture(
                name = xmlUtils.getNodeValue(pictureNode, XML_TAG_NAME),
                iv = xmlUtils.getNodeValue(pictureNode, XML_TAG_IV),
                tag = xmlUtils.getNodeValue(pictureNode, XML_TAG_TAG)
            )
        }
        return nodeList
    }

    suspend fun decodeFiles(
        fileName: String,
        qrCodeKey: String,
        xmlPictures: List<XmlPicture>?,
        onProgress: suspend (Int) -> Unit
    ) {
        // The key is decoded once: 64 hex characters give 32 bytes, which is AES-256, and an
        // invalid AES key length makes cipher.init throw InvalidKeyException.
        val qrCodeKeyBytes: ByteArray = qrCodeKey.hexStringToByteArray()
        val picturesDirectory = getPicturesDirectory(fileName)
        makeDirectoryIfNeeded(picturesDirectory)
        xmlPictures?.forEachIndexed { index, xmlPicture ->
            val encodedFile = File(xmlPicture.name)
            if (shouldResolveZipEntry(baseDirectory, encodedFile)) {
                // Only the last path segment is kept, so "sub/p1.bin" is read from
                // baseDirectory/p1.bin.
                val encodedFile = File(baseDirectory, encodedFile.name)
                decodePicture(
                    encodedFile = encodedFile,
                    decodedFile = File(picturesDirectory, encodedFile.name),
                    qrCodeKeyBytes = qrCodeKeyBytes,
                    xmlPicture = xmlPicture
                )
                // The encrypted file is deleted only after decryption succeeds; a wrong key or tag
                // throws AEADBadTagException, which stops the loop and leaves the remaining files
                // in place.
                encodedFile.delete()
            }
            // Skipped pictures also count, so finishing the 3rd of 4 reports the pair (3, 4).
            onProgress(((index + 1 to xmlPictures.size)).asPercent())
        }
    }

    /**
     * Decrypts an AES-GCM encoded picture and writes the result to [decodedFile].
     */
    private fun decodePicture(
        encodedFile: File,
        decodedFile: File,
        qrCodeKeyBytes: ByteArray,
        xmlPicture: XmlPicture
    ) {
        // A listed file that was not extracted is skipped without output.
        if (!encodedFile.exists()) return
        val ivBytes: ByteArray = xmlPicture.iv.hexStringToByteArray()
        // Java's GCM expects the authentication tag appended to the ciphertext, so the XML tag
        // bytes are concatenated after the file bytes.
        val cipherBytes: ByteArray = encodedFile.readBytes() + xmlPicture.tag.hexStringToByteArray()
        val decryptedBytes = decryptBytes(qrCodeKeyBytes, ivBytes, cipherBytes)
        BufferedOutputStream(FileOutputStream(decodedFile)).use { bos -> bos.write(decryptedBytes) }
    }

    private fun decryptBytes(
        qrCodeKeyBytes: ByteArray,
        ivBytes: ByteArray,
        cipherBytes: ByteArray
    ): ByteArray {

        val key = SecretKeySpec(qrCodeKeyBytes, "AES")
        // A 128-bit tag length means each XML Tag must decode to 16 bytes, which is 32 hex
        // characters.
        val gcmParameterSpec = GCMParameterSpec(128, ivBytes)
        cipher.init(Cipher.DECRYPT_MODE, key, gcmParameterSpec)
        return cipher.doFinal(cipherBytes)

    }

    fun imageToUri(imageBitmap: Bitmap, fileName: String): Uri? {
        // The file is written into baseDirectory, so cleanBaseDirectory also removes it.
        val file = File(baseDirectory, "$fileName.jpg")
        FileOutputStream(file).use { fos ->
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return try {
            Uri.fromFile(file)
        } catch (e: IllegalArgumentException) {
            MyStarLogger.e("FileProvider URI error: $e", throwable = e)
            null
        }
    }

    /**
     * After normalisation, ".." segments are gone, so "../x" resolves outside baseDirectory and
     * fails the component-wise startsWith check; an absolute name resolves to itself and passes
     * only if it lies inside baseDirectory.
     */
    private fun shouldResolveZipEntry(baseDirectory: File, zipEntry: File): Boolean =
        normalizeFilePath(baseDirectory, zipEntry).startsWith(baseDirectory)

    private fun normalizeFilePath(baseDirectory: File, zipEntry: File): File {
        val resolvedFile = baseDirectory.resolve(zipEntry)
        return resolvedFile.normalize()
    }

    companion object {
        private const val PATH_DAMAGEPICTURES = "damagepictures"
        private const val PREFIX_DAMAGE_PICTURES_QRCODE = "damage.pictures.qrcode"
        private const val XML_FILE_NAME = "PDDData.xml"
        private const val XML_TAG_PICTURE = "Picture"
        private const val XML_TAG_NAME = "name"
        private const val XML_TAG_IV = "IV"
        private const val XML_TAG_TAG = "Tag"
    }
}
