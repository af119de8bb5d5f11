/*
 * Draws a full-width row holding a back button and a next button, labelled from string resources,
 * with each click forwarded to the matching lambda.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.shared.components.MBSecondaryTextButton

@Composable
fun AdditionalTutorialActionButtons(
    @StringRes backButtonText: Int,
    @StringRes nextButtonText: Int,
    backButtonClickAction: () -> Unit,
    nextButtonClickAction: () -> Unit
) {
    // Arrangement.Start together with equal weights lets the two buttons share the padded width
    // evenly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Placed first, so the secondary-styled back button sits left of the primary next button,
        // and each takes weight 1f for half the row.
        MBSecondaryTextButton(
            stringResource(backButtonText),
            Modifier.weight(1f)
        ) { backButtonClickAction() }
        MBPrimaryTextButton(
            stringResource(nextButtonText),
            Modifier.weight(1f)
        ) { nextButtonClickAction() }
    }
}
