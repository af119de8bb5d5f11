/*
 * Lays out a compose leaf page as a column: the optional header, a middle area, and an optional
 * row of discard and save actions. The middle area takes all the height left over by the header
 * and the row, so the row sits at the bottom. Loading takes precedence over content.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.R

/**
 * The frame of a compose leaf page: a header with the title, a close button (a back button on a sub leaf page) and
 * an optional end action, then the content in a constraint layout. A page with unsaved changes gets discard and save actions below the
 * content.
 */
@Composable
fun LeafPageView(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    showTopBar: Boolean = true,
    isSubLeafPage: Boolean = false,
    showCloseButton: Boolean = true,
    endActionIcon: EndActionIcon? = null,
    isScrollable: Boolean = false,
    isLoading: Boolean = false,
    showContent: Boolean = true,
    positiveNegativeAction: PositiveNegativeAction? = null,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        // With showTopBar false the header and its close button are left out, so onCloseClick
        // cannot be reached from this view.
        if (showTopBar) {
            LeafPageHeader(
                title = title,
                isSubLeafPage = isSubLeafPage,
                showCloseButton = showCloseButton,
                endActionIcon = endActionIcon,
                onCloseClick = onCloseClick
            )
        }
        when {
            // isLoading wins over showContent: the spinner replaces the content even when
            // showContent is true.
            isLoading -> Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // With isLoading and showContent both false, nothing fills the middle and the action
            // row moves up under the header. Scrolling, when asked for, is applied after weight,
            // so the area keeps its share of the height and scrolls inside it.
            showContent -> ConstraintLayout(
                modifier = Modifier.fillMaxWidth().weight(1f)
                    .let { if (isScrollable) it.verticalScroll(rememberScrollState()) else it }
            ) {
                // content runs in ConstraintLayoutScope, so it can create references and constrain
                // its children.
                content()
            }
        }
        // The row appears whenever an action is given, also while loading.
        positiveNegativeAction?.let { action ->
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Discard calls negativeAction and save calls positiveAction; each button takes
                // half the width.
                TextButton(onClick = action.negativeAction, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.leafpage_discard_changes))
                }
                TextButton(onClick = action.positiveAction, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.leafpage_save_changes))
                }
            }
        }
    }
}
