/*
 * Renders the campaign details screen with Jetpack Compose: a toolbar, a scrolling list and a
 * close button pinned at the bottom. The list holds a ticket-shaped header card, a terms link and
 * a help row, each built by its own composable from one CampaignDetailsScreenState. That state
 * supplies the campaign data, the badge text, the limited-campaign flag and the click callbacks.
 * The toolbar icon and the bottom button both call the same closeScreen callback. The header card
 * stacks a title, an optional redeemed/max counter, a dotted divider, the campaign texts, a
 * subtitle row with a badge and the description.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.core.ui.theme.mercedesBenzDemiFontFamily
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Headline5Grotesque
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.shape.TicketShape
import com.ixtatia.ris.enterprise.shared.ui.compose.BadgeSize
import com.ixtatia.ris.enterprise.shared.ui.compose.BadgeState
import com.ixtatia.ris.enterprise.shared.ui.compose.MyStarBadge
import kotlinx.coroutines.launch

/**
 * Built once at file level and shared by every header render, so the shape is not recreated on
 * each recomposition. Surface uses the same shape for both its clip and its 1 dp border outline.
 */
private val ticketShape = TicketShape(15.dp, CornerSize(8.dp), 84.dp)

@Composable
fun CampaignDetailsScreenContent(
    closeScreen: () -> Unit,
    campaignDetailsScreenState: CampaignDetailsScreenState,
) {
    // The scope is bound to this composition, so a support-page launch still running when the
    // screen leaves composition is cancelled with it.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.grey4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CampaignDetailsToolbar(closeScreen)
        // weight(1f) gives the list all height left after the toolbar, spacer and button box. Only
        // the list scrolls, and the close button stays visible however long the campaign text is.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                CampaignDetailsHeader(campaignDetailsScreenState)
            }
            item {
                CampaignDetailsTerms(campaignDetailsScreenState)
            }
            item {
                // The support page is started in a coroutine, while openTermsAndConditions below is
                // passed as a plain click handler.
                CampaignDetailsHelp(
                    onClick = { scope.launch { campaignDetailsScreenState.showSdkSupportPageActivity() } }
                )
            }
        }
        // Keeps a strip of the grey4 background between the end of the list and the button area.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
                .padding(AppTheme.dimensions.paddingDefault),
            contentAlignment = Alignment.TopStart
        ) {
            MyStarPrimaryButton(
                text = stringResource(id = R.string.mystar_generic_close),
                modifier = Modifier.fillMaxWidth(),
                onClick = closeScreen,
            )
        }
    }
}

@Composable
fun CampaignDetailsHelp(onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault)
    ) {
        Overline(text = stringResource(id = R.string.fuel_and_pay_campaign_support_title))
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        HorizontalDivider(color = AppTheme.colors.grey3)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        Row {
            Column(modifier = Modifier.weight(1f)) {
                Subtitle1(text = stringResource(id = R.string.fuel_and_pay_campaign_support_question))
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                Body1(
                    text = stringResource(id = R.string.fuel_and_pay_campaign_support_answer),
                    maxLines = 1
                )
            }
            MyStarSecondaryButton(
                text = stringResource(id = R.string.fuel_and_pay_campaign_support_button),
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun CampaignDetailsToolbar(closeScreen: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(AppTheme.colors.surface1)
    ) {
        // Three separate references let the title be centred in the whole bar rather than in the
        // space left beside the close icon.
        val (titleRef, closeRef, dividerRef) = createRefs()
        Image(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingMedium)
                .size(24.dp)
                .clickable { closeScreen() }
                .constrainAs(closeRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = R.drawable.ic_close_mystar),
            contentDescription = null
        )
        Subtitle1(
            modifier = Modifier
                .constrainAs(titleRef) {
                    // The title is centred on the full parent, so a long title can run under the
                    // close icon instead of shifting sideways.
                    centerTo(parent)
                },
            text = stringResource(id = R.string.fuel_and_pay_campaign_details_title)
        )
        // The padding comes after constrainAs, so the divider is inset by paddingDefault on both
        // sides while its constraints still span the full width.
        HorizontalDivider(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.grey3
        )
    }
}

@Composable
internal fun CampaignDetailsTerms(state: CampaignDetailsScreenState) {
    // The two captions are centred horizontally, with the link placed under the conditions text.
    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Caption(
            text = stringResource(R.string.fuel_and_pay_campaign_conditions),
            color = AppTheme.colors.textSecondary
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
        // openTermsAndConditions is passed directly as the click handler, so the whole caption
        // text is the tap target.
        Caption(
            modifier = Modifier.clickable(onClick = state.openTermsAndConditions),
            text = stringResource(R.string.fuel_and_pay_campaign_conditions_link),
            color = AppTheme.colors.textAccentPrimary
        )
    }
}

@Composable
internal fun CampaignDetailsHeader(screenState: CampaignDetailsScreenState) {
    // The outer padding has no bottom value; the vertical padding of CampaignDetailsTerms provides
    // the gap below the card.
    Surface(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingBig,
            end = AppTheme.dimensions.paddingDefault
        ),
        shape = ticketShape,
        color = AppTheme.colors.surface1,
        border = BorderStroke(1.dp, TicketShape.ticketBorderColor),
    ) {
        // The inner padding is applied inside the ticket surface, so the content stays clear of
        // the shape's edges.
        CampaignDetailsHeaderContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingBig,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault
                ),
            state = screenState
        )
    }
}


