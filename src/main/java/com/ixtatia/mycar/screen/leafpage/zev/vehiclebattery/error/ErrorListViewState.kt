package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

/**
 * One row of the charging errors page: an error with its solution, the action that helps with the
 * errors above it, or a divider between groups.
 */
sealed class ErrorListViewState {
    data class Error(val title: String, val subTitle: String) : ErrorListViewState()

    data class Action(val action: ErrorAction) : ErrorListViewState()

    data object Divider : ErrorListViewState()
}
