/*
 * Shows the incidence detection screen as a leaf-page dialog with Compose content, and turns any
 * popup carried by the view model's state into a separate MBDialogFragment. Each popup shown is
 * reported back through dismissPopupState.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.vehiclealarm.ui.IncidenceDetectionScreen
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncidenceDetectionDialog(
) : LeafPageDialogFragment() {

    internal val viewModel: IncidenceDetectionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The back button is always shown, and closing goes through animateClose.
                IncidenceDetectionScreen(
                    showBackButton = true,
                    onCloseClick = {
                        animateClose()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; because a
            // StateFlow gives each new collector its current value, a popup still pending then is
            // shown when the view starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state, or a state without a popup, shows nothing.
                viewModel.state.collect { viewState ->
                    viewState?.popup?.let { showPopup(it) }
                }
            }
        }
    }

    internal fun showPopup(showState: IncidenceDetectionViewState.IncidencePopupState) {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(showState.title)
            withMessage(showState.text)
            withPositiveButton(showState.confirmLabel) {
                showState.confirmAction?.invoke()
            }
            // The negative button is added only when a dismiss label exists, so otherwise the
            // popup offers just the confirm button.
            showState.dismissLabel?.let(this::withNegativeButton)
        }.build()
        // Placed on the activity's fragment manager, not a child manager, under the fixed
        // POPUP_TAG.
        dialog.showOrReplace(
            fragmentManager = requireActivity().supportFragmentManager,
            tag = POPUP_TAG
        )
        // Reported after the dialog is placed; without it, every later emission still carrying the
        // same popup would build and show it again.
        viewModel.dismissPopupState()
    }


    companion object {

        private const val POPUP_TAG = "reset_theft_warning_popup"

        fun newInstance(isSubLeafPage: Boolean): IncidenceDetectionDialog {
            return IncidenceDetectionDialog().apply {
                // Only the sub-leaf flag comes from the caller.
                arguments = DialogParams.create(
                    isSubLeafPage = isSubLeafPage
                )
            }
        }
    }
}
