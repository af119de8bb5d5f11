/*
 * Renders a card summarizing a charging contract: a banner image chosen by system theme, then a
 * status row, an optional package section, a vehicle row and an optional contract id row,
 * separated by dividers. ContractCard picks the banner and decides which sections appear. The
 * private row composables each read nullable fields and either skip missing ones or show "-" in
 * their place. Two previews render the card once per layout direction from
 * LayoutDirectionProvider, one with every field set and one with several fields null.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model.ContractStatus
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x30
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.tags.TagSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ContractData

/**
 * Accepts null. With null data the card still renders: the default banner, the status label
 * without a tag, no package section, "-" for the vehicle and no contract id row.
 */
@Composable
fun ContractCard(contractData: ContractData?) {
    MBBasicCard {
        // Only the URL for the current theme is used. In dark mode a null bannerUrlDark falls back
        // to the default drawable, not to bannerUrlLight; both previews hit this case.
        val isDarkTheme = isSystemInDarkTheme()
        val bannerUrl = if (isDarkTheme) contractData?.bannerUrlDark else contractData?.bannerUrlLight

        // A remote load is set up only for a non-null URL. The same default drawable serves as
        // placeholder and error image, so a slow or failed load looks the same as having no URL,
        // with a crossfade when the real image arrives.
        val bannerImagePainter = bannerUrl?.let {
            rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it)
                    .placeholder(R.drawable.services_banner_default)
                    .error(R.drawable.services_banner_default)
                    .crossfade(true)
                    .build(),
            )
        } ?: painterResource(id = R.drawable.services_banner_default)

        // Fixed height and full width with ContentScale.Crop, so any banner fills the area and its
        // overflow is cropped rather than letterboxed.
        Image(
            painter = bannerImagePainter,
            contentDescription = "contentDescription",
            modifier = Modifier
                .height(MBUnit_x30)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.padding(MBUnit_x4)) {
            StatusRow(contractData)

            Spacer(Modifier.height(MBUnit_x3))
            MBDivider()

            // The section is shown when at least one of the three package fields is set;
            // PackageRow then shows only the parts that are non-null. For example, with only
            // packageFooter set, the package label and the footer appear, and the subtitle and
            // flat name are left out.
            if (
                contractData?.packageSubtitle != null ||
                contractData?.packageFlatName != null ||
                contractData?.packageFooter != null
            ) {
                // PackageRow adds its own top spacer; this spacer and divider separate it from the
                // vehicle row.
                PackageRow(contractData)
                Spacer(Modifier.height(MBUnit_x2))
                MBDivider()
            }

            VehicleRow(contractData)

            // The divider sits inside the let, so it appears only together with the contract id
            // row and never leaves a trailing divider.
            contractData?.contractId?.let { contractId ->
                MBDivider()
                ContractIdRow(contractId)
            }
        }
    }
}

/**
 * Puts the status label and optional subtitle on the left and the status tag on the right when a
 * status exists.
 */
