package com.ixtatia.mycar.shared.helper

import android.content.Context

import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeepLinkProvider : KoinComponent {

    private val myCarProvider: MyCarProvider by inject()
    private val defaultDeepLinkFallback: FallbackTarget = FallbackTarget.STORE
    /**
     * finOrVin is read from the selected car at call time and is null when none is selected.
     */
    fun openDeepLink(
        ctx: Context,
        deepLink: DeepLink,
        deepLinkFallback: FallbackTarget = FallbackTarget.STORE
    ) = MBDeepLinkKit.openDeepLink(
        ctx = ctx,
        deepLink = deepLink,
        finOrVin = myCarProvider.selectedCar?.finOrVin,
        deepLinkFallback = deepLinkFallback
    )

    /**
     * Always falls back to STORE. Unlike openDeepLink, callers cannot choose the fallback.
     */
    fun openDeepLinkByAppTarget(ctx: Context, target: DeepLinkAppTarget) =
        MBDeepLinkKit.openDeepLinkById(
            ctx = ctx,
            deepLinkId = target.linkId,
            finOrVin = myCarProvider.selectedCar?.finOrVin,
            deepLinkFallback = defaultDeepLinkFallback
        )

    fun getDeepLinkByAppTarget(target: DeepLinkAppTarget): DeepLink =
        MBDeepLinkKit.deepLinkProvider().getDeepLinkById(
            deepLinkId = target.linkId,
            finOrVin = myCarProvider.selectedCar?.finOrVin
        )
}
