package com.ixtatia.mbreachmekit.presentation.messagedetail.ui

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.ixtatia.mbreachmekit.presentation.errors.ErrorMessageLoadScreen
import com.ixtatia.mbreachmekit.presentation.messagedetail.business.state.MessageDetailState
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.adapter.AttachmentListener
import com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components.AttachmentListComponent

/**
 * The message screen's top bar: back, and the message's [actions].
 */
@Composable
internal fun MessageDetailToolbar(actions: List<MBIconButtonProperties>, onBackClick: () -> Unit) {
    MBUiDesignTheme {
        MBTopAppBar(navigationIconClick = onBackClick, navigationType = NavButtonType.BUTTON_BACK, actions = actions)
    }
}

/**
 * Shown when the message's content could not be loaded; [onRetryClick] loads it again.
 */
@Composable
internal fun MessageDetailErrorContent(onRetryClick: () -> Unit) {
    MBUiDesignTheme {
        ErrorMessageLoadScreen(reloadAction = onRetryClick)
    }
}

/**
 * The message's attachments; a click hands the attachment to [listener].
 */
@Composable
internal fun AttachmentsDetails(state: MessageDetailState, listener: AttachmentListener) {
    MBUiDesignTheme {
        AttachmentListComponent(state.message?.attachments.orEmpty()) { listener.onAttachmentClicked(it) }
    }
}
