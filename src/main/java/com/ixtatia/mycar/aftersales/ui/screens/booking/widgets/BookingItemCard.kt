/*
 * Draws one bookable item of the booking flow as an outlined card whose border, elevation and text
 * colours follow its selected and incompatible flags. BookingItemCard only styles the card and
 * forwards every argument to BookingItemCardContent. BookingItemCardContent lays out the title
 * row, the description through ProductListCardDescriptionWithShowMoreAction, the comment field
 * through BookingItemComment and, when an address type is set, an address section. Selection,
 * comment text and addresses all come from the caller. Each change goes back out through a
 * callback that either carries objectId or the affected address. Local UI state covers the comment
 * character count and whether the description overflows its two lines.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductOptionalActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.ProductCardPreviewObject
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.LineBreak
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.withoutHtmlTags
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.Headline5Serif

/**
 * Hands the description to onShowMoreClick unchanged and suspends nowhere itself; the suspend
 * modifier only means it must be called from a coroutine.
 */
private suspend fun productListCardShowMore(onShowMoreClick: (String) -> Unit, description: String) {
    onShowMoreClick(description)
}

/**
 * Default upper bound, in characters, on an item comment, applied when the caller passes no
 * maxCommentLength; BookingItemComment refuses any edit longer than this.
 */
private const val MAX_COMMENT_CHARACTERS_SIZE = 300

/**
 * A tap anywhere on the card reports objectId through onSelectCard, whether the card is currently
 * selected or not. Deciding whether that selects or deselects the item is left to the caller,
 * which passes the result back in as selected.
 */
@Composable
fun BookingItemCard(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    objectId: String,
    title: String,
    price: String?,
    description: String?,
    remarks: ServiceRemark,
    maxCommentLength: Int = MAX_COMMENT_CHARACTERS_SIZE,
    comment: String?,
    selected: Boolean,
    optionalActions: List<ProductOptionalActions> = emptyList(),
    incompatible: Boolean = false,
    onSelectCard: (String) -> Unit,
    type: MobilityOptionAddressDomainType = MobilityOptionAddressDomainType.None,
    isMandatory: Boolean? = false,
    commentValue: String? = null,
    address: MobilityOptionAddress? = null,
    secondaryAddress: MobilityOptionAddress? = null,
    onSubtitleChanged: (String) -> Unit = {},
    onCommentUpdated: (String, String) -> Unit,
    onSelectionChanged: (Boolean) -> Unit = {},
    onAdditionalOptionChanged: (String, Boolean) -> Unit = { _, _ -> },
    onAddressSelected: (MobilityOptionAddress) -> Unit = {},
    onAddressRemoved: (MobilityOptionAddress) -> Unit = {}
) {
    // The caller's modifier is chained after the fixed full width, wrapped height and paddings, so
    // it adds to them rather than replacing them.
    OutlinedCard(
        onClick = {
            onSelectCard(objectId)
        },
        modifier= Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingSmall,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingSmall
            ).then(modifier),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface1,
            disabledContainerColor = AppTheme.colors.grey2_5,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (selected) {
                // Only a selected card is raised; unselected cards lie flat at 0.dp, so their
                // border alone separates them from the background.
                AppTheme.dimensions.elevation2
            } else {
                0.dp
            },
        ),
        border = BorderStroke(
            1.dp,
            getBorderColor(
                selected = selected,
                incompatible = incompatible
            )
        ),
        content = {
            BookingItemCardContent(
                description = description,
                focusRequester = focusRequester,
                comment = comment,
                selected = selected,
                remarks = remarks,
                maxCommentLength = maxCommentLength,
                onCommentUpdated = onCommentUpdated,
                objectId = objectId,
                type = type,
                price = price,
                incompatible = incompatible,
                title = title,
                optionalActions = optionalActions,
                onSubtitleChanged = onSubtitleChanged,
                isMandatory = isMandatory,
                commentValue = commentValue,
                address = address,
                secondaryAddress = secondaryAddress,
                onSelectionChanged = onSelectionChanged,
                onAdditionalOptionChanged = onAdditionalOptionChanged,
                onAddressSelected = onAddressSelected,
                onAddressRemoved = onAddressRemoved
            )
        }
    )
}

/**
 * The inside of a [BookingItemCard]: title and price, the description with its "show more" action
 * (handed the description through onSubtitleChanged), the comment field of a selected item and,
 * for a selected item with an address type, its pick-up and delivery addresses.
 */
