package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

/** The error state of a subscription that lacks data its card or page needs. */
internal val missingSubscriptionDataError: FetchState<Nothing> = FetchState.Error("Missing subscription data")

/** This state, or [missingSubscriptionDataError] where it was dropped for missing data. */
internal fun FetchState<*>?.orMissingDataError(): FetchState<*> = this ?: missingSubscriptionDataError
