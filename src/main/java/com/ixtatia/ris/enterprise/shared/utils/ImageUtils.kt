/*
 * Builds the file and intents for choosing an image from the gallery or capturing one with a
 * camera. createImageChooserIntent creates a temporary JPEG file, gets a Uri for it and wraps a
 * gallery pick in a chooser. If the camera is allowed, it adds one capture intent per matching
 * camera app, each writing to that Uri, and returns the Uri together with the chooser.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.ixtatia.mbloggerkit.MBLoggerKit
import java.io.File
import java.util.ArrayList

const val IMAGE_FORMAT_JPEG = "jpg"
const val IMAGE_FORMAT_PNG = "png"
const val QUALITY_COMPRESS_TO_90 = 90
const val QUALITY_NO_COMPRESSION = 100

fun getImageCacheAndCreateFile(cacheDir: File, fileName: String): Uri? {
    val cachedFile = File(cacheDir, fileName)
    // run executes on the chain's result whether or not the file existed, so any old file is
    // deleted and a fresh empty one is created.
    return cachedFile
            .takeIf { it.exists() }
            ?.also { it.delete() }
            .run {
                cachedFile.createNewFile()
                Uri.fromFile(cachedFile)
            }
}

fun createImageChooserIntent(activity: Activity, isCameraAllowed: Boolean):
        ChooserIntent {

    val tempFile =
            File.createTempFile(activity.packageName, ".$IMAGE_FORMAT_JPEG", activity
            .filesDir)
    val outputFileUri = getUriForFile(activity, tempFile)

    val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    return Intent.createChooser(galleryIntent, "").apply {
        if (isCameraAllowed) {
            val cameraIntents: Array<Intent> = getCameraIntents(activity, outputFileUri)
            MBLoggerKit.d("Received ${cameraIntents.size} camera intents.")
            putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents)
        }
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
    }.run { ChooserIntent(outputFileUri,this) }

}

private fun getCameraIntents(hostActivity: Activity, outputFileUri: Uri):
        Array<Intent> {
    val captureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            }
    // Each resolved activity gets its own copy of the capture intent, pinned to that activity's
    // package.
    return hostActivity.packageManager.queryIntentActivities(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0)
            .asSequence()
            .map { Intent(captureIntent).apply { setPackage(it.activityInfo.packageName) } }
            .toCollection(ArrayList<Intent>())
            .toTypedArray()
}
