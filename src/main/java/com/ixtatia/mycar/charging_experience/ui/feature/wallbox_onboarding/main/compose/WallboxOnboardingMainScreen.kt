/*
 * Draws the wallbox onboarding page from a view state and reports user choices through callbacks.
 * The screen stacks a header, an image banner with a gradient and title text, and a grey list
 * area. The list's content is picked by the state's loading value: placeholders while loading or
 * empty, otherwise the state's models plus an optional extra entry. Taps on list rows and on the
 * explanation become WallboxOnboardingViewEvent values passed to onEvent, while the header's close
 * goes to onCloseClicked.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.WallboxOnboardingViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.WallboxOnboardingViewState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline4Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Holds no state of its own, so every change on screen must come from a new state passed in by the
 * caller, and the same state always draws the same layout.
 */
@Composable
fun WallboxOnboardingMainScreen(
    state: WallboxOnboardingViewState,
    showBack: Boolean,
    onCloseClicked: () -> Unit,
    onEvent: (WallboxOnboardingViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // showBack is forwarded unchanged as isSubLeafPage, so the caller decides how the
            // header presents itself.
            LeafPageHeader(
                title = stringResource(id = R.string.mystar_leafpage_global_wallbox_add_title),
                isSubLeafPage = showBack,
                onCloseClick = onCloseClicked
            )
        }

        // The banner has a fixed height of 260dp. Its three children are drawn in declaration
        // order, so the gradient covers the image and the text sits above both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop keeps the image's aspect ratio and cuts off whatever overflows the 260dp box.
            // The null content description leaves the image out of accessibility announcements.
            Image(
                painter = painterResource(id = R.drawable.add_wallbox_banner),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The gradient runs from transparent at the top to the theme's fixed black at the
            // bottom, which darkens the area where the white title and subtitle are placed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                AppTheme.colors.textFixedBlackPrimary
                            )
                        )
                    )
            )
            // Aligned to the bottom of the banner, with 16dp of padding and 12dp between the
            // headline and the body text.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Headline4Serif(
                    text = stringResource(
                        id = R.string.mystar_home_novehicle_global_wallbox_add_your_wallbox_title
                    ),
                    color = AppTheme.colors.textFixedWhitePrimary
                )
                Body1(
                    text = stringResource(
                        id = R.string.mystar_home_novehicle_global_wallbox_add_your_wallbox_subtitle
                    ),
                    color = AppTheme.colors.textFixedWhitePrimary
                )
            }
        }


        //list
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.colors.grey5,
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                // weight(1f) gives the list only the height left over after the explanation below
                // it is measured, which keeps the explanation visible under the list. clipToBounds
                // stops scrolled rows from drawing outside that area.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = AppTheme.dimensions.paddingDefault)
                        .fillMaxWidth()
                        .clipToBounds(),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny)

                ) {
                    // Each of the three loading values produces different list content.
                    when (state.isLoading) {
                        // While loading, the list holds a single skeleton row.
                        WallboxStateLoading.IS_LOADING -> {
                            item {
                                SkeletonWallboxItemForLazyColumn()
                            }
                        }

                        WallboxStateLoading.IS_NOT_LOADING -> {
                            // One row per model, with the vendor as title and the model as
                            // subtitle. A tap sends the whole model object in WallboxItemSelected.
                            // An empty models list produces no rows here.
                            items(state.models) {
                                WallboxItem(
                                    title = it.vendor,
                                    subTitle = it.model,
                                    onClick = { onEvent(WallboxOnboardingViewEvent.WallboxItemSelected(it)) },
                                    iconUrl = it.modelImageUrl
                                )
                            }


                            // The extra entry is added after all model rows only when
                            // isLocationEnabled is true. It takes its text from string resources,
                            // uses a local fallback drawable passed as othersIcon, and sends
                            // WallboxNonConnectedItemSelected, which carries no model.
                            if (state.isLocationEnabled) {
                                item {
                                    WallboxItem(
                                        title = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_others_item_title),
                                        subTitle = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_others_item_body),
                                        onClick = { onEvent(WallboxOnboardingViewEvent.WallboxNonConnectedItemSelected) },
                                        iconUrl = "",
                                        othersIcon = R.drawable.ic_fallback_wallbox
                                    )
                                }
                            }
                        }

                        // The empty state shows a skeleton list placeholder rather than model
                        // rows.
                        WallboxStateLoading.IS_EMPTY -> {
                            item {
                                SkeletonWallboxItemList()
                            }
                        }
                    }
                }
                // Placed outside the LazyColumn, so it does not scroll with the rows. The whole
                // full-width area responds to taps.
                MbCxServiceExplanation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onEvent(WallboxOnboardingViewEvent.ServiceExplanationClicked)
                        }
                )
            }
        }
    }
}

/**
 * The preview shows the loading case with an empty models list, so only the single skeleton row
 * appears. Any state fields not set here take their constructor defaults.
 */
@MyStarPreview
@Composable
fun WallboxOnboardingMainScreenPreview() {
    AppTheme {
        WallboxOnboardingMainScreen(
            state = WallboxOnboardingViewState(
                models = listOf(),
                isLoading = WallboxStateLoading.IS_LOADING
            ),
            showBack = true,
            onCloseClicked = {},
            onEvent = {}
        )
    }
}
