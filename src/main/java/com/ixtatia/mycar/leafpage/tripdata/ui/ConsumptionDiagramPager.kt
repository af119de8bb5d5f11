/*
 * Renders the trip-data consumption area by switching on a view state. Loading shows a centred
 * spinner. An error shows a card with a grey placeholder arc and an error-specific footer. Loaded
 * data shows a horizontal pager of consumption diagrams, and Hidden shows nothing. In the pager,
 * pages shrink as they move away from the centre, and onPageSelected fires only when the user
 * settles on a new page, never for the initial page. The previews render the error and loading
 * composables inside AppTheme.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState
import com.ixtatia.mycar.leafpage.tripdata.domain.ErrorType
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline2Serif
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.MyStarPageIndicator
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey400 as grey400
import kotlin.math.abs

/**
 * Scale bounds for pager pages: the centred page draws at full size, and a page one full page
 * width away draws at 93 percent.
 */
private const val PAGER_SCALE_MIN = 0.93f
private const val PAGER_SCALE_MAX = 1f

/**
 * Square ratio for the placeholder arc in the error card; INFO_ICON_SIZE is later read as dp.
 */
private const val ASPECT_RATIO = 1f
private const val INFO_ICON_SIZE = 16

@Composable
fun ConsumptionDiagramPager(
    consumptionDiagramViewState: ConsumptionDiagramViewState,
    onPageSelected: (Int) -> Unit = {},
    onActivateServiceClicked: () -> Unit = {},
) {
    // Each callback goes only to the branch that can fire it, and Hidden emits no composable at
    // all, so the area takes no space.
    when (consumptionDiagramViewState) {
        is ConsumptionDiagramViewState.Loading -> ShowLoading()
        is ConsumptionDiagramViewState.Error -> ShowError(consumptionDiagramViewState.errorType, onActivateServiceClicked)
        is ConsumptionDiagramViewState.ConsumptionDataLoaded -> ShowData(consumptionDiagramViewState, onPageSelected)
        is ConsumptionDiagramViewState.Hidden -> Unit
    }
}

@Composable
private fun ShowError(
    errorType: ErrorType,
    onActivateServiceClicked: () -> Unit = {},
) {
    Card(
        modifier = Modifier.padding(AppTheme.dimensions.paddingBig),
        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimensions.elevation1),
    ) {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Read once from the composition locals and handed to ConsumptionArc as isRtlLayout.
            val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            Subtitle2(
                text = stringResource(id = R.string.mystar_leafpage_trip_data_consumption_diagram_general_title),
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault,
                ),
            )
            Box(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // All three arc colours below get the same value, so the placeholder arc has no
                // gradient. Dark theme uses the design-kit grey400; otherwise the theme's grey2_75
                // is used.
                val arcColor = when {
                    isSystemInDarkTheme() -> grey400
                    else -> AppTheme.colors.grey2_75
                }
                // The second argument is true only on Android 12 (API level S) and later. The
                // style is a copy of the shared TripDataDialog style with glow and shadow turned
                // off, so the shared instance is left as it is.
                ConsumptionArc(
                    Modifier.aspectRatio(ASPECT_RATIO),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
                    null,
                    consumptionArcStyle = TripDataDialog.consumptionArcStyle.copy(
                        myStarStartColor = arcColor,
                        myStarCenterColor = arcColor,
                        myStarEndColor = arcColor,
                        hasGlow = false,
                        hasShadow = false,
                    ),
                    isRtlLayout = isRtl,
                )
                // Shows a zero formatted through the decimal-amount resource in the middle of the
                // arc as a placeholder value. String.format uses the default locale here. Turning
                // off font padding keeps the text's visual centre on the box centre.
                Headline2Serif(
                    text = String.format(stringResource(id = R.string.format_decimal_amount), 0.0),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.headline2Serif.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
            // DATA_UNAVAILABLE gets an informational row. SERVICE_INACTIVE gets a message, a
            // divider and a full-width button that calls onActivateServiceClicked.
            when (errorType) {
                ErrorType.DATA_UNAVAILABLE -> {
                    Row(
                        modifier = Modifier.padding(vertical = AppTheme.dimensions.paddingDefault),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The icon is decorative, so it has no content description. Its top
                        // padding of paddingTiny offsets it within the Top-aligned row.
                        Icon(
                            painter = painterResource(R.drawable.ic_info_blue_24dp),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = AppTheme.dimensions.paddingDefault,
                                    end = AppTheme.dimensions.paddingMedium,
                                    top = AppTheme.dimensions.paddingTiny,
                                )
                                .size(INFO_ICON_SIZE.dp),
                            tint = AppTheme.colors.grey2,
                        )
                        Body1(
                            text = stringResource(id = R.string.mystar_leafpage_trip_data_consumption_diagram_unavailable_data_label),
                            modifier = Modifier.padding(end = AppTheme.dimensions.paddingDefault),
                        )
                    }
                }
                ErrorType.SERVICE_INACTIVE -> {
                    Body1(
                        text = stringResource(id = R.string.mystar_leafpage_trip_data_consumption_diagram_unavailable_service_label),
                        modifier = Modifier.padding(start = AppTheme.dimensions.paddingDefault, top = AppTheme.dimensions.paddingBig, end = AppTheme.dimensions.paddingDefault),
                    )
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimensions.paddingDefault,
                                top = AppTheme.dimensions.paddingSmall,
                                end = AppTheme.dimensions.paddingDefault,
                            ),
                        color = AppTheme.colors.grey3,
                    )
                    // In previews this button's onClick is the default empty lambda, so tapping it
                    // does nothing.
                    MBPrimaryTextButton(
                        text = stringResource(id = R.string.mystar_leafpage_trip_data_consumption_diagram_activate_service_button),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onActivateServiceClicked,
                    )
                }
            }
        }
    }
}

