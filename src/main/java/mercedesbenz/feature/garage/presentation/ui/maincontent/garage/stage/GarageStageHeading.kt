/*
 * Builds the heading block of a garage vehicle card from one CardItemContentData: a status row
 * with the selected label and fleet name, a row with the model name and a trailing arrow or blank
 * slot, and a line with the plate text. The isDetailView flag swaps the arrow for an empty slot of
 * the same size, and together with isOwner it decides whether the plate line is blanked. The
 * private previews pass fixed sample data through the same composable. Each covers one mix of list
 * or detail view, owner or non-owner, and present or empty plate text, with image bytes made by
 * compressing a drawable resource to PNG.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState

/**
 * UI tests use these tags to find the two texts of the status row; GarageStageHeading attaches
 * each through Modifier.testTag.
 */
const val TEST_TAG_GARAGE_STAGE_HEADING_COMPANY_NAME_TEXT = "TEST_TAG_CARD_ITEM_BADGE_OUTLINE"
const val TEST_TAG_GARAGE_STAGE_HEADING_SELECTED_TEXT = "TEST_TAG_GARAGE_STAGE_HEADING_SELECTED_TEXT"

/**
 * Draws a padded, full-width, start-aligned column of two rows and one text line. content supplies
 * the selection flag, fleet, model, owner flag and plate. isDetailView true removes the arrow and,
 * when content.isOwner is also true, empties the plate line.
 */
@Composable
internal fun GarageStageHeading(content: CardItemContentData, isDetailView: Boolean) {
    // An unselected vehicle gets an empty string rather than no composable, so the first MBText of
    // the status row is always composed and the row keeps the same structure in both states.
    val selectedText =
        if (content.isSelected) stringResource(R.string.garage_stage_selected_vehicle_text) else ""
    // When fleet is null, the company text falls back to an empty string, so the second status
    // text shows at most the separator.
    val companyText = content.fleet?.fleetName ?: ""
    // The dot appears only when there is text on both sides of it. For example, selected with
    // fleet name "Fleet A" gives the selected label then " · Fleet A". Unselected with "Fleet A"
    // gives just "Fleet A". Selected with no fleet gives the label and an empty second text.
    val separator = if (content.isSelected && companyText.isNotEmpty()) " · " else ""

    // The suppression covers the numeric literals used in this layout, such as the weight and the
    // maxLines counts.
    @Suppress("MagicNumber")
    Column(
        modifier = Modifier
            .padding(
                horizontal = MBUnit_x8,
                vertical = MBUnit_x4,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both status texts sit on one line and each one cuts itself off with an ellipsis on its
        // own.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MBText(
                text = selectedText,
                style = MBTextStyle.BUTTON2,
                modifier = Modifier.testTag(TEST_TAG_GARAGE_STAGE_HEADING_SELECTED_TEXT),
                color = MBThemeProvider.colorScheme.statusSuccess,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The separator is prefixed to the company text, not the selected text, so it takes
            // the secondary colour of the company name instead of the success colour.
            MBText(
                text = separator + companyText,
                style = MBTextStyle.BUTTON2,
                modifier = Modifier.testTag(TEST_TAG_GARAGE_STAGE_HEADING_COMPANY_NAME_TEXT),
                color = MBThemeProvider.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // SpaceBetween, together with the weighted model text, pushes the arrow or spacer to the
        // far end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the model text all the width left after the MBUnit_x9 trailing
            // slot, and it wraps to at most two lines before ellipsizing. A null or empty model
            // shows the fallback resource string instead.
            MBText(
                text = if (content.model.isNullOrEmpty()) stringResource(id = R.string.selector_no_valid_model) else content.model,
                style = MBTextStyle.HEADLINE4SERIF,
                modifier = Modifier.weight(1f),
                color = MBThemeProvider.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // In list view the arrow shows that the card leads somewhere further.
            if (!isDetailView) {
                Image(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(id = R.string.service_summary_vehicle_pairing_group_title),
                    modifier = Modifier.size(size = MBUnit_x9),
                    colorFilter = ColorFilter.tint(color = MBThemeProvider.colorScheme.contrast),
                )
            } else {
                // In detail view, the spacer of the same size as the arrow keeps the model text's
                // width, and so its wrapping, the same as in list view.
                Spacer(modifier = Modifier.size(size = MBUnit_x9))
            }
        }

        // The branches are checked in order, so an owner in detail view always gets an empty line,
        // even when the plate is missing. Examples: detail, owner, plate "" gives "". Detail,
        // non-owner, plate "" gives the no-valid-plate string. List, owner, a non-empty plate
        // gives that plate text.
        val plateText: String = when {
            isDetailView && content.isOwner -> ""
            content.licensePlate.text.isNullOrEmpty() -> stringResource(R.string.selector_no_valid_plate)
            else -> content.licensePlate.text ?: ""
        }

        // The plate line has no test tag and, unlike the model text, is held to a single line.
        MBText(
            text = plateText,
            style = MBTextStyle.SUBTITLE2,
            color = MBThemeProvider.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Covers list view, owner, selected, with a fleet. It is the only preview that sets fleet, so it
 * is the only one whose status row shows the separator and the fleet name. The arrow branch and
 * the plate text are both shown.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingListViewOwnerPreview() {
    val context = LocalContext.current
    // The cast throws if the resource is null or is not a BitmapDrawable, and the preview then
    // fails to render. The same holds in every preview below.
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // isSelected true with a fleet name fills both status texts.
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "BB-XY 1926",
                    ),
                    image = stream.toByteArray(),
                    isOwner = true,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                    fleet = Fleet(
                        fleetId = 1,
                        fleetName = "Fleets Fleets! Everywhere!",
                        companyName = "Some Company Name",
                        companyAddress = CompanyAddress(
                            countryCode = "DE",
                            street = "Musterstraße",
                            houseNo = "23",
                            zipCode = "54321",
                            city = "Ortschaft",
                        ),
                        vehicles = listOf(
                            VehicleInfo(), VehicleInfo(),
                        ),
                    ),
                ),
                isDetailView = false,
            )
        }
    }
}

