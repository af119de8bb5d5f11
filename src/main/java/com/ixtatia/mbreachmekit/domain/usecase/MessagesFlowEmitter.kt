/*
 * Serves as the body of a flow: when invoked with a collector, it loads messages from the remote
 * source for the held config and emits that single result.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.flow.FlowCollector

class MessagesFlowEmitter(
        private val useCase: FetchMessagesFlowUseCase,
        private val config: MessagesRequestConfig,
) {
    suspend operator fun invoke(it: FlowCollector<UseCaseResult<Inbox>>) {
        // loadRemoteMessages suspends until its result is ready, and the emit waits for it.
        val remoteResult =
                useCase.loadRemoteMessages(
                        config =
                                config
                )
        // Each invocation emits exactly one value, whether Success or Error. An exception thrown
        // while loading propagates instead of being emitted.
        it.emit(
                value =
                        remoteResult
        )
    }
}
