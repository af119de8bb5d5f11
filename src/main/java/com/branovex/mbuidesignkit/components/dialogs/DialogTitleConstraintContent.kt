package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Lays out the dialog title with [DialogHeader] in the middle and an optional close icon
 * at the top-start or top-end, depending on [closeIconState].
 *
 * The header is stretched between the shown icon's inner edge and the opposite parent edge
 * and is centred vertically in the parent.
 */
@Composable
internal fun DialogTitleWithCloseIcon(
    title: String,
    headerIcon: MBIcon,
    closeIconState: CloseIconState,
    onDismiss: () -> Unit,
) {
    ConstraintLayout {
        // All three refs are created on every composition so the header's links can name both icon
        // anchors, whichever icon is shown.
        val (iconStart, header, iconEnd) = createRefs()
        if (closeIconState == CloseIconState.TOP_START) {
            // The end padding is applied inside the constrained bounds, leaving the gap on the
            // header's side.
            DialogCloseIcon(
                Modifier
                    .constrainAs(iconStart) {
                        top.linkTo(anchor = parent.top)
                        start.linkTo(anchor = parent.start)
                    }
                    .padding(end = MBUnit_x3),
                onDismiss,
            )
        }
        DialogHeader(
            Modifier.constrainAs(header) {
                linkTo(
                    start = if (closeIconState == CloseIconState.TOP_START) iconStart.end else parent.start,
                    end = if (closeIconState == CloseIconState.TOP_END) iconEnd.start else parent.end,
                )
                linkTo(top = parent.top, bottom = parent.bottom)
                // Width follows the anchors rather than the title's content, so a long title stays
                // between the icons.
                width = Dimension.fillToConstraints
            },
            title,
            headerIcon,
            null,
            closeIconState,
            onDismiss,
        )
        if (closeIconState == CloseIconState.TOP_END) {
            DialogCloseIcon(
                Modifier
                    .constrainAs(iconEnd) {
                        top.linkTo(anchor = parent.top)
                        end.linkTo(anchor = parent.end)
                    }
                    .padding(start = MBUnit_x3),
                onDismiss,
            )
        }
    }
}
