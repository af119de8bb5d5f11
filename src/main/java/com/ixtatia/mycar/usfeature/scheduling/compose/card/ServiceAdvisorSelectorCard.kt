/*
 * Wraps a dropdown picker of service advisor names in a scheduling card whose subtitle comes from
 * a string resource, and previews that card with five sample names on the app theme.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.SelectBoxDropdownPicker
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard

/**
 * The caller owns the advisor list and the selection; this card only forwards availableAdvisors,
 * defaultSelected (null when nothing is preselected) and onSelect to the picker.
 */
@Composable
internal fun ServiceAdvisorSelectorCard(
    modifier: Modifier = Modifier,
    availableAdvisors: List<String>,
    defaultSelected: String? = null,
    onSelect: (String) -> Unit
) {
    // The subtitle is read through stringResource during composition, so it follows the current
    // locale.
    ServiceSchedulingCard(
        modifier = modifier,
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_serviceadvisor)
    ) {
        // Picker selection changes go straight to the caller's onSelect with the chosen string.
        SelectBoxDropdownPicker(
            dropDownOptions = availableAdvisors,
            onSelectionChange = onSelect,
            selectedText = defaultSelected
        )
    }
}


@MyStarPreview
@Composable
private fun TextDropDownMenuPickerPreview() {
    // The first entry is passed below as defaultSelected, so the preview opens with it already
    // shown.
    val options = listOf("Any service advisor", "One", "Two", "Three", "Four")
    AppTheme {
        Column(
            modifier = Modifier.padding(vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The empty onSelect sends preview choices to no caller state.
            ServiceAdvisorSelectorCard(
                availableAdvisors = options,
                defaultSelected = options[0],
                onSelect = {}
            )
        }
    }
}
