/*
 * Renders one mobility option entry of a list as a booking card, with the entry picked by index
 * from the list given at construction. The instance holds the list and every callback, so callers
 * build it once and call it per row. Each call reads one item, wraps it in a full-width themed box
 * and maps its fields onto BookingItemCard. Callbacks that need the item are bound to it and
 * memoized, the edit callbacks are no-ops, and remarks are always NOT_SUPPORTED.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemCard
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Class wrapping item content for mobility options entries
 *
 * @param items list of mobility options entries
 * @param focusRequester focus requester passed to each item card
 * @param onMobilityOptionSelected callback for selecting a mobility option item
 * @param onMobilityOptionClick callback for clicking a mobility option item
 * @param onClickDeliverAddressToggle callback for deliver address toggle click
 * @param onPickupAddressChange callback for pickup address change
 * @param onDeliveryAddressChange callback for delivery address change
 */
class MobilityOptionItemContent(
    private val items: List<MobilityOptionItem>,
    private val focusRequester: FocusRequester,
    private val onMobilityOptionSelected: (MobilityOptionItem) -> Unit,
    private val onMobilityOptionClick: (MobilityOptionItem) -> Unit,
    private val onClickDeliverAddressToggle: (MobilityOptionItem, Boolean) -> Unit,
    private val onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    private val onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    /**
     * Being an operator invoke, an instance can be called directly as content(scope, index) from
     * composable code.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; with three items only 0 to 2 work, and any other value
        // throws IndexOutOfBoundsException.
        val item = items[index]

        // The box spans the full width, takes its height from the card and paints the theme's
        // surface1 colour behind it, with the card anchored top-start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface1),
            contentAlignment = Alignment.TopStart
        ) {
            // The remember calls keyed on a callback and the item keep the same bound lambda
            // across recompositions until either key changes. The keyless edit handlers keep one
            // no-op lambda for the life of the composition. Selection and address-change callbacks
            // are passed through unwrapped.
            BookingItemCard(
                focusRequester = focusRequester,
                identifier = item.mobilityOption.id,
                title = item.mobilityOption.title,
                price = item.formattedPrice,
                description = item.mobilityOption.description,
                remarks = ServiceRemark.NOT_SUPPORTED,
                selected = item.isSelected,
                addressType = item.addressType,
                isDeliverAddressEnable = item.isDeliverAddressEnable,
                pickupTitle = item.pickUpAddressTitle,
                pickupAddress = item.pickUpAddress,
                deliveryAddress = item.deliveryAddress,
                onBookingItemSelected = onMobilityOptionSelected,
                onClickHotspot = remember(onMobilityOptionClick, item) {
                    { onMobilityOptionClick(item) }
                },
                onEditPickUp = remember { { _, _ -> } },
                onClickDeliverAddressToggle = remember(onClickDeliverAddressToggle, item) {
                    { isEnabled -> onClickDeliverAddressToggle(item, isEnabled) }
                },
                onClickDeliveryAddressEdit = remember { { _, _ -> } },
                onPickupAddressChange = onPickupAddressChange,
                onDeliveryAddressChange = onDeliveryAddressChange,
            )
        }
    }
}
