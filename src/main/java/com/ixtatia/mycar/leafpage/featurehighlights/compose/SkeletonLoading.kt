/*
 * Draws a loading skeleton: a wide header placeholder, then a vertically scrollable list of four
 * identical rows. Each row pairs a square icon placeholder with three stacked line placeholders
 * and is followed by a divider. SkeletonLoadingView calls LoadingDescriptions, which repeats
 * LoadingDescriptionView; the only state held is the remembered scroll position.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * Side length, in dp, of each row's square icon placeholder.
 */
private const val ICON_SIZE = 64

@Composable
fun SkeletonLoadingView() {
    // Height follows width at 1.99:1, so a 360dp-wide header is about 181dp tall.
    SkeletonLoadingBox(modifier = Modifier.aspectRatio(1.99f))
    // The header and this Column are emitted as siblings, so the caller's layout decides how they
    // stack; only the rows scroll.
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = AppTheme.dimensions.paddingDefault)
            .verticalScroll(rememberScrollState())
    ) {
        LoadingDescriptions()
    }
}

@Composable
fun LoadingDescriptions() {
    // Every row, the last included, is followed by a divider inset by the default horizontal
    // padding.
    Column {
        LoadingDescriptionView()
        MBDivider(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault
            )
        )
        LoadingDescriptionView()
        MBDivider(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault
            )
        )
        LoadingDescriptionView()
        MBDivider(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault
            )
        )
        LoadingDescriptionView()
        MBDivider(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault
            )
        )
    }
}

@Composable
fun LoadingDescriptionView() {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault)
    ) {
        // Centred vertically, so the 64dp icon stays level with the text column whether that
        // column is taller or shorter.
        SkeletonLoadingBox(
            modifier = Modifier
                .size(ICON_SIZE.dp)
                .align(Alignment.CenterVertically)
        )
        Spacer(Modifier.width(AppTheme.dimensions.paddingMedium))
        Column {
            // Takes 60% of the width left after the icon and spacer.
            SkeletonLoadingBox(modifier = Modifier.fillMaxWidth(0.6f))
            Spacer(Modifier.height(AppTheme.dimensions.paddingMedium))
            // No modifier is passed, so these two boxes take SkeletonLoadingBox's default size.
            SkeletonLoadingBox()
            Spacer(Modifier.height(AppTheme.dimensions.paddingSmall))
            SkeletonLoadingBox()
        }
    }
}
