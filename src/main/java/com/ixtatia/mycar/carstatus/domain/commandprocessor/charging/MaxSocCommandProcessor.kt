package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

/**
 * Changes the selected vehicle's maximum state of charge (in percent).
 */
interface MaxSocCommandProcessor {

    fun changeMaxSoc(maxSoc: Int)
}
