/*
 * Renders a product's short summary text, followed by a "view details" link that fades out once
 * the section is expanded. The caller owns the expanded flag. Tapping the link first reports
 * TrackingLink.MORE through trackingCallback and then calls onMoreClicked. The link hides only
 * when the caller passes isExpanded = true.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * A null summary renders as empty text rather than removing the text element.
 */
@Composable
fun ProductShortSummarySection(
    summary: String?,
    isExpanded: Boolean,
    trackingCallback: (TrackingLink) -> Unit,
    onMoreClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier gets the "pdp_short_summary" test id, so UI tests can find the column.
    Column(
        modifier = modifier.addIdForUiTests("pdp_short_summary"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Summary
        Text(
            text = summary ?: "",
            color = EcomThemeProvider.colorScheme.grey2_Alpha,
            style = EcomThemeProvider.typography.mbBody2Text
        )

        // "View details" link, shown only while collapsed
        AnimatedVisibility(
            visible = !isExpanded,
            exit = fadeOut(animationSpec = tween(150))
        ) {
            // Remembered so one instance survives recomposition. It is shared by
            // keyboardFocusable, the focus-state collector and clickable, so they all see the same
            // focus.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused = interactionSource.collectIsFocusedAsState()
            // The ripple indication is turned off, and keyboardFocusable gets !isExpanded. While
            // the link fades out after expanding, it is therefore passed false.
            DesignKitText(
                text = localizedText("ppp_furtherInformation_viewDetails_button").value as String,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .keyboardFocusable(!isExpanded, interactionSource)
                    .getFocusBorder(isFocused.value)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            trackingCallback.invoke(TrackingLink.MORE)
                            onMoreClicked.invoke()
                        }
                    ),
                style = MBTextStyle.SUBTITLE2,
                color = EcomThemeProvider.colorScheme.accentPrimary,
            )
        }
    }
}
