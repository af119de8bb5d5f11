/*
 * Renders a clickable card that summarizes a vehicle's digital extras, and changes what it shows
 * depending on whether the user is the owner. Tapping the card goes through handleCardClick, which
 * tracks the tap and opens the service activation screen, editable for owners and read-only
 * otherwise. The card body stacks a header, a description, an activation section that appears only
 * when progressData is present, and an info/status section. The activate button sends a tracking
 * event tagged B2B or B2C before calling the caller's onActivateAllDigitalExtras callback. Two
 * previews render the same data as an owner and as a non-owner.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasData
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasProgressData
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigator
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
fun DigitalExtrasItem(
    digitalExtrasData: DigitalExtrasData,
    isOwner: Boolean,
    isB2B: Boolean = false,
    onActivateAllDigitalExtras: () -> Unit
) {
    // The navigator is read here during composition and captured by the click lambda, because
    // LocalNavigation.current is composable and cannot be read inside onClick.
    val navigator = LocalNavigation.current.garageNavigator
    MBBasicCard(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
            .fillMaxWidth(),
        onClick = { handleCardClick(digitalExtrasData, isOwner, navigator) }
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.layer_1))
                .padding(horizontal = MBUnit_x4, vertical = MBUnit_x5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DigitalExtrasHeader()
            Spacer(modifier = Modifier.height(MBUnit_x0_5))
            DigitalExtrasDescription()
            // When progressData is null, this section is skipped entirely, so even an owner gets
            // no progress bar and no activate button.
            digitalExtrasData.progressData?.let { digitalExtrasProgressData ->
                DigitalExtrasProgressAndButtonSection(
                    digitalExtrasProgressData,
                    digitalExtrasData,
                    isOwner,
                    isB2B,
                    onActivate = onActivateAllDigitalExtras
                )
            }
            // Runs whether or not progressData is present.
            AdditionalInfoSection(digitalExtrasData, isOwner)
        }
    }
}

@Composable
private fun DigitalExtrasHeader() {
    // SpaceBetween pushes the arrow to the right edge, whatever the title's length.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(R.string.garage_vehicle_details_digital_extras_title),
            style = MBTextStyle.SUBTITLE1,
            color = MBThemeProvider.colorScheme.textPrimary
        )
        Image(
            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
            contentDescription = stringResource(R.string.garage_vehicle_details_digital_extras_title),
            modifier = Modifier
                .size(MBUnit_x6)
                .align(Alignment.Top),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
        )
    }
}

@Composable
private fun DigitalExtrasDescription() {
    // The end padding equals the arrow's MBUnit_x6 size, which keeps the description out of the
    // column the arrow occupies in the header.
    Row(
        modifier = Modifier
            .padding(end = MBUnit_x6)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MBText(
            text = stringResource(R.string.garage_vehicle_details_digital_extras_description),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textPrimary
        )
    }
}

/**
 * Public so that UI tests can find the activate button through testTag.
 */
const val TEST_TAG_ACTIVATION_BUTTON = "ActivateButton"

@Composable
private fun DigitalExtrasProgressAndButtonSection(
    digitalExtrasProgressData: DigitalExtrasProgressData,
    digitalExtrasData: DigitalExtrasData,
    isOwner: Boolean,
    isB2B: Boolean = false,
    onActivate: () -> Unit
) {
    // Business Rule: Digital extras activation is only available for owners
    // Subusers can only see activation duration info, not progress or activation button
    if (isOwner) {
        // For owners the order is progress, then a spacer, then the button; non-owners get none of
        // the three.
        DigitalExtrasProgress(digitalExtrasProgressData = digitalExtrasProgressData)

        Spacer(Modifier.height(MBUnit_x3))

        // enabled is fixed to true, and isProcessing follows isProgressAction from the data. On
        // click, the tracking event is sent first and onActivate is called after it.
        MBPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(TEST_TAG_ACTIVATION_BUTTON),
            text = stringResource(R.string.garage_vehicle_details_digital_extras_activate_all_button),
            enabled = true,
            isProcessing = digitalExtrasData.isProgressAction,
            onClick = {
                val type = if (isB2B) GarageTrackingEvent.UserType.B2B else GarageTrackingEvent.UserType.B2C
                MBCarKit.sdkInternalTrackingService()
                    .trackEvent(
                        GarageTrackingEvent(
                            option = GarageTrackingEvent.Option.ACTIVATE_DIGITAL_EXTRAS_VEHICLE_DETAILS,
                            userType = type
                        )
                    )
                onActivate()
            }
        )
    }
}

