/*
 * Wraps a FlowCollector and passes on only some of the nullable values emitted to it.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

import kotlinx.coroutines.flow.FlowCollector

/**
 * @suppress
 */
private class CheckoutOverviewViewModelSubscribePaymentAssetsFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T?> {
    // Forwards only successful fetch states
    override suspend fun emit(value: T?) {
        // A null value fails this check and is dropped too; a success is passed on unchanged.
        if (value is FetchState.Success<*>) {
            collector.emit(value)
        }
    }
}
