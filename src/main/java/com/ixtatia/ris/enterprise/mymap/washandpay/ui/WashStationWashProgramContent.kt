/*
 * Renders a wash station's wash programs as selectable cards, below a shadow divider and an
 * uppercase title. WashStationWashProgramContent keeps the selected offer id in remembered state,
 * seeded from the view state. It passes that id to one WashProgramContent per program, and on a
 * tap it updates the state before forwarding the id to the optional callback. When the station is
 * offline, an info line appears, every card is dimmed and no card reacts to taps. Cards whose
 * descriptions are null show SkeletonLoadingContent placeholders instead.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.MyStarInfoline
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWashProgramService

/**
 * Cards are drawn fully opaque while the station is online.
 */
private const val ACTIVE_ALPHA = 1f
/**
 * Offline cards are drawn at 30% opacity, which also dims their border and text.
 */
private const val INACTIVE_ALPHA = 0.3f

@Composable
fun WashStationWashProgramContent(
    viewState: WashStationWashProgramService.WashStationWashProgramViewState,
    onOfferClicked: ((String) -> Unit)? = null
) {
    AppTheme {
        // The remember has no key, so the selection is taken from viewState only on first
        // composition. A later viewState carrying a different selectedOfferId does not reset it,
        // and only taps change it.
        val selectedOfferId = remember { mutableStateOf(viewState.selectedOfferId) }
        Column {
            // The shadow drawable is turned into a bitmap as wide as the screen in pixels and 11
            // dp tall converted to pixels. If getDrawable returns null, the divider is skipped and
            // the list starts directly.
            ContextCompat.getDrawable(LocalContext.current, R.drawable.divider_shadow)?.let {
                Image(
                    bitmap = it.toBitmap(
                        LocalContext.current.resources.displayMetrics.widthPixels,
                        dpToPx(LocalContext.current.resources, 11)
                    ).asImageBitmap(),
                    contentDescription = "Divider",
                )
            }
            // Padding is set on start, top and end only, because each card adds its own bottom
            // padding, which also spaces the cards from one another.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface1)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault
                    )
            ) {
                Overline(
                    viewState.title.uppercase(),
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary,
                )
                // The offline notice sits between the title and the cards and uses
                // stationOfflineText.
                if (viewState.isStationOffline) {
                    MyStarInfoline(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = AppTheme.dimensions.paddingDefault),
                        message = viewState.stationOfflineText
                    )
                }
                // Every card receives the same current selection. The callback writes the local
                // state first, so the tapped card gets the highlighted border on recomposition,
                // and then informs the caller, which may pass no callback at all.
                viewState.washPrograms.forEach { washProgram ->
                    WashProgramContent(
                        washProgram,
                        selectedOfferId.value,
                        viewState.isStationOffline
                    ) { selectedId ->
                        selectedOfferId.value = selectedId
                        onOfferClicked?.invoke(selectedId)
                    }
                }
            }
        }
    }
}

/**
 * Draws one program card. It is highlighted with a 2 dp accent border when its id equals
 * selectedId and otherwise gets a 1 dp grey3 border, so a null selectedId leaves every card
 * unhighlighted.
 */
@Composable
fun WashProgramContent(
    washProgramViewState: WashStationWashProgramService.WashProgramViewState,
    selectedId: String?,
    isStationOffline: Boolean,
    onWashProgramSelected: ((String) -> Unit)?
) {
    val shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium)
    val cardColors: CardColors =
        CardDefaults.cardColors(containerColor = AppTheme.colors.surface0)
    val borderStroke = BorderStroke(
        if (washProgramViewState.id == selectedId) 2.dp else 1.dp,
        if (washProgramViewState.id == selectedId) AppTheme.colors.accentPrimary else AppTheme.colors.grey3
    )

    // Offline cards get a plain Modifier, so taps do nothing. Online cards pass this program's id
    // to the callback, if one is given.
    val washStationClickModifier = if (!isStationOffline) {
        Modifier.clickable { onWashProgramSelected?.invoke(washProgramViewState.id) }
    } else {
        Modifier
    }
    // The clickable is chained before the padding, so the touch area also covers the bottom gap.
    // The alpha comes last and fades the whole card.
    Card(
        modifier = Modifier
            .then(washStationClickModifier)
            .padding(bottom = AppTheme.dimensions.paddingDefault)
            .clip(shape)
            .alpha(if (isStationOffline) INACTIVE_ALPHA else ACTIVE_ALPHA),
        shape = shape,
        colors = cardColors,
        border = borderStroke
    ) {
        Column(
            modifier = Modifier.padding(
                all = AppTheme.dimensions.paddingDefault,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The weight lets the name take the width left over, which keeps the price at its
                // natural width on the right edge.
                Headline5Serif(
                    washProgramViewState.name,
                    modifier = Modifier.weight(1f)
                )
                Subtitle1(
                    text = washProgramViewState.price,
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault
                ), color = AppTheme.colors.grey3
            )
            // forEach returns Unit, never null, so the elvis branch runs only when descriptions is
            // null. An empty list draws nothing and shows no placeholders.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Placeholders are shown while the descriptions are not available
                washProgramViewState.descriptions?.forEach { content -> Body2(text = content) }
                    ?: SkeletonLoadingContent()
            }
        }
    }
}

/**
 * Shows three grey placeholder boxes separated by paddingTiny spacers, standing in for description
 * lines.
 */
@Composable
fun SkeletonLoadingContent() {
    Column {
        SkeletonLoadingBox()
        Spacer(Modifier.height(AppTheme.dimensions.paddingTiny))
        SkeletonLoadingBox()
        Spacer(Modifier.height(AppTheme.dimensions.paddingTiny))
        SkeletonLoadingBox()
    }
}

/**
 * The preview builds one program with three descriptions and one with a null fourth argument. The
 * second one's id equals the "id2" passed to the outer view state.
 */
@MyStarPreview
@Composable
fun WashStationWashProgramContentPreview() {
    WashStationWashProgramContent(
        WashStationWashProgramService.WashStationWashProgramViewState(
            "Washing Programs",
            "The option to purchase online tickets is currently unavailable.",
            true,
            "id2",
            washPrograms = listOf(
                WashStationWashProgramService.WashProgramViewState(
                    "id",
                    "Program 1",
                    "10.99$",
                    descriptions = listOf("Washing", "Cleaning", "Coffee")
                ),
                WashStationWashProgramService.WashProgramViewState("id2", "Program 2", "7.49$", null)
            )
        )
    )
}
