/*
 * Describes one header row of the alerts list: a title, subtitle and icon resource plus a
 * top-spacing flag, each held in live data that AlertHeaderViewBinder observes to draw the
 * item_alerts_list_header layout.
 */
package com.ixtatia.mycar.screen.leafpage.alerts.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class AlertHeaderItem(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @DrawableRes icon: Int,
    additionalSpacing: Boolean = false
) : DynamicRecyclerItem() {

    override fun createViewBinder(): AlertHeaderViewBinder = AlertHeaderViewBinder()

    val additionalSpacing = NonNullableLiveData(additionalSpacing)

    val icon = NonNullableLiveData(icon)
    val title = NonNullableLiveData(title)
    val info = NonNullableLiveData(subtitle)

    override fun getLayoutRes(): Int = R.layout.item_alerts_list_header

    /**
     * The spacing flag, icon, title and subtitle are hashed in that order, so headers built from
     * the same four arguments get the same identifier.
     */
    override fun getIdentifier(): Int =
        initHash().addHash(additionalSpacing.value).addHash(icon.value).addHash(title.value)
            .addHash(info.value)
}
