/*
 * Draws a placeholder for a booking overview while it loads: two half-width skeleton boxes stacked
 * above an empty step progress bar. The outer column paints the visual-area colour behind an inner
 * surface-coloured block. Each row's top is linked to the bottom of the row above, and the bar's
 * bottom is linked to the parent, so the block's height is the three rows plus their padding.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator

/**
 * Shared by both skeleton boxes so the two rows have the same height.
 */
private val textHeight = 20.dp

@Composable
fun OabOverviewLoadingSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surfaceVisualArea),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surface1),
        ) {
            val (firstStepTitle, loadingStep, progressBar) = createRefs()

            // The padding comes after the half-width size, so it is taken out of that half width
            // rather than added to it.
            SkeletonLoadingBox(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .constrainAs(firstStepTitle) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                    ),
                height = textHeight,
            )

            // The smaller top padding keeps this row close to the title row, and the bottom
            // padding leaves a gap above the bar.
            SkeletonLoadingBox(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .constrainAs(loadingStep) {
                        start.linkTo(parent.start)
                        top.linkTo(firstStepTitle.bottom)
                    }
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingSmall,
                        end = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingSmall,
                    ),
                height = textHeight,
            )

            // With targetProgress 0 the bar shows no progress, and zIndex(2f) draws it above the
            // skeleton boxes wherever they overlap.
            StepsProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.progressIndicatorHeight)
                    .constrainAs(progressBar) {
                        start.linkTo(parent.start)
                        top.linkTo(loadingStep.bottom)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .zIndex(2f),
                targetProgress = 0f,
            )
        }
    }
}

/**
 * The preview is wrapped in AppTheme because the skeleton reads AppTheme colours and dimensions.
 */
@MyStarPreview
@Composable
private fun ProductListCardPreview() {
    AppTheme {
        OabOverviewLoadingSkeleton()
    }
}
