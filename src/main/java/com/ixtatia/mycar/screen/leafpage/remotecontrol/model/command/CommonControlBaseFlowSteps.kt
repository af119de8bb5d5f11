/*
 * Runs the shared checks that must pass before a remote control command proceeds. Each step
 * receives the fragment manager, and the blocking and legal steps also see the current vehicle
 * status and the control.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking.ControlBlockingConditionFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalFlowStep
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand.ControlPreCommandFlowStep

class CommonControlBaseFlowSteps(
    private val legalFlowStep: ControlLegalFlowStep,
    private val blockingConditionFlowStep: ControlBlockingConditionFlowStep,
    private val preCommandFlowStep: ControlPreCommandFlowStep
) {

    suspend fun checkSteps(
        fragmentManager: FragmentManager,
        currentStatus: MappedVehicleStatus,
        remoteControl: RemoteControl
    ): Boolean {
        // The order is fixed: blocking conditions, then legal, then pre-command. The first failing
        // step stops the run and returns false, so later steps are never reached, and the result
        // is true only if all three pass.
        if (!blockingConditionFlowStep.checkBlockingCondition(fragmentManager, currentStatus, remoteControl)) return false
        if (!legalFlowStep.checkLegal(fragmentManager, currentStatus, remoteControl)) return false
        if (!preCommandFlowStep.checkPreCommand(fragmentManager)) return false
        return true
    }
}
