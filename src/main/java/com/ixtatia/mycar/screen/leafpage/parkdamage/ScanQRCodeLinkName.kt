/*
 * Lists six QR-code, encryption and deletion link actions, each carrying a constant snake_case
 * linkName matching its name.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

enum class ScanQRCodeLinkName(val linkName: String) {
    SETUP_ENCRYPTION("setup_encryption"),
    SCAN_QR_CODE("scan_qr_code"),
    SCAN_QR_CODE_AGAIN("scan_qr_code_again"),
    DELETE_COLLISION_EVENTS("delete_collision_events"),
    DELETE_SCANNED_CODE("delete_scanned_code"),
    CANCEL_SCANNING("cancel_scanning")
}
