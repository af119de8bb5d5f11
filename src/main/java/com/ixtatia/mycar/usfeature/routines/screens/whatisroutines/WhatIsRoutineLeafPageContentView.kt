/*
 * Builds a static Compose page that explains routines: a header photo with a gradient and a title,
 * an intro paragraph, and a three-column grid of icon-and-label tiles.
 * WhatIsRoutinesLeafPageContent places TopImageSection above a padded column. That column turns a
 * fixed list of string and drawable resource pairs into GridItems cells. No state is held, and the
 * layout depends only on resources and on colors and spacing read from AppTheme.
 */
package com.ixtatia.mycar.usfeature.routines.screens.whatisroutines

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline3Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R

/**
 * Height in dp shared by both header images, so the gradient covers exactly the same area as the
 * photo.
 */
private const val IMAGE_HEIGHT = 284

@Composable
fun WhatIsRoutinesLeafPageContent() {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the padded inner column, so it spans the full width with no side
        // padding.
        TopImageSection()
        Column(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a small gap between the header and the intro text, on top of the column's
            // default padding.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
            Body1(text = stringResource(R.string.mystar_leafpage_routines_initial_page_details))
            // Each pair is a label string followed by an icon drawable. List order is the grid's
            // reading order, filling rows left to right, so six entries give two rows of three.
            val userFeatures = listOf(
                R.string.mystar_leafpage_routines_initial_page_ambientLight to R.drawable.ic_ambient_ligth,
                R.string.mystar_leafpage_routines_initial_page_dashCam to R.drawable.ic_dash_cam,
                R.string.mystar_leafpage_routines_initial_page_driverWindow to R.drawable.ic_route_guidance,
                R.string.mystar_leafpage_routines_initial_page_energizingComofort to R.drawable.ic_seat_heating,
                R.string.mystar_leafpage_routines_initial_page_message to R.drawable.ic_massage,
                R.string.mystar_leafpage_routines_initial_page_mediaSource to R.drawable.ic_media_source
            )
            // Three fixed columns share the width equally after the horizontal content padding and
            // the spacing between columns are taken out.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxWidth(),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingBig
                ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault)
            ) {
                // Destructures each Pair in the list's order, text first and icon second, then
                // passes both to a cell.
                items(userFeatures) { (textResId, iconResId) ->
                    GridItems(
                        modifier = Modifier.fillMaxWidth(),
                        iconRes = iconResId,
                        textRes = textResId
                    )
                }
            }
        }
    }
}

@Composable
fun TopImageSection() {
    // Box stacks its children in declaration order: the photo is drawn first, then the gradient
    // over it, then the title on top.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_routines_onboarding),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(height = IMAGE_HEIGHT.dp),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(id = R.drawable.bg_details_gradient),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(height = IMAGE_HEIGHT.dp),
            contentScale = ContentScale.Crop
        )
        // BottomStart puts the title at the lower left of the Box, whose size comes from the 284
        // dp images. Its fixed white color does not follow the theme's text colors.
        Headline3Serif(
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(all = AppTheme.dimensions.paddingDefault),
            text = stringResource(R.string.mystar_leafpage_routines_initial_page_title),
            color = AppTheme.colors.textFixedWhitePrimary
        )
    }
}

/**
 * Lays out one grid cell as a centred icon above a centred label. The modifier has a default, and
 * this file passes fillMaxWidth.
 */
@Composable
fun GridItems(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int
) {
    // The gap between icon and label reuses the theme's cardElevation dimension.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cardElevation),
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the label below carries the meaning.
        Image(painter = painterResource(iconRes), contentDescription = null)
        Body2(text = stringResource(textRes), textAlign = TextAlign.Center)
    }
}

/**
 * Preview renders the page inside AppTheme, which provides the colors and dimensions the page
 * reads.
 */
@MyStarPreview
@Composable
fun WhatIsRoutinesLeafPageContentPreview() {
    AppTheme {
        WhatIsRoutinesLeafPageContent()
    }
}