@Composable
@Suppress("LongParameterList", "UNUSED_PARAMETER")
internal fun BookingItemCardContent(
    description: String?,
    focusRequester: FocusRequester,
    comment: String?,
    selected: Boolean,
    remarks: ServiceRemark,
    maxCommentLength: Int,
    onCommentUpdated: (String, String) -> Unit,
    objectId: String,
    type: MobilityOptionAddressDomainType,
    price: String?,
    incompatible: Boolean,
    title: String,
    optionalActions: List<ProductOptionalActions>,
    onSubtitleChanged: (String) -> Unit,
    isMandatory: Boolean?,
    commentValue: String?,
    address: MobilityOptionAddress?,
    secondaryAddress: MobilityOptionAddress?,
    onSelectionChanged: (Boolean) -> Unit,
    onAdditionalOptionChanged: (String, Boolean) -> Unit,
    onAddressSelected: (MobilityOptionAddress) -> Unit,
    onAddressRemoved: (MobilityOptionAddress) -> Unit,
) {
    // Incompatible items draw title and price in the tertiary text colour, the same muted colour
    // the description and show-more link use below.
    val textColor = if (incompatible) AppTheme.colors.textTertiary else AppTheme.colors.textPrimary
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.paddingDefault)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Title and price split the row half and half; with no price the title takes the whole
            // width. Example: price "300 €" gives weights 0.5 and 0.5, while price null gives the
            // title weight 1 and no price text.
            Headline5Serif(
                text = title,
                modifier = Modifier.weight(if (price != null) 0.5f else 1f, fill = true),
                color = textColor,
            )
            // The price may wrap onto two lines and is right-aligned against the card edge;
            // LineBreak.Heading balances the lengths of those lines.
            price?.let {
                CustomText(
                    text = it,
                    modifier = Modifier.weight(0.5f),
                    color = textColor,
                    textAlign = TextAlign.End,
                    maxLines = 2,
                    style = AppTheme.typography.subtitle1.copy(lineBreak = LineBreak.Heading),
                )
            }
        }
        // A description of only markup or blanks draws neither the divider nor the text.
        description?.withoutHtmlTags()?.takeIf { it.isNotBlank() }?.let { text ->
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.paddingMedium),
                thickness = AppTheme.dimensions.expandableListDividerHeight,
                color = AppTheme.colors.grey3,
            )
            // The selected flag doubles as showMore, so the count of additional items appears only
            // for a selected item. The show-more link instead depends only on whether the cleaned
            // text overflows.
            ProductListCardDescriptionWithShowMoreAction(
                showMore = selected,
                description = text,
                optionalActions = optionalActions,
                incompatible = incompatible,
                onShowMoreClick = onSubtitleChanged,
            )
        }
        // Binds objectId into the comment callback so BookingItemComment only handles text. Keying
        // remember on both inputs keeps the same lambda across recompositions until either of them
        // changes.
        val onCommentChanged = remember(onCommentUpdated, objectId) {
            { newComment: String -> onCommentUpdated(objectId, newComment) }
        }
        // Draws nothing for an unselected item or for a remark other than MANDATORY or OPTIONAL,
        // so neither the divider nor the field appears in those cases.
        BookingItemComment(
            focusRequester = focusRequester,
            comment = comment,
            showComment = selected,
            remarks = remarks,
            maxLength = maxCommentLength,
            incompatible = incompatible,
            onCommentChanged = onCommentChanged,
        )
        // The address section animates in only for a selected item with a real address type; the
        // None type hides it even while the item is selected.
        AnimatedVisibility(visible = selected && type != MobilityOptionAddressDomainType.None) {
            // The delivery toggle counts as on exactly when a secondary address exists. A cleared
            // pick-up address (null) is ignored. A cleared delivery address reports the current
            // secondaryAddress through onAddressRemoved, and if there is none nothing is reported.
            AddressSelectionSection(
                mobilityOptionId = objectId,
                type = type,
                deliveryAddressEnable = secondaryAddress != null,
                pickUpAddressTitle = title,
                pickUpAddress = address,
                deliveryAddress = secondaryAddress,
                onUseDifferentAddress = onSelectionChanged,
                onClickDeliverAddressToggle = onAdditionalOptionChanged,
                onPickupAddressChange = { it?.let(onAddressSelected) },
                onDeliveryAddressChange = { changed ->
                    if (changed != null) onAddressSelected(changed) else secondaryAddress?.let(onAddressRemoved)
                },
            )
        }
    }
}

/**
 * Selection wins over incompatibility: a selected incompatible item still gets the accent border.
 * Unselected incompatible items get grey2_75, and every other item gets grey2_5.
 */
@Composable
private fun getBorderColor(selected: Boolean, incompatible: Boolean): Color {
    return when {
        selected -> AppTheme.colors.accentPrimary
        incompatible -> AppTheme.colors.grey2_75
        else -> AppTheme.colors.grey2_5
    }
}

/**
 * Comment field with a live character counter. Edits longer than maxLength are refused rather than
 * truncated, and only accepted text reaches onCommentChanged.
 */
