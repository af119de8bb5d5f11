/*
 * Immutable state for the charging-adapter screen: line items, a snackbar choice and an error.
 * Without arguments it is an empty list, UNKNOWN snackbar and NO_ERROR.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

data class ManageChargingAdapterViewState(
    val lineItems: List<LineItem> = emptyList(),
    val snackbarState: SnackbarState = SnackbarState.UNKNOWN,
    val error: ErrorType = ErrorType.NO_ERROR,
) {

    data class LineItem(
        val type: LineItemType,
        val title: String? = null,
        val description: String? = null,
        val status: LineItemStatus = LineItemStatus.INVALID,
    )

    enum class LineItemType {
        ADAPTER,
        INFO,
    }

    enum class LineItemStatus {
        ENABLED,
        DISABLED,
        ENABLE_IN_PROGRESS,
        DISABLE_IN_PROGRESS,
        NEXT,
        /**
         * Default status of a LineItem built without one.
         */
        INVALID,
    }

    enum class SnackbarState {
        ADAPTER,
        NO_ADAPTER,
        UNKNOWN
    }
}
