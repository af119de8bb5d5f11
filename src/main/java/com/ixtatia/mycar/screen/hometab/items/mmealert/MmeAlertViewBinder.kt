/*
 * Binds the card layout with fixed subheadline, title and body strings. It chooses the
 * call-to-action label by whether the first app's link resolves on the device, and opens that link
 * through deepLinkProvider when the card is tapped. It also fills a horizontal list of app icons
 * that is rebuilt on every emission of the provider's apps LiveData. bindView only unwraps the
 * item's provider, and bind does all the work, reusing a cached view binding for the view.
 */
package com.ixtatia.mycar.screen.hometab.items.mmealert

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeAppInfoCardBinding
import com.ixtatia.mycar.screen.hometab.provider.MmeAlertProvider
import com.ixtatia.mycar.screen.hometab.shared.apps.AppItem
import com.ixtatia.mycar.screen.hometab.shared.apps.AppsAdapter
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mbappfamily.service.familyapps.business.createIntent
import mercedesbenz.feature.common.utils.extensions.isResolvable
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.addItemWidthForDynamicSpace
import com.ixtatia.ris.enterprise.mymap.recyclerview.extension.removeItemDecorations
import com.ixtatia.mycar.shared.helper.DeepLinkProvider

/**
 * The class is responsible to show the older vehicle warning card.
 */
internal class MmeAlertViewBinder(
    private val deepLinkProvider: DeepLinkProvider,
) : DynamicViewBinder<MmeAlertItem>() {

    override fun bindView(view: View, item: MmeAlertItem, owner: LifecycleOwner) {
        bind(view, item.mmeAlertItemRepository, owner)
    }

    private fun bind(
        itemView: View,
        olderVehicleWarningItem: MmeAlertProvider,
        owner: LifecycleOwner
    ) {
        val viewBinding = getOrCreateViewBinding(itemView) { ItemHomeAppInfoCardBinding.bind(it) }
        with(viewBinding.recyclerAppIconsLinkouts) {
            // Decorations are cleared before the width decoration is added, so binding the same
            // view again does not stack them. The 96dp dimension is converted to pixels and passed
            // as a float.
            removeItemDecorations()
            addItemWidthForDynamicSpace(resources.getDimensionPixelSize(R.dimen.common_dimension_96dp).toFloat())
        }
        with(viewBinding) {
            textSubHeadline.text = itemView.context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_window_title)
            textTitle.text = itemView.context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_title)
            textBody.text = itemView.context.getString(R.string.mycar_home_widget_us_older_vehicle_warning_description)
            iconAppIcon.visibility = View.INVISIBLE
            // The label is computed once, from the apps value at bind time. Later apps emissions
            // refresh only the icon list, not this text.
            link.text = getLinkText(itemView, olderVehicleWarningItem)
            root.setOnClickListener {
                // The link is read at tap time, not bind time. With no apps, an empty list or a
                // null first link, the tap does nothing.
                val link = olderVehicleWarningItem.apps.value?.firstOrNull()?.link ?: return@setOnClickListener
                deepLinkProvider.openDeepLink(itemView.context, link)
            }
            isLinkoutIcon.visibility = View.GONE
            // Observers from an earlier bind are dropped first, so rebinding does not stack them.
            olderVehicleWarningItem.apps.removeObservers(owner)
            olderVehicleWarningItem.apps.observe(owner) { onAppsChanged(this, it) }

        }
    }

    private fun onAppsChanged(viewBinding: ItemHomeAppInfoCardBinding, apps: List<HomeFamilyApp>) {
        // Copies each family app's id, name, icon URL and link into the adapter's item type,
        // keeping the order.
        val appItems = apps.map {
            AppItem(
                appId = it.appId,
                name = it.name,
                iconUrl = it.iconUrl,
                link = it.link
            )
        }

        with(viewBinding) {
            val isAvailable = apps.isNotEmpty()
            // An empty list collapses the list with GONE, so it takes no space in the card.
            recyclerAppIconsLinkouts.visibility = if (isAvailable) View.VISIBLE else View.GONE

            // Every emission installs a fresh layout manager and adapter, replacing the previous
            // ones rather than diffing against them.
            recyclerAppIconsLinkouts.layoutManager = LinearLayoutManager(recyclerAppIconsLinkouts.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = AppsAdapter()
            adapter.submitList(appItems)
            recyclerAppIconsLinkouts.adapter = adapter
        }
    }

    private fun getLinkText(itemView: View, mmeAlertItem: MmeAlertProvider): String {
        val link = mmeAlertItem.apps.value?.firstOrNull()?.link
        // Example: no apps means link is null, which gives false and the download label. If the
        // first link's intent resolves, the result is true and the launch label is used.
        val isLinkoutAppInstalled = link?.createIntent()?.isResolvable(itemView.context) ?: false
        val linkstringResource = getLinkTextResource(isLinkoutAppInstalled)
        return itemView.context.getString(linkstringResource)
    }

    @StringRes
    private fun getLinkTextResource(isAppInstalled: Boolean): Int {
        // Maps the resolvability flag to one of two call-to-action string resources.
        return if (isAppInstalled) {
            R.string.mycar_home_widget_us_older_vehicle_warning_cta_launch_app
        } else {
            R.string.mycar_home_widget_us_older_vehicle_warning_cta_download_app
        }
    }
}
