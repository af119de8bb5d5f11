package com.ixtatia.mycar.screen.leafpage.zev.departuretime

/**
 * Switches the EV assistant's preconditioning at the learned departure time on or off.
 */
data class DepartureTimeEvAssistantBody(var preconditionEnabled: Boolean = false)
