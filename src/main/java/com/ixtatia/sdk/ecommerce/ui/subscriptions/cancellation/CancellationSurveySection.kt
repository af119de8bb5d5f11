/*
 * Shows one radio button per CancellationReason entry, in enum declaration order, inside a lazy
 * list whose scroll state the caller supplies. Selection and enablement belong to the caller: this
 * section only reads selectedReason and isEnabled, and reports clicks through onSelectReason. The
 * first row also hands its focus requester back through setFirstFocusItem. The preview renders the
 * list with the first reason selected.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitRadioButton
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus

/**
 * Contains the radio list of subscription cancellation reasons
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun CancellationSurveySection(
    selectedReason: CancellationReason?,
    isEnabled: Boolean,
    onSelectReason: (CancellationReason) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    setFirstFocusItem: (FocusRequester) -> Unit,
) {
    LazyColumn(
        state = lazyListState,
        modifier = modifier
    ) {
        // The row count follows CancellationReason.entries, so adding an enum constant adds a row
        // without changes here.
        itemsIndexed(
            items = CancellationReason.entries
        ) { index, reason ->
            val surveyQuestion by localizedText(key = reason.textKey)
            // A null selectedReason leaves every row unchecked, and at most one row is checked
            // because equality is compared per entry.
            val isCurrentReasonSelected = selectedReason == reason
            // A click passes this row's reason to the caller, and the checked mark only moves once
            // the caller passes that reason back as selectedReason.
            DesignKitRadioButton(
                checked = isCurrentReasonSelected,
                enabled = isEnabled,
                label = surveyQuestion,
                onCheckedChange = { onSelectReason(reason) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (CancellationReason.entries.first() == reason) {
                            // The first row gets no top gap; later rows get 16dp, so with 16dp
                            // bottom padding each divider sits 16dp from the text above and below
                            // it.
                            0.dp
                        } else {
                            16.dp
                        },
                        bottom = 16.dp,
                    )
                    .addIdForUiTests(reason.textKey)
                    // Only the first reason registers the focus requester
                    .then(
                        if (index == 0) {
                            Modifier.contentFirstItemFocus(setFirstFocusItem = setFirstFocusItem)
                        } else {
                            Modifier
                        }
                    )
            )
            // A divider follows every row, including the last.
            DesignKitDivider(modifier = Modifier.padding())
        }
    }
}

@EcomPreview
@Composable
fun CancellationSurveySectionPreview() {
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surface2 }
    ) {
        // The preview selects the first entry so the checked state is visible.
        CancellationSurveySection(
            selectedReason = CancellationReason.entries.first(),
            isEnabled = true,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            onSelectReason = { },
            lazyListState = rememberLazyListState(),
            setFirstFocusItem = { },
        )
    }
}
