/*
 * Shows a labelled single-line text field for a wallbox location's reference name.
 * ReferenceNameSection puts a capitalised label above ReferenceNameField, which wraps
 * WallboxLocationInput. The caller owns the text: value flows down, and edits return through
 * onValueChange. A clear icon calls onClearClick, and the caller must reset value itself. The
 * preview renders the empty state in light and dark themes.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.CancelIcon
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText

@Composable
fun ReferenceNameSection(
    value: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies to this Column only; the inner field keeps its own default
    // modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The resource string is uppercased here, so the label shows in capitals however the
        // string is stored.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_name_label).uppercase(),
            modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            fontWeight = FontWeight(600),
            letterSpacing = 0.13.sp
        )
        ReferenceNameField(
            value = value,
            onValueChange = onValueChange,
            onClearClick = onClearClick
        )
    }
}

@Composable
fun ReferenceNameField(
    value: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 20
) {
    // The length filter is remembered with maxLength and onValueChange as keys, so a new lambda is
    // built only when either changes. With the default 20, a paste that would give 25 characters
    // is dropped whole, not cut to 20, and the field keeps its previous text.
    WallboxLocationInput(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        text = value,
        hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_ref_name_hint),
        singleLine = true,
        onValueChange = remember(maxLength, onValueChange) {
            { newText: String ->
                // Input longer than maxLength is ignored
                if (newText.length <= maxLength) {
                    onValueChange(newText)
                }
            }
        },
        onFocusChange = remember { { _: Boolean -> } },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        trailingIcon = {
            if (value.isNotBlank()) {
                // The icon depends on isNotBlank, so text made only of spaces shows no clear
                // button.
                CancelIcon(
                    onClick = onClearClick
                )
            }
        }
    )
}

@Composable
@PreviewLightDark
fun ReferenceNameSectionPreview() {
    AppTheme {
        // An empty value keeps the clear icon hidden in this preview.
        ReferenceNameSection(
            value = "",
            onValueChange = {},
            onClearClick = {}
        )
    }
}
