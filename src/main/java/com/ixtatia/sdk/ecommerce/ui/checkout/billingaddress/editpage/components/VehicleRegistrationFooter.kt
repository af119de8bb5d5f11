/*
 * Lays out a registration-country picker as a vertical column holding an 8dp-padded divider, a
 * Spinner over the allowed countries, and a localized hint. The footer keeps no state of its own:
 * the selected index comes in from the caller, and each selection is reported back through
 * onSpinnerPositionChanged, so the caller owns the selection.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider

/**
 * Special footer holding an input field for the registration country.
 */
@Composable
internal fun VehicleRegistrationFooter(
    allowedRegistrationCountries: Map<String, String>,
    selectedPosition: Int,
    onSpinnerPositionChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        DesignKitDivider(
            modifier = Modifier.padding(
                vertical = 8.dp
            )
        )

        // The enabled flag reaches only the Spinner; the divider and the hint look the same either
        // way.
        Spinner(
            label = localizedText("billingAddress_registrationCountry_headline").value,
            options = allowedRegistrationCountries,
            selectedIndex = selectedPosition,
            onValueChange = onSpinnerPositionChanged,
            isEnabled = enabled
        )

        InputHint(
            textKey = "billingAddress_registrationCountry_text",
        )
    }
}
