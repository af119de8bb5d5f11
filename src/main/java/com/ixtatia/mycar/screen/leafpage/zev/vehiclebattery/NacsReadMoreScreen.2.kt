package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Shows a full-width header image and three FAQ sections inside LeafPageView. title, isVisible and
 * onClick go straight to LeafPageView, and only the two section links use the other callbacks.
 */
@Composable
fun NacsReadMoreContent(
    title: String,
    isVisible: Boolean,
    onReachOutPreferredDealer: () -> Unit,
    onReadMore: () -> Unit,
    onClick: () -> Unit
) {
    LeafPageView(
        title = title,
        isVisible = isVisible,
        onClick = { onClick() },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(color = AppTheme.colors.surface1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This image sits outside the padded details Column, so it spans edge to edge. A
                // fixed height with Crop trims any aspect mismatch instead of leaving empty bands.
                Image(
                    painter = painterResource(id = R.drawable.nacs_mercedes_charge),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimensions.imageHeightBig),
                    contentScale = ContentScale.Crop
                )
                NacsReadMoreDetailsContent(
                    onReachOutPreferredDealer = onReachOutPreferredDealer,
                    onReadMore = onReadMore
                )
            }
        }
    )
}

@Composable
private fun NacsReadMoreDetailsContent(
    onReachOutPreferredDealer: () -> Unit,
    onReadMore: () -> Unit
) {
    // Padding comes before fillMaxSize, so the horizontal inset shrinks everything inside, and the
    // section images stop short of the screen edges.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.paddingDefault)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Headline5Serif(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq1_title),
            modifier = Modifier.padding(
                top = Dimensions.sectionPaddingBig,
                bottom = Dimensions.sectionPaddingLarge
            )
        )
        // The sections have no container of their own and put their children straight into this
        // Column, so this call order is the order on screen.
        NacsInfoSection()
        NacsPurchaseSection(onClick = onReachOutPreferredDealer)
        NacsHowToUseSection(onClick = onReadMore)
    }
}

@Composable
private fun NacsHowToUseSection(onClick: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.nacs_how_to_use),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_subtitle),)
    // Padding is set before clickable, so the tap area covers only the icon-and-text row, not the
    // vertical padding around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingDefault)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall),
            tint = AppTheme.colors.accentPrimary
        )
        Subtitle2(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq4_action),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}

@Composable
private fun NacsPurchaseSection(onClick: () -> Unit) {
    // The info section ends on body text with no bottom space, so this top padding gives the gap
    // before the purchase section.
    Image(
        painter = painterResource(id = R.drawable.nacs_customer_support),
        contentDescription = null,
        modifier = Modifier
            .padding(
                top = Dimensions.sectionPaddingLarge,
            )
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_subtitle))
    // The bottom sectionPaddingLarge gives the gap before the how-to-use image, which has no top
    // padding. As in the link below, the padding lies outside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingDefault, bottom = Dimensions.sectionPaddingLarge)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon has no description because the text next to it carries the meaning for screen
        // readers.
        Icon(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
            modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall),
            tint = AppTheme.colors.accentPrimary
        )
        Subtitle2(
            text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq3_action),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}

@Composable
private fun NacsInfoSection() {
    Image(
        painter = painterResource(id = R.drawable.nacs_adapters),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimensions.imageHeightLarge),
        contentScale = ContentScale.Crop
    )
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq2_title),
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingSmall
        ),
    )
    Body1(stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq2_subtitle))
}

@MyStarPreview
@Composable
private fun NacsReadMoreScreenPreview() {
    AppTheme {
        // The callbacks do nothing here, so taps in the preview have no effect.
        NacsReadMoreContent(
            title = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_title),
            isVisible = true,
            onReachOutPreferredDealer = { },
            onReadMore = {},
            onClick = {}
        )
    }
}
