/*
 * Uses one channel for both the publisher and subscriber interfaces, so each appKey passed to
 * deactivateProgramPublisher comes out of deactivateProgramSubscriber.
 */
package com.ixtatia.mycar.leafpage.betaprogram.repository

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class BetaProgramActionsServicePublisherImpl constructor(
    private val  deactivateProgramChannel: Channel<String> = Channel<String>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
) : BetaProgramActionsServicePublisher,
    BetaProgramActionsServiceSubscriber {

    /**
     * receiveAsFlow hands each key to only one collector rather than to every collector.
     */
    override val deactivateProgramSubscriber = deactivateProgramChannel.
    receiveAsFlow()

    /**
     * trySend never suspends, and with DROP_OLDEST a full buffer discards the oldest pending key
     * instead of failing, so false comes only from a closed channel.
     */
    override fun deactivateProgramPublisher(appKey: String): Boolean {
        return deactivateProgramChannel.trySend(appKey).isSuccess
    }

}
