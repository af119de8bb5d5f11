/*
 * Builds the navigation params that open the news flash customization destination with the chosen
 * news flash attached.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams

class NewsFlashCustomizationParamFactory {

    /**
     * The asSubLeafPage flag only goes to DialogParams.create, while the news flash rides inside
     * those dialog params as a Parcelable.
     */
    fun create(asSubLeafPage: Boolean, newsFlash: NewsFlash): NavigationParams =
        NavigationParams(
            NavigationDestination.NEWSFLASH_CUSTOMIZATION.destinationString,
            DialogParams.create(asSubLeafPage).apply {
                // The receiving screen has to read the news flash back under this exact key.
                putParcelable("news_flash_arg_key", newsFlash)
            }
        )
}
