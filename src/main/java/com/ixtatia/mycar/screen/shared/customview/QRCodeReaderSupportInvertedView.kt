package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.hardware.Camera
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

/**
 * A QR code reader that also reads inverted codes (light modules on a dark ground): every other
 * camera frame is decoded with its brightness (the frame's luminance plane) inverted.
 */
@Suppress("DEPRECATION")
class QRCodeReaderSupportInvertedView(context: Context) : QRCodeReaderView(context) {

    private var invertFrame = false

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (invertFrame) {
            val size = camera.parameters.previewSize
            for (i in 0 until minOf(size.width * size.height, data.size)) {
                data[i] = (MAX_LUMINANCE - (data[i].toInt() and MAX_LUMINANCE)).toByte()
            }
        }
        invertFrame = !invertFrame
        super.onPreviewFrame(data, camera)
    }

    private companion object {
        const val MAX_LUMINANCE = 0xFF
    }
}
