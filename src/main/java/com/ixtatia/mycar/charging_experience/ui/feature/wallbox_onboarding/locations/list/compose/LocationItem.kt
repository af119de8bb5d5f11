/*
 * Draws one selectable location row, with a themed radio button next to a column holding the name,
 * address and zip, and includes a themed preview. The row holds no selection state of its own: the
 * caller passes selected and updates it in response to onClickLocation. Both the row and the radio
 * button trigger that callback.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
internal fun LocationItem(
    modifier: Modifier = Modifier, name: String,
    address: String, zip: String, selected: Boolean,
    onClickLocation: () -> Unit
) {
    // The whole row is clickable, so tapping the text selects the location just as tapping the
    // radio button does.
    Row(modifier = modifier
        .fillMaxWidth()
        .clickable {
            onClickLocation()
        }, verticalAlignment = Alignment.Top) {
        // Both colours come from AppTheme: the accent colour when selected and grey otherwise.
        RadioButton(
            selected = selected, onClick = { onClickLocation() },
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.accentPrimary,
                unselectedColor = AppTheme.colors.grey3
            )
        )
        // Because the row aligns its children to the top, the top padding shifts the text down
        // relative to the radio button.
        Column(Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingMedium)) {
            Subtitle1(text = name, color = AppTheme.colors.textPrimary)
            Body1(text = address, color = AppTheme.colors.textSecondary)
            Body1(text = zip, color = AppTheme.colors.textSecondary)
        }
    }
}

@MyStarPreview
@Composable
fun LocationItemPreview() {
    // Wrapping the preview in AppTheme lets the colours and dimensions that LocationItem reads
    // resolve.
    AppTheme {
        LocationItem(
            name = "Wallbox 1",
            address = "123 Main Street, Ottawa, ON",
            zip = "99999",
            selected = false,
            onClickLocation = {}
        )
    }
}
