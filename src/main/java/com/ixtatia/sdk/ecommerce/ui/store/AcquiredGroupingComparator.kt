package com.ixtatia.sdk.ecommerce.ui.store

import java.util.Comparator

/**
 * Orders acquired-product group keys: activation, then subscriptions, then fixed runtime, then
 * special runtime.
 */
class AcquiredGroupingComparator: Comparator<String> {
    /**
     * Compare two string keys that are representing the product grouping.
     * We make sure that the correct sorting order is maintained for grouping.
     * @param group1 first grouping key to compare
     * @param group2 second grouping key to compare
     * @return the value 0 if group1 and group2 have the same order value;
     *  a value less than 0 if group1 is less than group2;
     *  and a value greater than 0 if group1 is greater than group2
     */
    override fun compare(group1: String?, group2: String?): Int {
        // Null and unrecognized keys map to Int.MAX_VALUE, so they sort after every known group.
        // All values are small, so compareTo is used rather than subtraction.
        val order1 = getAssignedOrderValue(group1)
        val order2 = getAssignedOrderValue(group2)
        return order1.compareTo(order2)
    }

    companion object {
        /**
         * The same integer will be used to fix the sorting order of the groups
         */
        private fun getAssignedOrderValue(categoryKey: String?) = when (categoryKey) {
            GROUPING_KEY_ACTIVATION -> GROUPING_INDEX_ACTIVATION
            GROUPING_KEY_SUBSCRIPTIONS -> GROUPING_INDEX_SUBSCRIPTIONS
            GROUPING_KEY_FIXED -> GROUPING_INDEX_FIXED
            GROUPING_KEY_SPECIAL -> GROUPING_INDEX_SPECIAL
            else -> Int.MAX_VALUE
        }
    }
}
