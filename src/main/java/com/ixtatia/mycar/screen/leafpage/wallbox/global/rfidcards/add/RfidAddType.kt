package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add

/**
 * How a charging card is added: typed in by hand, or by scanning its QR code.
 */
enum class RfidAddType {
    MANUALLY,
    VIA_QR,
}
