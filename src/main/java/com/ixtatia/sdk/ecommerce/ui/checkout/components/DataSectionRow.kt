/*
 * Renders one checkout data row: an icon beside a content slot, a right arrow when the row is
 * clickable, and an optional divider, all wrapped in error handling and an animated highlight. The
 * internal entry point reads State holders for the row's UI state and the highlight request. It
 * keeps the highlight request only while the row is invalid and passes that kept value to a
 * private overload. The overload restarts DataSectionRowAnimation on an Animatable whenever the
 * kept value changes, and feeds the animation's progress into the highlight modifier around
 * ErrorHandlingContent. Previews show success, error, loading and read-only rows.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.AddressSectionContent
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.components.DataSectionRowUIState
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.ixtatia.sdk.ecommerce.ui.components.ErrorHandlingContent
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.highlight

/**
 * Once the row becomes valid, the last highlight taken over stays in place, and later requests are
 * ignored until the row is invalid again. For example, if an invalid row receives request X, X is
 * kept. If the row then turns valid and the request changes to None, X is still shown.
 */
@Composable
internal fun DataSectionRow(
    dataSectionRowUIState: State<DataSectionRowUIState>,
    highlightState: State<HighlightState>,
    modifier: Modifier = Modifier,
    divider: Boolean = true,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null
) {
    // Remembered, so the kept highlight survives recomposition; it starts as None before any
    // request has been taken over.
    var highlight by remember { mutableStateOf<HighlightState>(HighlightState.None) }
    // The highlight state is only taken over while the data is invalid
    if (!dataSectionRowUIState.value.isValid() && highlight != highlightState.value) {
        // This writes snapshot state during composition, which schedules another recomposition;
        // the inequality check above keeps it from writing on every pass.
        highlight = highlightState.value
    }

    // Passes the plain kept value rather than the State, so overload resolution picks the private
    // variant and its LaunchedEffect is keyed on this value.
    DataSectionRow(
        dataSectionRowUIState = dataSectionRowUIState,
        highlightState = highlight,
        modifier = modifier,
        divider = divider,
        icon = icon,
        content = content,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

@Composable
private fun DataSectionRow(
    dataSectionRowUIState: State<DataSectionRowUIState>,
    highlightState: HighlightState,
    modifier: Modifier = Modifier,
    divider: Boolean = true,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null
) {
    // Remembered so the highlight progress persists across recompositions; it starts at 0f.
    val highlightProgress = remember { Animatable(0f) }

    // Keyed on the kept highlight: a different value cancels the running animation coroutine and
    // starts a new one, while an equal value leaves it running.
    LaunchedEffect(key1 = highlightState) {
        DataSectionRowAnimation(
            highlightProgress = highlightProgress,
            highlightState = highlightState
        )
    }

    // Reading highlightProgress.value here makes this composable recompose on every animation
    // frame, so the highlight modifier follows the animation.
    ErrorHandlingContent(
        dataSectionRowUIState.value,
        Modifier.highlight(
            dataSectionRowUIState.value.isValid(),
            true,
            highlightProgress.value
        ),
        Modifier.padding(vertical = 16.dp)
    ) {
        // The caller's modifier is applied to the inner row, not to the error-handling wrapper or
        // to the highlight.
        DataSectionRowContent(
            modifier = modifier,
            icon = icon,
            content = content,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }

    // The divider is a sibling emitted after the wrapper, so it sits outside the highlighted area.
    if (divider) {
        DesignKitDivider()
    }
}

@Composable
private fun DataSectionRowContent(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null
) {
    // With no onClick the clickable modifier is disabled, so taps on a read-only row do nothing.
    val clickable = onClick != null
    // IntrinsicSize.Min gives the row a finite height, so the children's fillMaxHeight matches the
    // tallest child. Indication is null, so taps show no ripple. The padding comes after
    // clickable, so the touch area includes the 16dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickable,
                onClick = { onClick?.invoke() }
            )
            .padding(vertical = 16.dp)
        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,

    ) {
        // Groups the icon and the content at the start; the outer SpaceBetween then pushes the
        // arrow to the far end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon column fills the row height but keeps the icon pinned to the top.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                icon.invoke()
            }

            // Centers the content vertically against the row height set by the icon or the
            // content, 16dp after the icon.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                content.invoke()
            }
        }

        // The arrow appears only together with an enabled click, so a read-only row shows neither.
        if (onClick != null) {
            ArrowIcon()
        }
    }
}

@Composable
private fun ArrowIcon() {
    // fillMaxHeight with CenterVertically centers the arrow on the row's intrinsic height, while
    // the icon stays at the top.
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the arrow as decorative. The 4dp offset shifts it
        // right when drawn without changing its measured size.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_24dp),
            contentDescription = null,
            modifier = Modifier.offset(x = 4.dp),
            tint = EcomThemeProvider.colorScheme.contrast
        )
    }
}

/**
 * Shows the content layout alone, without error handling, highlight or divider, and reuses
 * ArrowIcon as the icon slot.
 */
@Composable
@EcomPreview
internal fun DataSectionRowContentPreview() {
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surface0 },
        content = {
            DataSectionRowContent(
                modifier = Modifier,
                icon = { ArrowIcon() },
                content = { Text(text = "Data section row") },
                onClick = {}
            )
        },
    )
}

/**
 * Stacks row variants 20dp apart; every one receives a None highlight, so no highlight animation
 * plays.
 */
@Preview
@Composable
fun DataSectionRowPreview() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A valid, clickable row showing the mock address.
        DataSectionRow(
            dataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            icon = {
                CheckoutIcon(
                    iconId = R.drawable.ic_billing_address_32,
                    contentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    paddingSize = 8.dp
                )
            },
            content = {
                AddressSectionContent(
                    addressUIState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onClick = { }
        )
        Spacer(Modifier.height(20.dp))
        DataSectionRow(
            dataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            icon = {
                CheckoutIcon(
                    iconId = R.drawable.ic_billing_address_32,
                    contentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    paddingSize = 8.dp
                )
            },
            content = {
                AddressSectionContent(
                    addressUIState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // MOCK_ERROR drives ErrorHandlingContent into its error presentation.
        DataSectionRow(
            dataSectionRowUIState =
            DataSectionRowUIState.MOCK_ERROR.toState(),
            highlightState = HighlightState.None.toState(),
            icon = {
                CheckoutIcon(
                    iconId = R.drawable.ic_billing_address_32,
                    contentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    paddingSize = 8.dp
                )
            },
            content = {
                AddressSectionContent(
                    addressUIState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // Uses the address state itself, with its fetch state set to Loading, as the row state,
        // and passes the same loading state to the content.
        DataSectionRow(
            dataSectionRowUIState =
            CheckoutAddressUIState.MOCK.copy(addressFetchState = FetchState.Loading).toState(),
            highlightState = HighlightState.None.toState(),
            icon = {
                CheckoutIcon(
                    iconId = R.drawable.ic_billing_address_32,
                    contentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    paddingSize = 8.dp
                )
            },
            content = {
                AddressSectionContent(
                    addressUIState = CheckoutAddressUIState.MOCK.copy(addressFetchState = FetchState.Loading).toState()
                )
            },
            onClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // Read-only variant: without onClick the row shows no arrow.
        DataSectionRow(
            dataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            icon = {
                CheckoutIcon(
                    iconId = R.drawable.ic_billing_address_32,
                    contentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    paddingSize = 8.dp
                )
            },
            content = {
                AddressSectionContent(
                    addressUIState = CheckoutAddressUIState.MOCK.toState()
                )
            }
        )
    }
}
