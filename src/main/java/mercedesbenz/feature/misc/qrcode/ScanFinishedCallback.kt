package mercedesbenz.feature.misc.qrcode

/**
 * The host of the QR code reader: told when scanning ends, with or without a link.
 */
interface ScanFinishedCallback {
    fun onFinish()

    fun onFinishWithLink(link: String?)
}
