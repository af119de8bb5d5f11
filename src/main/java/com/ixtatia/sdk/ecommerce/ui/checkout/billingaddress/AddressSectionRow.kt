/*
 * Renders the checkout's billing-address row. AddressSectionRow wraps the shared DataSectionRow
 * with keyboard focus support, a focus border and a UI-test id, and uses AddressSectionContent for
 * the row body. The content shows the formatted address with the customer's name. It adds an error
 * text when either the address or the registration-country check fails. Both composables read the
 * same CheckoutAddressUIState holder, so changes to that state recompose the header and the body.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.components.DataSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.AddressSectionHTMLText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun AddressSectionContent(addressUIState: State<CheckoutAddressUIState>) {
    // Reading value here subscribes this composable to the state, so the body recomposes whenever
    // the address state changes.
    val addressStateValue = addressUIState.value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are passed by position in the order address, first name, last name, so
        // reordering them would swap the displayed fields.
        AddressSectionHTMLText(
            addressStateValue.formattedAddress,
            addressStateValue.firstname,
            addressStateValue.lastName,
            modifier = Modifier.padding(bottom = 4.dp).addIdForUiTests("checkout_address_section_body"),
            nameStyle = EcomThemeProvider.typography.mbSubtitle2Text,
        )
        // Hint shown when the address or its registration country fails validation
        if (!addressStateValue.isAddressValid || !addressStateValue.isRegistrationCountryValid) {
            DesignKitText(
                text = addressStateValue.validationErrorText,
                modifier = Modifier.addIdForUiTests("checkout_address_section_invalid"),
                style = MBTextStyle.SUBTITLE2,
                color = EcomThemeProvider.colorScheme.textAccentPrimary,
            )
        }
    }
}

@Composable
internal fun AddressSectionRow(
    addressUIState: State<CheckoutAddressUIState>,
    highlightState: State<HighlightState>,
    setFirstFocusItem: (FocusRequester) -> Unit,
    onClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions; keyboardFocusable receives it
    // and collectIsFocusedAsState reads focus from it, so replacing it would cut the border off
    // from focus changes.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated focus state that starts false and recomposes the row when focus changes, which
    // lets getFocusBorder toggle the border.
    val isFocused by interactionSource.collectIsFocusedAsState()
    DataSectionRow(
        addressUIState,
        highlightState,
        modifier = Modifier
            .contentFirstItemFocus(setFirstFocusItem)
            .keyboardFocusable(interactionSource = interactionSource)
            .getFocusBorder(isFocused, allPaddings = MBUnit_x0)
            .addIdForUiTests("checkout_address_section"),
        icon = {
            DesignKitText(
                text = stringResource(R.string.billingAddress_pageTitle),
                style = MBTextStyle.SUBTITLE2,
            )
        },
        content = {
            AddressSectionContent(addressUIState)
        },
        onClick = onClick,
    )
}
