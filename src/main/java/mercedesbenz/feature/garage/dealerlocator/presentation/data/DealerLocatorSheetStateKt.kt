@file:JvmName("DealerLocatorSheetStateKt")

package mercedesbenz.feature.garage.dealerlocator.presentation.data

import mercedesbenz.feature.garage.configuration.MBGarage

/**
 * Determines the dealer locator sheet state; without a map provider the sheet is shown in full size.
 */
internal fun determineDealerLocatorSheetState(
    /**
     * Indicates whether the bottom sheet is in its default height or half the screen height.
     */
    isDefaultHeight: Boolean = true
): DealerLocatorSheetState = when {
    // Checked first, so a missing map provider forces Full even when isDefaultHeight is false.
    MBGarage.sdkMapProvider == null -> DealerLocatorSheetState.Full
    !isDefaultHeight -> DealerLocatorSheetState.Half
    else -> DealerLocatorSheetState.Default
}
