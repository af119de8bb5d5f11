/*
 * Renders a feature-highlights detail page. The screen entry gets a view model (from Koin by
 * default), collects its state flow and passes the current state to a stateless view. That view
 * wraps everything in a leaf-page shell and picks a skeleton, an error message or scrolling
 * content based on the state. Content shows a header image block, a list of topic rows with
 * dividers between them and, when an action exists, a primary button fixed below the scrolling
 * area. The preview passes states from a parameter provider straight into the stateless view.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailViewModel
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailViewState
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureTopicViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import org.koin.androidx.compose.koinViewModel

/**
 * Edge length in dp of each topic's square logo.
 */
private const val ICON_SIZE = 28

@Composable
internal fun FeatureHighlightsDetailScreen(
    onCloseClick: () -> Unit,
    showTopBar: Boolean = false,
    model: FeatureHighlightsDetailViewModel = koinViewModel()
) {
    // collectAsState triggers recomposition on every emission, so the view always gets the latest
    // state from the model.
    val currentState by model.state.collectAsState()
    // Because the view takes state as a parameter, previews can render any state without a view
    // model.
    FeatureHighlightsDetailView(
        onCloseClick = onCloseClick,
        showTopBar = showTopBar,
        viewState = currentState
    )
}

@Composable
fun FeatureHighlightsDetailView(
    onCloseClick: () -> Unit,
    showTopBar: Boolean = false,
    viewState: FeatureHighlightsDetailViewState
) {
    LeafPageView(
        title = stringResource(R.string.mystar_leafpage_feature_hint_list_page_title),
        showTopBar = showTopBar, onCloseClick = onCloseClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surface1)
        ) {
            // Loading is matched by equality, while Content and Error are matched by type so their
            // fields can be read in each branch.
            when (viewState) {
                FeatureHighlightsDetailViewState.Loading -> SkeletonLoadingView()
                is FeatureHighlightsDetailViewState.Content -> ContentView(viewState)
                is FeatureHighlightsDetailViewState.Error -> ErrorView(viewState.errorText)
            }
        }
    }
}

@Composable
fun ColumnScope.ContentView(viewState: FeatureHighlightsDetailViewState.Content) {
    // weight(1f) gives this scroll column all the height left in the parent column, so the shadow
    // and button drawn after it stay at the bottom. Using weight here is possible only because
    // ContentView is a ColumnScope extension.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .weight(weight = 1f)
    ) {
        HighlightHeadlineImageView(
            title = viewState.title,
            description = viewState.description,
            imageUrl = viewState.headerImageUrl,
            null
        )
        // A null topic list draws nothing, and so does an empty one.
        viewState.featureTopics?.let { items ->
            items.forEachIndexed { index, item ->
                FeatureTopicView(item)

                // Dividers go only between rows. With three topics, indices 0 and 1 get a divider,
                // and index 2, the lastIndex, does not.
                if (index < items.lastIndex) {
                    MBDivider(
                        modifier = Modifier.padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault
                        )
                    )
                }
            }
        }
    }
    // The shadow and button sit outside the scroll column, so they stay in place while the topics
    // scroll.
    BoxInnerShadow()
    // The button appears only when the state has an action, and its click goes straight to that
    // action's callback.
    viewState.featureActionViewState?.let { state ->
        MyStarPrimaryButton(
            text = state.buttonText,
            modifier = Modifier.fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            onClick = state.onClick
        )
    }
}

@Composable
fun FeatureTopicView(
    viewState: FeatureTopicViewState
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(all = AppTheme.dimensions.paddingDefault)
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterVertically)
        ) {
            // The logo is tinted with the theme's contrast colour, whatever colours the source
            // image has.
            ImageWithSkeletonLoading(
                modifier = Modifier.size(ICON_SIZE.dp),
                imageUrl = viewState.logoUrl,
                filter = ColorFilter.tint(AppTheme.colors.contrast)
            )
        }
        // The gap before the text is added only when there is a logo URL.
        if (viewState.logoUrl != null) {
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingMedium))
        }
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
        ) {
            // The title is optional, but the small spacer below is always added, even when there
            // is no title.
            viewState.title?.let { Subtitle2(text = it) }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
            // Trimming removes leading and trailing whitespace from the description, so stray
            // blank lines add no height.
            Body1(
                text = viewState.description.trim(),
                color = AppTheme.colors.textSecondary
            )
        }
        // A small trailing gap keeps the text from touching the row's end padding.
        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
    }
}

@MyStarPreview
@Composable
fun FeatureHighlightsDetailScreenPreview(@PreviewParameter(FeatureHighlightsDetailScreenProvider::class) state: FeatureHighlightsDetailViewState) {
    AppTheme {
        // The preview uses a no-op close callback and shows the top bar, so the full page shell is
        // visible.
        FeatureHighlightsDetailView({}, showTopBar = true, viewState = state)
    }
}
