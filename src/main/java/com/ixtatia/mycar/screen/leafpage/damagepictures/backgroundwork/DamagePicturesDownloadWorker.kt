/*
 * Runs as a WorkManager job that downloads a zip of damage pictures, unpacks it and decodes the
 * pictures through an injected DamagePicturesHelper. doWork clears the helper's base directory,
 * then calls downloadFile, extractFile and decodeFiles in that order, each using what the previous
 * step left on disk. Each step reports progress under its own key and rethrows any error as a
 * RuntimeException whose message is a failure key.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.backgroundwork

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import java.io.InputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DamagePicturesDownloadWorker(
	val context: Context,
	workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
	/**
	 * Resolved lazily through Koin, so a DamagePicturesHelper must be registered before doWork
	 * runs.
	 */
	private val damagePicturesHelper: DamagePicturesHelper by inject()

	override suspend fun doWork(): Result {
		val fileName = inputData.getString(DATA_FILE_NAME)
		val urlToDownload = inputData.getString(DATA_URL_TO_DOWNLOAD)
		val qrCodeKey = inputData.getString(DATA_QR_CODE_KEY)
		// A missing size falls back to 0.0, which is passed to the helper unchanged.
		val fileSize = inputData.getDouble(DATA_FILE_SIZE, 0.0)

		if (fileName == null || urlToDownload == null || qrCodeKey == null) {
			return Result.failure(Data.Builder().put(FAILURE_DOWNLOAD, true).build())
		} else {
			return try {
				// Cleared first so files left by an earlier run don't mix with this run's output.
				damagePicturesHelper.cleanBaseDirectory()

				val zipFile = downloadFile(fileName, urlToDownload, fileSize)
				extractFile(zipFile)
				decodeFiles(fileName, qrCodeKey)

				Result.success()
			} catch (e: RuntimeException) {
				// The step methods set the message to FAILURE_DOWNLOAD or FAILURE_DECODE, so the
				// output holds that key set to true; a null message falls back to
				// FAILURE_DOWNLOAD.
				return Result.failure(Data.Builder().put(e.message ?: FAILURE_DOWNLOAD, true).build())
			}

		}
	}

	private suspend fun downloadFile(fileName: String, urlToDownload: String, fileSize: Double): File {
		var zipFile: File
		var inputStream: InputStream? = null

		try {
			inputStream = damagePicturesHelper.getFileStream(urlToDownload)
			zipFile = damagePicturesHelper.downloadStreamIntoFile(fileName, inputStream, fileSize) { progress ->
				setProgress(Data.Builder().put(PROGRESS_DOWNLOAD, progress).build())
			}

			MyStarLogger.d("Success > downloadFile: $fileName")
			return zipFile

		} catch (ex: Exception) {
			MyStarLogger.d("Exception > downloadFile: ${ex.message}")
			throw RuntimeException(FAILURE_DOWNLOAD)
		} finally {
			// Closes the stream on success and failure alike.
			inputStream?.close()
		}
	}

	private suspend fun extractFile(zipFile: File) {
		try {
			damagePicturesHelper.extractFile(zipFile) { progress ->
				setProgress(Data.Builder().put(PROGRESS_EXTRACT, progress).build())
			}

			MyStarLogger.d("Success > extractFile: ${zipFile.name}")
		} catch (ex: Exception) {
			MyStarLogger.d("Exception > extractFile: ${ex.message}")
			throw RuntimeException(FAILURE_DOWNLOAD)
		} finally {
			// The zip is deleted whether extraction succeeded or not, leaving only its extracted
			// contents.
			zipFile.delete()
		}
	}

	private suspend fun decodeFiles(fileName: String, qrCodeKey: String) {
		try {
			// Reads the XML that extraction left in place, so this must run after extractFile.
			val xmlPictureList = damagePicturesHelper.parseXmlFile()
			damagePicturesHelper.decodeFiles(fileName, qrCodeKey, xmlPictureList) { progress ->
				setProgress(Data.Builder().put(PROGRESS_DECODE, progress).build())
			}

			MyStarLogger.d("Success > decodeFiles: $fileName")
		} catch (ex: Exception) {
			MyStarLogger.d("Exception > decodeFiles: ${ex.message}")
			// Decode errors get their own key, so callers can tell them apart from download and
			// extraction failures.
			throw RuntimeException(FAILURE_DECODE)
		}
	}

	companion object {
		const val DATA_FILE_NAME = "fileName"
		const val DATA_FILE_SIZE = "fileSize"
		const val DATA_URL_TO_DOWNLOAD = "urlToDownload"
		const val DATA_QR_CODE_KEY = "qrCodeKey"

		const val PROGRESS_DOWNLOAD = "progressDownload"
		const val PROGRESS_EXTRACT = "progressExtract"
		const val PROGRESS_DECODE = "progressDecode"

		const val FAILURE_DOWNLOAD = "failureDownload"
		const val FAILURE_DECODE = "failureDecode"
	}
}
