/*
 * A display-only recycler row that binds one string resource title to the settings_header_info
 * layout through BR.item, with no state or callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R

class SettingsHeaderInfo(
    @StringRes val title: Int
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_header_info
    override val modelId = BR.item
}
