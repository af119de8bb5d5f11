/*
 * Draws a Material 3 card with a full-width image on top, followed by a title and a body text, all
 * styled from AppTheme, plus a preview that uses the shared logo. Card lays out its children as a
 * column, so the Image, Subtitle1 and Body1 calls stack in that order.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.UrbanGuardProvider
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Takes plain strings rather than resource ids, so callers resolve the text first. A null
 * imageContentDescription leaves the image without an accessibility label.
 */
@Composable
internal fun ImageCard(
    @DrawableRes image: Int,
    title: String,
    content: String,
    modifier: Modifier = Modifier,
    imageContentDescription: String? = null
) {
    // The disabled container color matches the normal one, so the card keeps the same surface in
    // either state.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface1,
            disabledContainerColor = AppTheme.colors.surface1
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimensions.elevation2
        )
    ) {
        // Only the top corners are clipped, so the image follows the card's rounded top. FillWidth
        // scales the image to the card width and keeps its aspect ratio, so its height follows the
        // drawable.
        Image(
            painter = painterResource(id = image),
            contentDescription = imageContentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.roundedCornerTopMediumRadius),
            contentScale = ContentScale.FillWidth
        )
        Subtitle1(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingMedium
                )
        )
        // This bottom padding is the only bottom spacing in the card and closes it below the body
        // text.
        Body1(
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingSmall,
                    bottom = AppTheme.dimensions.paddingDefault
                ),
            color = AppTheme.colors.textSecondary
        )
    }
}

@MyStarPreview
@Composable
internal fun ImageCardPreview() {
    AppTheme {
        ImageCard(
            image = UrbanGuardProvider.logo,
            title = stringResource(id = R.string.leaf_page_intelligent_speed_assistant_title),
            content = stringResource(id = R.string.leaf_page_intelligent_speed_assistant_content)
        )
    }
}
