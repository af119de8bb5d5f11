package app.usecase.messages

import com.ixtatia.mbreachmekit.domain.usecase.FlowUseCase

// Runs the use case and forwards every emitted value to the collector.
class CollectMessagesLambda<P, R>(
    private val useCase: FlowUseCase<P, R>,
    private val input: P,
    private val collector: (R) -> Unit
) {
    suspend operator fun invoke() {
        // Returns only once the flow completes; values reach collector sequentially.
        useCase.run(input).collect { collector(it) }
    }
}
