package com.ixtatia.mm.bluetooth.le.api.exception

/**
 * Thrown when the manager is used before [com.ixtatia.mm.bluetooth.le.api.CompanionGattManager.init].
 */
class CompanionGattNotInitializedException(message: String) : IllegalStateException(message)
