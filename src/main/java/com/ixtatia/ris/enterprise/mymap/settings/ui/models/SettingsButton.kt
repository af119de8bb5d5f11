/*
 * A recycler row shown with the settings_button layout and bound through BR.item; it displays a
 * string resource title and forwards each click to the supplied callback.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R

class SettingsButton(
    @StringRes val title: Int,
    private val clicked: () -> Unit
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_button
    override val modelId = BR.item

    fun onClicked() {
        clicked()
    }
}
