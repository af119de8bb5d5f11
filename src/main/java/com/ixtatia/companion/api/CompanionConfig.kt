package com.ixtatia.companion.api

import com.ixtatia.companion.api.connection.model.SupportedMarket
import com.ixtatia.companion.internal.connection.bluetooth.SocketConnectionStrategy
import com.ixtatia.companion.internal.connection.bluetooth.BluetoothSocketConnectionStrategy

/**
 * The settings [CompanionManager.init] starts the head unit link with. [threeTen]: whether the library sets up the
 * ThreeTen time zone data (the link to the head unit needs it; the in-tree library sets it up with its context).
 */
class CompanionConfig private constructor(
    val applicationName: String,
    val applicationContextProvider: ApplicationContextProvider,
    val logger: CompanionLogger?,
    val threeTen: Boolean,
    val escapeSpecialCharacters: Boolean,
    val market: SupportedMarket,
    val socketConnectionStrategy: SocketConnectionStrategy,
) {
    class Builder(
        private val applicationName: String,
        private val applicationContextProvider: ApplicationContextProvider,
    ) {
        private var logger: CompanionLogger? = null
        private var threeTen = true
        private var escapeSpecialCharacters = true
        private var market = SupportedMarket.GLOBAL
        private var socketConnectionStrategy: SocketConnectionStrategy = BluetoothSocketConnectionStrategy

        fun logger(logger: CompanionLogger?) = apply { this.logger = logger }

        fun threeTen(enabled: Boolean) = apply { threeTen = enabled }

        fun escapeSpecialCharacters(enabled: Boolean) = apply { escapeSpecialCharacters = enabled }

        fun market(market: SupportedMarket) = apply { this.market = market }

        fun socketConnectionStrategy(strategy: SocketConnectionStrategy) = apply { socketConnectionStrategy = strategy }

        fun build() = CompanionConfig(
            applicationName,
            applicationContextProvider,
            logger,
            threeTen,
            escapeSpecialCharacters,
            market,
            socketConnectionStrategy,
        )
    }
}
