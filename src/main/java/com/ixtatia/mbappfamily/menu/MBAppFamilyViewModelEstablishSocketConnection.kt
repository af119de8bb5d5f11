/*
 * Connects the websocket with the access token once an authorized token can be fetched, and logs
 * under the WEBSOCKET tag either that the connection is starting or why it could not start.
 */
package com.ixtatia.mbappfamily.menu

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.socket.SocketService

internal fun MBAppFamilyViewModel.establishSocketConnection() {
    // The socket connects only in the success branch, so without a token no connection is
    // attempted.
    MBIngressKit.getAuthorizedTokenAwait().onSuccess { token ->
        MBLoggerKit.d(
            "MBAppFamilyViewModel was initialized. Starting SocketConnection...",
            "WEBSOCKET"
        )
        SocketService.connectToWebSocket(token.accessToken)
    }.onFailure {
        // A failed token lookup is only logged, and this function does not retry it.
        MBLoggerKit.d(
            "MBAppFamilyViewModel was initialized. SocketConnection couldn't be established since token couldn't be retrieved.",
            "WEBSOCKET"
        )
    }
}
