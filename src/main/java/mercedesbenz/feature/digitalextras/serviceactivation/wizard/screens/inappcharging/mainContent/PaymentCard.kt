/*
 * Renders a fixed-height tappable card showing the payment method used for in-app charging.
 * PaymentCard picks one of three private content composables: a loading placeholder, the card's
 * icon, title and masked digits, or a prompt text when no card data exists. It then adds a
 * trailing spinner or chevron pushed to the end edge. Strings come from the passed StringProvider,
 * and the preview renders the empty state under each layout direction supplied by
 * LayoutDirectionProvider.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.mainContent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.autoMirrored
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * Taps are ignored while loading is true, so the chooser action runs only from the card-data or
 * empty states.
 */
@Composable
internal fun PaymentCard(
    creditCardData: CreditCardData?,
    loading: Boolean,
    openMPayAssetChooserAction: () -> Unit,
    stringProvider: StringProvider,
) {
    MBBasicCard(
        Modifier
            .fillMaxWidth()
            .height(78.dp),
        onClick = { if (!loading) { openMPayAssetChooserAction() } },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(MBUnit_x4)
                .fillMaxHeight(),
        ) {
            // Loading is checked first, so any creditCardData is hidden while loading.
            // DefaultState returns Unit, which is never null, so the elvis branch runs only when
            // creditCardData itself is null.
            if (loading) {
                LoadingState(stringProvider)
            } else creditCardData?.let {
                DefaultState(it)
            } ?: EmptyState(stringProvider)

            // The weighted spacer takes all leftover width, pushing the spinner or chevron to the
            // row's end edge in both layout directions.
            Spacer(Modifier.weight(1f))
            if (loading) {
                // The spinner replaces the chevron while loading, keeping the same MBUnit_x6 size
                // and textPrimary colour so the row does not shift.
                MBSpinner(
                    Modifier
                        .size(MBUnit_x6)
                        .align(Alignment.CenterVertically),
                    color = MBThemeProvider.colorScheme.textPrimary,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    "contentDescription",
                    modifier = Modifier
                        .size(MBUnit_x6)
                        .align(Alignment.CenterVertically)
                        .autoMirrored(),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textPrimary)
                )
            }
        }
    }
}

@Composable
private fun LoadingState(provider: StringProvider) {
    // The empty box is MBUnit_x12 square, the same size as the card icon in DefaultState. The
    // MBUnit_x4 spacer matches that state's column start padding, so the loading text sits where
    // the card title will appear.
    Box(
        modifier = Modifier
            .padding(MBUnit_x0)
            .size(MBUnit_x12)
            .background(
                color = MBThemeProvider.colorScheme.surfaceBackground,
                shape = RoundedCornerShape(MBUnit_x2_5)
            )
    )
    Spacer(modifier = Modifier.width(MBUnit_x4))
    MBText(
        text = provider.getString(R.string.service_prerequisite_in_app_charging_payment_asset_loading),
        style = MBTextStyle.SUBTITLE2,
        color = MBThemeProvider.colorScheme.textTertiary
    )
}

@Composable
private fun DefaultState(data: CreditCardData) {
    // The variant follows the system dark setting rather than the app theme. If that variant is
    // null, no image is drawn and the text column starts at the row's padding edge.
    val icon = if (isSystemInDarkTheme()) data.darkIcon else data.lightIcon
    icon?.let {
        Image(painter = painterResource(icon), contentDescription = "contentDescription", modifier = Modifier.size(MBUnit_x12))
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(start = MBUnit_x4)) {
        MBText(text = data.title, style = MBTextStyle.SUBTITLE2)
        data.subtitle?.let {
            // Each subtitle character is spaced out after four fixed bullets, so a subtitle of
            // "1234" shows as "• • • • 1 2 3 4". A null subtitle leaves only the title.
            MBText(text = "• • • • ${it.toCharArray().joinToString(" ")}", style = MBTextStyle.SUB_HEADLINE)
        }
    }
}

@Composable
private fun EmptyState(provider: StringProvider) {
    // With no card data there is only this prompt text, without an icon, next to the chevron.
    MBText(text = provider.getString(R.string.service_prerequisite_in_app_charging_my_payment_methods), style = MBTextStyle.SUBTITLE2)
}

@ThemePreviews
@Composable
private fun PaymentCardPreview(@PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection) {
    // The string provider is built from the preview's context. With null card data and loading
    // false, the preview shows the empty state with a chevron.
    val context = LocalContext.current
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        MBUiDesignTheme {
            PaymentCard(
                creditCardData = null,
                loading = false,
                openMPayAssetChooserAction = {},
                stringProvider = mercedesbenz.feature.common.business.implementation.CpdStringProvider(context),
            )
        }
    }
}
