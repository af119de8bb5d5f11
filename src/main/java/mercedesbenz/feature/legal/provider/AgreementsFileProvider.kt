package mercedesbenz.feature.legal.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the agreement documents that the SDK stores (PDF files) to the app that shows them, under
 * the authority "<package>.legal.agreements" (see the manifest and res/xml/legal_paths.xml).
 */
class AgreementsFileProvider : FileProvider() {

    companion object {
        fun getUriForFile(context: Context, file: File): Uri =
            getUriForFile(context, context.packageName + ".legal.agreements", file)
    }
}
