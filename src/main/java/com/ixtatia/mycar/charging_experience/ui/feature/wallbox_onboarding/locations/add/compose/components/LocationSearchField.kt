/*
 * Renders a single-line location search input whose icons change with focus and query text. The
 * caller owns all state: the query and the focus flag come in as parameters, and each edit, focus
 * change, back tap and clear tap goes back through callbacks, so nothing here keeps input between
 * recompositions.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.CancelIcon
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.MapIcon
import com.ixtatia.mycar.core.ui.contract.R as ContractR
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The mapIcon resource is only used when the field is focused and the query is blank.
 */
@Composable
internal fun LocationSearchField(
    modifier: Modifier = Modifier,
    searchQuery: String,
    isFocused: Boolean,
    onQueryChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    @DrawableRes mapIcon: Int? = null
) {
    // Both are read during composition because the Done action runs later, outside it; the
    // keyboard controller can be null, hence the safe call in onDone.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WallboxLocationInput(
            text = searchQuery,
            hint = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_placeholder),
            singleLine = true,
            onValueChange = onQueryChange,
            onFocusChange = onFocusChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            leadingIcon = if (isFocused) ContractR.drawable.ic_back_button else null,
            trailingIcon = if (isFocused) {
                {
                    // Blank covers empty and whitespace-only text, so a query of "  " still shows
                    // the map icon instead of the clear button.
                    if (searchQuery.isNotBlank()) {
                        CancelIcon(onClick = onClearClick)
                    } else {
                        MapIcon(iconRes = mapIcon)
                    }
                }
            } else {
                // While unfocused, neither a leading nor a trailing icon is passed to the input.
                null
            },
            onLeadingIconClick = onBackClick
        )
    }
}

@MyStarPreview
@Composable
fun LocationSearchFieldPreview() {
    AppTheme {
        // Previews the focused, empty-query state, which takes the map icon branch with mapIcon
        // left at its null default.
        LocationSearchField(
            searchQuery = "",
            isFocused = true,
            onQueryChange = {},
            onFocusChange = {},
            onBackClick = {},
            onClearClick = {}
        )
    }
}
