/*
 * Hosts NextServiceScreen in a Compose view inside a leaf-page dialog fragment. The screen's
 * error, close and info-icon callbacks are wired to this fragment's dialog and close helpers.
 * onViewCreated then enables swipe-to-close on the root view. Both dialogs are shown on the child
 * fragment manager, each under its own tag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation

class NextServiceLeafPageFragment : LeafPageDialogFragment() {

    companion object {

        private const val TAG_DIALOG_INFORMATION = "dialogInformation"
        private const val TAG_DIALOG_ERROR = "dialogError"

        /**
         * Build instances through this factory so the arguments bundle is set before the fragment
         * is attached. isSubLeafPage is passed to DialogParams unchanged.
         */
        fun newInstance(isSubLeafPage: Boolean) = NextServiceLeafPageFragment().apply {
            arguments = DialogParams.create(isSubLeafPage, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // isActive is fixed to false. The callbacks are function references, so the
                    // screen calls back into this fragment instance.
                    NextServiceScreen(
                        isActive = false,
                        onError = ::showErrorDialog,
                        onCloseClick = ::animateClose,
                        onInfoIconClick = ::showInformationDialog
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view here is the ComposeView returned by onCreateView, so swipe-to-close covers the
        // whole screen.
        setSwipeToCloseView(view)
    }

    /**
     * This is reached only through the onInfoIconClick reference given to NextServiceScreen. The
     * title and description from the screen are shown as they are, with a single close button.
     */
    @Suppress("UnusedPrivateMember")
    private fun showInformationDialog(title: String, description: String) {
        MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(description)
            withOrientation(DialogButtonOrientation.VERTICAL)
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
        }.build().show(childFragmentManager, TAG_DIALOG_INFORMATION)
    }

    @Suppress("UnusedPrivateMember")
    private fun showErrorDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_general_error_title))
            withMessage(getString(R.string.mystar_generic_error_message))
            // The button's action calls animateClose, so confirming an error closes the whole leaf
            // page, not just the dialog.
            withPositiveButton(
                buttonText = getString(R.string.mystar_generic_close),
                clickAction = {
                    animateClose()
                }
            )
        }.build().show(childFragmentManager, TAG_DIALOG_ERROR)
    }
}
