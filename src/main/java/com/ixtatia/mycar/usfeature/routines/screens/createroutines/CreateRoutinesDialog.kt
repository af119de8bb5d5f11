/*
 * Shows the create-routine leaf page as a dialog fragment whose body is drawn with Compose.
 * onCreateView builds a ComposeView themed with AppTheme, wraps it in a full-width
 * ConstraintLayout and registers that wrapper for swipe-to-close before returning it. The Compose
 * content draws a header, titled from a string resource, above a divider. The header's close
 * button dismisses the dialog and is shown only when dialogParams reports a sub-leaf page.
 * newInstance packs that flag into the fragment arguments through DialogParams.create.
 */
package com.ixtatia.mycar.usfeature.routines.screens.createroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.usfeature.R
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

internal class CreateRoutinesDialog : LeafPageDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The lambda passed as close calls the fragment's dismiss, so the header's
                    // close button closes the whole dialog.
                    CreateRoutinesScreenContent { dismiss() }
                }
            }
        }
        // The wrapper, not the bare ComposeView, is both registered for swipe-to-close and
        // returned, so the swipe applies to the whole wrapped content.
        val boxView = wrapConstraintsLayout(composeView)
        setSwipeToCloseView(boxView)
        return boxView
    }

    /**
     * Wraps the Compose view in a ConstraintLayout with full width and wrapped height.
     */
    private fun wrapConstraintsLayout(composeView: ComposeView): ConstraintLayout = ConstraintLayout(requireContext()).apply {
        // Width spans the parent, while WRAP_CONTENT lets the height follow the header and
        // divider.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(composeView)
    }

    @Composable
    private fun CreateRoutinesScreenContent(close: () -> Unit) {
        val title = stringResource(R.string.mystar_leafpage_routines_createRoutine_button)
        // When this flag is false the header shows no close button, so it only decides whether
        // that button is visible.
        val isFullscreenFlow = dialogParams.isSubLeafPage
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            LeafPageHeader(title = title, showCloseButton = isFullscreenFlow, onCloseClick = { close() })
            MBDivider(
                modifier = Modifier
                    .background(AppTheme.colors.surface1)
                    .padding(horizontal = AppTheme.dimensions.paddingDefault),
                color = AppTheme.colors.grey3
            )
        }
    }

    companion object {
        fun newInstance(isSubLeafPage: Boolean): CreateRoutinesDialog {
            // Options go into the fragment arguments, so they survive recreation.
            return CreateRoutinesDialog().apply { arguments = DialogParams.create(isSubLeafPage) }
        }
    }
}
