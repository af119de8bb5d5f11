/*
 * Builds one alert row from a HomeWarningStatus. The icon, title, subtitle and state text are read
 * from the status once, at construction, with the subtitle and state resolved through the given
 * context. AlertViewBinder observes these values. It also receives the navigation event stream, so
 * a tap on the row can route to the warning's page.
 */
package com.ixtatia.mycar.screen.leafpage.alerts.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class AlertItem(
    context: Context,
    val warningStatus: HomeWarningStatus,
    private val navigation: MutableLiveEvent<Command.Navigation>,
    isCritical: Boolean
) : DynamicRecyclerItem() {

    override fun createViewBinder(): AlertViewBinder = AlertViewBinder(navigation)

    val icon = NonNullableLiveData(warningStatus.iconRes)
    val title = NonNullableLiveData(warningStatus.alertsTitleRes)
    /**
     * Unlike the other fields, this is a plain MutableLiveData, whose value may be null. The
     * binder hides the subtitle view when the text is null or empty.
     */
    val subtitle = MutableLiveData(warningStatus.getAlertsSubtitle(context))
    val state = NonNullableLiveData(warningStatus.getAlertsState(context))
    val isCritical = NonNullableLiveData(isCritical)

    override fun getLayoutRes(): Int = R.layout.item_alerts_list

    /**
     * isCritical is left out of the identifier, so two alerts that differ only in criticality
     * yield the same value. The subtitle is the one value added through addHash0.
     */
    override fun getIdentifier(): Int =
        initHash().addHash(icon.value).addHash(title.value).addHash0(subtitle.value)
            .addHash(state.value)
}
