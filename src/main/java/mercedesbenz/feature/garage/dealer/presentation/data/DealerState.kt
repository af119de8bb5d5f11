/*
 * Holds dealer screen state for service or combined dealers and for sales dealers, with optional
 * content data and required select data.
 */
package mercedesbenz.feature.garage.dealer.presentation.data

data class DealerState(
    val hasDealers: Boolean,
    val areDealersEqual: Boolean,
    val serviceOrCombineDealerContentItemData: DealerContentItemData?,
    val salesDealerContentItemData: DealerContentItemData?,
    val serviceOrCombinedDealerSelectItemData: DealerSelectItemData,
    val salesDealerSelectItemData: DealerSelectItemData
)
