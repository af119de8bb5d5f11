package com.ixtatia.mm.bluetooth.classic

import com.ixtatia.companion.api.authentication.AuthenticationListener

/**
 * An authentication listener that knows whether the service it belongs to is connected.
 */
interface LifecycleAuthenticationListener : AuthenticationListener {
    fun connect()

    fun disconnect()
}
