/*
 * Dialog fragment that shows the eco home layout under its own title, getting its EcoHomeViewModel
 * from Koin rather than building it.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EcoHomeDialog : BaseDialogFragment<EcoHomeViewModel>() {
    override fun getLayoutRes(): Int = R.layout.dialog_eco_home

    override val titleRes: Int
        get() = R.string.mycar_leafpage_eco_home_title

    override fun createViewModel(): EcoHomeViewModel = getViewModel()
}
