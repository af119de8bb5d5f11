/*
 * Dialog for preconditioning, built on the shared aux-heat/precondition base class, with its view
 * model taken from Koin. Its title and its optional legal info overlay depend on whether 48V
 * precondition aux-heat is active. These values are lazy, so each check runs once, on first
 * access. After the view is created, the dialog observes info-popup events and shows each
 * unhandled one as a checkbox dialog.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondDialog
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PrecondDialog :
    BaseAuxheatPrecondDialog<PrecondViewModel>() {
    /**
     * Both legal overlay values stay null unless 48V precondition aux-heat is active.
     */
    override val overlayLegalInfoTitle: Int? by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) {
            R.string.mycar_leafpage_auxheat_infopopup_legal_title
        } else {
            null
        }
    }

    override val overlayLegalInfoText: Int? by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) {
            R.string.mycar_leafpage_auxheat_infopopup_legal_text
        } else {
            null
        }
    }

    override val titleRes: Int by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) {
            R.string.mystar_leafpage_precond_and_auxheat_title
        } else {
            R.string.mycar_leafpage_precond_title
        }
    }

    override fun createViewModel(): PrecondViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getContentIfNotHandled yields content once per event, so re-observing after a view
        // recreation does not show the same popup again.
        viewModel.showInfoDialogEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { popup ->
                MBCheckboxDialogFragment.Builder().apply {
                    withTitle(popup.title)
                    withMessage(popup.message)
                    withCheckboxText(getString(R.string.mystar_generic_do_not_show_again))
                    // The negative button is added only when the popup supplies its text.
                    popup.negativeButtonText?.let {
                        withNegativeButton(it) {
                            popup.onCancelClicked()
                        }
                    }
                    // The callback receives whether the do-not-show-again box was checked.
                    withPositiveButton(popup.positiveButtonText) { doNotShowAgainChecked ->
                        popup.onPositiveClicked(doNotShowAgainChecked)
                    }
                }.build().show(parentFragmentManager, PRECOND_POPUP_TAG)
            }
        }
    }

    companion object {
        const val PRECOND_POPUP_TAG = "PRECOND_POPUP_TAG"
    }
}
