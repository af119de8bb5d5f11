/*
 * Shows speed alert violations in a RecyclerView from the adapter's own copy of the list, which
 * setViolationList replaces. Each row shows the formatted time and wires the click handler. It
 * also requests the address asynchronously and writes it back only if the row still shows that
 * violation. The last row's divider is hidden unless isShowDividerForLastItem is set, and
 * recycling resets every field bind changes.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderViolationBinding
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class SpeedAlertViolationAdapter(
    val addressRepository: AddressRepository,
    val isShowDividerForLastItem: Boolean = false,
    val onViolationClick: (SpeedAlertUiModel) -> Unit
) : RecyclerView.Adapter<SpeedAlertViolationAdapter.ViewHolder>() {

    /**
     * Callers' lists are copied in, never kept, so later changes to them do not reach the adapter.
     */
    private val speedAlertViolationList = mutableListOf<SpeedAlertUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewHolderViolationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 items, position 2 gives 2 + 1 == 3, so only the final row is treated as last.
        holder.bind(
            speedAlertViolationList[position],
            position + 1 == speedAlertViolationList.size
        )
    }

    override fun getItemCount() = speedAlertViolationList.size

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getItem(position: Int): SpeedAlertUiModel? = speedAlertViolationList.getOrNull(position)

    fun setViolationList(list: List<SpeedAlertUiModel>) {
        // An equal list skips the refresh only when items are already shown; an empty list always
        // clears and notifies.
        if (speedAlertViolationList.isNotEmpty()) {
            if (speedAlertViolationList == list) {
                return
            }
        }
        speedAlertViolationList.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Changes only the local copy; an out-of-range position makes removeAt throw.
     */
    fun removeItemAtPosition(position: Int) {
        speedAlertViolationList.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ViewHolder(val viewBinding: ViewHolderViolationBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set in bind and cleared on recycle, so late address callbacks can tell whether this row
         * moved on.
         */
        var violation: SpeedAlertUiModel? = null

        fun bind(
            violation: SpeedAlertUiModel,
            isLastItem: Boolean
        ) {
            this.violation = violation
            // The time is multiplied by 1000 before formatting, so 60 becomes 60000.
            viewBinding.txtTime.text =
                TimeUtils.Format.dateAndTime(
                    itemView.context,
                    UnitProvider.is24HourFormat(),
                    violation.time * 1000,
                    true
                )

            itemView.setOnClickListener {
                onViolationClick(violation)
            }

            val holder = this
            // The callback may arrive after the holder was rebound or recycled; the identity check
            // drops results meant for another violation.
            addressRepository.getAddress(violation.coordinate) { address ->
                if (holder.violation != violation) {
                    return@getAddress
                }
                // Posting to the view's queue sets the text on the UI thread, whatever thread the
                // callback ran on.
                holder.itemView.post {
                    if (address is Address && address.shortText.isNotBlank()) {
                        holder.viewBinding.txtLocation.text = address.shortText
                    } else {
                        holder.viewBinding.txtLocation.setTextResource(R.string.mystar_leafpage_speed_alert_unknown_location)
                    }
                }
            }

            // Only hides the divider; onViewRecycled sets it visible again, so a reused holder
            // does not keep it hidden.
            if (isLastItem && !isShowDividerForLastItem) {
                viewBinding.divider.visibility = View.GONE
            }
        }

        /**
         * Clearing violation here makes any pending address callback for the old item return
         * early.
         */
        fun onViewRecycled() {
            violation = null
            viewBinding.txtLocation.text = null
            viewBinding.txtTime.text = null
            viewBinding.divider.visibility = View.VISIBLE
        }
    }
}
