package com.ixtatia.ris.enterprise.shared.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File

private const val TAG = "ContextIntents"

/** The app's files for other apps, through the manifest's file provider ("<package>.files"). */
fun getUriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".files", file)

/** Opens the phone app with the number filled in; the user places the call. */
fun Context.startDialIntent(phoneNumber: String) {
    startOutsideActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
}

@JvmName("startDialIntentOf")
fun startDialIntent(context: Context, phoneNumber: String) = context.startDialIntent(phoneNumber)

/** Opens the file in an app that shows its type (e.g. a PDF viewer). */
fun Context.startFileOpening(file: File) {
    val uri = getUriForFile(this, file)
    startOutsideActivity(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}

@JvmName("startFileOpeningOf")
fun startFileOpening(context: Context, file: File) = context.startFileOpening(file)

private fun Context.startOutsideActivity(intent: Intent) {
    try {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        MyStarLogger.e("No app for ${intent.action}", TAG, e)
    }
}
