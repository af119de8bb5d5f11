package com.ixtatia.sdk.ecommerce.ui.store

import java.util.Comparator

/**
 * Orders available-product group keys: discounted packages, then discounted digital extras, then
 * packages, then digital extras.
 */
class AvailableGroupingComparator: Comparator<String> {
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
        // Null and unrecognized keys map to Int.MAX_VALUE, so they sort after all four known
        // groups.
        val order1 = getAssignedOrderValue(group1)
        val order2 = getAssignedOrderValue(group2)
        return order1.compareTo(order2)
    }

    companion object {
        /**
         * The same integer will be used to fix the sorting order of the groups
         */
        private fun getAssignedOrderValue(categoryKey: String?) = when (categoryKey) {
            // These indices reuse the values 0 to 3 that the acquired groups also use. Each
            // comparator only looks up its own four keys.
            GROUPING_KEY_PACKAGE_DISCOUNT -> GROUPING_INDEX_PACKAGE_DISCOUNT
            GROUPING_KEY_EXTRAS_DISCOUNT -> GROUPING_INDEX_EXTRAS_DISCOUNT
            GROUPING_KEY_PACKAGE -> GROUPING_INDEX_PACKAGE
            GROUPING_KEY_EXTRAS -> GROUPING_INDEX_EXTRAS
            else -> Int.MAX_VALUE
        }
    }
}
