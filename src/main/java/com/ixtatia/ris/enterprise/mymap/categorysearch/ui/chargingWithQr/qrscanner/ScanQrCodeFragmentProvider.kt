package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

import androidx.fragment.app.Fragment

/**
 * Gives the screen that scans a charging point's QR code in the current market.
 */
interface ScanQrCodeFragmentProvider {
    fun scanQrCodeFragment(): Fragment
}

/**
 * The QR code scanner of all markets.
 */
class GlobalScanQrCodeFragmentProvider : ScanQrCodeFragmentProvider {
    override fun scanQrCodeFragment(): Fragment = ScanQrCodeFragment()
}
