package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.subscriptions.components.orMissingDataError

/**
 * An empty successful list passes through unchanged, because all() is true for an empty list.
 */
val FetchState<List<SubscriptionsResponseItem>>.detailsComponentState: FetchState<*>
    get() {
        // Any item with invalid detail data turns the whole state into missing data
        val state = if (this is FetchState.Success && !data.all { it.isDetailDataValid() }) {
            null
        } else {
            this
        }
        return with(FetchState) {
            combineWithMinorErrors(state.orMissingDataError())
        }
    }

/**
 * Unlike detailsComponentState, one valid item keeps the page, and an empty successful list also
 * passes through unchanged.
 */
val FetchState<List<SubscriptionsResponseItem>>.detailsPageState: FetchState<*>
    get() {
        // Missing data only when no item at all has valid detail data
        val state = if (this is FetchState.Success && data.isNotEmpty() && data.none { it.isDetailDataValid() }) {
            null
        } else {
            this
        }
        return state.orMissingDataError()
    }
