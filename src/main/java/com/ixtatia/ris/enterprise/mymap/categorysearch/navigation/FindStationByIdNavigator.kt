/*
 * Swaps the child fragments of the FindStationById leaf page between the QR scanner and manual
 * input screens inside its fragment_container. The leafPage field must be set first, since every
 * transaction, back-stack pop and dismiss goes through it and does nothing while it is null.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragment

/**
 * Used to navigate through the historyStack of the FindStationById section.
 */
class FindStationByIdNavigator {
    var leafPage: FindStationByIdLeafPage? = null

    private fun replaceFragment(fragment: Fragment, doNotAppendToBackstack: Boolean = false) {
        // When true, each existing back-stack entry is popped before the replace, so the user
        // cannot go back to earlier screens.
        if (doNotAppendToBackstack) clearBackStack()
        leafPage?.childFragmentManager?.beginTransaction()?.run {
            replace(R.id.fragment_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    fun showScanQrCodeFragment(doNotAppendToBackstack: Boolean = false) {
        // Uses the leaf page's own scanner instance when it supplies one, and creates a new
        // ScanQrCodeFragment otherwise.
        val fragment = leafPage?.scanQrCodeFragment() ?: ScanQrCodeFragment()
        replaceFragment(fragment, doNotAppendToBackstack)
    }

    fun showManualInputFragment(cameraPermissionDeniedByUser:Boolean, doNotAppendToBackstack: Boolean = false) {
        val fragment = ManualInputFragment.newInstance(cameraPermissionDeniedByUser)
        replaceFragment(fragment, doNotAppendToBackstack)
    }

    fun dismiss() =
        leafPage?.dismissBackByUser()

    private fun clearBackStack() {
        leafPage?.childFragmentManager?.let { fragmentManager ->
            for (idx in 0 until fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
        }
    }
}
