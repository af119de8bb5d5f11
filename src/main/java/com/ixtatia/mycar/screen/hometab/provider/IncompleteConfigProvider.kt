/*
 * Emits whether the incomplete-configuration card should show for the selected vehicle. It
 * combines the interactor's status for that vehicle with either a mock flag or the repository's
 * missing-assignment-steps flow.
 */
package com.ixtatia.mycar.screen.hometab.provider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration.IsIncompleteConfigurationCardVisibleInteractor
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class IncompleteConfigProvider(private val myCarProvider: MyCarProvider,
                               private val mHelper: MHelper,
                               private val isIncompleteConfigurationCardVisibleInteractor: IsIncompleteConfigurationCardVisibleInteractor,
                               private val mbCarKit: MBCarKit = MBCarKit) {


    suspend fun isIncompleteConfigCardVisible(): Flow<Boolean> {
        // With no selected vehicle, the result is a flow holding only false.
        val finOrVin = myCarProvider.selectedFinOrVin ?: return MutableStateFlow(false)
        val status =
            isIncompleteConfigurationCardVisibleInteractor.invoke(finOrVin)

        return if (mHelper.isMockEnabled()) {
            MutableStateFlow(mHelper.iicce() && status)
        } else {
            val haveAssignmentStepsMissing =
                mbCarKit.assignmentRepository().assignmentStepsMissing(finOrVin)
            // Status is read once before mapping, so later emissions change only with the
            // missing-steps value.
            haveAssignmentStepsMissing.map { it && status }
        }
    }
}
