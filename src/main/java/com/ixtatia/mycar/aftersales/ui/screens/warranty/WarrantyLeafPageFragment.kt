/*
 * Shows the warranty screen as a Compose page inside a leaf-page dialog fragment, wrapped in the
 * app theme. The screen reports two events back to the fragment. A close request runs the closing
 * animation. An error opens a modal error dialog whose only button also closes the page.
 * Swipe-to-close is attached once the view exists, and instances are built through newInstance,
 * which stores DialogParams as the fragment arguments.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment

class WarrantyLeafPageFragment : LeafPageDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The Compose content is created in code rather than inflated, so this ComposeView is the
        // fragment's whole view hierarchy.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    WarrantyScreen(
                        onCloseClick = remember(this@WarrantyLeafPageFragment) {
                            { animateClose() }
                        },
                        onError = remember(this@WarrantyLeafPageFragment) {
                            this@WarrantyLeafPageFragment::showErrorDialog
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because it needs the view that onCreateView has
        // already returned.
        setSwipeToCloseView(view)
    }

    /**
     * Hosted by childFragmentManager, so the dialog belongs to this fragment; its close button
     * dismisses the whole leaf page, not just the dialog.
     */
    private fun showErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_general_error_title))
            .withMessage(getString(R.string.mystar_generic_error_message))
            .withPositiveButton(
                getString(R.string.mystar_generic_close),
                clickAction = {
                    animateClose()
                }
            )
            .build().show(childFragmentManager, TAG_DIALOG_ERROR)
    }

    companion object {
        private const val TAG_DIALOG_ERROR = "dialogError"
        fun newInstance(
            isSubLeafPage: Boolean,
        ): WarrantyLeafPageFragment = WarrantyLeafPageFragment().apply {
            // onCreateView reads isSubLeafPage back from these arguments.
            arguments = DialogParams.create(isSubLeafPage)
        }
    }
}
