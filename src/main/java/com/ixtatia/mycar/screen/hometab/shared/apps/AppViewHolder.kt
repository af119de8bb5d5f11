/*
 * Inflates and binds one app row: it shows the name, loads the icon only when a URL is present,
 * and on tap opens the app by id and tracks the open with the row's position. When the URL is null
 * the logo is left untouched, so the row relies on onViewRecycled resetting it between uses.
 */
package com.ixtatia.mycar.screen.hometab.shared.apps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeAppBinding
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.ris.enterprise.shared.tracking.home.AppFamilyCardEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppViewHolder(val binding: ItemHomeAppBinding): RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which is the first click.
     */
    private val deepLinkProvider: DeepLinkProvider by inject()

    companion object {
        fun create(parent: ViewGroup): AppViewHolder {
            val binding = ItemHomeAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppViewHolder(binding)
        }
    }

    fun bind(appItem: AppItem){
        binding.appName.text = appItem.name
        appItem.iconUrl?.let {
            binding.appLogo.loadImageFromUrl(
                it,
                itemView.context.resources.getDimensionPixelSize(R.dimen.appfamily_apps_icon_border),
            )
        }

        itemView.setOnClickListener {
            deepLinkProvider.openFamilyApp(itemView.context, appItem.appId)
            // layoutPosition is read at click time, so it gives the row's current place rather
            // than its place when bound.
            AppFamilyCardEvent.Open(appItem.appId, layoutPosition).trackEvent()
        }
    }

    fun onViewRecycled() {
        binding.appLogo.reset()
    }
}
