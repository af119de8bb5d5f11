/*
 * Shows one tutorial page built from an AdditionalTutorialItem whose image, title and description
 * are resource ids resolved at composition. The page stacks three pieces top to bottom in a
 * full-width column: a fixed-height image band, a centered serif headline and a centered subtitle.
 * The preview wraps the component in AppTheme so the theme dimensions used for padding resolve,
 * and feeds it the item from getAdditionalTutorialPreviewItem.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.getAdditionalTutorialPreviewItem

/**
 * The image band keeps this height whatever the drawable's aspect ratio, because FillWidth scales
 * the image to the width inside this fixed box.
 */
private val imageHeight = 178.dp

@Composable
fun AdditionalTutorialComponent(item: AdditionalTutorialItem) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(imageHeight),
            contentScale = ContentScale.FillWidth
        )
        // The bottom padding is zero, so the gap between elements comes only from the next
        // element's top padding, and the subtitle ends flush with the column.
        Headline5Serif(
            text = stringResource(id = item.title),
            modifier =
            Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center
        )
        Subtitle2(
            text = stringResource(id = item.description),
            modifier =
            Modifier
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center
        )
    }
}

@MyStarPreview
@Composable
fun AdditionalTutorialScreenPreview() {
    // AppTheme is needed here because the padding reads AppTheme.dimensions.
    AppTheme { AdditionalTutorialComponent(getAdditionalTutorialPreviewItem()) }
}
