/*
 * Downloads and decrypts vehicle monitoring images: a single interior image fetched directly from
 * a URL, and a set of exterior images delivered as a TAR archive. For exterior images, the
 * snapshots directory is cleared, the archive is downloaded into it and extracted, and the XML
 * index in the extracted folder is parsed for picture entries and an encrypted key. Each picture
 * file is then decrypted and turned into a bitmap. Both paths RSA-decrypt an AES key first and
 * then AES-decrypt the image bytes. The download, extract, parse and decrypt steps each catch
 * their own exceptions and report failure as false, null or an empty list.
 */
package com.ixtatia.mycar.leafpage.urbanguard.parser

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mycar.leafpage.urbanguard.ImageType
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.Pictures
import com.ixtatia.mycar.leafpage.urbanguard.SnapshotUtils
import com.ixtatia.mycar.leafpage.urbanguard.crypto.UrbanGuardCryptoManager
import com.ixtatia.mycar.leafpage.urbanguard.toBitmap
import com.ixtatia.ris.enterprise.shared.utils.cleanDirectory
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarSnapshotParser(
    context: Context,
    private val xmlFileParser: XmlFileParser,
    internal val cryptoManager: UrbanGuardCryptoManager,
    private val tarExtractor: TarExtractor,
    private val utils: SnapshotUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Shared working folder: every relative file name used by the methods below is resolved inside
     * it.
     */
    private val baseDirectory: File = File(context.filesDir.path, PATH_SNAPSHOTS)

    init {
        // Only this one directory level is created, so later downloads into it have an existing
        // parent.
        if (!baseDirectory.exists()) baseDirectory.mkdir()
    }

    suspend fun getInteriorImage(metadata: VehicleMonitoringImageMetadata): MonitoringImage? = withContext(dispatcher) {
        MyStarLogger.i("getInteriorImage: ${metadata.filename}", TAG)
        try {
            val encryptedImage = URL(metadata.url).readBytes()
            val aesKey = cryptoManager.doRSADecrypt(metadata.encryptedKey)
            val decodedImage = cryptoManager.doAESDecrypt(aesKey, encryptedImage)
            // A null bitmap ends the block with null instead of producing an image, and a missing
            // creation timestamp becomes an empty string.
            MonitoringImage(metadata.filename, decodedImage.toBitmap() ?: return@withContext null, metadata.timestampCreated.orEmpty(), ImageType.RECENT_INTERIOR)
        } catch (e: Exception) {
            MyStarLogger.e("Error while parsing Interior image metadata: $e", TAG, e)
            null
        }
    }

    suspend fun getExteriorImages(metadata: VehicleMonitoringImageMetadata): List<MonitoringImage> = withContext(dispatcher){
        MyStarLogger.i("getExteriorImages: ${metadata.filename}", TAG)
        // For example, "abc.tar" gives "abc", the folder where the XML index and picture paths are
        // looked up; a name without ".tar" is kept whole.
        val tarFileName: String = metadata.filename.substringBefore(TAR_EXTENSION)
        // Removes files from earlier archives so they cannot be read by mistake; concurrent calls
        // share and clear this same directory.
        cleanDirectory(baseDirectory)
        // The && short-circuits, so extraction is attempted only after a successful download.
        if(downloadTarFromUrl(metadata.filename, metadata.url) &&
            extractTarFile(metadata.filename)) {
            val pictures = parseXMLFile(tarFileName)
            // Exterior images carry the modified timestamp, while the interior image uses the
            // created one.
            return@withContext pictures?.let { decryptPictures(tarFileName, metadata.timestampModified.orEmpty(), it) } ?: emptyList()
        } else emptyList()
    }

    @VisibleForTesting
    fun downloadTarFromUrl(filename: String, url: String): Boolean {
        MyStarLogger.d("downloadTarFromUrl: $url", TAG)
        return try {
            tarExtractor.downloadTarFromUrl(url, File(baseDirectory, filename))
        } catch (e: Exception) {
            MyStarLogger.e("Error while downloading TAR file from URL: $e", TAG, e)
            false
        }
    }

    @VisibleForTesting
    fun extractTarFile(tarFileName: String): Boolean {
        MyStarLogger.d("extractTarFile: $tarFileName", TAG)
        return try {
            tarExtractor.extractTarFile(File(baseDirectory, tarFileName))
        } catch (e: Exception) {
            MyStarLogger.e("Exterior Tar file extraction error: $e", TAG, e)
            false
        }
    }

    @VisibleForTesting
    fun parseXMLFile(tarFile: String): Pictures? {
        MyStarLogger.d("parseXMLFile: $tarFile/$XML_FILE_NAME", TAG)
        return try {
            xmlFileParser.parseFileContent(getInputStreamFromFile("$tarFile/$XML_FILE_NAME"))
        } catch (e: Exception) {
            MyStarLogger.e("XML File Parsing Error: $e", TAG, e)
            null
        }
    }

    @VisibleForTesting
    fun decryptPictures(tarFileName: String, timestamp: String, pictures: Pictures): List<MonitoringImage>{
        MyStarLogger.d("decryptPictures: $pictures", TAG)
        val picturesList = pictures.pictures
        val aesKeyEncrypted = pictures.encryptedKey
        return try {
            // Both a non-empty picture list and a non-blank key are required; otherwise nothing is
            // decrypted.
            if (picturesList.isNotEmpty() && aesKeyEncrypted.isNotBlank()) {
                // One RSA decryption yields the AES key that is reused for every picture in the
                // archive.
                val aesKeyDecrypted = cryptoManager.doRSADecrypt(aesKeyEncrypted)
                picturesList.mapNotNull { picture ->
                    val encryptedImage = readBytesFromFile("$tarFileName/${picture.name}")
                    // IV and tag come as hex strings per picture; an empty decryption result or a
                    // null bitmap drops only that picture, but an exception from any picture turns
                    // the whole result into an empty list.
                    cryptoManager.doAESDecrypt(aesKeyDecrypted, utils.hexToByteArray(picture.iv), utils.hexToByteArray(picture.tag), encryptedImage)
                        .takeIf { it.isNotEmpty() }
                        ?.toBitmap()
                        ?.let {
                            // For example, timestamp "T1" and picture "p1.jpg" give the name
                            // "exm-T1-p1.jpg".
                            MonitoringImage("exm-$timestamp-${picture.name}", it, timestamp, ImageType.RECENT_EXTERIOR)
                        }
                }
            } else {
                MyStarLogger.e("Error: Parsed pictures are empty OR AES key is blank", TAG)
                emptyList()
            }
        } catch (e: Exception) {
            MyStarLogger.e("Exterior Pictures Decryption Error: $e", TAG, e)
            emptyList()
        }
    }

    @VisibleForTesting
    fun readBytesFromFile(filename: String): ByteArray {
        MyStarLogger.d("readBytesFromFile: $filename", TAG)
        return try {
            // use closes the stream even when reading fails.
            getInputStreamFromFile(filename).use {
                it.readBytes()
            }.apply {
                MyStarLogger.v("Bytes read - $size", TAG)
            }
        } catch (e: Exception) {
            MyStarLogger.e("Error while reading encrypted image bytes: $e", TAG, e)
            // An empty array signals the failure to decryptPictures instead of throwing.
            ByteArray(0)
        }
    }

    /**
     * Throws if the file is absent; parseXMLFile and readBytesFromFile catch that.
     */
    fun getInputStreamFromFile(filename: String): InputStream = FileInputStream(File(baseDirectory, filename))

    companion object {
        private const val PATH_SNAPSHOTS: String = "snapshots"
        private const val XML_FILE_NAME: String = "PDDData.xml"
        private const val TAR_EXTENSION = ".tar"
        internal const val TAG = "CarSnapshotParser"
    }
}
