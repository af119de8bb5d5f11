package com.ixtatia.mbappfamily.service.familyapps.business

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

/** The deep link as a view intent: scheme://host?parameters. */
internal fun DeepLink.createIntent(): Intent {
    val uri = Uri.Builder().scheme(scheme).authority(host.orEmpty()).apply {
        parameters.forEach { (key, value) -> appendQueryParameter(key, value) }
    }.build()
    return Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/** The app's own start: a view intent on its scheme. */
internal fun FamilyAppInfo.createIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** The store page of the app for the store targets; the info has no marketing page. */
internal fun FamilyAppInfo.createFallbackIntent(fallbackTarget: FallbackTarget): Intent? =
    when (fallbackTarget) {
        FallbackTarget.STORE, FallbackTarget.APP_STORE -> storeLink.viewIntent()
        FallbackTarget.MARKETING, FallbackTarget.NONE -> null
    }

/** The store page of the app, or its marketing page, as the target asks. */
internal fun createFallbackIntent(app: FamilyApp, fallbackTarget: FallbackTarget): Intent? =
    when (fallbackTarget) {
        FallbackTarget.MARKETING -> app.marketingLink.viewIntent()
        else -> app.info.createFallbackIntent(fallbackTarget)
    }

/** A deep link is offered only for the vehicles it names. */
internal fun DeepLink.isEligibleForVin(finOrVin: String): Boolean = vehicles.contains(finOrVin)

/** Whether an installed activity takes the intent. */
internal fun Intent.isResolvable(context: Context): Boolean =
    context.packageManager.queryIntentActivities(this, 0).isNotEmpty()

private fun String?.viewIntent(): Intent? =
    this?.takeIf { it.isNotBlank() }?.let {
        Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
