package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.qrscan

/**
 * The contract ID and the card UID read from an RFID card's QR code ("contractId,uid"; the UID in
 * hexadecimal digits).
 */
data class QrScanRfidCardResult(
    val contractId: String,
    val uId: String
) {
    companion object {
        fun createFromQrCode(qrCode: String?): QrScanRfidCardResult? {
            val parts = qrCode?.split(QR_CODE_SPLIT_CHAR)?.map { it.trim() } ?: return null
            if (parts.size != 2) return null
            val (contractId, uId) = parts
            return if (contractId.isNotEmpty() && uId.matches(Regex(UID_REGEX))) {
                QrScanRfidCardResult(contractId, uId)
            } else null
        }

        private const val QR_CODE_SPLIT_CHAR = ","

        private const val UID_REGEX = "[0-9a-fA-F]+"
    }
}
