/*
 * Shows the WLTP explanation as a dialog built on BaseDialogFragment; resource ids give its title
 * and layout, and Koin supplies its view model. Once the view exists, the dialog asks the view
 * model to load the info and hides the title header line. It then binds the combined value, info
 * text and disclaimer from each view state it receives into the layout's text views.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import kotlinx.android.synthetic.main.dialog_individualconsumption_wltpinfo.*

import org.koin.android.viewmodel.ext.android.getViewModel

class WltpInfoDialog: BaseDialogFragment<WltpInfoViewModel>() {

    @StringRes
    override val titleRes = R.string.mycar_leafpage_individualconsumption_explanation_whatiswltp_title

    override fun createViewModel(): WltpInfoViewModel = getViewModel()

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_individualconsumption_wltpinfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadWltpInfo()
        hideTitleHeaderLine()
        viewModel.viewState.observeFilterNotNull(this) {
            txt_wltp.text = it.wltpCombined
            txt_wltp_info.text = it.wltpInfo
            txt_wltp_disclaimer.text = it.wltpDisclaimer
        }
    }
}
