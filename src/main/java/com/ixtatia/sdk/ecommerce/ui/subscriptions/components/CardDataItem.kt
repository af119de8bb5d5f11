/*
 * Draws one label/value row of a subscription card, or nothing when either the localized label or
 * the value is empty. The label sits in the left half, bounded by a guideline at 50% width. The
 * value starts after the label's actual end, fills the remaining width and is right-aligned. The
 * value turns to the warning colour when redHighlighting is set. A preview renders one sample row.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.CardItemUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun CardDataItem(cardItemUiState: CardItemUiState, modifier: Modifier = Modifier) {
    val text = localizedText(key = cardItemUiState.labelTextKey).value
    // Nothing is shown unless both the label and the value have content
    if (cardItemUiState.value.isNullOrEmpty() || text.isEmpty()) {
        return
    }
    ConstraintLayout(modifier.fillMaxWidth()) {
        val (titleView, valueRef) = createRefs()
        // The label's end is tied to this guideline with a 16dp margin, so on a 360dp row the
        // label ends at 164dp at most.
        val middleGuideline = createGuidelineFromStart(0.5f)

        DesignKitText(
            text = text,
            style = MBTextStyle.BODY,
            color = EcomThemeProvider.colorScheme.grey2_Alpha,
            modifier = Modifier.constrainAs(titleView) {
                // A bias of 0 on both axes pins the label to the top-left, so a one-line label
                // stays level with the first line of a value that wraps.
                linkTo(
                    top = parent.top,
                    topMargin = 0.dp,
                    bottom = parent.bottom,
                    bottomMargin = 0.dp,
                    start = parent.start,
                    startMargin = 0.dp,
                    end = middleGuideline,
                    endMargin = 16.dp,
                    horizontalBias = 0f,
                    verticalBias = 0f,
                )
                // With preferredWrapContent the label keeps its natural width when short, but
                // wraps inside its constraints when its text is longer.
                width = Dimension.preferredWrapContent
                height = Dimension.wrapContent
            },
        )
        // Only the value changes colour; the label always uses grey2_Alpha.
        val vomModelColor = if (cardItemUiState.redHighlighting) {
            EcomThemeProvider.colorScheme.textStatusWarning
        } else {
            EcomThemeProvider.colorScheme.textPrimary
        }
        DesignKitText(
            text = cardItemUiState.value,
            style = MBTextStyle.BODY,
            color = vomModelColor,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(valueRef) {
                // The value is linked to the label's end rather than the guideline, so a short
                // label leaves the value more than half the row.
                linkTo(
                    top = parent.top,
                    topMargin = 0.dp,
                    bottom = parent.bottom,
                    bottomMargin = 0.dp,
                    start = titleView.end,
                    startMargin = 16.dp,
                    end = parent.end,
                    endGoneMargin = 0.dp,
                    horizontalBias = 1f,
                    verticalBias = 0f,
                )
                // With fillToConstraints the value takes the whole gap, and TextAlign.End keeps
                // its text flush with the right edge.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        )
    }
}

@Preview
@Composable
fun CardItemePreview() {
    // The row appears only if localizedText returns non-empty text for "preview_label".
    EcomPreview(Modifier.padding(16.dp)) {
        CardDataItem(
            cardItemUiState = CardItemUiState(
                labelTextKey = "preview_label",
                value = "Preview value",
                redHighlighting = false,
            ),
        )
    }
}
