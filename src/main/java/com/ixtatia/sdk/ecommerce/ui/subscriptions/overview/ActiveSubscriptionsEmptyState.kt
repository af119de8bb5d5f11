/*
 * Shows the empty state for the active subscriptions overview: a full-width image, a localized
 * headline that can include the given name, and a localized body text below. All three are placed
 * in one ConstraintLayout. The image is anchored to the parent's top, the body text hangs from the
 * image, and the headline is positioned from the body text.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun ActiveSubscriptionsEmptyState(name: String?) {
    ConstraintLayout(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // References are created up front so the headline can be constrained to the body text,
        // which is declared after it.
        val (image, headline, text) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.bg_subs_overview_empty_state),
            contentDescription = "",
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(image) {
                    // The image is the only child tied to the parent's top, so it sets where the
                    // rest of the layout starts vertically.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .addIdForUiTests("bg_subs_overview_empty_state")
        )
        //region Headline
        val headlineText = localizedText(
            "subscriptions_emptyView_headline",
            *arrayOf(name ?: "")
        )
        // A null name is swapped for an empty string before it is passed as the headline's format
        // argument, so localizedText always gets exactly one argument.
        Text(
            text = headlineText.value,
            modifier = Modifier
                .constrainAs(headline) {
                    // The headline has no top constraint, so its vertical position follows the
                    // body text, sitting 12dp above it, rather than the image.
                    bottom.linkTo(text.top, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding, vertical = 0.dp)
                .addIdForUiTests("subscriptions_emptyView_headline"),
            textAlign = TextAlign.Center,
            style = EcomThemeProvider.typography.mbHeadline5Text
        )//endregion
        //region Body Text
        val loginStatesText = localizedText("subscriptions_emptyView_text")
        DesignKitText(
            loginStatesText.value,
            modifier = Modifier
                .constrainAs(text) {
                    // The body text starts 28dp below the image and is centred within the image's
                    // horizontal bounds rather than the parent's.
                    top.linkTo(image.bottom, 28.dp)
                    start.linkTo(image.start)
                    end.linkTo(image.end)
                }
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding, vertical = 0.dp)
                .addIdForUiTests("subscriptions_emptyView_text"),
            style = MBTextStyle.BODY,
            textAlign = TextAlign.Center
        )
        //endregion
    }
}