@Composable
private fun AdditionalInfoSection(
    digitalExtrasData: DigitalExtrasData,
    isOwner: Boolean
) {
    // Non-owners always get the info block, whatever showInfoText says. Owners get it only when
    // showInfoText is true. isOwner is passed through as isDriver.
    if (digitalExtrasData.showInfoText || !isOwner) {
        DigitalExtrasActivationInfo(isDriver = isOwner)
    }
    // Only owners whose extras are all activated see the status; a non-owner never does, even when
    // allExtrasActivated is true.
    if (digitalExtrasData.allExtrasActivated && isOwner) {
        DigitalExtrasStatus()
    }
}

/**
 * A plain function that runs inside the card's click lambda. If vehicleInfo is null, nothing
 * happens at all: no tracking and no navigation. This is why clicking the previews, which pass
 * null, does nothing. Unlike the activation event, this tracking event sets no userType.
 */
private fun handleCardClick(
    digitalExtrasData: DigitalExtrasData,
    isOwner: Boolean,
    navigator: GarageNavigator
) {
    val updatedVehicleInfo = digitalExtrasData.vehicleInfo
    if (updatedVehicleInfo != null) {
        MBCarKit.sdkInternalTrackingService().trackEvent(
            GarageTrackingEvent(option = GarageTrackingEvent.Option.MANAGE_DIGITAL_EXTRAS)
        )
        // The readOnly flag comes out as the inverse of isOwner.
        if (isOwner) {
            navigator.openServiceActivationActivity(updatedVehicleInfo, readOnly = false)
        } else {
            // Business Rule: SubUser can only see the digital extras with Read Only Mode
            navigator.openServiceActivationActivity(updatedVehicleInfo, readOnly = true)
        }
    }
}

/**
 * Traces the owner path with 5 of 11 extras active: progress and button are shown because
 * progressData is non-null and isOwner is true. The info block shows because showInfoText is true,
 * and the status is hidden because allExtrasActivated is false.
 */
@ThemePreviews
@Composable
private fun DigitalExtrasItemOwnerPreview() {
    MBUiDesignTheme {
        DigitalExtrasItem(
            digitalExtrasData = DigitalExtrasData(
                vehicleInfo = null,
                progressData = DigitalExtrasProgressData(
                    activeActivable = 5,
                    activable = 11
                ),
                showInfoText = true,
                allExtrasActivated = false,
                isProgressAction = false
            ),
            isOwner = true,
            isB2B = false,
            onActivateAllDigitalExtras = {}
        )
    }
}

/**
 * The same data as the owner preview, but with isOwner false. Progress and button are hidden, the
 * info block shows because of !isOwner, and the status is hidden because the user is not the
 * owner.
 */
@ThemePreviews
@Composable
private fun DigitalExtrasItemSubuserPreview() {
    MBUiDesignTheme {
        DigitalExtrasItem(
            digitalExtrasData = DigitalExtrasData(
                vehicleInfo = null,
                progressData = DigitalExtrasProgressData(
                    activeActivable = 5,
                    activable = 11
                ),
                showInfoText = true,
                allExtrasActivated = false,
                isProgressAction = false
            ),
            isOwner = false,
            isB2B = false,
            onActivateAllDigitalExtras = {}
        )
    }
}
