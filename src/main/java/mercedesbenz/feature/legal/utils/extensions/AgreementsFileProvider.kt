package mercedesbenz.feature.legal.utils.extensions

import android.content.Context
import android.content.Intent
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import java.io.File

private const val MIME_TYPE_PDF = "application/pdf"

/** An intent that shows the stored PDF at [filePath], or null when no app on the device shows PDFs. */
fun AgreementsFileProvider.Companion.getPdfIntent(context: Context, filePath: String): Intent? =
    Intent(Intent.ACTION_VIEW)
        .setDataAndType(getUriForFile(context, File(filePath)), MIME_TYPE_PDF)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .takeIf { it.resolveActivity(context.packageManager) != null }