@Composable
private fun ShowLoading() {
    // The box fills the width, and its height comes from the 0.8 ratio (height = width / 0.8). For
    // example, a 360dp width gives a 450dp tall area, so the spinner reserves space before data
    // arrives.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8f),
        contentAlignment = Alignment.TopStart,
    ) {
        MyStarLoadingSpinner(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun ShowData(
    consumptionDiagramViewState: ConsumptionDiagramViewState.ConsumptionDataLoaded,
    onPageSelected: (Int) -> Unit,
) {
    // The page count is a lambda, so the pager rereads the list size and follows changes in the
    // loaded list. An empty list gives an empty pager and no indicator.
    val pagerState = rememberPagerState(
        pageCount = { consumptionDiagramViewState.consumptions.size },
    )

    // Keyed on pagerState, so the collector restarts only when a different pager state is
    // remembered.
    LaunchedEffect(pagerState) {
        var selectedPage: Int? = null
        // snapshotFlow emits the current settled page at once and then only when it changes. The
        // null marker swallows that first emission. For example, if the pager starts at 0, then 0
        // is not reported, and a later swipe that settles on 2 calls onPageSelected(2).
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                // the initial settled page is not reported, only later page changes
                if (selectedPage != null) {
                    onPageSelected(page)
                }
                selectedPage = page
            }
    }

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(
            horizontal = AppTheme.dimensions.paddingBig,
            vertical = AppTheme.dimensions.paddingBig,
        ),
    ) { page ->
        ConsumptionDiagram(
            modifier = Modifier.graphicsLayer {
                // How far this page is from the scroll position, in pages, clamped to 0..1. For
                // example, with currentPage 1 and offset 0.25, page 2 gives |(1 - 2) + 0.25| =
                // 0.75, and the scale is lerp(0.93, 1, 0.25) = 0.9475. Because this is computed
                // inside graphicsLayer, scrolling updates the layer without recomposing the page.
                val pageOffset = abs(((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)).coerceIn(0f, 1f)
                val scale = lerp(
                    start = PAGER_SCALE_MIN,
                    stop = PAGER_SCALE_MAX,
                    fraction = (1f - pageOffset),
                )
                scaleX = scale
                scaleY = scale
            },
            consumptionArcStyle = TripDataDialog.consumptionArcStyle,
            graphData = consumptionDiagramViewState.consumptions[page],
        )
    }
    // The page indicator appears only when there is more than one diagram to swipe between.
    if (pagerState.pageCount > 1)
        MyStarPageIndicator(
            state = pagerState,
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
        )
}

/**
 * The previews wrap each composable in AppTheme because the composables read its dimensions,
 * colours and typography. Both error previews pass the default empty callback.
 */
@MyStarPreview
@Composable
private fun ConsumptionPagerErrorServicePreview() {
    AppTheme {
        ShowError(errorType = ErrorType.SERVICE_INACTIVE)
    }
}

@MyStarPreview
@Composable
private fun ConsumptionPagerErrorDataPreview() {
    AppTheme {
        ShowError(errorType = ErrorType.DATA_UNAVAILABLE)
    }
}

/**
 * Previews the spinner at its fixed 0.8 aspect-ratio box.
 */
@MyStarPreview
@Composable
private fun ConsumptionPagerLoadingPreview() {
    AppTheme {
        ShowLoading()
    }
}
