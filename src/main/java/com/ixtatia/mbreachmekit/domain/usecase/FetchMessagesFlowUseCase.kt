/*
 * Flow version of the message fetch. run builds a flow in which MessagesFlowEmitter emits
 * UseCaseResult<Inbox> values, each obtained through loadRemoteMessages. Each result is mapped to
 * a FetchMessagesResult, so collectors see either RemoteMessages or LoadFailed and never a raw
 * UseCaseResult.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.usecase.UseCase.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the messages the request config asks for from the backend.
 */
class FetchMessagesFlowUseCase(
    private val dispatcher: Dispatcher,
    private val messageService: InternalMessageService
) : FlowUseCase<MessagesRequestConfig, FetchMessagesFlowUseCase.FetchMessagesResult>(dispatcher) {

    /**
     * The two outcomes a collector can receive; LoadFailed keeps the Failure from the error
     * result.
     */
    sealed class FetchMessagesResult {
        class RemoteMessages(val inbox: Inbox) : FetchMessagesResult()
        class LoadFailed(val failure: UseCase.Failure) : FetchMessagesResult()
    }

    /**
     * flowOn(io) runs the emitter and the mapping on the IO dispatcher, while the collector in
     * FlowUseCase receives the values on main.
     */
    override fun run(params: MessagesRequestConfig): Flow<FetchMessagesResult> =
        flow<UseCaseResult<Inbox>> { MessagesFlowEmitter(this@FetchMessagesFlowUseCase, params)(this) }
            .map { result ->
                when (result) {
                    is UseCaseResult.Success -> FetchMessagesResult.RemoteMessages(result.value)
                    is UseCaseResult.Error -> FetchMessagesResult.LoadFailed(result.failure)
                }
            }
            .flowOn(dispatcher.io)

    /**
     * Suspends until InboxSuccessCallback or ApiErrorCallback resumes the continuation; if the
     * collecting job is cancelled, the wait is cancelled too.
     */
    suspend fun loadRemoteMessages(config: MessagesRequestConfig): UseCaseResult<Inbox> =
        suspendCancellableCoroutine { continuation ->
            messageService.fetchMessages(config, InboxSuccessCallback(continuation), ApiErrorCallback(continuation))
        }
}
