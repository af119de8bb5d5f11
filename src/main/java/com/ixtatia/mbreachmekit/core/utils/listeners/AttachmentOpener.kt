/*
 * Opens a local attachment file in another app through a FileProvider content URI, and opens a
 * fixed store listing. The object holds one attachment listener shared by all callers.
 * setAttachmentListener replaces any earlier one, and it is called only when no app can handle the
 * attachment's type. Without a listener set, that failure produces no visible result.
 */
package com.ixtatia.mbreachmekit.core.utils.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.ixtatia.mbreachmekit.domain.model.LocalAttachment

import java.io.File

object AttachmentOpener {
    private var attachmentListener: ((LocalAttachment) -> Unit)? = null

    fun openAttachment(attachment: LocalAttachment, context: Context) {
        try {
            // A null or blank path skips everything, so nothing opens and the listener is not
            // called.
            attachment.path.takeIf { !it.isNullOrBlank() }?.let { path ->
                val file = File(path)
                val uri =
                    FileProvider.getUriForFile(
                        context,
                        context.packageName.plus(".mbreachmekit.provider"),
                        file
                    )
                uri?.let {
                    // The read-permission flag lets the receiving app open the content URI for the
                    // attachment's MIME type.
                    val intent =
                        Intent(Intent.ACTION_VIEW).setDataAndType(uri, attachment.type)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    context.startActivity(intent)
                }
            }
        } catch (error: ActivityNotFoundException) {
            error.stackTrace
            // The listener receives the attachment that could not be opened.
            attachmentListener?.invoke(attachment)
        }
    }

    fun openStore(context: Context) {
        try {
            // The market scheme needs a store app; if none is installed, the exception is caught
            // and nothing else happens.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.microsoft.office.excel")
                )
            )
        } catch (error: ActivityNotFoundException) {
            error.stackTrace
        }
    }

    fun setAttachmentListener(listener: (LocalAttachment) -> Unit) {
        attachmentListener = listener
    }
}
