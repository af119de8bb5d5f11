/*
 * Why a socket connection failed: unauthorized, forbidden or network.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

enum class ConnectionError {
    UNAUTHORIZED,
    FORBIDDEN,
    NETWORK_FAILURE
}
