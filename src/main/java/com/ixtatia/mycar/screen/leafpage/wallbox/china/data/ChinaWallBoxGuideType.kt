package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * Which guide the China wallbox page shows: none, scanning the QR code, or using several wallboxes.
 */
enum class ChinaWallBoxGuideType {
    NONE,
    QR,
    MULTI,
}
