/*
 * A display-only recycler row that binds a string resource title and a shadow flag to the
 * settings_title layout through BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R

class SettingsTitle(
    @StringRes val title: Int,
    val shadow: Boolean
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_title
    override val modelId = BR.item
}
