/*
 * Draws an AlertHeaderItem into its view binding. It observes each of the item's four live values
 * with the given lifecycle owner, so the header redraws whenever any one of them changes.
 */
package com.ixtatia.mycar.screen.leafpage.alerts.items

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemAlertsListHeaderBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class AlertHeaderViewBinder : DynamicViewBinder<AlertHeaderItem>() {

    override fun bindView(
        view: View,
        item: AlertHeaderItem,
        owner: LifecycleOwner
    ) {
        val viewBinding = view.getOrCreateViewBinding { ItemAlertsListHeaderBinding.bind(it) }

        // Padding is set on all four sides at once, so left, right and bottom are forced to zero.
        // True gives a top padding of mb_unit_x2_5, false gives mb_unit_x0.
        item.additionalSpacing.observe(owner) {
            val topPadding =
                if (it) view.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x2_5)
                else view.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x0)
            viewBinding.root.setPadding(0, topPadding, 0, 0)
        }

        item.icon.observe(owner) { iconRes ->
            viewBinding.headerIcon.setImageResource(iconRes)
        }

        item.title.observe(owner) { titleRes ->
            viewBinding.headerTitle.setText(titleRes)
        }

        // The subtitle resource is turned into text only to decide visibility: the view shows the
        // resource, but it is hidden when that resource resolves to an empty string.
        item.info.observe(owner) { subtitleRes ->
            val subtitle = view.context.getString(subtitleRes)
            viewBinding.headerInfo.setText(subtitleRes)
            viewBinding.headerInfo.isVisible = subtitle.isNotEmpty()
        }
    }
}
