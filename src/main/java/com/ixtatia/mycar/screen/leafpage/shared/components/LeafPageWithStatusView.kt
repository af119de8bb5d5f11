/*
 * Builds a leaf page with a status area. The title, top bar, close callback and optional actions
 * go to LeafPageView. The status fields build a LeafPageConstraintLayoutContent, whose returned
 * function is invoked right away as the page content. Two previews render the page inside
 * AppTheme: a plain one, and one with a badge and an alert end icon.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

/**
 * Draws the page above siblings in the same parent that have a lower z-index.
 */
private const val Z_INDEX = 2f

/**
 * Two pairs of flags are merged before being passed on. The hint is on if showStatusHint or
 * isLoadingOnPull is true, so isLoadingOnPull = true with showStatusHint = false still turns it
 * on. The badge is on if showStatusBadge or isStatusDescriptionRed is true. A null statusTitle
 * becomes an empty string.
 */
@Composable
fun LeafPageWithStatusView(
    screenTitle: String,
    showTopBar: Boolean,
    statusTitle: String?,
    statusDescription: String,
    showStatusBadge: Boolean = false,
    endActionIcon: EndActionIcon? = null,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    showContent: Boolean = true,
    positiveNegativeAction: PositiveNegativeAction? = null,
    showStatusHint: Boolean = false,
    commandProgressState: CommandProgressViewState? = null,
    commandProgressListener: CommandProgressListener? = null,
    isStatusDescriptionRed: Boolean = false,
    isLoadingOnPull: Boolean = false,
    statusContent: @Composable ConstraintLayoutScope.() -> Unit = { }
) {
    // The status fields and statusContent are only passed on to LeafPageConstraintLayoutContent,
    // which becomes the page content. The caller's modifier is kept, with the z-index added after
    // it.
    LeafPageView(
        title = screenTitle,
        showTopBar = showTopBar,
        onCloseClick = onCloseClick,
        modifier = modifier.zIndex(Z_INDEX),
        showContent = showContent,
        positiveNegativeAction = positiveNegativeAction,
        content = {
            LeafPageConstraintLayoutContent(
                remember { mutableStateOf(Unit) },
                this,
                {},
                commandProgressState,
                statusTitle.orEmpty(),
                statusDescription,
                showStatusHint || isLoadingOnPull,
                endActionIcon,
                showStatusBadge || isStatusDescriptionRed,
                commandProgressListener,
                statusContent
            )()
        }
    )
}

/**
 * Default state: only the texts are set, so there is no badge, end icon, hint or action.
 */
@MyStarPreview
@Composable
fun LeafPageWithStatusViewPreview() {
    AppTheme {
        LeafPageWithStatusViewPreviewContent()
    }
}

/**
 * Error state with the badge turned on and an alert end icon.
 */
@MyStarPreview
@Composable
fun LeafPageStatusViewWithErrorAndIconPreview() {
    AppTheme {
        LeafPageStatusViewWithErrorAndIconPreviewContent()
    }
}

@Composable
private fun LeafPageWithStatusViewPreviewContent() {
    LeafPageWithStatusView(
        screenTitle = "Title",
        showTopBar = true,
        statusTitle = "TextPrimary",
        statusDescription = "TextSecondary",
        onCloseClick = {}
    )
}

/**
 * This sets showStatusBadge, but isStatusDescriptionRed would turn on the same merged badge flag.
 */
@Composable
private fun LeafPageStatusViewWithErrorAndIconPreviewContent() {
    LeafPageWithStatusView(
        screenTitle = "Title",
        showTopBar = true,
        statusTitle = "TextPrimary",
        statusDescription = "TextSecondary",
        showStatusBadge = true,
        endActionIcon = EndActionIcon(R.drawable.ic_alert_badge_mcs) {},
        onCloseClick = {}
    )
}
