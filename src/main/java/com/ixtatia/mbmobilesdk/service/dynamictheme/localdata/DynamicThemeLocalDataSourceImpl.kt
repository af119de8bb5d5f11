/*
 * Loads a previously unpacked theme from a per-request directory under the extractor's base
 * directory. It turns the known asset files into absolute paths, plus colour and layout values
 * parsed from a JSON config. Saving and clearing are handed to the extractor. Loading and saving
 * run on the injected dispatcher, which is IO by default. Loading looks in the extractor's base
 * directory joined with the sanitized request name, and a missing, non-directory or empty folder
 * yields null.
 */
package com.ixtatia.mbmobilesdk.service.dynamictheme.localdata

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicMetaInfo
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicTheme
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.extensions.generateFileName
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.model.DynamicThemeMetaData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

class DynamicThemeLocalDataSourceImpl(
    private val dynamicThemeExtractor: DynamicThemeExtractor,
    private val fileNameSanitizer: FileNameSanitizer,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DynamicThemeLocalDataSource {

    /**
     * Returns null only when the request gives no name or the folder is missing or empty.
     * Otherwise it returns a DynamicTheme whose fields are null for each asset not found, so
     * callers must handle partial themes.
     */
    override suspend fun loadDynamicTheme(dynamicThemeRequest: DynamicThemeRequest): DynamicTheme? {
        return withContext(coroutineDispatcher) {
            val destinationDir =
                getDestinationDirectory(dynamicThemeRequest) ?: run {
                    MBLoggerKit.e(
                        "Can't load dynamic theme from local because of invalid dynamicThemeRequest: $dynamicThemeRequest",
                        TAG_THEME_LOADING
                    )
                    return@withContext null
                }

            if (!destinationDir.exists() || !destinationDir.isDirectory) {
                MBLoggerKit.i("Didn't find any existing directory at ${destinationDir.absolutePath}", TAG_THEME_LOADING)
                return@withContext null
            }

            // listFiles returns null on an I/O error, and that case and an empty array both end
            // the load.
            val fileList = destinationDir.listFiles()?.takeIf { it.isNotEmpty() } ?: run {
                MBLoggerKit.e("Found directory ${destinationDir.absolutePath} but directory was empty.", TAG_THEME_LOADING)
                return@withContext null
            }

            // An asset matches on its exact base name plus an allowed extension. For example,
            // foreground.webp matches, but foreground.jpg and Foreground.png do not. If both png
            // and webp exist, the first one in listFiles order wins, and that order is not fixed.
            val foreground = findFile(fileList, FOREGROUND_FILE_NAME, listOf(FILE_EXTENSION_PNG, FILE_EXTENSION_WEBP))
            val background = findFile(fileList, BACKGROUND_FILE_NAME, listOf(FILE_EXTENSION_PNG, FILE_EXTENSION_WEBP))
            val animation = findFile(fileList, ANIMATION_CONFIG_FILE_NAME, listOf(FILE_EXTENSION_JSON))
            val images = findDir(fileList, DIRECTORY_NAME_IMAGES)
            val title = findFile(fileList, TITLE_FILE_NAME, listOf(FILE_EXTENSION_PNG, FILE_EXTENSION_WEBP))
            val toolbarLogo = findFile(fileList, TOOLBAR_LOGO_FILE_NAME, listOf(FILE_EXTENSION_PNG, FILE_EXTENSION_WEBP))
            // A missing config leaves metaInfo null, so DynamicMetaInfo below is still built, with
            // all-null values. Malformed JSON makes Gson throw, and that exception escapes this
            // method.
            val metaInfo = findFile(fileList, META_CONFIG_FILE_NAME, listOf(FILE_EXTENSION_JSON))
                ?.readText(charset = Charsets.UTF_8)
                ?.let {
                    Gson().fromJson(it, DynamicThemeMetaData::class.java)
                }
            return@withContext DynamicTheme(
                foreground?.absolutePath,
                background?.absolutePath,
                animation?.absolutePath,
                images?.absolutePath,
                title?.absolutePath,
                toolbarLogo?.absolutePath,
                DynamicMetaInfo(
                    metaInfo?.colorTop,
                    metaInfo?.colorBottom,
                    metaInfo?.relativeHorizonPosition,
                    metaInfo?.backgroundAspectRatio
                )
            ).also {
                MBLoggerKit.i("Found directory ${destinationDir.absolutePath} locally with contents: $it", TAG_THEME_LOADING)
            }
        }
    }

    override suspend fun saveDynamicTheme(
        responseBody: ResponseBody,
        dynamicThemeRequest: DynamicThemeRequest
    ) {
        // Extraction uses the same dispatcher as loading, so the blocking stream and file I/O
        // stays off the caller's thread.
        withContext(coroutineDispatcher) {
            dynamicThemeExtractor.extractAndSaveFiles(responseBody, dynamicThemeRequest)
        }
    }

    /**
     * Returns null when generateFileName gives null. Otherwise the sanitized name is resolved as a
     * child of the extractor's base directory.
     */
    private fun getDestinationDirectory(dynamicThemeRequest: DynamicThemeRequest): File? {
        return dynamicThemeRequest.generateFileName()?.let {
            File(dynamicThemeExtractor.baseDir(), fileNameSanitizer.sanitizeDirectory(it))
        }
    }

    /**
     * Returns the first directory with exactly this name, and a regular file with the same name is
     * skipped.
     */
    private fun findDir(fileList: Array<File>, name: String): File? {
        for (file in fileList) {
            if (file.isDirectory && file.name == name) {
                return file
            }
        }
        return null
    }

    private fun findFile(fileList: Array<File>, name: String, fileExtensions: List<String>): File? {
        for (file in fileList) {
            if (file.nameWithoutExtension == name && file.extension in fileExtensions) {
                return file
            }
        }
        return null
    }

    /**
     * This is not wrapped in the dispatcher, so the deletion runs on whichever thread calls it.
     */
    override fun deleteAll() {
        dynamicThemeExtractor.deleteAllCaches()
    }

    /**
     * The base names are compared with File.nameWithoutExtension, so they must not include an
     * extension.
     */
    private companion object {
        const val TAG_THEME_LOADING = "DynamicThemeLoading"
        const val FOREGROUND_FILE_NAME = "foreground"
        const val BACKGROUND_FILE_NAME = "background"
        const val ANIMATION_CONFIG_FILE_NAME = "animation"
        const val TOOLBAR_LOGO_FILE_NAME = "toolbar_image"
        const val TITLE_FILE_NAME = "title"
        const val META_CONFIG_FILE_NAME = "config"
        const val FILE_EXTENSION_PNG = "png"
        const val FILE_EXTENSION_WEBP = "webp"
        const val FILE_EXTENSION_JSON = "json"
        const val DIRECTORY_NAME_IMAGES = "images"
    }
}
