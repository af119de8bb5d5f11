package mercedesbenz.feature.common.utils.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the app's own files (e.g. a legal document to share) to other apps, through the manifest's
 * file provider under the authority "<package>.mbappfamily.files".
 */
class MBAppFamilyFileProvider : FileProvider() {

    companion object {
        fun getUriForFile(context: Context, file: File): Uri =
            getUriForFile(context, context.packageName + ".mbappfamily.files", file)
    }
}
