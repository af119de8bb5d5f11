/*
 * Forwards each value collected from a nullable command-progress flow to the fragment: a non-null
 * state updates the progress indicator with its text and progress, and null hides it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressState
import kotlinx.coroutines.flow.FlowCollector

internal class CommandProgressCollector(
    private val fragment: VehicleAddressFragment
) : FlowCollector<CommandProgressState?> {

    override suspend fun emit(value: CommandProgressState?) {
        value?.let {
            fragment.updateCommandProgress(it.commandTextRes, it.commandProgressState)
        } ?: run {
            fragment.hideCommandProgress()
        }
    }
}
