/*
 * Binds an AlertItem to the item_alerts_list layout and handles taps on it. Each item value is
 * observed with the lifecycle owner and pushed into its view, and criticality only changes the
 * colour of the state text. A tap sends the status's navigation command through the shared event
 * stream. It then records a tracking event named by the status and its priority group.
 */
package com.ixtatia.mycar.screen.leafpage.alerts.items

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemAlertsListBinding
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeWarningEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class AlertViewBinder(
    private val navigation: MutableLiveEvent<Command.Navigation>
) : DynamicViewBinder<AlertItem>() {

    override fun bindView(
        view: View,
        item: AlertItem,
        owner: LifecycleOwner
    ) {
        val viewBinding = view.getOrCreateViewBinding { ItemAlertsListBinding.bind(it) }

        item.icon.observe(owner) { iconRes ->
            viewBinding.alertIcon.setImageResource(iconRes)
        }

        item.title.observe(owner) { titleRes ->
            viewBinding.alertTitle.setText(titleRes)
        }

        // A null or empty subtitle hides the view instead of showing blank text. Text is assigned
        // only when it is non-empty, so a hidden view keeps whatever text it had before.
        item.subtitle.observe(owner) { subtitle ->
            viewBinding.alertSubtitle.run {
                if (subtitle.isNullOrEmpty()) {
                    isVisible = false
                } else {
                    isVisible = true
                    text = subtitle
                }
            }
        }

        item.state.observe(owner) { state ->
            viewBinding.alertState.text = state
        }

        // Critical alerts colour the state text with status_warning, and all others use
        // ris_emphasis_secondary.
        item.isCritical.observe(owner) { isCritical ->
            viewBinding.alertState.setTextColor(
                if (isCritical) {
                    view.context.getColor(R.color.status_warning)
                } else {
                    view.context.getColor(R.color.ris_emphasis_secondary)
                }
            )
        }

        // Navigation is sent before tracking. The tracking event uses the status's
        // trackingLinkName and the group name returned by getTrackingTypeName.
        viewBinding.root.setOnClickListenerWithLifecycleOwner(owner) {
            navigation.sendEvent(item.warningStatus.getLeafPageNavigationCommand(true))
            HomeWarningEvent.AlertWarningClickEvent(
                item.warningStatus.trackingLinkName,
                getTrackingTypeName(item.warningStatus.priority)
            ).trackEvent()
        }
    }

    /**
     * Collapses the priorities into three tracking groups: all three critical levels give
     * critical_alerts, SOFT gives warnings and INFO gives info. As a when expression with no else
     * branch it must cover every priority, so any new priority needs a branch here.
     */
    private fun getTrackingTypeName(priority: HomeWarningPriority): String =
        when (priority) {
            HomeWarningPriority.CRITICAL_LEVEL0,
            HomeWarningPriority.CRITICAL_LEVEL1,
            HomeWarningPriority.CRITICAL_LEVEL2 -> "critical_alerts"
            HomeWarningPriority.SOFT -> "warnings"
            HomeWarningPriority.INFO -> "info"
        }
}
