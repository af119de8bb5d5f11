/*
 * Renders a Material 3 snackbar from a SnackbarProperties value, styled by mbSnackbarStyle and
 * placed at the top or bottom centre of the space it is given. The properties supply the position,
 * icon, header, body, action text, action click handler and whether the action goes on its own
 * line. The action button is drawn only when actionText passes isNotNullOrBlank. The icon and
 * header also need MBUIDesignKit.isDefaultTheme() to return true, while the body text is always
 * drawn.
 */
package com.branovex.mbuidesignkit.widgets.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTextButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.snackbar.styles.mbSnackbarStyle
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * MBSnackBar is composable from where we are showing the SnackBar.
 * @param snackbarProperties class containing all the data required to show the SnackBar.
 *
 * **/
@Composable
fun MBSnackBar(snackbarProperties: SnackbarProperties) {
    // The style is read once and shared by the action button colour, shadow, shape, container
    // colour, icon size and icon tint below.
    val snackbarStyle = mbSnackbarStyle()
    // The action button style is built even when no action text is set, so it is ready if the
    // action slot draws a button.
    val actionButtonStyle: MBCommonButtonStyleSDK = getSnackbarActionButtonStyle(
        color = snackbarStyle.actionContentColor
    )
    // A when used as an expression must cover every SnackBarPosition constant, so a new constant
    // will not compile until it gets an alignment here.
    val boxAlignment: Alignment = when (snackbarProperties.snackbarPosition) {
        SnackBarPosition.TOP -> {
            Alignment.TopCenter
        }

        SnackBarPosition.BOTTOM -> {
            Alignment.BottomCenter
        }
    }
    // The Box fills all available space, inset by MBUnit_x4 on each side, so the snackbar sits
    // that far from the top or bottom edge instead of touching it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(MBUnit_x4),
        contentAlignment = boxAlignment
    ) {
        // If actionText fails isNotNullOrBlank, the action slot emits nothing and the content
        // Row's bottom padding drops to MBUnit_x0. Both use the same check, so they stay in step:
        // a null actionText gives no button and no extra bottom padding.
        Snackbar(
            modifier = Modifier
                .wrapContentSize()
                .shadow(
                    elevation = snackbarStyle.elevation,
                    shape = snackbarStyle.shape
                ),
            action = {
                snackbarProperties.actionText.takeIf { it.isNotNullOrBlank() }?.let { actionText ->
                    MBBaseTextButton(
                        modifier = Modifier.padding(MBThemeProvider.shape.snackBarActionTextPaddingValues),
                        text = actionText,
                        onClick = snackbarProperties.onActionClick,
                        buttonStyle = actionButtonStyle
                    )
                }
            },
            actionOnNewLine = snackbarProperties.actionOnNewLine,
            shape = snackbarStyle.shape,
            containerColor = snackbarStyle.containerColor,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = if (snackbarProperties.actionText.isNotNullOrBlank()) MBThemeProvider.shape.snackBarContentBottomPadding
                            else MBUnit_x0
                        ),
                    horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon needs both the default theme and a non-null icon, and requiredSize
                    // keeps it at iconSize even if the Row offers less room.
                    if (MBUIDesignKit.isDefaultTheme() && snackbarProperties.icon != null) {
                        ShowIcon(
                            snackbarProperties.icon,
                            modifier = Modifier
                                .requiredSize(
                                    snackbarStyle.iconSize
                                ),
                            tint = snackbarStyle.iconColor
                        )

                    }
                    // Header and body stack with MBUnit_x1 between them, and the Row's MBUnit_x3
                    // spacing separates this column from the icon when one is shown.
                    Column(
                        modifier = Modifier
                            .padding(MBThemeProvider.shape.snackBarTextPaddingValues),
                        verticalArrangement = Arrangement.spacedBy(MBUnit_x1, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This uses the same theme check as the icon, so outside the default theme
                        // only the body shows even when headerText is set.
                        if (MBUIDesignKit.isDefaultTheme() && snackbarProperties.headerText != null) {
                            MBText(
                                text = snackbarProperties.headerText,
                                style = MBTextStyle.SUBTITLE1
                            )
                        }
                        // The body is always drawn, with its colour passed explicitly from the
                        // colour scheme's snackbarBodyText.
                        MBText(
                            text = snackbarProperties.bodyText,
                            style = MBTextStyle.BODY,
                            color = MBThemeProvider.colorScheme.snackbarBodyText
                        )
                    }
                }
            }
        )
    }

}
