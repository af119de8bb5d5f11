/*
 * Shows local assets as checkable rows and reports taps through a callback without changing the
 * selection itself. The rows come from a list submitted to the ListAdapter. Each row is inflated
 * into a PaymentViewHolder that looks up its views once and is then rebound for each position. A
 * tap sends the row's adapter position to handleOnItemSelected, which turns it into an asset or
 * null. A new check mark only appears once an updated list with changed isSelected flags is
 * submitted.
 */
package com.drasazo.android.controllers.assetpicker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.R
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.Asset.Companion.getIcon
import com.drasazo.android.data.model.AssetType.Companion.getBrand
import com.drasazo.android.data.model.SelectableLocalAsset

/**
 * A [RecyclerView.Adapter] specialized for displaying
 * the available [Asset.Local] options to select from it.
 *
 * @property selectAsset A callback to notify the selected [Asset.Local], or null when the
 * already selected item is tapped again.
 */
internal class LocalAssetPickerAdapter(
    private val selectAsset: (Asset.Local?) -> Unit
) : ListAdapter<SelectableLocalAsset, LocalAssetPickerAdapter.PaymentViewHolder>(object : DiffUtil.ItemCallback<SelectableLocalAsset>() {
    /**
     * Rows count as the same entry when their local assets are equal, so DiffUtil can animate
     * moves and changes of one asset.
     */
    override fun areItemsTheSame(oldItem: SelectableLocalAsset, newItem: SelectableLocalAsset): Boolean {
        return oldItem.localAsset == newItem.localAsset
    }

    /**
     * A change in selection or availability alone marks the row for rebinding, which refreshes the
     * checkbox, colours and click listener.
     */
    override fun areContentsTheSame(oldItem: SelectableLocalAsset, newItem: SelectableLocalAsset): Boolean {
        return oldItem.localAsset == newItem.localAsset &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.isAvailable == newItem.isAvailable
    }
}) {

    /**
     * Gets the item view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Every row uses one layout, so the layout id serves as the only view type and
        // onCreateViewHolder ignores viewType.
        return R.layout.item_payment_method_picker
    }

    /**
     * Creates the [PaymentViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_payment_method_picker,
                parent,
                false
            )

        return PaymentViewHolder(
            itemView = view,
            selectItem = ::handleOnItemSelected
        )
    }

    /**
     * Binds the [PaymentViewHolder].
     */
    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val asset = currentList[position]
        // The last row is worked out from the current list at bind time rather than stored on the
        // item.
        val isLastItem = currentList.lastIndex == position

        holder.bind(
            item = asset,
            isLast = isLastItem
        )
    }

    /**
     * Notifies the asset at the selected position, or null when it is the one already selected.
     */
    private fun handleOnItemSelected(selectedItemPosition: Int) {
        // Index of the currently checked row, or -1 when none is checked.
        val itemIndexToUnselect = currentList.indexOfFirst { it.isSelected }

        // getOrNull gives null for a position outside the list, such as -1. Example: with row 2
        // checked, tapping row 2 sends null (deselect) and tapping row 0 sends row 0's asset.
        selectAsset(currentList.getOrNull(selectedItemPosition)
            ?.localAsset.takeIf { selectedItemPosition != itemIndexToUnselect })
    }

    /**
     * Holds a single representation of a [SelectableLocalAsset] item.
     *
     * @property itemView The [View] to display the [SelectableLocalAsset].
     */
    class PaymentViewHolder(
        itemView: View,
        val selectItem: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val paymentTitleTextView = itemView.findViewById<MBSubtitle1TextView>(R.id.payment_name)
        private val paymentIconImageView = itemView.findViewById<AppCompatImageView>(R.id.payment_icon)
        private val paymentCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.payment_checkbox)
        private val assetBottomSeparator = itemView.findViewById<View>(R.id.bottom_separator)

        /**
         * Binds the Asset into the [View].
         */
        fun bind(item: SelectableLocalAsset, isLast: Boolean) {
            // The bottom divider is hidden on the final row so the list does not end with a
            // separator.
            assetBottomSeparator.visibility = if (!isLast) View.VISIBLE else View.GONE

            with(item) {
                paymentTitleTextView.text = localAsset.type.getBrand()
                paymentIconImageView.setImageResource(localAsset.getIcon(true))

                paymentCheckBox.isChecked = isSelected
                paymentTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (isAvailable) com.branovex.mbuidesignkit.R.color.text_primary
                        else com.branovex.mbuidesignkit.R.color.grey_2_5
                    )
                )
                // Unavailable rows are dimmed to 20% opacity and their checkbox is hidden.
                paymentIconImageView.alpha = if (isAvailable) 1.00f else 0.2f
                paymentCheckBox.isVisible = item.isAvailable
            }

            // Only available items can be selected
            if (item.isAvailable) {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after the list shifts.
                itemView.setOnClickListener { selectItem(bindingAdapterPosition) }
            } else {
                // Holders are recycled, so the listener from an earlier, available item must be
                // removed here.
                itemView.setOnClickListener(null)
            }
        }
    }
}
