/*
 * Gathers stateless helpers for the support module: permission requests, opening the app-settings
 * screen, describing the app, device and OS, comparing locales, formatting dates, checking phone
 * numbers and naming files. The central piece is makeAttachments, which on the IO dispatcher loads
 * each image through BitmapHelper, fits it into the 1080 by 1080 box, JPEG-compresses it and
 * Base64-encodes it. It repeats the whole pass at lower quality until the compressed bytes fit the
 * size cap. resizeBitmap and compressBitmap serve only that loop. The object keeps no mutable
 * state; its shared values are constants and the compiled phone regex.
 */
package com.ixtatia.mbsupportkit.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.common.EmailAttachmentDto
import com.ixtatia.mbsupportkit.extensions.toCacDateTimeString
import com.ixtatia.mbsupportkit.extensions.toOnlyDate

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions", "MaxLineLength")
internal object SupportUtils {
    private const val DEFAULT_VERSION_NAME = "unknown"

    /**
     * Together with TARGET_HEIGHT this bounds a box; images are scaled up or down to fit it with
     * their aspect ratio kept.
     */
    private const val TARGET_WIDTH = 1080
    private const val TARGET_HEIGHT = 1080
    private const val MAX_TOTAL_SIZE = 3 * 1024 * 1024    // 3 MB
    private const val INITIAL_QUALITY = 100
    private const val MIN_QUALITY = 10
    private const val QUALITY_STEP = 5
    /**
     * Starting at 100 and stepping by 5, the 18 attempts try qualities 100, 95 and so on down to
     * 15.
     */
    private const val MAX_ATTEMPTS = 18

    private const val TIME_PATTERN_24H = "HH:mm"
    private const val TIME_PATTERN_12H = "hh:mm a"

    /**
     * Accepts an optional leading plus followed by 1 to 15 digits and nothing else, so "+12345"
     * matches but "123 45" or "12-34" do not.
     */
    private val REGEX_PHONE_NUMBER = "^\\+?[0-9]{1,15}\$".toRegex()

    fun requestPermissions(
        activity: Activity?,
        requestCode: Int,
        vararg permissions: String,
    ) {
        if (activity == null) {
            return
        }

        // Only permissions not yet granted are requested again.
        val neededPermissions =
            permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()

        // When everything is already granted, no dialog appears and the caller gets no result
        // callback for requestCode.
        if (neededPermissions.isEmpty()) return

        ActivityCompat.requestPermissions(activity, neededPermissions, requestCode)
    }

    fun toAppSettings(
        context: Context?,
        packageName: String,
    ) {
        if (context == null) {
            return
        }
        // Opens the system details page for the given package, where the user can change
        // permissions denied earlier.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun getAppVersion(context: Context): String {
        return try {
            // versionName can be null, so it falls back to the same default as a missing package.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                ?: DEFAULT_VERSION_NAME
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            DEFAULT_VERSION_NAME
        }
    }

    fun getDeviceName(): String {
        return Build.MANUFACTURER + ":" + Build.PRODUCT + " (" + Build.MODEL + ")"
    }

    fun getOsName(): String {
        // BASE_OS is empty on most builds, which leads to the "Android " plus release string
        // branch.
        val baseOperatingSystem = Build.VERSION.BASE_OS
        return if (baseOperatingSystem.isNotEmpty()) {
            Build.VERSION.BASE_OS + " " + Build.VERSION.RELEASE
        } else {
            "Android " + Build.VERSION.RELEASE
        }
    }

    fun getAppName(context: Context): String {
        val stringId = context.applicationInfo.labelRes
        // A labelRes of 0 means the label was given as a literal string rather than a resource.
        return if (stringId == 0) {
            context.applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(stringId)
        }
    }

