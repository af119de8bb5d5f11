/*
 * Saves monitoring bitmaps in two places: the shared MediaStore images collection and a private
 * folder under the app's internal files directory. It can also read that folder back into a list.
 * Every method does its blocking I/O on Dispatchers.IO and never throws. Any failure is logged and
 * turned into false or an empty list. The two internal-storage methods share one file-naming
 * scheme, `filename` + "_" + `timeStamp`, which the reader splits apart again.
 */
package com.ixtatia.mycar.leafpage.urbanguard.storage

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import com.ixtatia.mycar.leafpage.urbanguard.ImageType
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.compressedToStream
import com.ixtatia.mycar.leafpage.urbanguard.toBitmap
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageStorageManager(private val context: Context) {

    /**
     * Points at a directory inside the app's internal files area. The write and read methods below
     * both depend on it.
     */
    private val snapshotsDirectory = File(context.filesDir.path, PATH_GUARD360)

    init {
        if (!snapshotsDirectory.exists())
            // Creates the folder once when the manager is built. mkdir creates only this one
            // level, and its boolean result is ignored.
            snapshotsDirectory.mkdir()
    }

    /**
     * Stores the image in the shared MediaStore images collection.
     * @param filename - filename of the image to be stored
     * @param bitmap - image to be saved
     */
    suspend fun writeImageToGallery(filename: String, bitmap: Bitmap): Boolean {
        MyStarLogger.w("writeImageToGallery: $filename", TAG)
        MyStarLogger.d("Current API Level: ${Build.VERSION.SDK_INT}", TAG)
        try {
            // The new image row is inserted into the primary external volume's image collection.
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            MyStarLogger.w("MediaStore path -> $collection", TAG)

            // Create a new Media file record
            val newSnapshotDetails = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.ImageColumns.WIDTH, bitmap.width)
                put(MediaStore.Images.ImageColumns.HEIGHT, bitmap.height)
            }

            // The entry is first inserted, then filled with the compressed bytes. Any exception
            // inside this block reaches the outer catch, and the method returns false.
            withContext(Dispatchers.IO) {
                context.contentResolver.insert(collection, newSnapshotDetails)
                    ?.also { uri ->
                        try {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                                ?: throw IOException("Failed to open output stream")
                            outputStream.use {
                                // A false result from compressedToStream counts as a failure, so
                                // the half-written MediaStore entry is removed below.
                                if (!bitmap.compressedToStream(it)) {
                                    throw IOException("Error while saving bitmap")
                                }
                            }
                        } catch (e: Exception) {
                            // Remove the incomplete MediaStore entry before reporting the failure.
                            context.contentResolver.delete(uri, null, null)
                            throw e
                        }
                    } ?: throw IOException("Failed to create MediaStore entry")
            }
            MyStarLogger.i("Image saved successfully to gallery", TAG)
            return true
        } catch (e: Exception) {
            MyStarLogger.e("Failed to save to gallery", TAG, e)
            return false
        }
    }

    suspend fun writeImageToAppStorage(image: MonitoringImage): Boolean {
        MyStarLogger.w("writeImageToAppStorage: ${image.filename}", TAG)
        try {
            withContext(Dispatchers.IO) {
                // For example, filename "front" and timeStamp "42" are stored as the file
                // "front_42". An existing file with the same name is overwritten.
                val outStream = FileOutputStream(
                    File(snapshotsDirectory,
                        "${image.filename}$PART_SEPARATOR${image.timeStamp}")
                )
                outStream.use {
                    if (!image.vehicleImage.compressedToStream(it)) {
                        throw IOException("Error while saving Bitmap to internal storage")
                    }
                }
            }
            MyStarLogger.i("Image saved successfully to internal storage", TAG)
            return true
        } catch (e: Exception) {
            MyStarLogger.e("Failed to save to internal storage", TAG)
            return false
        }
    }

    suspend fun getImagesFromAppStorage(): List<MonitoringImage> {
        MyStarLogger.w("getImagesFromAppStorage", TAG)
        val imageList = mutableListOf<MonitoringImage>()
        try {
            withContext(Dispatchers.IO) {
                // If listFiles returns null, nothing is iterated and an empty list is returned. An
                // exception on any file discards the whole list and returns emptyList.
                snapshotsDirectory.listFiles()?.forEach { file ->
                    val bitmap = file.readBytes().toBitmap()

                    // Files whose bytes don't decode to a bitmap are skipped silently.
                    bitmap?.let {
                        // The name is split at the last "_". For example, "front_view_42" gives
                        // filename "front_view" and timeStamp "42". The name round-trips only if
                        // timeStamp has no "_"; if the name has no "_", both fields get the whole
                        // name.
                        imageList.add(MonitoringImage(
                            filename = file.name.substringBeforeLast(PART_SEPARATOR),
                            vehicleImage = bitmap,
                            timeStamp = file.name.substringAfterLast(PART_SEPARATOR),
                            imageType = ImageType.DOWNLOADED
                        ))
                    }
                }
            }
            MyStarLogger.i("Retrieved ${imageList.size} files from internal storage", TAG)
            return imageList
        } catch (e: Exception) {
            MyStarLogger.e("Failed to retrieve from internal storage", TAG)
            return emptyList()
        }
    }

    companion object {
        private const val PATH_GUARD360 = "guard360"
        private const val PART_SEPARATOR = "_"
        private val TAG = "ImageStorageManager"
    }
}
