/*
 * Forwards every flag-change callback from the feature-toggle service into a StateFlow: init
 * registers the instance as a listener, and each onFeaturesChanged emits the received key list
 * through the coroutine scope. Collectors see an empty list until the first callback arrives.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.OnAllFeaturesChangedListener

class FeatureToggleManagerImpl(
    private val mutableFeatureToggleFlow: MutableStateFlow<List<String>> = MutableStateFlow(
        emptyList()
    ),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : FeatureToggleManager,
    OnAllFeaturesChangedListener {

    /**
     * This is the same instance as the constructor's flow, so anyone holding either reference can
     * also write to it.
     */
    override val featureToggleFlow: MutableStateFlow<List<String>> = mutableFeatureToggleFlow

    init {
        MBFeatureToggling.featureToggleService().registerAllFlagsListener(this)
    }

    override fun onFeaturesChanged(flagKeys: List<String>) {
        // Emits undispatched, in the caller's thread, so the lists arrive in order; StateFlow
        // skips a list equal to the current one.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableFeatureToggleFlow.emit(
                flagKeys
            )
        }
    }

}