    suspend fun makeAttachments(
        context: Context? = null,
        imageUris: List<Uri>? = null,
    ): List<EmailAttachmentDto> {
        // Decoding, scaling and compressing are blocking work, hence the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val attachmentList = ArrayList<EmailAttachmentDto>()
            var quality = INITIAL_QUALITY
            var totalSize = 0
            // Lower the JPEG quality step by step until all images fit into MAX_TOTAL_SIZE
            for (attempt in 0 until MAX_ATTEMPTS) {
                // Each attempt rebuilds the list from scratch, decoding and scaling every image
                // again before compressing at the new quality.
                attachmentList.clear()
                totalSize = 0
                // A null context or URI list yields an empty list. An image that fails to load is
                // skipped but still uses up its index, so names can jump, for example image0.jpeg
                // then image2.jpeg.
                imageUris?.forEachIndexed { index, imageUri ->
                    if (context != null) {
                        val bitmap =
                            try {
                                BitmapHelper.loadBitmap(context, imageUri)
                            } catch (e: Exception) {
                                MBLoggerKit.e("Could not load image for attachment, error: ${e.message}")
                                null
                            } ?: return@forEachIndexed

                        val resized = resizeBitmap(bitmap, TARGET_WIDTH, TARGET_HEIGHT)
                        val compressed = compressBitmap(resized, quality)
                        // The cap is checked against raw JPEG bytes; the Base64 text placed in the
                        // attachment is about a third larger.
                        totalSize += compressed.size

                        val encoded = Base64.encodeToString(compressed, Base64.DEFAULT)
                        val fileName = "image$index.jpeg"
                        attachmentList.add(EmailAttachmentDto(encoded, fileName))
                    }
                }

                // Stops at the first attempt that fits. If none fits within MAX_ATTEMPTS, the list
                // from the last attempt is returned anyway, even though it is over the limit.
                if (totalSize <= MAX_TOTAL_SIZE || quality <= MIN_QUALITY) {
                    break
                }
                quality -= QUALITY_STEP
            }

            attachmentList
        }
    }

    private fun compressBitmap(
        bitmap: Bitmap,
        quality: Int,
    ): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }

    private fun resizeBitmap(
        bitmap: Bitmap,
        maxWidth: Int,
        maxHeight: Int,
    ): Bitmap {
        val ratioWidth = maxWidth.toFloat() / bitmap.width
        val ratioHeight = maxHeight.toFloat() / bitmap.height
        // Using the smaller ratio keeps both sides inside the box, e.g. 4000x3000 gives ratios
        // 0.27 and 0.36, so scale 0.27 yields 1080x810. A 540x270 image gives ratios 2 and 4, so
        // it grows to 1080x540.
        val scale = min(ratioWidth, ratioHeight)

        val scaledWidth = (bitmap.width * scale).toInt()
        val scaledHeight = (bitmap.height * scale).toInt()
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
    }

    fun formatCacDateTime(
        date: LocalDate?,
        timeString: String?,
        languageCode: String,
    ): String {
        // The 12-hour pattern is tried first, so "02:30 PM" becomes 14:30. "14:30" fails there and
        // is parsed by the 24-hour pattern. The language tag decides the expected AM/PM text.
        val ptPattern = DateTimeFormatter.ofPattern(TIME_PATTERN_12H, Locale.forLanguageTag(languageCode))
        val enPattern = DateTimeFormatter.ofPattern(TIME_PATTERN_24H, Locale.forLanguageTag(languageCode))
        val timeOnly =
            try {
                LocalTime.parse(timeString, ptPattern)
            } catch (e: Exception) {
                try {
                    LocalTime.parse(timeString, enPattern)
                } catch (e: Exception) {
                    // A null or unparsable time makes both parses throw, so only the date is
                    // formatted.
                    null
                }
            }
        // Without a date the result is empty even when a valid time was given.
        return if (date != null) {
            if (timeOnly != null) {
                val localDateTime = date.atTime(timeOnly)
                val instant =
                    localDateTime
                        .atZone(ZoneId.systemDefault())
                        .toInstant()
                Date.from(instant).toCacDateTimeString()
            } else {
                // only date present
                val instant =
                    date
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                Date.from(instant).toOnlyDate()
            }
        } else {
            ""
        }
    }

    fun getFileName(
        context: Context,
        uri: Uri,
    ): String? {
        // Only DISPLAY_NAME is projected; a null cursor or an empty result gives null.
        val returnCursor =
            context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)
        return returnCursor?.use { cursor ->
            val nameIndex = 0 // DISPLAY_NAME is the only column we query
            if (cursor.moveToFirst()) {
                cursor.getString(nameIndex)
            } else {
                null
            }
        }
    }

    fun isValidPhoneNumber(number: String?): Boolean {
        // Null input counts as invalid.
        return number?.matches(REGEX_PHONE_NUMBER) ?: false
    }

    fun getCurrentDateWithGivenFormat(format: String): String {
        var utcToLocalDate = ""
        // Uses the default locale and time zone; an invalid pattern throws inside the try, is
        // logged and leaves the empty string as the result.
        try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            utcToLocalDate = sdf.format(Date())
        } catch (e: Exception) {
            MBLoggerKit.e("Error occurred during getting date in given format(format:$format), error: ${e.message}")
        }

        return utcToLocalDate
    }

    fun getUniqueId(): String {
        return UUID.randomUUID().toString()
    }

    fun getConfirmationState(isFeedbackPositive: Boolean): String {
        return if (isFeedbackPositive) {
            "yes"
        } else {
            "no"
        }
    }

    /**
     * Only the directory may be created here; the file itself is not. The name has one-second
     * resolution, so two calls within the same second return the same path.
     */
    fun getOutputMediaFile(context: Context): File {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        val mediaStorageDir =
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "Camera",
            )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdir()) {
                MBLoggerKit.e("Create Directory", "Main Directory Created : $mediaStorageDir")
            }
        }

        // Create a media file name

        // For unique file name appending current timeStamp with file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        val mediaFile: File

        mediaFile = File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")

        return mediaFile
    }

    fun getDeviceLocale(): String {
        // Reads the first system locale, not the app's resources. A locale without a country gives
        // a value ending in a hyphen, such as "en-".
        val defaultLocale = Resources.getSystem().configuration.locales[0]
        return "${defaultLocale.language}-${defaultLocale.country}"
    }

    suspend fun isDeviceLocaleSameAsAppLocale(): Boolean {
        val appLocale = MBSupportKit.localeProvider().getLocale()
        val deviceLocale = getDeviceLocale()
        MBLoggerKit.p(
            "Comparing user locale and device locale - App Locale: $appLocale, Device Locale: $deviceLocale",
            component = "rssm",
            eventId = "rssm-0001",
        )
        // Comparison ignores case, so "en-us" matches "en-US". The provider's value must use the
        // same language-country form with a hyphen to ever match.
        return appLocale.equals(deviceLocale, true)
    }
}
