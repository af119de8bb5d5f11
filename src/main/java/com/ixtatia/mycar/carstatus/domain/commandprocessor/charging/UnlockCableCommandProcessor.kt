package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

/**
 * Stops charging and unlocks the charging cable of the selected vehicle, with whichever command
 * the vehicle offers.
 */
interface UnlockCableCommandProcessor {

    fun sendUnlockCableCommandViaChargeConfigure()

    fun sendUnlockCableCommandViaChargeCouplerStop()
}
