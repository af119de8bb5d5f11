/*
 * Wraps a camera QR reader: initialize attaches it, starts the camera and enables decoding only
 * after a one second delay. When a decoded string passes the listener's isResultValid check, the
 * reader stops the camera, detaches itself, disables decoding and reports the string.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes

class QrScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onQrCodeFoundListener: OnQrCodeFoundListener? = null
    private var qrCodeReaderView: QRCodeReaderSupportInvertedView? =
        QRCodeReaderSupportInvertedView(context).apply {
            setAutofocusInterval(AUTO_FOCUS_INTERVAL)
            // Decoding stays off until the delay posted by initialize, so frames seen before then
            // are ignored.
            setQRDecodingEnabled(false)
            setOnQRCodeReadListener { result, _ ->
                if (onQrCodeFoundListener?.isResultValid(result) == true) {
                    this@QrScannerView.setStopCamera()
                    this@QrScannerView.removeAllViewsInLayout()
                    setQRDecodingEnabled(false)
                    onQrCodeFoundListener?.onQrCodeFound(result)
                    setBackCamera()
                }
            }
        }

    fun initialize(onQrCodeFoundListener: OnQrCodeFoundListener?) {
        this.onQrCodeFoundListener = onQrCodeFoundListener
        // Removing first keeps the reader from being added twice when initialize runs again.
        removeAllViewsInLayout()
        addView(qrCodeReaderView)
        setStartCamera()
        postDelayed(
            {
                qrCodeReaderView?.setQRDecodingEnabled(true)
            },
            START_DECODING_DELAY,
        )
    }

    fun setTorchEnabled(isEnabled: Boolean) = qrCodeReaderView?.setTorchEnabled(isEnabled)

    fun setStartCamera() = qrCodeReaderView?.startCamera()

    fun setStopCamera() = qrCodeReaderView?.stopCamera()

    interface OnQrCodeFoundListener {
        // By default every decoded string is accepted.
        fun isResultValid(result: String): Boolean = true
        fun onQrCodeFound(text: String)
    }

    companion object {
        const val AUTO_FOCUS_INTERVAL = 2000L
        const val START_DECODING_DELAY = 1000L
    }
}
