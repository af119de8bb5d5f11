/*
 * Pairs an integer text resource with a nullable command progress view state.
 */
package com.ixtatia.ris.enterprise.mymap.domain.command

import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

data class VehicleCommandProgressState(val commandTextRes: Int, val commandProgressState: CommandProgressViewState?)
