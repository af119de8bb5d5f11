package com.ixtatia.mbreachmekit.domain.config

import com.ixtatia.mbreachmekit.domain.api.InboxMessageService
import com.ixtatia.mbreachmekit.domain.deeplink.DeepLinkService

/**
 * Interface to communicate with ZalriDexKit. In internal use only.
 */
interface ZalriDexKit {
    companion object {
        /**
         * Same text as the literal tag used in ZalriDexSafe logging.
         */
        const val REACH_ME_TAG = "ZalriDex"
        const val DELETE_DELAY_TIMEOUT = 1000
        /**
         * Five times DELETE_DELAY_TIMEOUT, in the same unit.
         */
        const val DELETE_UNDO_TIMEOUT = 5000
    }
    fun inboxService(): InboxMessageService
    fun deepLinkService(): DeepLinkService
}
