/*
 * Draws a full-width informational banner: a grey, rounded row with an info icon pinned to the
 * top, followed by either a plain message or a message with a tappable text action. Both
 * composables build the same row, background and icon on their own, so a style change must be made
 * in both. The preview shows the plain variant at a fixed 330 dp width inside AppTheme.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout

import kotlinx.coroutines.launch

/**
 * Serves both as the background corner radius and as the gap between icon and text, so changing it
 * alters both.
 */
private val paddingInfoline = 10.dp

@Composable
fun MyStarInfoline(
    modifier: Modifier = Modifier,
    message: String,
) {
    // Background comes before padding, so the grey fill covers the padded area and the content
    // sits inset by paddingDefault.
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.grey4,
                shape = RoundedCornerShape(paddingInfoline)
            )
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // align(Alignment.Top) overrides the row's vertical centring for the icon only, so it
        // stays level with the first line when the message wraps. A null contentDescription makes
        // accessibility services skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_infoline),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .padding(end = paddingInfoline)
                .mirrorOnRtlLayout(),
            tint = AppTheme.colors.grey2
        )
        // includeFontPadding = false removes the extra top and bottom font padding, so the text
        // height follows its line metrics.
        Text(
            text = message,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Normal,
            style = AppTheme.typography.body2.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@Composable
fun MyStarInfolineButton(
    modifier: Modifier = Modifier,
    message: String,
    buttonText: String,
    onClickButton: () -> Unit
) {
    // The scope is tied to this composable's time in composition, and the click handler launches
    // the callback in it.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.grey4,
                shape = RoundedCornerShape(paddingInfoline)
            )
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_infoline),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Top)
                .padding(end = paddingInfoline)
                .mirrorOnRtlLayout(),
            tint = AppTheme.colors.grey2
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body2(text = message)
            // Remembered so the same interaction source survives recomposition. With indication =
            // null below, clicks show no ripple.
            val source = remember { MutableInteractionSource() }
            Button2(
                text = buttonText,
                color = AppTheme.colors.textAccentPrimary,
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimensions.paddingMedium,
                        end = AppTheme.dimensions.paddingMedium,
                        bottom = AppTheme.dimensions.paddingTiny
                    )
                    .clickable(interactionSource = source, indication = null) {
                        // onClickButton is a plain function that runs once the launched coroutine
                        // starts. If the banner leaves composition and the scope is cancelled
                        // first, the click is dropped.
                        coroutineScope.launch {
                            onClickButton()
                        }
                    },
            )
        }
    }
}

@MyStarPreview
@Composable
fun MyStarInfolinePreview() {
    // The banner reads its colours, dimensions and typography from AppTheme, so the preview must
    // wrap it.
    AppTheme {
        MyStarInfoline(
            modifier = Modifier
                .width(330.dp)
                .fillMaxHeight(),
            message = "Lorem ipsum dolor sit amet",
        )
    }
}
