/*
 * Draws the body of a booking item card. Its order is a title and price row, an optional divider
 * and description, a comment field, and an animated address section. The class holds the item's
 * data and callbacks, and its invoke extension on ColumnScope builds the layout from them.
 * isSelected controls three things: show-more in the description, whether the comment is shown,
 * and whether the address section is visible. isIncompatible switches the title and price to the
 * tertiary text colour and is also passed to the description and comment widgets. The address
 * section is built by wrapping the address inputs in BookingItemCardAnimatedContent.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.Headline5Serif

/**
 * objectId identifies the item in the callbacks. The comment callback receives it together with
 * the new text, and it is also passed down as the address section's mobilityOptionId.
 */
internal class BookingItemCardColumnContent(
    private val description: String?,
    private val focusRequester: FocusRequester,
    private val comment: String?,
    private val isSelected: Boolean,
    private val remarks: ServiceRemark?,
    private val remarkMaximumCharacters: Int,
    private val onCommentUpdated: (String, String) -> Unit,
    private val objectId: String,
    private val addressesType: MobilityOptionAddressDomainType,
    private val price: String?,
    private val isIncompatible: Boolean,
    private val title: String,
    private val optionalActions: List<ProductOptionalActions>,
    private val onShowMoreClick: (String) -> Unit,
    private val isDifferentDeliveryAddressEnable: Boolean?,
    private val pickUpAddressTitle: String?,
    private val pickUpAddress: MobilityOptionAddress,
    private val deliveryAddress: MobilityOptionAddress,
    private val onUseDifferentAddress: (Boolean) -> Unit,
    private val onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    private val onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    private val onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The title's weight depends on the price. With a price, the title and price each
                // take weight 0.5 and split the row evenly. With a null price, the title takes
                // weight 1 and is the only weighted child, so it fills the row.
                Headline5Serif(
                    text = title,
                    modifier = Modifier.weight(if (price != null) 0.5f else 1f, fill = true),
                    color = if (isIncompatible) AppTheme.colors.textTertiary else AppTheme.colors.textPrimary,
                )
                // A null price shows no price text. A price is right-aligned and wraps to at most
                // two lines, using heading-style line breaking.
                price?.let {
                    CustomText(
                        text = price,
                        modifier = Modifier.weight(0.5f),
                        color = if (isIncompatible) AppTheme.colors.textTertiary else AppTheme.colors.textPrimary,
                        textAlign = TextAlign.End,
                        maxLines = 2,
                        style = AppTheme.typography.subtitle1.copy(
                            lineBreak = LineBreak.Heading,
                        ),
                    )
                }
            }

            // The description is shown only if the text returned by withoutHtmlTags still has
            // content after trimming. For example, if that result is three spaces, trim empties it
            // and neither the divider nor the description is drawn.
            description?.withoutHtmlTags()
                ?.takeIf {
                    it.trim().isNotEmpty()
                }
                ?.let { descriptionHtml ->

                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = AppTheme.dimensions.paddingMedium,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                        thickness = AppTheme.dimensions.expandableListDividerHeight,
                        color = AppTheme.colors.grey3,
                    )

                    // Passing isSelected as showMore means the description expands only while the
                    // card is selected.
                    ProductListCardDescriptionWithShowMoreAction(
                        showMore = isSelected,
                        description = descriptionHtml,
                        optionalActions = optionalActions,
                        incompatible = isIncompatible,
                        onShowMoreClick = onShowMoreClick,
                    )
                }
            val hasDescription = description.isNullOrEmpty().not()

            // The lambda is remembered with onCommentUpdated and objectId as keys. It stays the
            // same object across recompositions and is rebuilt only when one of those keys
            // changes. It binds objectId, so BookingItemComment reports only the new text and the
            // caller still learns which item changed.
            val onCommentChanged = remember(onCommentUpdated, objectId) {
                { newComment: String ->
                    onCommentUpdated(objectId, newComment)
                }
            }
            // The comment field is shown only while the card is selected, and its input length is
            // limited to remarkMaximumCharacters.
            BookingItemComment(
                focusRequester = focusRequester,
                comment = comment,
                showComment = isSelected,
                remarks = remarks,
                maxLength = remarkMaximumCharacters,
                incompatible = isIncompatible,
                onCommentChanged = onCommentChanged,
            )
            // show other detail for booking
            AnimatedVisibility(
                visible = isSelected && addressesType != MobilityOptionAddressDomainType.None,
            ) {
                // with makes the new BookingItemCardAnimatedContent the receiver, which is needed
                // to call its member extension invoke. A new instance is built each time this
                // content recomposes, so it always holds the current addresses and callbacks.
                with(
                    BookingItemCardAnimatedContent(
                        isDifferentDeliveryAddressEnable = isDifferentDeliveryAddressEnable,
                        pickUpAddressTitle = pickUpAddressTitle,
                        objectId = objectId,
                        addressesType = addressesType,
                        pickUpAddress = pickUpAddress,
                        deliveryAddress = deliveryAddress,
                        onUseDifferentAddress = onUseDifferentAddress,
                        onClickDeliverAddressToggle = onClickDeliverAddressToggle,
                        onPickupAddressChange = onPickupAddressChange,
                        onDeliveryAddressChange = onDeliveryAddressChange,
                    )
                ) {
                    // Inside with, the implicit this is the card object. The
                    // AnimatedVisibilityScope must therefore be named explicitly as the extension
                    // receiver, while the card supplies the dispatch receiver.
                    this@AnimatedVisibility.invoke()
                }
            }
        }
    }
}
