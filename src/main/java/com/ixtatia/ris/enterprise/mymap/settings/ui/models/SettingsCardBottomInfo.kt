/*
 * A display-only recycler row that binds one string resource to the settings_card_bottom_info
 * layout and keeps no state or callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R

class SettingsCardBottomInfo(
    @StringRes val text: Int
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_card_bottom_info
    override val modelId = BR.item
}
