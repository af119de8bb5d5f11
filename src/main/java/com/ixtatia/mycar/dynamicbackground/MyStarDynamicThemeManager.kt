/*
 * Keeps a StateFlow of the current dynamic theme in step with the dynamic background feature
 * toggle. On create, and whenever the toggle changes while resumed, the manager reads the toggle's
 * typed variation and picks the light or dark URL and version by night mode. It then fetches the
 * theme on a background coroutine and emits it. A configuration missing either value clears the
 * local theme caches and emits null instead.
 */
package com.ixtatia.mycar.dynamicbackground

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.model.DynamicThemeRequest
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class MyStarDynamicThemeManager(
    private val context: Context,
    private val dynamicThemeRepository: DynamicThemeRepository,
    private val appFamilyRepo: AppFamilyRepo,
    private val mutableDynamicThemeFlow: MutableStateFlow<MyStarDynamicTheme?> = MutableStateFlow(null),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : DynamicThemeManager, OnFeatureChangedListener {
    
    companion object {
        const val TAG = "MyStarDynamicThemeManager"
    }
    /**
     * This is a read-only view of the same flow, so only this class emits. It holds null until the
     * first configuration is applied.
     */
    override val dynamicThemeFlow: StateFlow<MyStarDynamicTheme?> = mutableDynamicThemeFlow
    
    override fun onCreate(owner: LifecycleOwner) {
        val dynamicThemeConfiguration = appFamilyRepo.typedVariation(
            "ris-mystar-dynamic-background-url",
            MyStarDynamicThemeConfiguration::class.java
        )
        applyFeatureConfiguration(dynamicThemeConfiguration)
    }
    
    override fun onResume(owner: LifecycleOwner) {
        // The initialization check keeps the toggle service untouched before the app family is
        // ready. Changes made while paused are not replayed on resume; only onCreate reads the
        // variation again.
        if (MBAppFamily.isMBAppFamilyInitialized().value) {
            MBFeatureToggling.featureToggleService().registerFeatureListener("ris-mystar-dynamic-background-url", this)
        }
    }
    
    override fun onPause(owner: LifecycleOwner) {
        if (MBAppFamily.isMBAppFamilyInitialized().value) {
            // This uses the same guard as registration, so a listener added in onResume is removed
            // here.
            MBFeatureToggling.featureToggleService().unregisterFeatureListener("ris-mystar-dynamic-background-url", this)
        }
    }
    
    /**
     * The listener is registered only for the dynamic background key, so this reads the same
     * variation as onCreate.
     */
    override fun onFeatureChanged(key: String) {
        val dynamicThemeConfiguration = appFamilyRepo.typedVariation(
            key,
            MyStarDynamicThemeConfiguration::class.java
        )
        applyFeatureConfiguration(dynamicThemeConfiguration)
    }
    
    private fun applyFeatureConfiguration(config: MyStarDynamicThemeConfiguration?) {
        val (url, version) = getRequestPair(config)
        // The lambda's launch returns a Job, never null, so the elvis branch runs only when the
        // block was skipped. For example, a dark URL with no dark version skips the block.
        ifNotNull(url, version) { url, version ->
            MyStarLogger.v("New dynamic theme will be fetched with given url: $url and version: $version", TAG)
            coroutineScope.launch {
                val dynamicBackground = loadDynamicBackground(url, version)
                MyStarLogger.v("Emit new dynamic theme ${dynamicBackground.toString()}", TAG)
                // A failed fetch yields null, which also resets the theme. The theme class does
                // not override equals, so each new instance counts as a change to the StateFlow.
                mutableDynamicThemeFlow.emit(dynamicBackground)
            }
        } ?: coroutineScope.launch {
            // No complete configuration: drop cached themes and reset the current one
            dynamicThemeRepository.clearLocalDynamicThemeCaches()
            mutableDynamicThemeFlow.emit(null)
        }
    }
    
    private suspend fun loadDynamicBackground(url: String, version: String): MyStarDynamicTheme? {
        val dynamicBackground = dynamicThemeRepository.getDynamicTheme(DynamicThemeRequest(url, version)) ?: return null
        return MyStarDynamicTheme(
            backgroundImagePath = dynamicBackground.backgroundImagePath,
            animationJsonPath = dynamicBackground.animationJsonPath,
            imagesPath = dynamicBackground.imagesPath,
            titleImagePath = dynamicBackground.titleImagePath,
            toolbarLogoPath = dynamicBackground.toolbarLogoPath,
            foregroundImagePath = dynamicBackground.foregroundImagePath,
            metaInfo =
            MyStarDynamicMetaInfo(
                colorTop = dynamicBackground.metaInfo?.colorTop,
                colorBottom = dynamicBackground.metaInfo?.colorBottom,
                relativeHorizonPosition = dynamicBackground.metaInfo?.relativeHorizonPosition,
                backgroundAspectRatio = dynamicBackground.metaInfo?.backgroundAspectRatio
            )
        )
    }
    
    private fun getRequestPair(config: MyStarDynamicThemeConfiguration?): Pair<String?, String?> =
        if (context.resources.isUsingNightModeResources()) {
            config?.androidDarkUrl to config?.androidDarkVersion
        } else {
            config?.androidLightUrl to config?.androidLightVersion
        }
}
