/*
 * Keeps the cart for one ecommerce analytics session and turns cart changes into events. Add and
 * remove events are emitted only when the item set actually changed. Begin checkout and purchase
 * report the current cart without changing it. Every event carries the fixed vehicle and currency
 * values, the caller's screen params, the cart total and all items.
 */
package com.ixtatia.mycar.usfeature.analytics.general

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEcommerceEvent

/**
 * Because this is a set, adding an equal CartItem again is ignored.
 */
internal class MyStarEcomTrackingSession(
    baumuster: String,
    currencyCode: String,
    private var cartItems: MutableSet<CartItem> = mutableSetOf(),
) {

    /**
     * Equality uses all eleven fields, so the same item with a different index counts as a
     * separate cart entry.
     */
    data class CartItem(
        val itemId: String,
        val itemName: String,
        val itemNameLocal: String,
        val index: Int,
        val category: String,
        val category2: String,
        val itemBrand: String,
        val itemListName: String,
        val itemListId: String,
        val price: Double,
        val quantity: Int,
    ) {
        fun toMap(): Map<String, Any> = mapOf(
            "item_id" to itemId,
            "item_name" to itemName,
            "item_name_local" to itemNameLocal,
            "index" to index,
            "item_category" to category,
            "item_category2" to category2,
            "item_brand" to itemBrand,
            "item_list_name" to itemListName,
            "item_list_id" to itemListId,
            "price" to price,
            "quantity" to quantity,
        )
    }

    enum class EcomAction(val eventName: String) {
        ADD_TO_CART("add_to_cart"),
        REMOVE_FROM_CART("remove_from_cart"),
        BEGIN_CHECKOUT("begin_checkout"),
        PURCHASE("purchase"),
    }

    /**
     * These values are fixed at construction for the whole session.
     */
    private val constantParams = mapOf(
        "vehicle_baumuster_id" to baumuster,
        "currency" to currencyCode,
    )

    /**
     * Returns null when an equal item is already in the cart, so a repeated add sends no event.
     */
    fun addToCartEvent(item: CartItem, screenParams: Map<String, String>) =
        if (cartItems.add(item)) getSessionEvent(EcomAction.ADD_TO_CART, screenParams, null) else null

    /**
     * Returns null when the item was not in the cart.
     */
    fun removeFromCartEvent(item: CartItem, screenParams: Map<String, String>) =
        if (cartItems.remove(item)) getSessionEvent(EcomAction.REMOVE_FROM_CART, screenParams) else null

    fun beginCheckoutEvent(screenParams: Map<String, String>) = getSessionEvent(EcomAction.BEGIN_CHECKOUT, screenParams)

    /**
     * Only purchase events include a transaction id.
     */
    fun purchaseEvent(transactionId: String, screenParams: Map<String, String>) =
        getSessionEvent(EcomAction.PURCHASE, screenParams, transactionId)

    private fun getSessionEvent(
        ecomAction: EcomAction,
        screenParams: Map<String, String>,
        transactionId: String? = null,
    ) = MyStarEcommerceEvent(
        tag = ecomAction.eventName,
        isAction = false,
        values =
            buildMap<String, Any> {
                putAll(constantParams)
                // Screen params are put after the constant params, so a screen param with the same
                // key overrides them.
                putAll(screenParams)
                transactionId?.let { put("transaction_id", it) }
                // The total is computed after the cart has changed. For example, a 0.0 transport
                // item plus an 89.5 service gives 89.5, and an empty cart gives 0.0 with an empty
                // items list.
                put("value", cartItems.sumOf { it.price })
                put("items", cartItems.map { it.toMap() }.toList())
            },
    )
}
