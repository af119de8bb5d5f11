/*
 * Renders a tappable card summarizing a previous wash ticket from a single
 * WashTicketPreviousViewState. The card shows the program name, the joined program description,
 * the total price beside an outlined badge, and an action row with text and an icon. Both the
 * whole card and the action row call the same viewState.action.onClick, so tapping either leads to
 * the same action. The card holds no state of its own apart from the remembered interaction
 * source, so all content and behaviour come from the view state passed in.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketPreviousViewState

/**
 * Every string, the drawable resource and the click handler are read from viewState, so
 * recomposing with a new state fully redraws the card.
 */
@Composable
fun WashStationTicketPreviousContent(
    viewState: WashTicketPreviousViewState
) {
    // The interaction source is remembered so ripple and press state survive recomposition, and
    // the clickable modifier makes the entire card surface fire action.onClick.
    Card(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { viewState.action.onClick() }
        ),
        shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.grey6
        ),
        border = BorderStroke(1.dp, AppTheme.colors.grey3)
    ) {
        // The padding sits inside the card's border and rounded shape, so all content is inset
        // evenly from the outline.
        Box(modifier = Modifier.padding(AppTheme.dimensions.paddingDefault)) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the name take the row's remaining width, and a name longer
                    // than two lines is cut off with an ellipsis at the end of the second line.
                    Subtitle1(
                        text = viewState.programName,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingTiny))
                // The description entries are joined with ", ", so ["Foam", "Wax"] shows as "Foam,
                // Wax", and an empty list shows empty text while the spacers around it stay in
                // place.
                Body2(
                    text = viewState.programDescription.joinToString(", "),
                    color = AppTheme.colors.textSecondary
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The price takes weight 1f, which pushes the badge to the row's end and
                    // leaves the badge only the width its own content needs.
                    Subtitle1(
                        text = viewState.totalPriceWithUnit,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f)
                    )

                    // The border is applied before the padding, so the outline hugs the outside of
                    // the badge and the padding becomes space between the outline and the text.
                    // CenterVertically lines the badge up with the middle of the price text.
                    Box(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .border(
                                BorderStroke(1.dp, AppTheme.colors.grey2),
                                AppTheme.shapes.roundedCornerMediumRadius
                            )
                            .align(Alignment.CenterVertically)
                            .padding(
                                start = AppTheme.dimensions.paddingSmall,
                                bottom = AppTheme.dimensions.paddingTiny,
                                top = AppTheme.dimensions.paddingTiny,
                                end = AppTheme.dimensions.paddingSmall
                            )
                    ) {
                        // The badge text is centered and allowed up to two lines, with an ellipsis
                        // if it is longer.
                        Button2(
                            text = viewState.badgeText,
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

                // This row has its own clickable that calls the same onClick as the card, so a tap
                // on the action text or icon triggers the action even though it sits inside the
                // clickable card.
                Row(
                    modifier = Modifier.clickable { viewState.action.onClick() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Subtitle2(
                        text = viewState.action.text,
                        color = AppTheme.colors.textPrimary,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    // The empty contentDescription marks the icon as decorative, the tint matches
                    // the action text colour, and the small top padding shifts the icon down
                    // slightly relative to the text.
                    Image(
                        painter = painterResource(viewState.action.drawableRes),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(top = AppTheme.dimensions.paddingTiny)
                    )
                }
            }
        }
    }
}

@MyStarPreview
@Composable
fun WashStationTicketPreviousContentPreview() {
    AppTheme {
    }
}
