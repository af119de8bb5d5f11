/*
 * Shows a dialog titled with the app-name string whose one text view shows the view model's sample
 * text.
 */
package com.ixtatia.mycar.screen.leafpage.sample

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.android.synthetic.main.dialog_sample.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SampleDialog : BaseDialogFragment<SampleViewModel>() {

    /**
     * Kept in a field so the titleRes getter returns the same constant resource on every read.
     */
    private val sampleTitleRes = R.string.app_name

    override val titleRes get() =
        sampleTitleRes

    override fun getLayoutRes() = R.layout.dialog_sample

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rewrites the text from sampleText on each view state the observer passes on.
        viewModel.viewState.observeFilterNotNull(this) {
            txt_sample.text = it.sampleText
        }
    }

    /**
     * Koin's getViewModel resolves the view model scoped to this fragment.
     */
    override fun createViewModel(): SampleViewModel = getViewModel()
}
