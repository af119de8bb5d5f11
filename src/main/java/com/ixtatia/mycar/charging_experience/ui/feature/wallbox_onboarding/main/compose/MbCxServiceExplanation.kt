/*
 * Draws a full-width, rectangular card with one 48dp row: an info icon followed by the
 * service-explanation text in the accent colour. The card has both a drawn shadow and a Material
 * elevation, each sized from the theme's default padding. Every colour and spacing is read from
 * AppTheme, so the card must be composed inside that theme.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun MbCxServiceExplanation(modifier: Modifier = Modifier) {

    // The shadow is drawn with clip off, so it spreads past the card edges. 0x3D is the alpha byte
    // of an ARGB colour, which gives roughly 24% opaque black for both the ambient and the spot
    // shadow.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = AppTheme.dimensions.paddingDefault,
                clip = false,
                ambientColor = Color(0x3D000000),
                spotColor = Color(0x3D000000)
            ),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface0),
        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimensions.paddingDefault)
    ) {
        // Content is centred on both axes, so the icon and text stay together in the middle of the
        // fixed 48dp strip instead of spreading to the edges.
        Row(
            modifier = modifier.height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info_vector),
                contentDescription = "info icon",
                modifier = Modifier.padding(end = AppTheme.dimensions.paddingMedium)
            )
            Button2(
                text = stringResource(id = R.string.mystar_leafpage_global_wallbox_leafpage_service_explanation),
                color = AppTheme.colors.accentPrimary
            )
        }
    }
}

@MyStarPreview
@Composable
fun MbCxServiceExplanationPreview() {
    // The preview wraps the card in AppTheme so the theme values it reads resolve as they do at
    // runtime.
    AppTheme {
        MbCxServiceExplanation()
    }
}
