/*
 * Shows a short informational notice: a vertical gap, then a row with a tinted info icon and a
 * one-line message. The message depends on whether the user is the driver. The Spacer and the Row
 * are emitted as siblings into the caller's layout. The gap therefore only separates them
 * vertically when the caller stacks its children in a column.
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
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.garage.R

@Composable
fun DigitalExtrasActivationInfo(isDriver: Boolean) {
    // This gap sits above the row only when the parent arranges children vertically. In a
    // horizontal parent it would take no height space between them.
    Spacer(modifier = Modifier.height(MBUnit_x3))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The icon uses MBUnit_x5 and the same secondary text colour as the message, so both read
        // as one unit. Its content description is the activation-time text for both values of
        // isDriver.
        Image(
            painter = painterResource(id = R.drawable.ic_info_filled_vector),
            contentDescription = stringResource(
                id = R.string.garage_vehicle_details_digital_extras_activation_time_info
            ),
            modifier = Modifier.size(MBUnit_x5),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textSecondary)
        )
        Spacer(modifier = Modifier.width(MBUnit_x2))

        // When isDriver is true, the row shows the activation-time info. When it is false, it
        // shows the not-owner info instead.
        val info = if (isDriver) {
            stringResource(
                id = R.string.garage_vehicle_details_digital_extras_activation_time_info
            )
        } else {
            stringResource(id = R.string.garage_vehicle_details_digital_extras_not_owner_info)
        }

        MBText(
            text = info,
            style = MBTextStyle.BUTTON2,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MBThemeProvider.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis
        )
    }
}
