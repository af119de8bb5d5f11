/*
 * Keeps boolean feature flags and string variations from the remote feature toggle service,
 * caching each in its prefs repository and publishing the set of active flag keys as a StateFlow.
 * The init block loads the stored flags and variations and builds the first active set. After
 * startObserving registers this object, every onFeaturesChanged call runs update(), which
 * refetches toggles and then variations; stopObserving unregisters it. Local mock entries from
 * mHelper.gamff() are merged into the active set, and when mHelper.umld() is true the visibility
 * and variation lookups go to mHelper instead of the cache.
 */
package com.ixtatia.mycar.remoteconfig

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.shared.featurevariation.LaunchDarklyFeatureVariationUpdater
import com.ixtatia.mycar.screen.shared.featurevariation.persistance.FeatureVariationPrefsRepository
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.featurevisibility.persistance.FlagPrefsRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.ixtatia.ris.enterprise.shared.features.variations.FeatureVariationService
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.OnAllFeaturesChangedListener

class LaunchDarklyRepository(
    private val mHelper: MHelper,
    private val flagPrefsRepository: FlagPrefsRepository,
    private val featureVariationsRepository: FeatureVariationPrefsRepository,
    private val featureVariationUpdater: LaunchDarklyFeatureVariationUpdater,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : ActiveFeatureFlagsManager,
    OnAllFeaturesChangedListener,
    FeatureVariationService {

    private val activeFeatureFlagsMutableStateFlow: MutableStateFlow<Set<String>>
    override val activeFeatureFlagsFlow: StateFlow<Set<String>>
    private var featureFlags: FlagPrefsRepository.FeatureFlags?
    private var featureVariations: FeatureVariationPrefsRepository.FeatureVariations?
    private var fallbackVisibility = false
    /**
     * Reads the flow's current value, so it reflects the last emission; after updateToggles this
     * can lag until the launched emit has run.
     */
    override fun isFeatureActive(featureKey: String): Boolean {
        return activeFeatureFlagsFlow.value.contains(featureKey)
    }

    init {
        featureFlags = flagPrefsRepository.getStoredFeatureFlags()
        MyStarLogger.d("LaunchDarkly flags get " + featureFlags?.featureFlagMap, TAG)
        featureVariations = featureVariationsRepository.storedVariations
        MyStarLogger.d(
            "LaunchDarkly variations get " + featureVariations?.variationsMap,
            TAG
        )

        // The flow properties have no initializer and are assigned only here, after featureFlags
        // has been loaded, so the first set is built from the stored flags.
        activeFeatureFlagsMutableStateFlow = MutableStateFlow(createActiveFeatureFlagsSet())
        activeFeatureFlagsFlow = activeFeatureFlagsMutableStateFlow
    }

    fun getVisibilityForKey(key: String): Boolean {
        return if (mHelper.umld()) {
            mHelper.mldv(key)
        } else {
            // A missing key or null value falls through to the service with fallbackVisibility
            // (false); the `return` inside run leaves getVisibilityForKey directly.
            featureFlags?.featureFlagMap?.get(key)?.booleanValue() ?: run {
                return MBFeatureToggling.featureToggleService().isToggleEnabled(key, fallbackVisibility)
            }
        }
    }

    /**
     * Toggles and variations catch their own exceptions, so a failed toggle fetch still lets
     * variations update.
     */
    fun update() {
        updateToggles()
        updateVariations()
    }

    fun startObserving() {
        MBFeatureToggling.featureToggleService().registerAllFlagsListener(this)
    }

    fun stopObserving() {
        MBFeatureToggling.featureToggleService().unregisterAllFlagsListener(this)
    }

    override fun onFeaturesChanged(flagKeys: List<String>) {
        update()
    }

    private fun updateToggles() {
        try {
            val toggles = getAllToggles()
            // An empty result leaves the cached flags, the prefs and the flow untouched.
            if (!toggles.isEmpty()) {
                val flags = FlagPrefsRepository.FeatureFlags(toggles)
                featureFlags = flags
                flagPrefsRepository.saveStoredFeatureFlags(flags)
                MyStarLogger.d("LaunchDarkly flags updated " + flags.featureFlagMap, TAG)
                emitActiveFlags()
            }
        }catch (exception: Exception) {
            MyStarLogger.e("Failed updating LaunchDarkly flags", TAG, exception)
            // Only the stored copy is nulled; the in-memory featureFlags keeps its last value.
            flagPrefsRepository.saveStoredFeatureFlags(null)
        }
    }

    private fun emitActiveFlags() {
        // The set is built when the coroutine runs, from whatever featureFlags holds at that
        // moment.
        scope.launch {
            activeFeatureFlagsMutableStateFlow.emit(createActiveFeatureFlagsSet())
        }
    }

    // Remote flags that are overridden by the local mock are skipped; active local mock flags are always included
    private fun createActiveFeatureFlagsSet(): Set<String> {
        // Example: remote {a=true, b=true, c=false} with mock {b=false, d=true} drops b as
        // mock-handled and c as false, leaving a; the result is {d, a}.
        val flags = featureFlags?.featureFlagMap?.filterNot { (key) ->
            key in getFeatureFlagsHandledByLocalMock()
        }?.filterValues {
            it?.booleanValue() ?: false
        }?.keys?.toList() ?: emptyList()
        return setOf(*getActiveFeatureFlagsFromLocalMock().toTypedArray(), *flags.toTypedArray())
    }

    private fun getFeatureFlagsHandledByLocalMock(): List<String> {
        return mHelper.gamff()?.keys?.toList() ?: emptyList()
    }

    private fun getActiveFeatureFlagsFromLocalMock(): List<String> {
        return mHelper.gamff()?.filterValues {
            it?.booleanValue() ?: false
        }?.keys?.toList() ?: emptyList()
    }

    private fun updateVariations() {
        try {
            // The fetched map replaces the whole cache; on failure the prefs are nulled but the
            // in-memory variations stay.
            val variations =  FeatureVariationPrefsRepository.FeatureVariations(featureVariationUpdater.fetchVariations())
            featureVariations = variations
            featureVariationsRepository.saveVariations(variations)
            MyStarLogger.d("LaunchDarkly variations updated $featureVariations", TAG)
        } catch (e: Exception) {
            MyStarLogger.e("Failed updating LaunchDarkly variations", TAG, e)
            featureVariationsRepository.saveVariations(null)
        }
    }

    /**
     * Neither the flow nor the variations are touched, so activeFeatureFlagsFlow keeps the old set
     * until the next emit.
     */
    fun clear() {
        featureFlags = null
        flagPrefsRepository.saveStoredFeatureFlags(null)
        MyStarLogger.d("LaunchDarkly flags cleared", TAG)
    }

    fun updateVariation(key: String): String {
        val variation = featureVariationUpdater.fetchVariation(key)
        // When featureVariations is null the fetched value is not cached, and in neither case is
        // it saved to prefs.
        featureVariations?.variationsMap?.toMutableMap()?.apply {
            put(key, variation)
            featureVariations = FeatureVariationPrefsRepository.FeatureVariations(toMap())
        }
        return variation
    }

    override fun getVariation(variationKey: String): String =
        if (mHelper.umld()) {
            mHelper.mldvv(variationKey).orEmpty()
        } else {
            // A key absent from the cache triggers a fetch through updateVariation.
            featureVariations?.variationsMap?.get(variationKey) ?: updateVariation(variationKey)
        }

    /**
     * An empty SomeOf gives false and an empty AllOf gives true; any type other than these four
     * gives false.
     */
    fun checkKeys(keyOrList: Any): Boolean =
        when (keyOrList) {
            is SomeOf -> keyOrList.any { getVisibilityForKey(it) }
            is AllOf -> keyOrList.all { getVisibilityForKey(it) }
            is String -> getVisibilityForKey(keyOrList)
            is Boolean -> keyOrList
            else -> false
        }

    private fun getAllToggles(): Map<String, LDValue> {
        val toggles = MBFeatureToggling.featureToggleService().getAllFlags()
        return toggles
            .filter { (_, value) ->
                (value as? LDValue)?.type == LDValueType.BOOLEAN
            }
            .mapValues { (_, value) ->
                value as LDValue
            }
    }

    companion object {
        private const val TAG = "LaunchDarklyRepository"
    }

    /**
     * Being a HashSet, repeated keys collapse into one.
     */
    class AllOf(vararg key: String) : HashSet<String>(key.asList())

    class SomeOf(vararg key: String) : HashSet<String>(key.asList())
}
