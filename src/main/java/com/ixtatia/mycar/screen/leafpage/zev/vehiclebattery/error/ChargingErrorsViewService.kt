/*
 * Turns the current charging error state into a screen model of titles plus an ordered list of
 * error, action and divider rows. The viewState getter queries the charging status manager on each
 * access and, for a multiple-error state, passes the errors to map. map classifies each error with
 * getAction and calls getRelatedErrors to gather every later error sharing that action into one
 * block. A mutable list shared between map and getRelatedErrors tracks which errors are still
 * unplaced, so each error is emitted once.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingErrorDetail
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargingState
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat

class ChargingErrorsViewService(
    private val context: Context,
    private val chargingStatusManager: ChargingStatusManager,
    private val chargingCompat: ChargingCompat<Pair<String, String>>,
) {
    val viewState: ChargingErrorsViewState
        get() {
            val errorStatus = chargingStatusManager.getErrorOrChargingState()

            return if (errorStatus is ChargingState.ErrorState.Multiple) {
                val leafPageTitle = context.getString(R.string.mystar_charging_error_leafpage_title)
                // Two or more errors use the multi-error summary text, and exactly one uses the
                // single-error text.
                val errorTitle = if (errorStatus.errors.size > 1) context.getString(R.string.mystar_charging_error_summary_description_text) else context.getString(R.string.mystar_charging_error_summary_single_error_description_text)
                val errorsList = map(errorStatus.errors)

                ChargingErrorsViewState(leafPageTitle, errorTitle, errorsList)
            } else {
                // Any state other than Multiple gets the same title and the multi-error summary
                // text with an empty row list.
                ChargingErrorsViewState(
                    context.getString(R.string.mystar_charging_error_leafpage_title),
                    context.getString(R.string.mystar_charging_error_summary_description_text),
                    listOf()
                )
            }
        }

    /**
     * Walks errors in order, for example with A and C mapping to the service-center action and B
     * to none. A's block yields Error A, Error C, Action, then a Divider because B is still
     * unplaced. B then yields Error B with no divider, since group is now empty. C is skipped
     * because it was already removed.
     */
    private fun map(errors: List<ChargingErrorDetail>): List<ErrorListViewState> {
        val errorDetails = mutableListOf<ErrorListViewState>()
        val group = errors.toMutableList()
        errors.forEachIndexed { index, errorDetail ->
            if (group.contains(errorDetail)) {
                val action = getAction(errorDetail)
                if (action == null) {
                    group.remove(errorDetail)
                    errorDetails.add(
                        ErrorListViewState.Error(
                            errorDetail.messageText,
                            errorDetail.solutionText ?: ""
                        )
                    )
                } else {
                    val groupedAction = getRelatedErrors(index, action, errors, group)
                    errorDetails.addAll(groupedAction)
                    errorDetails.add(ErrorListViewState.Action(action))
                }
                // A divider is added only while unplaced errors remain, so none follows the block
                // that empties the group.
                if (group.isNotEmpty()) {
                    errorDetails.add(ErrorListViewState.Divider)
                }
            }
        }
        return errorDetails.toList()
    }

    /**
     * Scans from index to the end, so only the current error and later ones are grouped. Each
     * match is removed from errorsAddedToGroup and becomes an Error row, in list order.
     */
    private fun getRelatedErrors(
        index: Int,
        errorAction: ErrorAction,
        errorDetails: List<ChargingErrorDetail>,
        errorsAddedToGroup: MutableList<ChargingErrorDetail>
    ): List<ErrorListViewState> {
        val matchedActions = mutableListOf<ErrorListViewState>()
        for (i in index until errorDetails.size) {
            if (getAction(errorDetails[i]) == errorAction) {
                errorsAddedToGroup.remove(errorDetails[i])
                matchedActions.add(
                    ErrorListViewState.Error(
                        errorDetails[i].messageText,
                        errorDetails[i].solutionText ?: ""
                    )
                )
            }
        }
        return matchedActions
    }

    /**
     * Unlisted error types return null, which map renders as a standalone error row without an
     * action button.
     */
    private fun getAction(error: ChargingErrorDetail): ErrorAction? {
        return when (error) {
            is ChargingErrorDetail.ChargingSystemDefect,
            is ChargingErrorDetail.DcChargingDefect,
            is ChargingErrorDetail.ChargingFlapOpenDefect,
            is ChargingErrorDetail.ChargingFlapClosingAutomatedDefect,
            is ChargingErrorDetail.AcChargingDefect -> {
                ErrorAction.SEARCH_NEARBY_SERVICE_CENTER
            }

            is ChargingErrorDetail.ChargingPartialCompatibility,
            is ChargingErrorDetail.ChargingNotPossible,
            is ChargingErrorDetail.EvseDoesNotRespondEvseDefect,
            is ChargingErrorDetail.EvseDoesNotRespondTryOther -> {
                val action = ErrorAction.SEARCH_NEARBY_CHARGING_STATION
                // When the map button is hidden, these errors get no action and are shown as
                // standalone rows.
                if (chargingCompat.isViewOnMapButtonVisible()) {
                    action
                } else {
                    null
                }
            }

            is ChargingErrorDetail.ImpossibleStuckTo800V -> {
                ErrorAction.SEARCH_NEARBY_SERVICE_CENTER
            }

            is ChargingErrorDetail.ImpossibleStuckTo400v,
            is ChargingErrorDetail.ContactServiceHotlineForEmergencyUnlock,
            is ChargingErrorDetail.NoValidPlugAndChargeCertificate -> {
                ErrorAction.CALL_CAC_SUPPORT
            }

            is ChargingErrorDetail.ChargeCouplerLockDefect -> {
                ErrorAction.SEARCH_NEARBY_SERVICE_CENTER
            }

            else -> null
        }
    }
}
