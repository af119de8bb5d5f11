/*
 * Describes one settings entry row, holding its icon, title, optional status text, chevron flag
 * and status colour in observable holders. The paired view binder watches these holders and
 * redraws the row when they change.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items

import androidx.annotation.ColorRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class WallBoxSettingsEntryPointItem(
    icon: Int,
    title: String,
    status: String = "",
    chevron: Boolean = true,
    @ColorRes color: Int = R.color.text_secondary,
    val onClick: () -> Unit
) : DynamicRecyclerItem() {
    val icon = NonNullableLiveData(icon)
    val title = NonNullableLiveData(title)
    val status = NonNullableLiveData(status)
    /**
     * Disabled and loading are not constructor arguments. Both start as false and change only
     * through their holders after the item is created.
     */
    val disabled = NonNullableLiveData(false)
    val loading = NonNullableLiveData(false)
    val chevron = NonNullableLiveData(chevron)
    val color = NonNullableLiveData(color)

    override fun getLayoutRes(): Int {
        return R.layout.item_wallbox_settings_entry_point
    }

    override fun createViewBinder() = WallBoxSettingsEntryPointViewBinder()
}
