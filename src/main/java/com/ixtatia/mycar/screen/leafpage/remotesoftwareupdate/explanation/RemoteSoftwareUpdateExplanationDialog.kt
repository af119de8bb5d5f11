/*
 * Explains remote software updates in a dialog whose layout and title come from the two resource
 * overrides. Once the view exists, it hides the shadow divider, shows the plain divider, fills the
 * car-line label from the view model's state, and makes the installation text open a tutorial
 * popup. The view model is obtained through Koin in createViewModel.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.appendStringWithNewLines
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RemoteSoftwareUpdateExplanationDialog : BaseNoStatusBarDialog<RemoteSoftwareUpdateExplanationViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_remote_software_update_explanation
    override fun getTitleRes(): Int = R.string.mystar_leafpage_vehicle_software_update_title

    /**
     * Resolved lazily because resources need an attached context; both margins are read only
     * inside the click handler.
     */
    private val drawableMarginBottom: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_margin_default)
    }

    private val drawableMarginTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.common_dimension_40dp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.visual_area_divider_shadow).visibility = View.GONE
        requireView().findViewById<View>(R.id.img_divider).visibility = View.VISIBLE
        // Each delivered state rewrites the car-line label, so it follows later view model
        // updates.
        viewModel.viewState.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.txt_software_update_car_line).text =
                it.carLine
        }
        // Each tap builds a fresh popup with the image above the message, one close button, and no
        // tag, shown on the parent fragment manager.
        requireView().findViewById<TextView>(R.id.txt_installation_popup).setOnClickListener {
            DrawableDialogFragment.Builder()
                .withImageAboveMessage(
                    R.drawable.ic_software_update_popup,
                    DrawableDialogFragment.Margin(top = drawableMarginTop, bottom = drawableMarginBottom)
                )
                .withMessage(SpannableStringBuilder().apply {
                    // The menu path is appended after the tutorial text, and any line breaks
                    // between them come from appendStringWithNewLines.
                    appendStringWithNewLines(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_text))
                    append(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_menu_path))
                })
                .withPositiveButton(getString(R.string.mystar_leafpage_vehicle_software_update_close_tutorial_button))
                .build()
                .show(parentFragmentManager, null)
        }
    }

    override fun createViewModel(): RemoteSoftwareUpdateExplanationViewModel =
        getViewModel()
}
