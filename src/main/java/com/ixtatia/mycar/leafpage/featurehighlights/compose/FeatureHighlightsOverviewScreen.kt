/*
 * Renders a feature-highlights page in Compose, split into a screen that needs a view model and a
 * stateless view. The screen collects the view model's state, ties the view model to the host
 * lifecycle while it is in composition, and passes the state down. The view picks a loading
 * skeleton, the content list or an error text based on that state. Content shows a headline image
 * block, then one clickable card per feature with dividers between cards. The preview feeds
 * provider states straight into the stateless view.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewViewModel
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewViewState
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.google.accompanist.drawablepainter.DrawablePainter
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * Feature Highlights Overview screen with headline, image, description and feature list.
 *
 * @param onCloseClick callback when close button is clicked
 * @param isBackVisible whether the back navigation is shown
 * @param viewModel view model for this screen
 */
@Composable
fun FeatureHighlightsOverviewScreen(
    onCloseClick: () -> Unit,
    isBackVisible: Boolean = false,
    viewModel: FeatureHighlightsOverviewViewModel = koinViewModel(),
) {
    // Each new value from the view model's state stream causes recomposition, and its current
    // value drives the first frame.
    val state by viewModel.state.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner first disposes the old registration and then
    // adds the view model to the new lifecycle. Removing it on dispose stops lifecycle events from
    // reaching the view model after the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    // Passing plain state keeps the view independent of the view model, which lets the preview
    // render it directly.
    FeatureHighlightsOverviewView(
        onCloseClick = onCloseClick,
        isBackVisible = isBackVisible,
        viewState = state,
    )
}

@Composable
fun FeatureHighlightsOverviewView(
    onCloseClick: () -> Unit,
    isBackVisible: Boolean = false,
    viewState: FeatureHighlightsOverviewViewState,
) {
    // The back flag is passed to the leaf page as its sub-page mode.
    LeafPageView(
        title = stringResource(R.string.mystar_leafpage_feature_hint_list_page_title),
        onCloseClick = onCloseClick,
        isSubLeafPage = isBackVisible,
    ) {
        Column(modifier = Modifier.background(color = AppTheme.colors.surface1)) {
            // Loading is matched by equality; Content and Error are matched by type, which
            // smart-casts them so their fields can be read.
            when (viewState) {
                FeatureHighlightsOverviewViewState.Loading -> {
                    SkeletonLoadingView()
                }

                is FeatureHighlightsOverviewViewState.Content -> {
                    ContentView(viewState)
                }

                is FeatureHighlightsOverviewViewState.Error -> {
                    ErrorView(viewState.errorText)
                }
            }
        }
    }
}

@Composable
fun ContentView(viewState: FeatureHighlightsOverviewViewState.Content) {
    // The header and every feature card share a single scroll container, so the headline scrolls
    // away with the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        HighlightHeadlineImageView(viewState.title, viewState.description)
        viewState.features.forEachIndexed { index, feature ->
            FeatureView(feature)
            // Dividers appear only between cards. For three features, lastIndex is 2, so dividers
            // follow indices 0 and 1, which gives two. A single feature gets none, and an empty
            // list renders only the header.
            if (index < viewState.features.lastIndex) {
                MBDivider(
                    modifier = Modifier.padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                    ),
                )
            }
        }
    }
}

@Composable
fun FeatureView(viewState: FeatureViewState) {
    // The whole card is the click target and calls the feature's own onClick. The remembered
    // interaction source survives recomposition, so the ripple state is not lost.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface1,
            disabledContainerColor = AppTheme.colors.surface1,
        ),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = {
                viewState.onClick()
            },
        ),
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
        ) {
            // The 72 dp box is larger than the 64 dp icon, which sits at the top start. The 12 dp
            // badge at the top end spans 60 to 72 dp, so it overlaps the icon's corner by 4 dp and
            // extends 8 dp past it.
            Box(
                modifier = Modifier
                    .width(ICON_BOX_SIZE.dp)
                    .height(ICON_BOX_SIZE.dp)
                    .align(Alignment.CenterVertically),
            ) {
                ImageWithSkeletonLoading(
                    modifier = Modifier.size(ICON_SIZE.dp),
                    isBorderVisible = true,
                    imageUrl = viewState.imageUrl,
                )
                // Badge in the top end corner of the icon
                if (viewState.isNew) {
                    // If the drawable cannot be resolved, the null result skips the badge without
                    // an error. The lookup runs on every recomposition of a new feature.
                    AppCompatResources.getDrawable(
                        LocalContext.current,
                        R.drawable.bg_circle_secondary_stroke_surface,
                    )?.let { drawable ->
                        Image(
                            painter = DrawablePainter(drawable),
                            contentDescription = "Badge",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(12.dp, 12.dp),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
            // Weight 1 gives the text column all width left after the icon box, the spacers and
            // the chevron. Long titles therefore wrap instead of pushing the chevron out.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .align(Alignment.CenterVertically),
            ) {
                Subtitle2(text = viewState.title)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                Body1(text = viewState.description, color = AppTheme.colors.textSecondary)
            }
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
            // A null description marks the chevron as decorative, so accessibility services skip
            // it; the card's click already carries the action.
            Icon(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = AppTheme.colors.contrast,
            )
        }
    }
}

/**
 * Renders once per state supplied by the provider, inside the app theme, with back navigation
 * shown and a no-op close action.
 */
@MyStarPreview
@Composable
fun FeatureHighlightsOverviewScreenPreview(
    @PreviewParameter(FeatureHighlightsOverviewScreenProvider::class) state: FeatureHighlightsOverviewViewState,
) {
    AppTheme {
        FeatureHighlightsOverviewView(
            onCloseClick = {},
            isBackVisible = true,
            viewState = state,
        )
    }
}

/**
 * Both values are in dp, and the box size must stay larger than the icon size to leave room for
 * the badge overhang.
 */
private const val ICON_BOX_SIZE = 72
private const val ICON_SIZE = 64
