/*
 * Renders a tappable summary card for the charging (RFID) card in contract management, built from
 * an optional ChargingCardData. The data's activation status drives two visual cues: the opacity
 * of the card image and an optional warning or critical status tag under the title. The subtitle
 * is shown only when present. Tapping anywhere on the card hands control back to the caller
 * through the supplied details action.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x18
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.tags.TagSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ActivationStatus
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ChargingCardData

/**
 * Attached to the outer MBBasicCard, so UI tests that find this tag reach the whole clickable card
 * rather than an inner element.
 */
const val TEST_TAG_CHARGING_CARD = "TEST_TAG_CHARGING_CARD"

@Composable
fun ChargingCard(chargingCardData: ChargingCardData?, openChargingCardDetailsAction: () -> Unit) {
    MBBasicCard(
        onClick = openChargingCardDetailsAction,
        modifier = Modifier.testTag(TEST_TAG_CHARGING_CARD)
    ) {
        // Horizontal order is image, fixed gap, weighted text column, then arrow, all vertically
        // centred inside MBUnit_x4 padding.
        Row(
            modifier = Modifier
                .padding(MBUnit_x4)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The width is fixed at MBUnit_x18 and the content scale is FillWidth, so the
            // drawable's aspect ratio sets the image height.
            Image(
                painter = painterResource(id = R.drawable.chargingcard),
                contentDescription = "contentDescription",
                modifier = Modifier
                    .width(MBUnit_x18)
                    .align(Alignment.CenterVertically),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth,
                // The card image is dimmed unless the card is activated
                alpha = if (chargingCardData?.activationStatus == ActivationStatus.OK) 1f else 0.5f
            )
            Spacer(modifier = Modifier.width(MBUnit_x4))
            // weight(1f) gives the text column all the width left after the fixed image, spacer
            // and arrow. This keeps the arrow at the end edge even when the text is short.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)

            ) {
                MBText(
                    text = stringResource(R.string.charging_contract_management_rfid_card_title),
                    style = MBTextStyle.SUBTITLE2,
                )
                // The spacer sits inside let, so no gap is added when the subtitle is null. An
                // empty string is not null, so it still gets the gap and an empty text.
                chargingCardData?.subtitle?.let {
                    Spacer(modifier = Modifier.height(MBUnit_x1))
                    MBText(text = it, style = MBTextStyle.SUB_HEADLINE)
                }
                // Only two statuses produce a tag. For example, ACTIVATION_REQUIRED adds an
                // MBUnit_x2 gap and a CRITICAL "activate card" tag. OK, any other value and null
                // data fall into the empty else branch.
                when (chargingCardData?.activationStatus) {
                    ActivationStatus.ACTION_REQUIRED -> {
                        Spacer(modifier = Modifier.height(MBUnit_x2))
                        MBTag(
                            text = stringResource(R.string.charging_contract_management_action_required),
                            type = StatusType.WARNING,
                            size = TagSize.INLINE
                        )
                    }

                    ActivationStatus.ACTIVATION_REQUIRED -> {
                        Spacer(modifier = Modifier.height(MBUnit_x2))
                        MBTag(
                            text = stringResource(R.string.charging_contract_management_activate_card),
                            type = StatusType.CRITICAL,
                            size = TagSize.INLINE
                        )
                    }

                    else -> {}
                }
            }
            // The AutoMirrored icon flips under right-to-left layout, so the arrow points toward
            // the end edge in either direction. It is tinted with the theme's contrast colour.
            Image(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "contentDescription",
                modifier = Modifier
                    .size(MBUnit_x6)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)

            )
        }
    }
}

@Suppress("UnusedPrivateMember")
@ThemePreviews
@Composable
private fun ChargingCardPreview(
    @PreviewParameter(LayoutDirectionProvider::class) direction: LayoutDirection
) {
    // Puts each direction supplied by LayoutDirectionProvider into LocalLayoutDirection for
    // anything composed inside this block.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
    }
}
