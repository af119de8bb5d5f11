/*
 * Draws a rounded notice box for an InfoBoxState. The box holds a tinted icon, an optional title,
 * body text parsed as HTML with clickable links, and an optional clickable second line. InfoBox is
 * the entry point: it draws nothing for the Empty state, uses the local CustomInfoBox layout when
 * the design kit reports its default theme, and otherwise maps the same state fields onto
 * DesignKitBanner. The preview sequence holds one sample of each listed state for trying the
 * layouts.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards.DesignKitBanner
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.Tone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Sample states with placeholder text and no-op callbacks; the first one embeds an anchor tag so
 * link rendering and clicks can be checked.
 */
private val infoBoxPreviewStates = sequenceOf(
    InfoBoxState.LicenseRemovalRequired("here be <a href=\"privacy\">Legal Text</a>", {}),
    InfoBoxState.SubscriptionPaymentFailed,
    InfoBoxState.SubscriptionPaymentInvalid,
    InfoBoxState.SubscriptionSepaLeasing,
    InfoBoxState.SubscriptionCancellationInProgress("01.01.1970"),
    InfoBoxState.SubscriptionCancelled("01.01.1970"),
    InfoBoxState.PdpRunningOut,
    InfoBoxState.PdpLegacyProduct,
    InfoBoxState.PdpVehicleNotConnected,
    InfoBoxState.StoreTabAllPurchased(name = "John"),
    InfoBoxState.StoreTabNothingAcquired(name = "John"),
    InfoBoxState.StoreTabLegacyVehicle,
    InfoBoxState.SubscriptionCancellationConfirmation,
    InfoBoxState.ServiceActivation("To use the Entertainment Package, please activate your free data package now.", {}),
    InfoBoxState.FreeTrialInfo
)

@Composable
private fun CustomInfoBox(
    state: InfoBoxState,
    modifier: Modifier = Modifier
) {
    // The second background is drawn on top of the first, so the contrast colour shows only where
    // backgroundColor is translucent. The test id is the state's raw text, so two boxes with the
    // same text share one id.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(state.backgroundContrastColor)
            .background(state.backgroundColor)
            .addIdForUiTests(state.text),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The empty content description marks the icon as decorative; its 12dp top padding lines
        // it up with the column text, which starts at 14dp.
        Image(
            painter = painterResource(state.iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .height(24.dp)
                .width(24.dp),
            colorFilter = ColorFilter.tint(state.iconColor)
        )
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Copied to a local so the null check smart-casts, since state.title is a property of
            // another class.
            val title = state.title
            if (title != null) {
                DesignKitText(
                    text = title,
                    style = MBTextStyle.BUTTON2,
                    modifier = Modifier.padding(bottom = 18.dp),
                )
            }
            HtmlText(
                htmlString = state.text,
                color = EcomThemeProvider.colorScheme.textPrimary,
                textStyle = EcomThemeProvider.typography.mbBody2Text,
                linkStyle = SpanStyle(
                    color = EcomThemeProvider.colorScheme.textPrimary,
                    textDecoration = TextDecoration.Underline
                ),
                onClick = remember(state) {
                    // Each link is cast to a URL annotation and its URL, the href from the HTML,
                    // goes to onLinkClicked. remember(state) keeps one listener until an unequal
                    // state arrives.
                    LinkInteractionListener { state.onLinkClicked((it as LinkAnnotation.Url).url) }
                },
            )

            // Drawn only when the state has a second line; the whole text is the tap target and
            // calls its onClick.
            state.secondLineState?.let { secondLineState ->
                Text(
                    text = secondLineState.text,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .clickable(onClick = { secondLineState.onClick() }),
                    color = secondLineState.textColor,
                    style = secondLineState.textStyle
                )
            }
        }
    }
}

@Composable
internal fun InfoBox(
    infoBoxState: InfoBoxState,
    modifier: Modifier = Modifier
) {

    // Returns before the theme check, so Empty never reaches either layout and takes no space.
    if (infoBoxState is InfoBoxState.Empty) {
        return
    }

    // Under the default theme the local layout is used, so only this branch shows backgroundColor,
    // backgroundContrastColor and the second line's own colour and style.
    if (MBUIDesignKit.isDefaultTheme()) {
        CustomInfoBox(
            state = infoBoxState,
            modifier = modifier
        )
    } else {
        // The banner takes the second line as a button: its text is the button label and its
        // onClick the action, with a no-op when the state has no second line.
        DesignKitBanner(
            title = infoBoxState.title,
            description = infoBoxState.text,
            type = infoBoxState.status,
            tone = Tone.DEFAULT,
            icon = infoBoxState.iconRes,
            color = infoBoxState.iconColor,
            modifier = modifier,
            buttonText = infoBoxState.secondLineState?.text,
            onClick = infoBoxState.secondLineState?.onClick ?: {}
        )
    }
}
