/*
 * Builds a static wallbox onboarding page that explains the service, drawn with the app theme. The
 * page stacks a titled header, a banner image and a centred headline with body text. The caller
 * decides whether the header shows a close button and supplies its click handler, which goes
 * straight to the header. The preview shows the page with the close button hidden and empty
 * handlers.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.MbCxServiceExplanationEvent
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline4Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Stateless composable: all text and the image come from resources, and the only inputs are the
 * close-button flag and its callback.
 */
@Composable
internal fun ServiceExplanationScreen(
    onEvent: (event: MbCxServiceExplanationEvent) -> Unit,
    isCloseVisible: Boolean,
    onCloseClicked: () -> Unit,
) {
    // The root fills the whole screen with the surface colour and lays out the header, banner and
    // text block in that order, top to bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surface0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            LeafPageHeader(
                title = stringResource(id = R.string.mystar_leafpage_global_wallbox_title),
                showCloseButton = isCloseVisible,
                onCloseClick = onCloseClicked,
            )
        }
        // The banner gets a fixed 240dp height whatever the screen size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null content description marks the image as decorative for accessibility.
            // FillWidth scales it to the box width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.service_explanation_banner),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // The 1f weight gives this column all the height left after the header and the 240dp
        // banner. spacedBy puts one paddingBig gap between the headline and the body.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(top = AppTheme.dimensions.paddingMedium)
                .padding(horizontal = AppTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = AppTheme.dimensions.paddingBig,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Headline4Serif(
                text = stringResource(id = R.string.mystar_leafpage_mbcx_wallbox_explanation_headline),
                color = AppTheme.colors.textPrimary,
            )
            Body1(
                text = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_service_explanation_text),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@MyStarPreview
@Composable
fun ServiceExplanationScreenPreview() = AppTheme {
    // The trailing empty lambda binds to onCloseClicked, the last parameter.
    ServiceExplanationScreen(
        onEvent = { },
        isCloseVisible = false,
    ) { }
}
