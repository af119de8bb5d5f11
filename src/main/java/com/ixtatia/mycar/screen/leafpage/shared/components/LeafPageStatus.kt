/*
 * Renders a full-width status bar on the surface1 background, stacking an optional primary line
 * above a secondary line, with a 30dp trailing slot aligned to the end. That slot shows a loading
 * spinner, a clickable icon taken from EndActionIcon, or nothing. The two previews wrap it in
 * AppTheme to show the plain state and the warning state with an icon.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Plain state: with no icon and no loading, the trailing slot stays empty and the primary text
 * uses textPrimary.
 */
@MyStarPreview
@Composable
fun LeafPageStatusPreview() {
    AppTheme {
        LeafPageStatus(
            primaryText = "TextPrimary",
            secondaryText = "TextSecondary"
        )
    }
}

/**
 * Warning state: isWarning recolours only the primary line, and the supplied icon has a no-op
 * click.
 */
@MyStarPreview
@Composable
fun LeafPageStatusErrorAndIconPreview() {
    AppTheme {
        LeafPageStatus(
            primaryText = "TextPrimary",
            secondaryText = "TextSecondary",
            endStatusIcon = EndActionIcon(R.drawable.ic_alert_badge_mcs) {},
            isWarning = true
        )
    }
}

/**
 * This composable shows a full width colored surface bar with the two variable texts - an optional primary and the secondary .
 *
 * @param primaryText The (optional) main text displayed on the card.
 * @param secondaryText The secondary text displayed on the card.
 * @param modifier Leaf Modifier. Defaults to [Modifier].
 */
@Composable
fun LeafPageStatus(
    primaryText: String?,
    secondaryText: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    endStatusIcon: EndActionIcon? = null,
    isWarning: Boolean = false
) {
    // Background comes before padding, so the colour also fills the padded margin. The column and
    // the trailing element are both Box children, so the 30dp element is drawn over the column's
    // full-width area rather than beside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault)
    ) {
        // The paddingTiny gap applies only between rows, so it appears only when primaryText is
        // non-null.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = AppTheme.dimensions.paddingTiny,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // A null primaryText drops the first row entirely, leaving just the secondary line.
            primaryText?.let {
                Subtitle1(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textColor = if (isWarning) AppTheme.colors.textStatusWarning else AppTheme.colors.textPrimary
                )
            }
            // The secondary line always uses textSecondary, whatever isWarning is.
            Body1(
                text = secondaryText,
                modifier = Modifier
                    .fillMaxWidth(),
                textColor = AppTheme.colors.textSecondary
            )
        }
        // isLoading takes precedence: while it is true, endStatusIcon is not shown even when one
        // is given.
        if (isLoading) {
            MyStarLoadingSpinner(
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.CenterEnd)
            )
        } else {
            endStatusIcon?.let { statusIcon ->
                IconButton(
                    onClick = statusIcon.onIconClick,
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.CenterEnd),
                ) {
                    // Color.Unspecified keeps the drawable's own colours, and the null
                    // contentDescription gives the button no spoken label.
                    Icon(
                        painter = painterResource(statusIcon.icon),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