@Composable
private fun CampaignDetailsHeaderContent(
    modifier: Modifier = Modifier,
    state: CampaignDetailsScreenState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title resource and the dotted-line top padding both depend on isLimitedCampaign, so
        // the two layouts differ in their text as well as their spacing.
        val titleRes = getHeaderTitleRes(state.isLimitedCampaign)
        Body2(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingTiny
                ),
            text = stringResource(id = titleRes)
        )
        if (state.isLimitedCampaign) {
            // A null redeemedDiscount list counts as zero redemptions, so the counter still shows.
            val redeemedDiscounts = state.campaignDataItem.redeemedDiscount?.size ?: 0
            val maxDiscounts = state.campaignDataItem.maxNumberOfDiscounts
            // For example, 2 redeemed entries and a maximum of 5 show "2/5"; with a null list they
            // show "0/5".
            Headline5Grotesque(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = AppTheme.dimensions.paddingDefault),
                text = String.format("%s/%s", redeemedDiscounts, maxDiscounts),
                fontFamily = mercedesBenzDemiFontFamily
            )
        }
        // The dotted line sits between the counter block and the campaign texts. When the counter
        // is absent, the top padding is the only thing that sets the gap below the title.
        DottedLine(
            modifier = Modifier.padding(
                top = dottedLinePadding(state.isLimitedCampaign),
                bottom = AppTheme.dimensions.paddingDefault
            )
        )
        // The title is capped at two lines and ends with an ellipsis when longer.
        Subtitle1(
            modifier = Modifier.wrapContentSize(),
            text = state.campaignDataItem.title,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
        Body2(
            text = stringResource(id = R.string.fuel_and_pay_campaign_save_money),
            color = AppTheme.colors.textSecondary
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
        CampaignSubtitleRow(state)
        // This spacer is always added, so a trailing gap remains even when the description is
        // null.
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        CampaignDescription(state)
    }
}

@Composable
private fun CampaignDescription(state: CampaignDetailsScreenState) {
    // A null description renders nothing.
    state.campaignDataItem.description?.let {
        Body2(
            text = it
        )
    }
}

@Composable
private fun CampaignSubtitleRow(state: CampaignDetailsScreenState) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a subtitle, it takes all width except the badge's. Without one, the weighted Spacer
        // fills that width instead. Either way the badge ends up at the row's end.
        state.campaignDataItem.subtitle?.let {
            Subtitle1(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = AppTheme.dimensions.paddingSmall
                    ),
                text = it,
                textAlign = TextAlign.Start
            )
        } ?: Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // CenterVertically overrides the row's Top alignment for the badge only, so it lines up
        // with the middle of a multi-line subtitle.
        ButtonWithRoundedBorder(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            state = state
        )
    }
}

@Composable
private fun DottedLine(modifier: Modifier = Modifier) {
    // The colour is read in the composable scope before drawing, and the draw lambda only captures
    // the value.
    val color = AppTheme.colors.grey2_75
    Canvas(
        modifier = modifier.fillMaxWidth()
    ) {
        // Intervals of 15 and 15 are in pixels: 15 px dashes with 15 px gaps, starting with a dash
        // since the phase is 0.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(15f, 15f),
            phase = 0f
        )
        // The line runs along y = 0, the top edge of the canvas inside the caller's padding,
        // across the full measured width. The stroke width is converted from 1 dp so it scales
        // with screen density.
        drawLine(
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            pathEffect = pathEffect,
            strokeWidth = 1.dp.toPx(),
            color = color
        )
    }
}

@Composable
private fun ButtonWithRoundedBorder(
    modifier: Modifier = Modifier,
    state: CampaignDetailsScreenState
) {
    // Shows state.badgeText as an inline badge styled as a success state. It has no click handler.
    MyStarBadge(
        modifier = modifier,
        text = state.badgeText,
        state = BadgeState.SUCCESS,
        size = BadgeSize.INLINE
    )
}

@MyStarPreview
@Composable
fun CampaignDetailsScreenPreview() {
    // Wrapped in AppTheme because the screen's composables read AppTheme colours and dimensions.
    AppTheme {
        CampaignDetailsScreenContentPreview()
    }
}
