/*
 * Pairs a command's text resource and request identifier with its optional progress view state.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier

data class CommandProgressState(
    val commandTextRes: Int,
    val commandRequestIdentifier: CommandRequestIdentifier,
    val commandProgressState: CommandProgressViewState?,
)
