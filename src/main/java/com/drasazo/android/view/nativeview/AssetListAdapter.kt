/*
 * Shows stored payment cards in a RecyclerView: a fixed header row at adapter position 0, then one
 * card per asset, with the default asset first. Adapter positions are one higher than indexes into
 * the asset list because of the header. Each card's overflow menu offers set-as-default, only for
 * non-default assets, and delete. Each choice opens a confirmation dialog whose OK button launches
 * the matching view model call on the IO dispatcher.
 */
package com.drasazo.android.view.nativeview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.drasazo.android.R
import com.drasazo.android.model.Asset
import com.drasazo.android.view.AssetsListVM
import com.drasazo.android.view.CCStringProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AssetListAdapter(
    private val i18nProvider: CCStringProvider,
    private val vm: AssetsListVM,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by updateData; the adapter keeps the caller's list rather than a copy.
     */
    private var data: MutableList<Asset> = arrayListOf()

    internal fun updateData(newData: MutableList<Asset>) {
        this.data = newData
        if (newData.size > 1) {
            // Sorts the caller's list in place, since data now refers to it; true sorts above
            // false, so [false, true, false] becomes [true, false, false], and the stable sort
            // keeps the rest in their order.
            this.data.sortWith { x, y -> y.isDefault compareTo x.isDefault }
        }
        // Full refresh, because both the contents and the order may have changed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header even when there are no assets.
        if (position == 0) return VIEWTYPE.HEADER.ordinal
        return VIEWTYPE.ASSET.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEWTYPE.HEADER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.asset_list_header, parent, false)
            AssetListHeaderHolder(view)
        } else {
            val view: CardView =
                LayoutInflater.from(parent.context).inflate(R.layout.asset_list_item, parent, false) as CardView
            AssetListItemHolder(view)
        }

    /**
     * Adds one for the header row, so an empty list still yields a count of 1.
     */
    override fun getItemCount() = data.count() + 1

    /**
     * Maps an adapter position to a list index (position 3 gives index 2); position 0 is the
     * header and has no asset.
     */
    private fun getData(pos: Int) = data[pos - 1]

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            (holder as AssetListHeaderHolder).header.text = i18nProvider.assetListPaymentMethods
            return
        }
        with(holder as AssetListItemHolder) {
            // A null data object still renders, with "null" in place of each missing field.
            number.text = "**** **** **** ${getData(position).data?.lastDigits}"
            holderName.text = getData(position).data?.holder
            expiry.text = "${getData(position).data?.expiryMonth}/${getData(position).data?.expiryYear}"

            holderLabel.text = i18nProvider.assetListCardHolder
            expiryDateLabel.text = i18nProvider.infoButtonExpiryTitle
            `default`.text = i18nProvider.assetListDefault

            `default`.applyDefaultVisibility(getData(position).isDefault)
            defaultCheckmark.applyDefaultVisibility(getData(position).isDefault)

            brandLogo.setBrandLogo(getData(position).data)

            // The listener captures the position at bind time, and the popup menu is rebuilt on
            // every click.
            menu.setOnClickListener {
                val popupMenu = PopupMenu(menu.context, menu)

                if (!getData(position).isDefault) {
                    // The group id carries the list index; item id 0 means set as default and 1
                    // means delete, matching the when branches below.
                    popupMenu.menu.add(position - 1, 0, 0, i18nProvider.assetListSetDefault)
                }
                popupMenu.menu.add(position - 1, 1, 0, i18nProvider.assetListDelete)

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when(menuItem.itemId) {
                        0 -> {
                            MBDialogFragment.Builder()
                                .withMessage(i18nProvider.assetListSetDefaultConfirmation)
                                .withPositiveButton(i18nProvider.assetListOK) {
                                    vm.viewModelScope.launch(Dispatchers.IO) {
                                        // The asset id is looked up in the view model's current
                                        // assets at the group id index only when OK is pressed; a
                                        // null list passes a null id.
                                        vm.setAsDefault(vm.assets.value?.get(menuItem.groupId)?.id)
                                    }
                                }
                                .withNegativeButton(i18nProvider.assetListCancel)
                                .build()
                                .show(fragmentManager, "DefaultDialog")
                        }
                        1 -> {
                            MBDialogFragment.Builder()
                                .withMessage(i18nProvider.assetListDeleteConfirmation)
                                .withPositiveButton(i18nProvider.assetListOK) {
                                    vm.viewModelScope.launch(Dispatchers.IO) {
                                        vm.delete(vm.assets.value?.get(menuItem.groupId)?.id)
                                    }
                                }
                                .withNegativeButton(i18nProvider.assetListCancel)
                                .build()
                                .show(fragmentManager, "DeleteDialog")
                        }
                        else -> {
                            // Any other item id is reported as not handled.
                            return@setOnMenuItemClickListener false
                        }
                    }
                    // Reports the click as handled once a dialog has been shown.
                    true
                }
                popupMenu.show()
            }
        }
    }
}
