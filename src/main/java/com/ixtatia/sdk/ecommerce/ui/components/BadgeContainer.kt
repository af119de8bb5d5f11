/*
 * Lays out the badge strings from a BadgeContainerUiState as bordered BorderText chips in a
 * wrapping row, spaced 4dp both ways, and shows nothing when there are no badges.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgeContainer(
    uiState: BadgeContainerUiState,
    modifier: Modifier = Modifier,
) {
    // When the list is empty, FlowRow is skipped entirely, so no layout is emitted and the
    // caller's modifier (padding, size) is not applied either.
    if (uiState.badgeTexts.isNotEmpty()) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            uiState.badgeTexts.forEach { badgeText ->
                BorderText(
                    text = badgeText
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BadgeContainerPreview() {
    // This preview state yields two badges, the start date and then the free trial.
    EcomPreview {
        BadgeContainer(
            uiState = BadgeContainerUiState(
                startDate = "02/10/2024",
                isFreeTrial = true
            )
        )
    }
}
