/*
 * Opens an agreement PDF in an outside viewer, or tells the user that no PDF reader is available.
 */
package mercedesbenz.feature.legal.utils.extensions

import androidx.fragment.app.FragmentActivity
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.provider.AgreementsFileProvider

fun FragmentActivity.showPdfIntentOrError(path: String) {
    val intent = AgreementsFileProvider.getPdfIntent(this, path)
    // When AgreementsFileProvider returns a null intent, an okay dialog is shown instead of
    // starting an activity.
    if (intent != null) {
        startActivity(intent)
    } else {
        showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
    }
}
