/*
 * Parses scanned QR text of the form id,securityCode into a station record, returning null when
 * the text is null or either part fails validation.
 */
package com.ixtatia.ris.enterprise.shared.qrscanner

data class ChargingStationDetailsFromQrCode(
    val id: String,
    val securityCode: String
) {
    companion object {
        fun createFromQrCode(qrCode: String?): ChargingStationDetailsFromQrCode? {
            if (qrCode == null) return null

            // Only the first and last comma-separated pieces are used, so any middle pieces are
            // ignored.
            val list = qrCode.split(QR_CODE_SPLIT_CHAR)
            val id = list.first()
            val securityCode = list.last()

            return if (isValidSecurityCode(securityCode) && isValidWallboxId(id)) {
                 ChargingStationDetailsFromQrCode(
                    id,
                    securityCode
                )
            } else null
        }

        private fun isValidSecurityCode(securityCode: String): Boolean =
            securityCode.toLongOrNull() != null && securityCode.length == LENGTH_OF_SECURITY_CODE

        private fun isValidWallboxId(wallboxId: String): Boolean =
            wallboxId.matches(Regex(QR_ID_REGEX)) && wallboxId.length == LENGTH_OF_ID

        private const val QR_CODE_SPLIT_CHAR = ","

        private const val QR_ID_REGEX = "[a-zA-Z]{3}(-[a-zA-Z0-9]{2}[0-9])(-[0-9]{3}){2}"

        /**
         * 15 matches the length the regex already forces: 3 letters plus three dash-led groups of
         * 4 characters.
         */
        private const val LENGTH_OF_ID = 15

        private const val LENGTH_OF_SECURITY_CODE = 10
    }
}
