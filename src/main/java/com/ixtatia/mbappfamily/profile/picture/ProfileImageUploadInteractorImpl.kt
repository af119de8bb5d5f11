/*
 * Turns a picked bitmap into a JPEG profile picture upload, and deletes the picture, through the
 * user data repository. An upload first encodes the bitmap at full quality and passes those bytes
 * through resizeBitmap with 512 px bounds. It then re-encodes the result at falling quality until
 * the bytes fit under the size cap. A loading flag is raised for the length of each upload or
 * delete call.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.graphics.Bitmap

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.branovex.mbuidesignkit.interoperability.utils.extensions.toByteArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mercedesbenz.feature.common.utils.resizeBitmap
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class ProfileImageUploadInteractorImpl(private val userDataRepository: UserDataRepository) :
	ProfileImageUploadInteractor {

	companion object {

		/**
		 * Tried from first to last by compressUntilSizeFits, and the last entry is also the
		 * fallback when no quality fits.
		 */
		private val PICTURE_QUALITIES = intArrayOf(95, 90, 80, 65, 45, 20)
		private const val PICTURE_QUALITY_FULL = 100
		private const val PICTURE_MAX_SIZE_PX = 512
		private const val MEDIA_TYPE = "image/jpeg"
		/**
		 * Encoded data must be strictly smaller than this, which means below 917,504 bytes.
		 */
		private const val MAX_UPLOAD_SIZE = 896 * 1024 // = 896 kB
	}

	/**
	 * Also implements RequestError so it can be wrapped by ResponseError.requestError when
	 * resizing yields no bitmap.
	 */
	private class BitmapNotAvailableException : IllegalArgumentException(), RequestError

	/**
	 * Raised at the start of each upload or delete and cleared before a normal return, so
	 * isLoading reports a call in flight.
	 */
	private var loading: Boolean = false

	override fun isLoading(): Boolean = loading

	override suspend fun uploadProfileImage(profileImage: Bitmap): AsyncResult<Bitmap, ResponseError<out RequestError>> {
		loading = true
		return withContext(Dispatchers.IO) {
			// The full-quality byte array is what resizeBitmap works on, and a null result ends
			// the upload with an error before anything is sent.
			val resizedBitmap = compressBitmap(
					profileImage,
					PICTURE_QUALITY_FULL
				).resizeBitmap(PICTURE_MAX_SIZE_PX, PICTURE_MAX_SIZE_PX)
			if (resizedBitmap == null) {
				loading = false
				return@withContext AsyncResult.Error(ResponseError.requestError(BitmapNotAvailableException()))
			}

			val compressedImageData = compressUntilSizeFits(resizedBitmap)
			val updateResult =
				userDataRepository.updateProfilePictureAwait(compressedImageData, MEDIA_TYPE)
			loading = false
			// On success the result carries the resized bitmap, not the bytes that were uploaded.
			updateResult.mapSuccess { resizedBitmap }
		}
	}

	/**
	 * Unlike upload this stays on the caller's dispatcher, and a success value is replaced by
	 * Unit.
	 */
	override suspend fun deleteProfileImage(): AsyncResult<Unit, ResponseError<out RequestError>> {
		loading = true
		val deleteResult = userDataRepository.deleteProfilePicture()
		loading = false
		return when (deleteResult) {
			is AsyncResult.Success -> AsyncResult.Success(Unit)
			is AsyncResult.Error -> AsyncResult.Error(deleteResult.error)
		}
	}

	/**
	 * Example: if quality 95 gives 1,000,000 bytes and 90 gives 900,000, the quality 90 array is
	 * returned because 900,000 < 917,504. If even quality 20 is too large, it is encoded a second
	 * time and returned anyway.
	 */
	private fun compressUntilSizeFits(bitmap: Bitmap): ByteArray {
		PICTURE_QUALITIES.forEach {
			with(compressBitmap(bitmap, it)) {
				if (this.size < MAX_UPLOAD_SIZE) {
					return this
				}
			}
		}
		MBLoggerKit.w("Unable to compress profile image to meet size restriction")
		return compressBitmap(bitmap, PICTURE_QUALITIES.last())
	}

	private fun compressBitmap(bitmap: Bitmap, quality: Int): ByteArray =
		bitmap.toByteArray(quality, false)
}
