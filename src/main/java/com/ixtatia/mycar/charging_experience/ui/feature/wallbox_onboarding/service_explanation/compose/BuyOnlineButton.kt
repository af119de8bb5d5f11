/*
 * Renders a raised card containing a themed question text above a full-width primary buy button
 * that carries a cart icon, and reports taps through the caller's callback. The card's column
 * stacks its children from the top-left. The preview at the end renders the card inside AppTheme
 * with a click handler that does nothing.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.ElevatedBoxComposable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun BuyOnlineButton(
    modifier: Modifier = Modifier,
    onButtonClicked: () -> Unit
) {
    ElevatedBoxComposable({
        // The column's top padding is tiny, while the text's horizontal padding matches the
        // button's default padding, so the two left edges line up.
        Column(
            Modifier.background(AppTheme.colors.surface0)
                .padding(top = AppTheme.dimensions.paddingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body1(
                text = stringResource(
                    R.string.mystar_leafpage_mbcx_onboarding_wallbox_service_explanation_question
                ),
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
                color = AppTheme.colors.textPrimary
            )

            // The caller's modifier is chained onto the button, not the card, so any outer sizing
            // or padding the caller passes affects only the button.
            MyStarPrimaryButton(
                stringResource(R.string.mystar_leafpage_global_wallbox_buy_online_button),
                modifier = modifier
                    .padding(AppTheme.dimensions.paddingDefault)
                    .fillMaxWidth(),
                icon = R.drawable.ic_shopping_cart,
                onClick = { onButtonClicked() }
            )
        }
    })
}

@MyStarPreview
@Composable
fun BuyOnlineButtonPreview() {
    // The component reads its colors and dimensions from AppTheme, so the preview wraps it in the
    // theme.
    AppTheme {
        BuyOnlineButton(onButtonClicked = {})
    }
}