@Composable
internal fun BookingItemComment(
    focusRequester: FocusRequester,
    comment: String?,
    showComment: Boolean,
    remarks: ServiceRemark,
    maxLength: Int,
    incompatible: Boolean,
    onCommentChanged: (String) -> Unit
) {
    // Returning before the counter is remembered means it leaves composition while the field is
    // hidden. When shown again, it restarts from the current comment length.
    if (!showComment) return
    // Only MANDATORY and OPTIONAL remarks get a field, each with its own hint; any other remark
    // value returns here and draws nothing.
    val hint = when (remarks) {
        ServiceRemark.MANDATORY -> R.string.mystar_leafpage_oab_services_product_comment_mandatory_hint
        ServiceRemark.OPTIONAL -> R.string.mystar_leafpage_oab_services_product_comment_hint
        else -> return
    }
    val focusManager = LocalFocusManager.current
    // The counter starts from the incoming comment length, 0 for null, and afterwards changes only
    // on accepted edits. rememberSaveable keeps it across configuration changes. Example: comment
    // "item comment" starts it at 12.
    val commentCharcters = rememberSaveable {
        mutableIntStateOf(comment?.length ?: 0)
    }
    // Incompatible items get a plain spacer of the same height instead of a divider above the
    // field.
    if (incompatible) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.paddingMedium)
        )
    } else {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimensions.paddingMedium),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
    }
    // The caller's focusRequester is attached so focus can be moved into this field. The Done key
    // clears focus. The supporting text formats the counter against the limit, for example 12 and
    // 300.
    MyStarEditText(
        modifier = Modifier.focusRequester(focusRequester),
        text = comment.orEmpty(),
        label = stringResource(hint),
        supportingText = stringResource(
            R.string.mystar_leafpage_oab_services_overall_comment_caption,
            commentCharcters.value,
            maxLength
        ),
        textStyle = AppTheme.typography.body1.copy(
            fontWeight = FontWeight.W400
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        isValid = { text ->
            val isValid = text.length <= maxLength
            if (isValid) {
                // Accepted text updates the counter and is reported upward; refused text changes
                // neither. Example: with maxLength 300, a 301-character edit returns false, and
                // neither the count nor the caller sees it.
                commentCharcters.value = text.length
                onCommentChanged(text)
            }
            isValid
        })
}

/**
 * Shows a description clipped to two lines with an ellipsis. Below it comes an optional count of
 * selected additional items, then a show-more link that appears only when the text is actually cut
 * off.
 */
@Composable
fun ProductListCardDescriptionWithShowMoreAction(
    showMore: Boolean,
    description: String,
    optionalActions: List<ProductOptionalActions>,
    incompatible: Boolean,
    onShowMoreClick: (String) -> Unit
) {
    // Set from the text layout rather than from the string length, so the link depends on the
    // rendered width. The first layout measures the text, and a recomposition then adds the link
    // if the text overflowed.
    val showMoreButtonVisible = remember { mutableStateOf(false) }
    Body2(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.paddingMedium,
                start = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        text = description,
        color = if (incompatible) {
            AppTheme.colors.textTertiary
        } else {
            AppTheme.colors.textPrimary
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        onTextLayout = { textLayoutResult ->
            showMoreButtonVisible.value = textLayoutResult.hasVisualOverflow
        }
    )
    // Counts only the selected optional actions. Example: three actions with two selected use the
    // plural form for 2, and three unselected use the form for 0; an empty list hides the label
    // entirely.
    AnimatedVisibility(visible = showMore && optionalActions.isNotEmpty()) {
        val count = optionalActions.count { it.selected }
        Button2(
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    top = AppTheme.dimensions.paddingMedium,
                    start = 0.dp,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = 0.dp
                ),
            text = pluralStringResource(
                R.plurals.mystar_leafpage_oab_services_additional_items_button_plurals,
                count,
                count
            ),
            textAlign = TextAlign.Left,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
    if (showMoreButtonVisible.value) {
        val coroutineScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null means the tap shows no ripple. The whole cleaned description, not the
        // clipped two lines, is passed to onShowMoreClick from a coroutine tied to this
        // composition.
        Button2(
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    top = AppTheme.dimensions.paddingMedium,
                    start = 0.dp,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = 0.dp
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClick = {
                        coroutineScope.launch {
                            onShowMoreClick(description)
                        }
                    }
                ),
            text = stringResource(R.string.mystar_leafpage_oab_services_show_more_button),
            textAlign = TextAlign.Left,
            color = if (incompatible) {
                AppTheme.colors.textTertiary
            } else {
                AppTheme.colors.accentPrimary
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Renders one card for each ProductCardParameterProvider value, with a fixed comment and no-op
 * callbacks. The address arguments keep their defaults, so the type stays None and no address
 * section appears.
 */
@MyStarPreview
@Composable
private fun ProductListCardPreview(
    @PreviewParameter(ProductCardParameterProvider::class) previewObject: ProductCardPreviewObject
) {
    AppTheme {
        BookingItemCard(
            modifier = Modifier,
            objectId = previewObject.objectId,
            title = previewObject.title,
            price = previewObject.price,
            selected = previewObject.isSelected,
            onSubtitleChanged = { },
            onSelectCard = { },
            comment = "item comment",
            incompatible = previewObject.isIncompatible,
            focusRequester = FocusRequester(),
            remarks = previewObject.remarks,
            description = previewObject.description,
            onCommentUpdated = { _, _ ->

            },
        )
    }
}
