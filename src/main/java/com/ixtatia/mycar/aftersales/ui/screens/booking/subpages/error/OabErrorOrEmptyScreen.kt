/*
 * Compose UI for a full-screen error or empty state in the booking flow: an icon over a centred
 * title, with an optional bottom bar of up to two buttons. OabErrorOrEmptyScreen uses a
 * ConstraintLayout to place OabEmptyScreenContent above OabErrorOrEmptyBottomActionButtons, plus
 * an inner-shadow box over the content area whenever the bar is shown. A button appears only when
 * both its text and its click callback are non-null, and the same rule decides whether the bar is
 * composed at all. Clicks are forwarded through coroutines launched from a scope remembered inside
 * the bar.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

/**
 * With every argument left at its default, the screen shows the calendar icon, the booking error
 * title and no button bar.
 */
@Composable
fun OabErrorOrEmptyScreen(
    @DrawableRes icon: Int = R.drawable.ic_reservation_calendar,
    title: String = stringResource(id = R.string.mystar_leafpage_oab_prepare_booking_error_title),
    onPrimaryButtonClick: (() -> Unit)? = null,
    primaryButtonText: String? = null,
    primaryButtonEnabled: Boolean = true,
    primaryButtonLoading: Boolean = false,
    onSecondaryButtonClick: (() -> Unit)? = null,
    secondaryButtonText: String? = null,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea)
    ) {
        val (emptyScreenContent, bottomActionButtons, boxInnerShadow) = createRefs()
        // The && operators bind before ||, so this is true when at least one button has both text
        // and a callback. It must stay in step with the checks in
        // OabErrorOrEmptyBottomActionButtons. For example, text "Retry" with a null primary
        // callback and no secondary button gives false, so no bar is shown and the content reaches
        // the bottom of the screen.
        val hasButtons = primaryButtonText != null && onPrimaryButtonClick != null ||
                secondaryButtonText != null && onSecondaryButtonClick != null
        OabEmptyScreenContent(
            modifier = Modifier.constrainAs(emptyScreenContent) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // The content ends where the button bar starts. When no bar is composed, it
                // ends at the bottom of the screen.
                bottom.linkTo(if (hasButtons) bottomActionButtons.top else parent.bottom)
                // fillToConstraints sizes the content to the space between its links, so it
                // shrinks by the bar's height when the bar is present.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            title = title,
            icon = icon,
        )

        if (hasButtons) {
            // The shadow covers the same region as the content, from the top of the parent to the
            // top of the bar. It is composed after the content, so it draws over it.
            BoxInnerShadow(modifier = Modifier.constrainAs(boxInnerShadow) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(bottomActionButtons.top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            })

            // The bar is linked only to the bottom of the parent and keeps its own measured
            // height. Its top edge is the line that the content and the shadow stop at.
            OabErrorOrEmptyBottomActionButtons(
                modifier = Modifier.constrainAs(bottomActionButtons) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                onPrimaryButtonClick = onPrimaryButtonClick,
                primaryButtonText = primaryButtonText,
                primaryButtonEnabled = primaryButtonEnabled,
                primaryButtonLoading = primaryButtonLoading,
                onSecondaryButtonClick = onSecondaryButtonClick,
                secondaryButtonText = secondaryButtonText,
            )
        }
    }
}

@Composable
fun OabEmptyScreenContent(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimensions.paddingBig,
                end = AppTheme.dimensions.paddingBig,
                top = AppTheme.dimensions.errorScreenTopPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon has a null content description, so accessibility services treat it as
        // decorative. The grey tint replaces the drawable's own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(AppTheme.dimensions.errorIconSize),
            tint = AppTheme.colors.grey2_5
        )

        Body2(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingLarge),
            text = title,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Only the primary button takes enabled and loading flags. The secondary button is always built
 * without them.
 */
@Composable
fun OabErrorOrEmptyBottomActionButtons(
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: (() -> Unit)?,
    primaryButtonText: String? = null,
    primaryButtonEnabled: Boolean = true,
    primaryButtonLoading: Boolean = false,
    onSecondaryButtonClick: (() -> Unit)?,
    secondaryButtonText: String?,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The scope belongs to this composition, so a launched click block is cancelled if the bar
        // leaves composition first.
        val scope = rememberCoroutineScope()
        if (primaryButtonText != null && onPrimaryButtonClick != null) {
            MyStarPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = primaryButtonText,
                isEnabled = primaryButtonEnabled,
                loading = primaryButtonLoading,
                onClick = {
                    scope.launch {
                        onPrimaryButtonClick()
                    }
                },
            )
        }

        if (secondaryButtonText != null && onSecondaryButtonClick != null) {
            // The top padding is applied even when no primary button is above it.
            MyStarSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimensions.paddingDefault),
                text = secondaryButtonText,
                onClick = {
                    scope.launch {
                        onSecondaryButtonClick()
                    }
                }
            )
        }
    }
}

@MyStarPreview
@Composable
private fun OabEmptyScreenPreview() {
    AppTheme {
        // This preview shows the icon and default title with no bar.
        OabErrorOrEmptyScreen()
    }
}

@MyStarPreview
@Composable
private fun OabEmptyScreenWithContinuePreview() {
    AppTheme {
        // An empty label with a no-op callback is enough to make hasButtons true, so this preview
        // shows the bar with the shadow above it.
        OabErrorOrEmptyScreen(
            primaryButtonText = "",
            onPrimaryButtonClick = {}
        )
    }
}
