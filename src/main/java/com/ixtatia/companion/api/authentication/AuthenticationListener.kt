package com.ixtatia.companion.api.authentication

/**
 * Told whether pairing with the head unit succeeded or failed (the library's authentication callbacks).
 */
interface AuthenticationListener : com.ixtatia.companion.bluetooth.authentication.AuthenticationListener
