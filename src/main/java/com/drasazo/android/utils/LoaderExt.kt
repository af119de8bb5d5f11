package com.drasazo.android.utils

import androidx.fragment.app.FragmentActivity

/** [FragmentActivity.showLoader] for callers that hand in the activity. */
@JvmName("showLoaderOn")
suspend fun showLoader(activity: FragmentActivity, isFullScreen: Boolean = false) = activity.showLoader(isFullScreen)

/** [FragmentActivity.dismissLoader] for callers that hand in the activity. */
@JvmName("dismissLoaderOn")
suspend fun dismissLoader(activity: FragmentActivity, isFullScreen: Boolean = false) = activity.dismissLoader(isFullScreen)
