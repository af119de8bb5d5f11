/*
 * A display-only recycler row that pairs a string resource title with a drawable resource and
 * binds both to the settings_disclaimer layout through BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R

class SettingsDisclaimer(
    @StringRes val title: Int,
    @DrawableRes val image: Int
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_disclaimer
    override val modelId = BR.item
}