@Composable
private fun StatusRow(data: ContractData?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier,
        ) {
            MBText(
                stringResource(R.string.charging_contract_management_status_label),
                style = MBTextStyle.BODY,
            )
            data?.statusSubtitle?.let {
                Spacer(Modifier.height(MBUnit_x1))
                MBText(it, style = MBTextStyle.BODY, color = MBThemeProvider.colorScheme.textSecondary)
            }
        }
        // The weighted spacer pushes the tag to the row end. The fixed-width spacer keeps a gap of
        // at least MBUnit_x4 when the label column is wide.
        data?.contractStatus?.let {
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(MBUnit_x4))
            // Maps status to text and colour type: ACTIVE gives the active text with SUCCESS,
            // LOCKED gives the blocked text with CRITICAL, and UNKNOWN gives "-" with ACCENT. Both
            // when expressions must cover every ContractStatus constant, so adding a constant
            // needs a branch in each.
            MBTag(
                text = when (it) {
                    ContractStatus.ACTIVE -> stringResource(R.string.charging_contract_management_status_active)
                    ContractStatus.LOCKED -> stringResource(R.string.charging_contract_management_status_blocked)
                    ContractStatus.UNKNOWN -> "-"
                },
                type = when (it) {
                    ContractStatus.ACTIVE -> StatusType.SUCCESS
                    ContractStatus.LOCKED -> StatusType.CRITICAL
                    ContractStatus.UNKNOWN -> StatusType.ACCENT
                },
                size = TagSize.INLINE,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Emits a spacer, a row and an optional footer straight into the caller's scope without a wrapping
 * layout. It depends on being called inside ContractCard's Column for vertical stacking.
 */
@Composable
private fun PackageRow(data: ContractData?) {
    Spacer(Modifier.height(MBUnit_x3))
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier,
        ) {
            MBText(
                stringResource(R.string.charging_contract_management_package_label),
                style = MBTextStyle.BODY,
            )
            data?.packageSubtitle?.let {
                Spacer(Modifier.height(MBUnit_x1))
                MBText(it, style = MBTextStyle.BODY, color = MBThemeProvider.colorScheme.textSecondary)
            }
        }
        // The flat name is pushed to the end of the row, padded horizontally and centred against
        // the label column.
        data?.packageFlatName?.let {
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(MBUnit_x3))
            MBText(
                it,
                style = MBTextStyle.BODY,
                modifier = Modifier
                    .padding(horizontal = MBUnit_x2_5)
                    .align(Alignment.CenterVertically),
            )
        }
    }
    // The footer goes below the row across the full width, in the sub-headline style and secondary
    // colour.
    data?.packageFooter?.let {
        Spacer(Modifier.height(MBUnit_x3))
        MBText(it, style = MBTextStyle.SUB_HEADLINE, color = MBThemeProvider.colorScheme.textSecondary)
    }
}

/**
 * Always shown. It falls back to "-" when the data or vehicleModel is null. The vertical padding
 * on both texts sets the row height.
 */
@Composable
private fun VehicleRow(data: ContractData?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        MBText(
            stringResource(R.string.charging_contract_management_vehicle_label),
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x3_5),
        )
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(MBUnit_x3))
        MBText(
            data?.vehicleModel ?: "-",
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x3_5),
        )
    }
}

/**
 * Takes a non-null id; the caller renders this row only when contractId is present.
 */
@Composable
private fun ContractIdRow(contractId: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        MBText(
            stringResource(R.string.charging_contract_management_contract_id_label),
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x3_5),
        )
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(MBUnit_x3))
        MBText(
            contractId,
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x3_5),
        )
    }
}

/**
 * Preview with every field filled except bannerUrlDark, so dark-theme renderings show the default
 * banner.
 */
@ThemePreviews
@Composable
private fun ContractCardPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection,
) {
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        ContractCard(
            ContractData(
                packageFlatName = "43,08 ct/kWh (incl. VAT)",
                packageFooter = "Monthly pageInfo fee:0,00 (incl. VAT)",
                contractStatus = ContractStatus.ACTIVE,
                bannerUrlLight = "https://cdn.example/banner_header_light.png",
                bannerUrlDark = null,
                vehicleModel = "A 200 d (168 kW)",
                packageSubtitle = "Digital.Pump.Max",
                statusSubtitle = "You can contract start",
                contractId = "E000-12345678-1234-1234",
            ),
        )
    }
}

/**
 * Only vehicleModel, packageSubtitle and statusSubtitle are null here. The vehicle shows "-" and
 * the status subtitle is gone, but the package section still appears because packageFlatName and
 * packageFooter are set.
 */
@ThemePreviews
@Composable
private fun EmptyContractCardPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection,
) {
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        ContractCard(
            ContractData(
                packageFlatName = "43,08 ct/kWh (incl. VAT)",
                packageFooter = "Monthly pageInfo fee:0,00 (incl. VAT)",
                contractStatus = ContractStatus.ACTIVE,
                bannerUrlLight = "https://cdn.example/banner_header_light.png",
                bannerUrlDark = null,
                vehicleModel = null,
                packageSubtitle = null,
                statusSubtitle = null,
                contractId = "ER444-12345678-1234-1234",
            ),
        )
    }
}
