package com.drasazo.android.api.threeds

/** Keeps the 3-D Secure hooks that the integrator handed to the last started screen, for its flow. */
internal object ThreedsFlowHooksRepository {
    @Volatile
    private var hooks: ThreedsFlow.ThreedsFlowHooks = ThreedsFlow.ThreedsFlowHooks(null, null, null)

    fun set(threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks) {
        hooks = threedsFlowHooks
    }

    fun get(): ThreedsFlow.ThreedsFlowHooks = hooks
}
