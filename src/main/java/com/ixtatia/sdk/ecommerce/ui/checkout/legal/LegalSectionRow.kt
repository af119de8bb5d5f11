/*
 * Renders the checkout's legal section: a titled DataSectionRow holding an optional HTML agreement
 * block and a list of checkable agreements. LegalSectionRow builds one link handler from the
 * Android context and the navigation's openLegalPage, then passes it with onAgreementChecked to
 * LegalSectionContent. LegalSectionContent reads the UI state and turns each checkable agreement
 * into a CheckableUserAgreementView. There, tapping the row or the checkbox reports the toggled
 * value, and links in the HTML go to the shared link handler. No checked state is kept locally:
 * every checkbox shows item.isChecked, so a toggle only appears once the caller publishes new
 * state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutNavigation
import com.ixtatia.sdk.ecommerce.ui.checkout.components.DataSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.onLegalLinkClicked
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Legal section showing the checkout user agreement text, its HTML links and the checkable user agreements
 *
 * @param checkoutLegalUiState Legal agreement details to display
 * @param highlightState Highlight state of this section of the checkout
 * @param checkoutNavigation Holds checkout navigation callbacks
 * */
@Composable
internal fun LegalSectionRow(
    checkoutLegalUiState: State<CheckoutLegalUiState>,
    highlightState: State<HighlightState>,
    checkoutNavigation: CheckoutNavigation,
) {
    // The context is read here in composable scope because LocalContext can only be read during
    // composition; it is later captured by the link handler.
    val context = LocalContext.current
    // The whole state object and the highlight state go to DataSectionRow. The localized title
    // fills the icon slot. The link lambda in the content slot is remembered on context and
    // checkoutNavigation, so it is rebuilt only when one of them changes.
    DataSectionRow(
        dataSectionRowUIState = checkoutLegalUiState,
        highlightState = highlightState,
        modifier = Modifier.addIdForUiTests("checkout_legal_section_row"),
        icon = {
            DesignKitText(
                text = localizedText("checkout_legal_title").value,
                style = MBTextStyle.SUBTITLE1,
            )
        },
        content = {
            val onLinkClicked =
                remember(context, checkoutNavigation) {
                    { url: String ->
                        onLegalLinkClicked(
                            url,
                            context,
                            checkoutNavigation.openLegalPage,
                        )
                    }
                }
            LegalSectionContent(checkoutLegalUiState, onLinkClicked, checkoutNavigation.onAgreementChecked)
        },
    )
}

/**
 * The agreement block is shown only when userAgreementText is not blank, so an empty or
 * whitespace-only text hides it. The checkable list is always iterated, and an empty list adds
 * nothing. The Int given to onCheckedChange is the item's position in checkableUserAgreements.
 */
@Composable
fun LegalSectionContent(
    checkoutLegalUiState: State<CheckoutLegalUiState>,
    onLinkClicked: (String) -> Unit,
    onCheckedChange: (Int, CheckableUserAgreementItem, Boolean) -> Unit,
) {
    // This shadows the parameter. Reading .value here subscribes this composable to the state, so
    // any change to it recomposes the whole content.
    val checkoutLegalUiState = checkoutLegalUiState.value
    if (checkoutLegalUiState.userAgreementText.isNotBlank()) {
        // With IntrinsicSize.Min, the row's height is its tallest child's minimum intrinsic height
        // rather than whatever space is offered.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(bottom = 16.dp)
                    .addIdForUiTests("checkout_legal_section_content"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignKitText(
                    text = localizedText("checkout_legal_headline").value,
                    style = MBTextStyle.SUBTITLE2,
                )

                // When a link in the agreement HTML is tapped, its annotation is read as a URL and
                // the URL string is forwarded to onLinkClicked.
                HtmlText(
                    htmlString = checkoutLegalUiState.userAgreementText,
                    modifier =
                        Modifier
                            .padding(top = 4.dp)
                            .addIdForUiTests("checkout_legal_section_text"),
                    onClick = { onLinkClicked((it as LinkAnnotation.Url).url) },
                    textStyle = EcomThemeProvider.typography.mbBody2Text,
                    linkStyle =
                        SpanStyle(
                            color = EcomThemeProvider.colorScheme.textPrimary,
                            textDecoration = TextDecoration.Underline,
                        ),
                )
            }
        }
    }

    // Each remembered lambda binds the item's index and the item itself, so the child view only
    // has to report a Boolean. For example, checking the third agreement calls onCheckedChange(2,
    // item, true). The keys make the lambda rebuild whenever the index, the item or the callback
    // changes.
    checkoutLegalUiState.checkableUserAgreements.forEachIndexed { index, item ->
        val onItemCheckedChange =
            remember(index, item, onCheckedChange) {
                { isChecked: Boolean -> onCheckedChange(index, item, isChecked) }
            }
        // The index suffix gives each row a distinct test id, such as
        // checkout_legal_section_checkbox_0. The inner Checkbox also carries the unsuffixed id.
        CheckableUserAgreementView(
            item,
            onLinkClicked = onLinkClicked,
            onCheckedChange = onItemCheckedChange,
            modifier =
                Modifier
                    .addIdForUiTests("checkout_legal_section_checkbox_$index"),
        )
    }
}

