package com.ixtatia.sdk.ecommerce.ui.store

import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Comparator

/**
 * A comparator for comparing UI models in the fixed runtime namespace.
 *
 * The sorting order is always by expiry date.
 */
internal class FixedRuntimeComparator: Comparator<ProductTileUiState> {
    /**
     * Compare two [ProductTileUiState] entities.
     * Both product tile models are assumed to be in the Fixed grouping.
     * We map the ordering value based on different states:
     *  - If Limited or RunningOut, we use its end date.
     *  - Otherwise the epoch second of LocalDateTime.MAX to indicate that there is no end date.
     * @param product1 first item to consider for comparison
     * @param product2 second item to consider for comparison
     * @return the value 0 if product1 and product2 have the same order value;
     *  a value less than 0 if product1 is less than product2;
     *  and a value greater than 0 if product1 is greater than product2
     */
    override fun compare(product1: ProductTileUiState?, product2: ProductTileUiState?): Int {
        // A null tile is treated like a null status and sorts last.
        val orderAssigned1 = getAssignedOrderValue(product1?.productStatusUiState)
        val orderAssigned2 = getAssignedOrderValue(product2?.productStatusUiState)
        return orderAssigned1.compareTo(orderAssigned2)
    }

    companion object {
        /**
         * Returns the end date as epoch seconds, reading the LocalDateTime as UTC. A missing end
         * date, a null status and every other status all get LocalDateTime.MAX. Those tiles
         * therefore sort after every dated tile and tie with each other, so a stable sort keeps
         * their input order. LocalDateTime.MAX still fits in a Long as epoch seconds.
         */
        private fun getAssignedOrderValue(status: ProductStatusUiState?): Long {
            return when (status) {
                is ProductStatusUiState.Limited -> {
                    // Although the name says minutes, the value is seconds since the epoch, for
                    // example 1970-01-01T00:01 gives 60.
                    val minutesFromNowToUtcEndDate =
                        status.endDateIso?.toEpochSecond(ZoneOffset.UTC) ?: LocalDateTime.MAX.toEpochSecond(ZoneOffset.UTC)
                    minutesFromNowToUtcEndDate
                }
                is ProductStatusUiState.RunningOut -> {
                    val minutesFromNowToUtcEndDate =
                        status.endDateIso?.toEpochSecond(ZoneOffset.UTC) ?: LocalDateTime.MAX.toEpochSecond(ZoneOffset.UTC)
                    minutesFromNowToUtcEndDate
                }
                null -> {
                    LocalDateTime.MAX.toEpochSecond(ZoneOffset.UTC)
                }
                else -> LocalDateTime.MAX.toEpochSecond(ZoneOffset.UTC)
            }
        }
    }
}
