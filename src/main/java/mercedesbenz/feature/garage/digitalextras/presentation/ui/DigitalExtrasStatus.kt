/*
 * Shows a fixed confirmation that all digital extras are activated: a success-tinted checkmark
 * icon followed by a success-colored message. It takes no input and keeps no state. The private
 * preview renders it inside the design-kit theme.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * Emits a spacer and a row as two separate children with no wrapping layout, so both go straight
 * into the caller's layout. The top gap only appears above the row if that parent stacks its
 * children vertically, as a Column does.
 */
@Composable
fun DigitalExtrasStatus() {
    Spacer(modifier = Modifier.height(MBUnit_x3))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint recolors the whole drawable with statusSuccess, so the icon matches the text
        // color whatever colors the resource holds. The icon is sized to MBUnit_x4, and the spacer
        // after it keeps MBUnit_x1_5 between icon and text.
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_filled),
            contentDescription = stringResource(R.string.garage_vehicle_details_digital_extras_info_all_activated),
            modifier = Modifier
                .size(MBUnit_x4),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.statusSuccess)
        )
        Spacer(modifier = Modifier.width(MBUnit_x1_5))
        // Unlike the progress text, this sets no maxLines limit, so a long translated message can
        // wrap over several lines. The row keeps the icon vertically centered against it.
        MBText(
            text = stringResource(R.string.garage_vehicle_details_digital_extras_info_all_activated),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.statusSuccess
        )
    }
}

@ThemePreviews
@Composable
private fun DigitalExtrasStatusPreview() {
    MBUiDesignTheme {
        DigitalExtrasStatus()
    }
}
