/*
 * When a user is logged in, fetches an authorized token and, on success, opens the web socket with
 * its access token. A failed token fetch is only logged, and no connection is attempted.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.socket.SocketService

suspend fun connectSocketOnForeground() {
    // When no user is logged in, no token is requested and nothing is logged.
    if (MBIngressKit.isLoggedIn()) {
        MBIngressKit.getAuthorizedTokenAwait()
            .onSuccess {
                MBLoggerKit.d("App went to foreground. Starting SocketConnection...", "WEBSOCKET")
                SocketService.connectToWebSocket(it.accessToken)
            }.onFailure {
                MBLoggerKit.d(
                    "App went to foreground. SocketConnection couldn't be established since token couldn't be retrieved.",
                    "WEBSOCKET"
                )
            }
    }
}
