package com.ixtatia.mycar.shared.helper

import android.content.Context

import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Opens the app family's deep links and apps for the selected car. The app family kit opens them suspending: each open
 * runs on [scope] (the main thread unless one is passed), so callers on the UI keep calling without waiting.
 */
class DeepLinkProvider(private val scope: CoroutineScope = MainScope()) : KoinComponent {

    private val myCarProvider: MyCarProvider by inject()
    private val defaultDeepLinkFallback: FallbackTarget = FallbackTarget.STORE
    /**
     * finOrVin is read from the selected car at call time and is null when none is selected.
     */
    fun openDeepLink(
        ctx: Context,
        deepLink: DeepLink,
        deepLinkFallback: FallbackTarget = FallbackTarget.STORE
    ) = scope.launch {
        MBDeepLinkKit.openDeepLink(ctx, deepLink, myCarProvider.selectedCar?.finOrVin, deepLinkFallback)
    }

    /**
     * Always falls back to STORE. Unlike openDeepLink, callers cannot choose the fallback.
     */
    fun openDeepLinkByAppTarget(ctx: Context, target: DeepLinkAppTarget) = scope.launch {
        MBDeepLinkKit.openDeepLink(ctx, target.linkId, myCarProvider.selectedCar?.finOrVin, defaultDeepLinkFallback)
    }

    /** Null when the family lists no link of that id. */
    suspend fun getDeepLinkByAppTarget(target: DeepLinkAppTarget): DeepLink? =
        MBDeepLinkKit.getDeepLinkById(target.linkId, myCarProvider.selectedCar?.finOrVin)

    /** Opens the family app of that id, or its store page when it is not installed. */
    fun openFamilyApp(ctx: Context, appId: String) = scope.launch {
        MBDeepLinkKit.openFamilyApp(ctx, appId, defaultDeepLinkFallback)
    }
}
