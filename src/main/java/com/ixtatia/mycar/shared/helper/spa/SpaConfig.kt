package com.ixtatia.mycar.shared.helper.spa

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.spa.SpaConfigType
import com.ixtatia.ris.enterprise.shared.ui.WebData

/**
 * Gives the leaf page router the page of a regional single page app (the China comments and surrounding info pages
 * of the map's navigation info) for the web data the map sends; null where the build has none, and then nothing
 * opens. This build has no regional pages (as GlobalRegionalLeafPageHelper and
 * GlobalQuickReservationDialogRegionalProvider have none), so there is none for any type.
 */
class SpaConfig {
    @Suppress("UNUSED_PARAMETER")
    fun get(asSubLeafPage: Boolean, data: WebData, type: SpaConfigType): BaseDialogFragment<*>? = null
}
