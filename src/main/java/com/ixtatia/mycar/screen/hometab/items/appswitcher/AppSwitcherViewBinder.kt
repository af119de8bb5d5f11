/*
 * Binds the app switcher card layout to an AppSwitcherItem. It fills in fixed texts, prepares the
 * app icon RecyclerView with spacing and a new AppsAdapter, and makes the "show all" area open the
 * family apps page for the selected car. It then observes the item's appItems and submits each
 * list to the adapter.
 */
package com.ixtatia.mycar.screen.hometab.items.appswitcher

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeAppInfoCardBinding
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.hometab.shared.apps.AppsAdapter
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.addItemWidthForDynamicSpace
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.removeItemDecorations

class AppSwitcherViewBinder(
    private val leafPageOpener: LeafPageOpener,
    private val commandQueue: SingleLiveEvent<Command>,
    private val myCarProvider: MyCarProvider,
) : DynamicViewBinder<AppSwitcherItem>() {

    override fun bindView(view: View, item: AppSwitcherItem, owner: LifecycleOwner) {
        val binding = ItemHomeAppInfoCardBinding.bind(view)
        bind(binding, item, owner)
    }

    private fun bind(
        binding: ItemHomeAppInfoCardBinding,
        item: AppSwitcherItem,
        owner: LifecycleOwner
    ) {
        val resources = binding.root.context.resources

        val recyclerAppIconsLinkouts = binding.recyclerAppIconsLinkouts
        // Existing decorations are removed first, so binding the same view again does not stack
        // another spacing decoration.
        recyclerAppIconsLinkouts.removeItemDecorations()
        recyclerAppIconsLinkouts.addItemWidthForDynamicSpace(
            resources.getDimensionPixelSize(R.dimen.common_dimension_96dp).toFloat(),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default).toFloat(),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default).toFloat()
        )
        // A new adapter is created on each bind. The observer below checks the adapter's type
        // before submitting a list.
        binding.recyclerAppIconsLinkouts.adapter = AppsAdapter()

        binding.isLinkoutIcon.visibility = View.GONE

        binding.textSubHeadline.text = resources.getString(R.string.mycar_home_app_switcher_headline)
        binding.textTitle.text = resources.getString(R.string.mycar_home_app_switcher_title)
        binding.textBody.text = resources.getString(R.string.mycar_home_app_switcher_description)
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the link-out
        // icon.
        binding.iconAppIcon.visibility = View.INVISIBLE

        binding.link.text = resources.getString(R.string.mycar_home_app_switcher_show_all_button_title)
        binding.linkArea.setOnClickListener {
            // selectedCar is read at click time, not at bind time.
            leafPageOpener.openFamilyAppsActivity(commandQueue, myCarProvider.selectedCar)
        }

        binding.isLinkoutIcon.visibility = View.GONE

        // This drops every observer that this owner holds on appItems. Without it, repeated binds
        // would leave several observers writing to earlier bindings.
        item.appItems.removeObservers(owner)
        item.appItems.observeFilterNotNull(owner) { set ->
            binding.recyclerAppIconsLinkouts.isVisible = set.isNotEmpty()
            if (binding.recyclerAppIconsLinkouts.adapter is AppsAdapter) {
                (binding.recyclerAppIconsLinkouts.adapter as AppsAdapter).submitList(set)
            }
        }
    }
}
