/*
 * Holds a list of messages and a read flag. When invoked, it passes them unchanged to markMessages
 * and returns whatever that suspend call returns.
 */
package com.ixtatia.mbreachmekit.domain.usecase

import com.ixtatia.mbreachmekit.domain.model.Message

class MarkMessagesReadOrUnreadLambda(
        private val useCase: MarkMessageReadOrUnreadUseCase,
        private val messages: List<Message>,
        private val read: Boolean,
){
    /**
     * The return type is inferred from markMessages.
     */
    suspend operator fun invoke() =
            useCase.markMessages(
                    messages =
                            messages,
                    read =
                            read
            )
}