/**
 * This view is stateless: the row's toggleable and the Checkbox both call onCheckedChange with the
 * negation of item.isChecked, and the displayed value comes only from the item.
 */
@Composable
fun CheckableUserAgreementView(
    item: CheckableUserAgreementItem,
    onLinkClicked: (String) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // One interaction source is shared by keyboardFocusable, the focus border and toggleable,
        // so focus gained on the toggle area draws the border.
        val interactionSource = remember { MutableInteractionSource() }
        // This is true only while the toggle area holds focus, and it drives getFocusBorder below.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The whole text-and-checkbox area is a single Checkbox-role toggle with no ripple, since
        // indication is null. fillMaxHeight takes the intrinsic height set by the outer Row.
        Row(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .keyboardFocusable(interactionSource = interactionSource)
                    .getFocusBorder(isFocused = isFocused)
                    .toggleable(
                        value = item.isChecked,
                        onValueChange = onCheckedChange,
                        role = Role.Checkbox,
                        interactionSource = interactionSource,
                        indication = null,
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text all the width that the checkbox leaves free. Tapped links
            // forward their URL the same way as in the agreement block.
            HtmlText(
                htmlString = item.phrase,
                modifier = Modifier.weight(1f),
                onClick = {
                    onLinkClicked((it as LinkAnnotation.Url).url)
                },
                textStyle = EcomThemeProvider.typography.mbBody2Text,
                linkStyle =
                    SpanStyle(
                        color = EcomThemeProvider.colorScheme.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    ),
            )
            // Drops the minimum interactive size locally so the checkbox doesn't exceed the container's height
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // The offset of 2.dp moves the checkbox right after layout without changing its
                // measured size, while the 16.dp start padding keeps it apart from the text.
                Checkbox(
                    checked = item.isChecked,
                    onCheckedChange = onCheckedChange,
                    colors =
                        CheckboxDefaults.colors(
                            checkedColor = EcomThemeProvider.colorScheme.accentPrimary,
                            uncheckedColor = EcomThemeProvider.colorScheme.accentPrimary,
                        ),
                    modifier =
                        Modifier
                            .width(IntrinsicSize.Min)
                            .padding(start = 16.dp)
                            .offset(x = 2.dp)
                            .addIdForUiTests("checkout_legal_section_checkbox"),
                )
            }
        }
    }
}

/**
 * The preview shows only the agreement block: the text is non-blank, there are no checkable
 * agreements, and the callbacks do nothing.
 */
@Composable
@EcomPreview
private fun LegalSectionRowPreview() {
    EcomPreview(
        modifier =
            Modifier
                .padding(EcomThemeProvider.dimensions.globalPadding),
    ) {
        LegalSectionContent(
            checkoutLegalUiState =
                remember {
                    // remember keeps the same state instance across preview recompositions.
                    mutableStateOf(
                        CheckoutLegalUiState(
                            userAgreementText = "By placing the order you accept the terms and conditions.",
                            checkableUserAgreements = emptyList(),
                            reload = {},
                            loadingState = FetchState.emptySuccess,
                        ),
                    )
                },
            onLinkClicked = {},
            onCheckedChange = { _, _, _ -> },
        )
    }
}