/**
 * Covers detail view, owner, selected, no fleet. The owner branch of plateText blanks the plate
 * line even though a plate is given, and the spacer replaces the arrow.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingDetailViewOwnerPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "BB-XY 1926",
                    ),
                    image = stream.toByteArray(),
                    isOwner = true,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = true,
            )
        }
    }
}

/**
 * Covers detail view, owner, empty plate. The result matches the previous preview's plate line, an
 * empty string rather than the fallback, because the owner branch is checked first.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingDetailViewWithoutLicenseOwnerPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "",
                    ),
                    image = stream.toByteArray(),
                    isOwner = true,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = true,
            )
        }
    }
}

/**
 * Covers list view, non-owner. The arrow is drawn and the given plate text is shown. The status
 * row shows only the selected label, because fleet is absent.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingListViewSubUserPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "BB-XY 1926",
                    ),
                    image = stream.toByteArray(),
                    isOwner = false,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = false,
            )
        }
    }
}

/**
 * Covers detail view, non-owner. The owner branch fails, so the plate text is shown while the
 * arrow is replaced by the spacer.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingDetailViewSubUserPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "BB-XY 1926",
                    ),
                    image = stream.toByteArray(),
                    isOwner = false,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = true,
            )
        }
    }
}

/**
 * Covers detail view, non-owner, empty plate. This is one of only two previews whose plate line
 * takes the no-valid-plate fallback.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingDetailViewWithoutLicenseSubUserPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "",
                    ),
                    image = stream.toByteArray(),
                    isOwner = false,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = true,
            )
        }
    }
}

/**
 * Covers list view, owner, empty plate. isDetailView false skips the owner branch, so the fallback
 * string appears even for an owner.
 */
@ThemePreviews
@Composable
private fun GarageStageHeadingListViewWithoutLicensePreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        /* res = */ context.resources,
        /* id = */ R.drawable.vehicle_image_g_class,
        /* theme = */ context.theme,
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            GarageStageHeading(
                content = CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Mercedes-Benz EQ",
                    licensePlate = LicensePlateState(
                        text = "",
                    ),
                    image = stream.toByteArray(),
                    isOwner = true,
                    isSelected = true,
                    userManual = VehicleUserManual(
                        pdfUrl = "somePdfUrl",
                        oomUrl = "someOomUrl",
                    ),
                ),
                isDetailView = false,
            )
        }
    }
}
