/*
 * Models the what's-new highlights as parcelable singletons that each handle their own tap. A
 * caller passes sendCommand the screen's SingleLiveEvent command queue. Each known highlight first
 * records a Guard360 click event naming its link, then sends one navigation command to its leaf
 * page. Unknown does neither.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature

import android.os.Parcelable
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360Event
import com.ixtatia.ris.enterprise.shared.tracking.whatisnew.WhatIsNewGuard360LinkNames
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over highlights cover all four objects without an else branch, and
 * Parcelable lets them travel in Bundles.
 */
sealed class HighlightType : Parcelable {

    abstract fun sendCommand(commandQueue: SingleLiveEvent<Command>)

    @Parcelize
    data object Unknown : HighlightType() {
        // Fallback for unrecognised highlights, so tapping it is a no-op.
        override fun sendCommand(commandQueue: SingleLiveEvent<Command>) {
        }
    }

    @Parcelize
    data object CollisionDetection : HighlightType() {
        override fun sendCommand(commandQueue: SingleLiveEvent<Command>) {
            // In every known highlight, tracking runs before the command is queued.
            WhatIsNewGuard360Event.Guard360HighlightClicked(WhatIsNewGuard360LinkNames.COLLISION_DETECTION).trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.ParkDamage(true))
        }
    }

    @Parcelize
    data object EmergencyKeyDeactivation : HighlightType() {
        override fun sendCommand(commandQueue: SingleLiveEvent<Command>) {
            WhatIsNewGuard360Event.Guard360HighlightClicked(WhatIsNewGuard360LinkNames.EMERGENCY_KEY_DEACTIVATION).trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivation(true))
        }
    }

    @Parcelize
    data object StolenVehicleHelp : HighlightType() {
        override fun sendCommand(commandQueue: SingleLiveEvent<Command>) {
            WhatIsNewGuard360Event.Guard360HighlightClicked(WhatIsNewGuard360LinkNames.STOLEN_VEHICLE_HELP).trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelpDialog(true))
        }
    }

}
