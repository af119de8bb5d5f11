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

/**
 * Stacks the row variants in one column so the editable, error, loading and read-only states can
 * be compared side by side.
 */
@Preview
@Composable
fun DataSectionRowPreview() {
    // The 16.dp horizontal padding keeps the rows off the preview edges.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Baseline variant: an empty row state that succeeded, with no highlight, editable, and
        // the mock address as content.
        DataSectionRow(
            checkoutDataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            isEditable = true,
            icon = {
                CheckoutIcon(
                    icon = R.drawable.ic_billing_address_32,
                    iconContentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    iconBackgroundSize = 8.dp
                )
            },
            sectionContent = {
                AddressSectionContent(
                    addressUiState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onChangeClick = { }
        )
        // The 20.dp spacers only separate the variants visually and are not part of any row.
        Spacer(Modifier.height(20.dp))
        DataSectionRow(
            checkoutDataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            isEditable = true,
            icon = {
                CheckoutIcon(
                    icon = R.drawable.ic_billing_address_32,
                    iconContentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    iconBackgroundSize = 8.dp
                )
            },
            sectionContent = {
                AddressSectionContent(
                    addressUiState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onChangeClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // The row state carries the error while the content keeps the mock address, so the error
        // styling is shown over filled-in data.
        DataSectionRow(
            checkoutDataSectionRowUIState =
            DataSectionRowUIState.MOCK_ERROR.toState(),
            highlightState = HighlightState.None.toState(),
            isEditable = true,
            icon = {
                CheckoutIcon(
                    icon = R.drawable.ic_billing_address_32,
                    iconContentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    iconBackgroundSize = 8.dp
                )
            },
            sectionContent = {
                AddressSectionContent(
                    addressUiState = CheckoutAddressUIState.MOCK.toState()
                )
            },
            onChangeClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // The row state and the content both come from the same Loading copy of the mock address,
        // so the row and its body show loading together.
        DataSectionRow(
            checkoutDataSectionRowUIState =
            CheckoutAddressUIState.MOCK.copy(fetchState = FetchState.Loading).toState(),
            highlightState = HighlightState.None.toState(),
            isEditable = true,
            icon = {
                CheckoutIcon(
                    icon = R.drawable.ic_billing_address_32,
                    iconContentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    iconBackgroundSize = 8.dp
                )
            },
            sectionContent = {
                AddressSectionContent(
                    addressUiState = CheckoutAddressUIState.MOCK.copy(fetchState = FetchState.Loading).toState()
                )
            },
            onChangeClick = { }
        )
        Spacer(Modifier.height(20.dp))
        // Read-only variant: isEditable is false, and the content hides district and tax ID to
        // show the reduced address layout.
        DataSectionRow(
            checkoutDataSectionRowUIState =
            DataSectionRowUIState.EMPTY_SUCCESS.toState(),
            highlightState = HighlightState.None.toState(),
            isEditable = false,
            icon = {
                CheckoutIcon(
                    icon = R.drawable.ic_billing_address_32,
                    iconContentDescription = "personal data teaser image",
                    iconSize = 32.dp,
                    iconBackgroundSize = 8.dp
                )
            },
            sectionContent = {
                AddressSectionContent(
                    addressUiState = CheckoutAddressUIState.MOCK.copy(
                        showDistrict = false,
                        showTaxId = false
                    ).toState()
                )
            },
            onChangeClick = { }
        )
    }
}
