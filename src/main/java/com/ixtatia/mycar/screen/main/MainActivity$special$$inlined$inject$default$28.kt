/*
 * Supplies a CommandFeedbackViewDisplay lazily, looking it up in the Koin scope bound to the
 * component only when invoked, with the stored qualifier and optional parameter factory forwarded
 * to that lookup.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.CommandFeedbackViewDisplay
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [CommandFeedbackViewDisplay] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$28`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> CommandFeedbackViewDisplay {

    /**
     * The parameter factory, when given, is evaluated by Koin during this call; a null one passes
     * no parameters.
     */
    override fun invoke(): CommandFeedbackViewDisplay =
        componentCallbacks.getKoinScope().get(CommandFeedbackViewDisplay::class, qualifier, parameters)
}
