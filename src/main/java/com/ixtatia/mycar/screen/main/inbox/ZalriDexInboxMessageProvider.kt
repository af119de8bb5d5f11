package com.ixtatia.mycar.screen.main.inbox

import android.content.Context
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitConfig
import com.ixtatia.mycar.screen.main.inbox.toolbar.ZalriDexInboxActivity
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementation of inbox messages fetching based on ZalriDex.
 */
internal class ZalriDexInboxMessageProvider(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val zalriDexConfig: MBZalriDexKitConfig,
) : InboxMessageProvider {

    /**
     * Keeps MBZalriDexKit.init to at most once per instance, and lets clearInboxResources skip a
     * kit that was never started.
     */
    private var isInitialized = false

    override suspend fun getInboxMessageCount(): MBResult<Boolean> {
        MyStarLogger.d("Inbox ZalriDex feature visibility: ${isFeatureOn()}", tag = REACH_ME_TAG)
        return if (isFeatureOn()) {
            init()
            fetchMessages()
        } else {
            // Turning the feature off clears user data but leaves isInitialized true, so
            // re-enabling later does not call init again.
            clearInboxResources()
            MBResult.Error(FeatureDeactivatedException())
        }
    }

    override fun resolveInboxDeeplink(context: Context, deepLink: String?) {
        if (isFeatureOn()) {
            init()
            ZalriDexInboxActivity.openFromDeepLink(context, deepLink)
        }
    }

    override fun init() {
        if (!isInitialized) {
            MBZalriDexKit.init(config = zalriDexConfig)
            isInitialized = true
        }
    }

    private fun isFeatureOn() = featureVisibilityChecker.isFeatureVisible("ris-mystar-show-zalridex-inbox")

    /**
     * Turns the callback API into a suspend call. The result says whether an unread dot should
     * show, not a count; the kit's error value is replaced by a generic exception.
     */
    private suspend fun fetchMessages() =
        suspendCancellableCoroutine<MBResult<Boolean>> { cont ->
            MBZalriDexKit.inboxService().messageCount(
                read = false,
                messageCountCallback = {
                    cont.resume(MBResult.Success(it.showUnreadDot))
                },
                messageCountErrorCallback = {
                    cont.resume(
                        MBResult.Error(Exception("Error loading messages"))
                    )
                }
            )
        }

    private fun clearInboxResources() {
        // Failures are logged and swallowed, so the deactivated result is still returned.
        if (!isInitialized) return
        try {
            MBZalriDexKit.clearUserData()
        } catch (ex: Exception) {
            MyStarLogger.e("Error on cleaning ZalriDexKit resources", REACH_ME_TAG, ex)
        }
    }

    class FeatureDeactivatedException : Exception()

    companion object {
        private const val REACH_ME_TAG = "ZalriDexMessageProvider"
    }
}
