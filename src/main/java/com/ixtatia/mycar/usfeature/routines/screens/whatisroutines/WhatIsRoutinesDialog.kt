/*
 * Shows a dialog that explains routines, with a Compose UI hosted inside a ConstraintLayout.
 * newInstance stores the dialog parameters in the fragment arguments. onCreateView builds the
 * ComposeView, wraps it in the layout and registers the wrapper for swipe-to-close. The composable
 * content takes its header's sub-page flag from dialogParams and uses dismiss as the close action.
 */
package com.ixtatia.mycar.usfeature.routines.screens.whatisroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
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

class WhatIsRoutinesDialog: LeafPageDialogFragment() {

    companion object {
        /**
         * The parameters go into the fragment arguments rather than a constructor, so Android
         * restores them when it recreates the fragment.
         */
        fun newInstance(isSubLeafPage: Boolean) = WhatIsRoutinesDialog().apply {
            arguments = DialogParams.create(isSubLeafPage, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            requireContext().let { context ->
                ComposeView(context).apply {
                    setContent {
                        AppTheme {
                            // Passing dismiss as a reference means the header's close button ends
                            // the dialog directly.
                            WhatIsRoutinesScreenContent(onNavigationIconClicked = ::dismiss)
                        }
                    }
                }.wrapConstraintsLayout().also {
                    // The swipe gesture is registered on the wrapping ConstraintLayout, the view
                    // actually returned as the root, not on the inner ComposeView.
                    setSwipeToCloseView(it)
                }
            }

    private fun ComposeView.wrapConstraintsLayout() =
            ConstraintLayout(requireContext()).apply {
                // The width fills the parent while the height wraps, so the dialog grows only as
                // tall as the Compose content.
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                addView(this@wrapConstraintsLayout)
            }

    @Composable
    fun WhatIsRoutinesScreenContent(onNavigationIconClicked: () -> Unit) =
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // The header's sub-page mode comes from dialogParams, not from a composable
                // parameter.
                LeafPageHeader(
                    title = stringResource(R.string.mystar_leafpage_routines_title),
                    isSubLeafPage = dialogParams.isSubLeafPage,
                    onCloseClick = onNavigationIconClicked
                )
                MBDivider(
                    modifier = Modifier
                        .background(AppTheme.colors.surface1)
                        .padding(horizontal = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.grey3
                )
                // The routines explanation body sits below the header and divider, aligned to the
                // top start of the column.
                WhatIsRoutinesLeafPageContent()
            }

}
