/*
 * Shows a tappable card that opens the vehicle's owner manual. Tapping it records a tracking
 * event, then picks the online manual URL or, failing that, the PDF URL, and passes it to the
 * garage navigator with a flag telling which kind it is. The card shows a header row with the
 * title and an arrow, and a description row below it. The manual only affects the click handler,
 * never what is drawn.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun UserManualItem(manual: VehicleUserManual?) {
    // The navigator is read during composition and used later inside the click lambda.
    val navigation = LocalNavigation.current
    val garageNavigator = navigation.garageNavigator

    MBBasicCard(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
            .fillMaxWidth(),
        onClick = {
            MBCarKit.sdkInternalTrackingService().trackEvent(GarageTrackingEvent(GarageTrackingEvent.Option.OPEN_OWNER_MANUAL))

            // Prefer the online manual; fall back to the PDF when it is missing or blank.
            val oomUrl = manual?.oomUrl?.takeIf { it.isNotBlank() }
            val url = oomUrl ?: manual?.pdfUrl
            val isOom = url == manual?.oomUrl

            garageNavigator.openUserManual(url, isOom)
        }
    ) {
        // Header and description are stacked in this order, the title row above the body text.
        Column {
            UserManualHeader()
            UserManualDescription()
        }
    }
}

@Composable
private fun UserManualHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(R.string.garage_vehicle_details_user_manual_title),
            style = MBTextStyle.SUBTITLE1,
            color = MBThemeProvider.colorScheme.textPrimary
        )
        // The arrow reuses the title string as its content description, so it needs no string of
        // its own.
        Image(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.garage_vehicle_details_user_manual_title),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast),
            modifier = Modifier
                .size(MBUnit_x6)
                .align(Alignment.Top)
        )
    }
}

@Composable
private fun UserManualDescription() {
    // The end padding equals the arrow's size (MBUnit_x6), so the description does not run under
    // the arrow.
    Row(
        modifier = Modifier
            .padding(end = MBUnit_x6)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(R.string.garage_vehicle_details_user_manual_description),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textSecondary
        )
    }
}

@ThemePreviews
@Composable
private fun UserManualItemPreview() {
    MBUiDesignTheme {
        // With a null manual the preview still shows the full layout, because only the click
        // handler reads the manual.
        UserManualItem(manual = null)
    }
}
