/*
 * Fills a home-tab info card from either an app-switcher item or a family-panel item, setting its
 * texts, top image, detail rows, app icon and link click. `bind` branches on the item type. The
 * family-panel branch looks up the app icon in the caller's coroutine scope, then loads it on the
 * main dispatcher. `iconJob` holds that pending lookup and is cancelled at the start of every bind
 * and in `onViewRecycled`, so a slow lookup for an earlier item cannot write its icon into a
 * reused view.
 */
package com.ixtatia.mycar.screen.hometab.shared.infocard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeAppInfoCardBinding
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.hometab.items.familypanels.FamilyPanelCardItem
import com.ixtatia.mycar.screen.hometab.shared.BaseViewHolder
import com.ixtatia.mycar.screen.hometab.shared.dialog.AppSwitcherCardItem
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.tracking.home.AppFamilyCardEvent
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoCardViewHolder(
    private val viewBinding: ItemHomeAppInfoCardBinding
) : BaseViewHolder(viewBinding.root), KoinComponent {

    companion object {
        fun create(parent: ViewGroup): InfoCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflates with attachToRoot false. The parent only supplies layout params, and the
            // caller attaches the view.
            val viewBinding = ItemHomeAppInfoCardBinding.inflate(inflater, parent, false)
            return InfoCardViewHolder(viewBinding)
        }
    }

    private val deepLinkProvider: DeepLinkProvider by inject()
    private val familyPanelsRegistry: FamilyPanelDataProviderRegistry by inject()
    /**
     * Holds the icon lookup from the latest family-panel bind. It stays null until the first such
     * bind and is not cleared after being cancelled.
     */
    private var iconJob: Job? = null

    fun bind(cardItem: InfoCardItem, coroutineScope: CoroutineScope) {
        iconJob?.cancel()
        when (cardItem) {
            is AppSwitcherCardItem -> {
                viewBinding.run {
                    textTitle.text = cardItem.name
                    textBody.text = cardItem.description
                    textSubHeadline.text = itemView.context.getString(R.string.mycar_app_family_overview_headline)
                    link.text = itemView.context.getString(R.string.mycar_app_family_overview_button_title)
                }
                // App-switcher cards take their top image from a drawable resource, not a URL, so
                // the URL argument is null.
                setTopImage(imageUrl = null, drawableId = cardItem.headlineImageDrawable)
                loadAppIcon(cardItem.iconUrl)
                // Removes detail rows that a previously bound table panel left in this reused
                // view.
                viewBinding.detailsList.removeAllViews()
                registerLinkListener(deepLinkProvider, cardItem.link)
            }
            is FamilyPanelCardItem -> {
                val panel = cardItem.item
                viewBinding.run {
                    textTitle.text = panel.title
                    textBody.text = panel.body
                    link.text = panel.actionTitle
                }
                // Only image panels carry a headline image URL. Calling with no arguments hides
                // the top image.
                when (panel) {
                    is FamilyPanel.ImagePanel -> setTopImage(panel.headlineImageUrl)
                    else -> setTopImage()
                }

                addListEntries(panel)
                // initialize deep link
                registerLinkListener(deepLinkProvider, panel.actionLink)

                viewBinding.textSubHeadline.text =
                    itemView.context.getString(cardItem.familyMember.headlineLabelRes)

                // The scope's dispatcher is not fixed here, so the icon is applied inside
                // `withContext(Dispatchers.Main)` because it touches views.
                iconJob = coroutineScope.launch {
                    val appIconUrl = getIconForPanelProvider(cardItem.familyMember)
                    withContext(Dispatchers.Main) {
                        loadAppIcon(appIconUrl)
                    }
                }
            }
        }
    }

    private fun addListEntries(panel: FamilyPanel) {
        // For a table panel, it rebuilds one row per detail and shows the list. Any other panel
        // only hides the list and keeps its old rows.
        if (panel is FamilyPanel.TablePanel) {
            viewBinding.detailsList.removeAllViews()
            panel.details.forEach {
                // Inflate entry
                val entry = View.inflate(itemView.context, R.layout.list_item_textview, null)
                SimpleImageLoader().load(
                    ImageLoader.Param.createNewParam(it.imageUrl, imageView = entry.findViewById<ImageView>(R.id.icon))
                )
                entry.findViewById<TextView>(R.id.title).text = it.title

                // Add entry to List
                viewBinding.detailsList.addView(entry)
            }
            viewBinding.detailsList.visibility = View.VISIBLE
        } else {
            viewBinding.detailsList.visibility = View.GONE
        }
    }

    /**
     * A view keeps a single click listener, so each bind replaces the previous card's listener.
     * The link is captured at bind time.
     */
    private fun registerLinkListener(deepLinkProvider: DeepLinkProvider, deepLink: DeepLink) {
        val context = itemView.context
        if (context != null) {
            viewBinding.linkArea.setOnClickListener {
                // An empty link id shows a toast instead of navigating, and no open event is
                // tracked.
                if (deepLink.id.isNotEmpty()) {
                    deepLinkProvider.openDeepLink(context, deepLink)
                    AppFamilyCardEvent.Open(deepLink.id).trackEvent()
                } else {
                    itemView.context.toast("No link available")
                }
            }
        }
    }

    private fun setTopImage(
        imageUrl: String? = null,
        @DrawableRes
        drawableId: Int? = null
    ) {
        // Hidden first, so a rebind without an image leaves nothing visible. A URL takes priority
        // over a drawable.
        viewBinding.topImage.visibility = View.GONE
        if (imageUrl != null) {
            SimpleImageLoader().load(ImageLoader.Param.createNewParam(imageUrl, imageView = viewBinding.topImage))

            viewBinding.topImage.visibility = View.VISIBLE
        } else drawableId?.let { viewBinding.topImage.setSrcImageDrawable(it) }
            ?.let {
                viewBinding.topImage.visibility = View.VISIBLE
            }
    }

    fun loadAppIcon(iconUrl: String?) {
        val borderRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.home_border_radius_card)
        // A null URL is a no-op, so the previously loaded icon stays until `onViewRecycled` resets
        // it.
        iconUrl?.let { viewBinding.iconAppIcon.loadImageFromUrl(it, borderRadius) }
    }

    private suspend fun getIconForPanelProvider(panelProvider: FamilyPanelProvider): String? {
        // Returns null when no data provider matches, the provider has no application id, or no
        // deep links come back. Otherwise it returns the first deep link's icon URL.
        val dataProvider = familyPanelsRegistry.getDataProviderById(panelProvider) ?: return null
        val appId = dataProvider.applicationId ?: return null
        val deepLinks = AppFamilyRepo.getDeepLinksForApp(appId)
        return deepLinks?.firstOrNull()?.iconUrl
    }

    /**
     * Cancels a pending icon lookup and clears the icon before the view is reused for another
     * item.
     */
    override fun onViewRecycled() {
        iconJob?.cancel()
        viewBinding.iconAppIcon.reset()
    }
}
