/*
 * Shows a list of app product wrappers as rows chosen by the wrapper type's ordinal: group titles,
 * dividers, loading placeholders and product rows. The DiffUtil callback matches rows by product
 * id and rebinds when the wrappers differ by equals. A product row draws its icon, name and
 * description, then picks between an install text and a spinner from the product's status string.
 * Taps are tracked as events and passed, with the bound position and a ClickType, to the optional
 * listener. An update whose payload is a wrapper rebinds only product rows, using that payload.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemAppConfiguratorDividerBinding
import com.ixtatia.mycar.databinding.ItemAppConfiguratorInstalledBinding
import com.ixtatia.mycar.databinding.ItemAppConfiguratorLoadingItemBinding
import com.ixtatia.mycar.databinding.ItemAppConfiguratorLoadingTitleBinding
import com.ixtatia.mycar.databinding.ItemAppConfiguratorTitleBinding
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemWrapper
import com.ixtatia.ris.enterprise.shared.tracking.appconfigurator.AppConfiguratorEvent
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

class AppConfiguratorListAdapter(
    private val listener: OnAppConfiguratorItemClickListener? = null
) :
    ListAdapter<AppProductItemWrapper, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<AppProductItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: AppProductItemWrapper,
            newItem: AppProductItemWrapper
        ): Boolean {
            // Title, divider and loading rows have no product, so two of them count as the same
            // item (null == null), and the content check decides whether they are rebound.
            return oldItem.appProduct?.id == newItem.appProduct?.id
        }

        override fun areContentsTheSame(
            oldItem: AppProductItemWrapper,
            newItem: AppProductItemWrapper
        ): Boolean {
            // A change in any field that the wrapper's equals compares makes DiffUtil rebind the
            // row.
            return oldItem == newItem
        }
    }) {
    // The position passed to onItemClicked is the one captured at the last bind, not read again
    // when the click happens.
    interface OnAppConfiguratorItemClickListener {
        fun onItemClicked(position: Int, appProductItemWrapper: AppProductItemWrapper, clickType: ClickType)
    }

    // ITEM is sent for a tap anywhere on the row; INSTALL is sent only from the install text,
    // which gets a listener only for status "UNINSTALL".
    enum class ClickType {
        ITEM, INSTALL
    }

    inner class TitleHolder(val binding: ItemAppConfiguratorTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null message leaves whatever text the view already shows.
         */
        fun bind(message: String?) {
            message?.let {
                binding.appProductGroupTitle.text = it
            }
        }

        fun onViewRecycled() {
            binding.appProductGroupTitle.setText(R.string.placeholder_value)
        }
    }

    inner class DividerHolder(val binding: ItemAppConfiguratorDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Dividers have no data, so binding does nothing.
         */
        fun bind() {
        }

        fun onViewRecycled() {
        }
    }

    // Loading rows are fixed layouts; onBindViewHolder reaches its empty else branch for them.
    inner class TitleLoadingHolder(val binding: ItemAppConfiguratorLoadingTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class ItemLoadingHolder(val binding: ItemAppConfiguratorLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    inner class ItemHolder(val binding: ItemAppConfiguratorInstalledBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * If the item or its product is null, nothing is changed, so the view keeps the content
         * and listeners from its previous bind.
         */
        fun bind(item: AppProductItemWrapper?, position: Int) {
            item?.appProduct?.let { appProduct ->
                SimpleImageLoader().load(
                    ImageLoader.Param.WithRoundedCorners(
                        url = appProduct.icon,
                        null,
                        null,
                        imageView = binding.appProductIcon,
                        placeHolderIcon = R.drawable.ic_app_configurator_detail_header,
                        cornerRadius = binding.root.resources.getDimensionPixelSize(R.dimen.mb_button_corner_radius),
                        centerCrop = false
                    )
                )
                binding.appProductTitle.text = appProduct.name
                binding.appProductDescription.text = appProduct.shortDescription
                // Status to view, for example "INSTALL_CONFIRMED" gives canInstall true and
                // launched true, so the spinner shows and the text is GONE; "INSTALLED" gives
                // canInstall false, so both are GONE.
                when (appProduct.status) {
                    "INSTALL_CONFIRMED" -> {
                        setInstallStatus(canInstall = true, launchedInstallProcess = true)
                    }
                    "UNINSTALL" -> {
                        setInstallStatus(canInstall = true, launchedInstallProcess = false)
                        // Only this branch sets an install listener; "INSTALL_CONFIRMED" and
                        // "INSTALLED" keep any listener from an earlier bind but hide the text.
                        binding.appProductInstallText.setOnClickListener {
                            AppConfiguratorEvent.AppConfiguratorItemAction(
                                id = appProduct.id,
                                name = appProduct.name,
                                actionInstall = true,
                                false
                            ).trackEvent()
                            listener?.onItemClicked(position, item, ClickType.INSTALL)
                        }
                    }
                    "INSTALLED" -> {
                        setInstallStatus(canInstall = false, launchedInstallProcess = false)
                    }
                    else -> {
                        setInstallStatus(canInstall = true, launchedInstallProcess = false)
                        // This overrides the VISIBLE just set with INVISIBLE, so unknown statuses
                        // keep the text's space in the layout while GONE in other statuses removes
                        // it.
                        binding.appProductInstallText.visibility = View.INVISIBLE
                        binding.appProductInstallText.setOnClickListener(null)
                    }
                }
                // The row listener is set on every bind of a product, so it replaces the one from
                // the previous item held by this view.
                binding.root.setOnClickListener {
                    AppConfiguratorEvent.AppConfiguratorItemTapped(
                        id = appProduct.id,
                        name = appProduct.name,
                        status = appProduct.status,
                        preInstall = appProduct.preInstalled?.toString()
                    ).trackEvent()
                    listener?.onItemClicked(position, item, ClickType.ITEM)
                }
            }
        }

        /**
         * Text shows only when installable and not started; the spinner shows only when
         * installable and started; with canInstall false both are GONE.
         */
        private fun setInstallStatus(canInstall: Boolean, launchedInstallProcess: Boolean) {
            binding.appProductInstallText.visibility =
                if (canInstall && !launchedInstallProcess) View.VISIBLE else View.GONE
            binding.appProductInstallSpinner.visibility =
                if (canInstall && launchedInstallProcess) View.VISIBLE else View.GONE
        }


        /**
         * Resets only the title; icon, description and listeners stay until the next bind.
         */
        fun onViewRecycled() {
            binding.appProductTitle.setText(R.string.placeholder_value)
        }
    }

    // viewType is the ordinal returned by getItemViewType; any value not listed falls back to a
    // product row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AppProductItemType.TITLE.ordinal -> TitleHolder(
                ItemAppConfiguratorTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            AppProductItemType.DIVIDER.ordinal -> DividerHolder(
                ItemAppConfiguratorDividerBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            AppProductItemType.ITEM.ordinal -> ItemHolder(
                ItemAppConfiguratorInstalledBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            AppProductItemType.LOADING_TITLE.ordinal -> TitleLoadingHolder(
                ItemAppConfiguratorLoadingTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            AppProductItemType.LOADING_ITEM.ordinal -> ItemLoadingHolder(
                ItemAppConfiguratorLoadingItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            else -> ItemHolder(
                ItemAppConfiguratorInstalledBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the row gets a full bind; with payloads, only product rows are rebound,
        // from the first payload if it is a wrapper, and other rows are left untouched.
        when (payloads.isEmpty()) {
            true -> {
                onBindViewHolder(holder, position)
            }
            else -> {
                if (holder.itemViewType == AppProductItemType.ITEM.ordinal) {
                    (payloads[0] as? AppProductItemWrapper)?.let { appProductItem ->
                        (holder as? ItemHolder)?.bind(appProductItem, position)
                    }
                }
            }
        }
    }

    // Titles bind their msg text, product rows bind the whole wrapper, and dividers and loading
    // rows need no data.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            AppProductItemType.TITLE.ordinal -> {
                (holder as TitleHolder).bind(getItem(position).msg)
            }
            AppProductItemType.ITEM.ordinal -> {
                (holder as ItemHolder).bind(getItem(position), position)
            }
            else -> {
            }
        }
    }

    // The enum ordinal is the view type, so it must match the branches in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }
}
