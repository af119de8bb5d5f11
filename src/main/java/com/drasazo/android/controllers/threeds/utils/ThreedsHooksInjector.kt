package com.drasazo.android.controllers.threeds.utils

import com.drasazo.android.data.model.ThreedsFlowHooks

/** A flow controller whose 3-D Secure steps an integrator can take over with hooks. */
abstract class ThreedsHooksInjector {

    @get:JvmName("threedsFlowHooksValue")
    var threedsFlowHooks: ThreedsFlowHooks? = null
        private set

    fun injectThreedsFlowHooks(hooks: ThreedsFlowHooks?) {
        threedsFlowHooks = hooks
    }

    fun getThreedsFlowHooks(): ThreedsFlowHooks? = threedsFlowHooks
}
