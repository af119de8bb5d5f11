/*
 * Renders one selectable service row of the product list as a full-width column on the theme's
 * surface1 background that holds a BookingItemCard. The Product, its focus requester and three
 * callbacks are fixed at construction. Selecting a card, opening details and editing a comment all
 * flow back out through those callbacks rather than changing any state here.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.getDescriptionWithIncludedActions
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemCard
import com.ixtatia.mycar.core.ui.theme.AppTheme
import kotlin.jvm.functions.Function3

internal class ProductItemSlot constructor(
    private val listItem: Product,
    private val focusRequester: FocusRequester,
    private val onSelectCard: (String) -> Unit,
    private val onServiceClick: (Service) -> Unit,
    private val onItemCommentUpdated: (String, String) -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        slot: Int,
    ) {
        // Children stack from the top and align to the start edge; fillMaxWidth makes the
        // background span the whole row.
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
            ,
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The cast is unchecked: listItem must be a ProductItem, or ClassCastException is
            // thrown during composition.
            val data = listItem as Product.ProductItem
            // The Service supplies the id, title, description, remarks and comment length limit.
            // Price, comment, selection, incompatibility and optional actions come from the
            // ProductItem itself. Details clicks are wrapped so that the whole Service is passed
            // to onServiceClick.
            BookingItemCard(
                focusRequester = focusRequester,
                objectId = data.service.id,
                title = data.service.title,
                price = data.price,
                description = data.service.getDescriptionWithIncludedActions(),
                remarks = data.service.remarks,
                maxCommentLength = data.service.remarkMaximumChar,
                comment = data.comment,
                selected = data.isSelected,
                optionalActions = data.optionalActions,
                incompatible = data.isIncompatible,
                onSelectCard = onSelectCard,
                onDetailsClick = {
                    onServiceClick(data.service)
                },
                onCommentUpdated = onItemCommentUpdated
            )
        }
    }
}
