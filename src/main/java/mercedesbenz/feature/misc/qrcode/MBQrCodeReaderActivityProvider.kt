package mercedesbenz.feature.misc.qrcode

import android.content.Context
import android.content.Intent

/**
 * Provides components which run the external QR Code Reader feature module
 * Do not keep references to features provided by this class,
 * if e.g. a feature was started by [startIntent], do not save the created intent for later
 */
object MBQrCodeReaderActivityProvider {

    /**
     * Key of the String result extra. Its value is null when the reader closed without a link,
     * including after camera permission was refused.
     */
    const val RESULT_EXTRA_UNIVERSAL_LINK = "RESULT_EXTRA_UNIVERSAL_LINK"

    /**
     * Creates an intent to launch the external reader. Give the intent to [Activity#startActivityForResult()]
     * The scanned link, if any, is returned in [RESULT_EXTRA_UNIVERSAL_LINK].
     * @param context context for creating the Intent
     * @param startMode mode the reader is started in
     * @return Intent for external QR Code Reader
     */
    fun startIntent(
        context: Context,
        startMode: StartMode
    ): Intent =
        MBQrCodeReaderActivity.startIntent(context, startMode)
}
