/*
 * Shows the legal inspection screen inside a leaf page dialog that can be swiped closed.
 * newInstance stores isSubLeafPage in the dialog arguments. onCreateView renders
 * LegalInspectionScreen in a ComposeView and passes it an error callback and a close callback.
 * onViewCreated enables swipe to close. The error dialog's close button also closes the leaf page.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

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

internal class LegalInspectionLeafPageFragment : LeafPageDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Both callbacks are remembered with this fragment as the key, so recomposition
                // reuses the same lambda instances instead of creating new ones.
                LegalInspectionScreen(
                    dialogParams.isSubLeafPage,
                    remember(this@LegalInspectionLeafPageFragment) { ::showErrorDialog },
                    remember(this@LegalInspectionLeafPageFragment) { { animateClose() } }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
    }

    // Error dialog
    private fun showErrorDialog() {
        MBDialogFragment.Builder().run {
            withTitle(getString(R.string.mystar_general_error_title))
            withMessage(getString(R.string.mystar_generic_error_message))
            withPositiveButton(getString(R.string.mystar_generic_close)) { animateClose() }
            build().show(childFragmentManager, TAG_DIALOG_ERROR)
        }
    }

    companion object {
        private const val TAG_DIALOG_ERROR = "dialogError"

        fun newInstance(isSubLeafPage: Boolean) = LegalInspectionLeafPageFragment().apply {
            // The second argument to DialogParams.create is always true here; only isSubLeafPage
            // varies between callers.
            arguments = DialogParams.create(isSubLeafPage, true)
        }
    }
}
