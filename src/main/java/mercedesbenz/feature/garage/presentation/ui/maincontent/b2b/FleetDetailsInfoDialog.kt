/*
 * Shows a modal dialog about the fleet that vehicles belong to. A header image and an optional
 * vehicle count sit above the dialog message, and the fleet name, company name and formatted
 * company address sit below it. The dialog is built through a chained builder. It reports
 * dismissal only by calling the visibility callback with false, so the caller decides whether it
 * stays shown. A preview renders it with a sample fleet inside the design theme for each direction
 * from LayoutDirectionProvider.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import kotlinx.coroutines.flow.emptyFlow

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * Only reads fleetSize and fleet from state and never changes them; its only outward effect is
 * onFleetInfoVisibilityAction(false) when the positive button is pressed.
 */
@Composable
internal fun FleetDetailsInfoDialog(
    state: FleetDetailsState,
    onFleetInfoVisibilityAction: (Boolean) -> Unit,
) {
    MBDialogBuilder { }
        .setPositiveButton(
            text = stringResource(R.string.general_ok),
            onClick = remember(onFleetInfoVisibilityAction) { { onFleetInfoVisibilityAction(false) } },
        )
        .inflateLayoutAboveMessage {
            // The header is forced to the full width at a fixed height from dimension resources;
            // FillWidth scales the drawable to that width while keeping its aspect ratio inside
            // those bounds.
            Image(
                painter = painterResource(id = R.drawable.fleet_info_dialog_header),
                contentDescription = stringResource(R.string.garage_fleet_commercial_card_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.fleet_details_info_dialog_image_height)),
                contentScale = ContentScale.FillWidth,
            )
            // The vehicle count line is added only when fleetSize is non-null, so a null size
            // leaves just the image above the message.
            state.fleetSize?.let {
                MBText(
                    text = getVehicleCountText(it),
                    style = MBTextStyle.OVERLINE,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = MBUnit_x5),
                    color = MBThemeProvider.colorScheme.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        .inflateLayoutBelowMessage {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MBUnit_x4,
                        end = MBUnit_x4,
                        top = MBUnit_x3_5,
                        bottom = MBUnit_x5,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The fleet name may wrap to three lines, while the company name gets one and the
                // address two, each cut off with an ellipsis beyond that.
                MBText(
                    text = state.fleet.fleetName,
                    style = MBTextStyle.HEADLINE4SERIF,
                    textAlign = TextAlign.Center,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                MBText(
                    text = state.fleet.companyName,
                    style = MBTextStyle.SUBTITLE1,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = MBUnit_x3_5, bottom = MBUnit_x1),
                    color = MBThemeProvider.colorScheme.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // A null companyAddress still yields a text element with empty content rather than
                // dropping it, so the column keeps the same set of children.
                MBText(
                    text = state.fleet.companyAddress?.toAddressFormat().orEmpty(),
                    style = MBTextStyle.BODY,
                    textAlign = TextAlign.Center,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        .Show()
}

@ThemePreviews
@Composable
private fun FleetDetailsInfoDialogPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection,
) {
    // The sample fleet fills every address field and holds two default VehicleInfo entries, so all
    // below-message lines have content to lay out.
    val fleet = Fleet(
        fleetId = 1,
        fleetName = "Fleets Fleets! Everywhere!",
        fleetRoles = listOf(),
        companyName = "Some Company Name",
        companyAddress = CompanyAddress(
            countryCode = "DE",
            street = "Musterstraße",
            houseNo = "23",
            zipCode = "54321",
            city = "Ortschaft",
        ),
        companyId = "4711",
        vehicles = listOf(
            VehicleInfo(),
            VehicleInfo(),
        ),
    )
    // The positional 0 fills the first constructor parameter, and isFleetPolicyAccepted gets a
    // flow that emits nothing, since the dialog never reads it.
    val state = FleetDetailsState(
        0,
        fleet = fleet,
        isFleetPolicyAccepted = emptyFlow(),
    )

    // Replaces the layout direction with the preview parameter, so the centered texts and button
    // can be checked in each direction the provider yields.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        // Provides the design theme, under which the dialog reads its colors from
        // MBThemeProvider.colorScheme.
        MBUiDesignTheme {
            // The visibility callback is a no-op, so pressing OK in the preview changes nothing.
            FleetDetailsInfoDialog(
                state = state,
                onFleetInfoVisibilityAction = { },
            )
        }
    }
}
