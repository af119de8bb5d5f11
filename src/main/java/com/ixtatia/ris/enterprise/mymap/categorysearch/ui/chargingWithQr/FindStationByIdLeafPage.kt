/*
 * Leaf page that hosts the find-station-by-ID flow in its child fragment manager. From
 * onViewCreated until onDestroy it registers itself with FindStationByIdNavigator and first asks
 * it to show the QR scanner. Back presses and the left icon both follow the depth of the child
 * back stack. The asSubLeafPage argument switches the slide direction and keeps a back arrow.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragmentProvider
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.ext.android.inject

class FindStationByIdLeafPage : LeafPage() {

    private val navigator: FindStationByIdNavigator by inject()
    private val scanQrCodeFragmentProvider: ScanQrCodeFragmentProvider by inject()

    /**
     * This is read once, on first use, from the arguments set by newInstance. Missing arguments or
     * a missing key give false.
     */
    private val asSubLeafPage: Boolean by lazy {
        arguments?.getBoolean(AS_SUB_LEAF_PAGE, false) ?: false
    }

    override val animationType: AnimationUtils.Slide get() = if (asSubLeafPage) AnimationUtils.Slide.HORIZONTAL else AnimationUtils.Slide.VERTICAL

    fun scanQrCodeFragment(): Fragment = scanQrCodeFragmentProvider.scanQrCodeFragment()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.leaf_page_find_station, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator gets this page before showScanQrCodeFragment is called. onDestroy clears
        // the reference again.
        navigator.leafPage = this
        navigator.showScanQrCodeFragment()
        // Each push or pop in the child stack can switch the icon between close and back arrow.
        childFragmentManager.addOnBackStackChangedListener {
            refreshActionIcon()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.leafPage = null
    }

    override fun handleBackPressed(): Boolean {
        // For example, with two child entries the top one is popped and the page stays open
        // (false). With one or no entry the whole page is dismissed (true).
        return if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            false
        } else {
            dismiss()
            true
        }
    }

    private fun refreshActionIcon() {
        // postValue hands the icon to the LiveData asynchronously, so it is applied later on the
        // main thread.
        leafPageViewModel.imageLeftRes.postValue(updateLeftIcon())
    }

    /**
     * For example, a top-level page with one child entry shows the close icon, and after a second
     * entry it shows the arrow. A sub leaf page always shows the arrow.
     */
    override fun updateLeftIcon(): Int {
        return if (asSubLeafPage) {
            R.drawable.ic_arrow_start
        } else if (childFragmentManager.backStackEntryCount > 1) {
            R.drawable.ic_arrow_start
        } else {
            R.drawable.ic_close_mystar
        }
    }

    companion object {
        private const val AS_SUB_LEAF_PAGE = "arg.asSubLeafPage"

        /**
         * The default of false gives a top-level page that slides vertically.
         */
        fun newInstance(asSubLeafPage: Boolean = false) = FindStationByIdLeafPage().apply {
            val args = Bundle()
            args.putBoolean(AS_SUB_LEAF_PAGE, asSubLeafPage)
            arguments = args
        }
    }
}
