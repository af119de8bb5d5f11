/*
 * Mirrors command progress onto the home screen: a non-null state shows its text and progress, and
 * null hides the indicator.
 */
package com.ixtatia.mycar.screen.hometab

import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressState
import kotlinx.coroutines.flow.FlowCollector

internal class CommandProgressCollector(private val fragment: HomeFragment) : FlowCollector<CommandProgressState?> {

    override suspend fun emit(value: CommandProgressState?) {
        when {
            value != null -> fragment.updateCommandProgress(
                value.commandTextRes,
                value.commandProgressState
            ) {
                // Runs only when the shown progress triggers its action; a request identifier with
                // no matching leaf page does nothing.
                fragment.viewModel.getLeafPageFromCommand(value.commandRequestIdentifier)?.let {
                    fragment.navigator.navigate(it, fragment)
                }
            }
            else -> fragment.hideCommandProgress()
        }
    }
}
