/*
 * Shows charging-break durations in a RecyclerView. Each row has a formatted time, an on/off
 * toggle and an edit button, and taps are reported to the listener by break id. The first list is
 * submitted at construction and later lists through updateItems. Both go through DiffUtil, which
 * matches rows by id and compares them with equals, so only changed rows are rebound.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderChargingBreakBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.utils.DurationUtils

class ChargingBreaksAdapter(
    chargingBreaks: List<Duration>,
    private val listener: OnChargingBreakClickListener,
    private val durationUtils: DurationUtils
) :
    ListAdapter<Duration, ChargingBreaksAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Duration>() {
            override fun areItemsTheSame(
                oldItem: Duration,
                newItem: Duration
            ): Boolean {
                // Identity is the id alone, so a break whose time or state changed is treated as
                // the same row and rebound in place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Duration,
                newItem: Duration
            ): Boolean {
                // Relies on Duration's equals; any field difference it detects causes
                // onBindViewHolder to run again for that row.
                return oldItem == newItem
            }
        }
    ) {

    init {
        // The initial list takes the same submitList path as later updates, so currentList is
        // populated for getItemById.
        submitList(chargingBreaks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ViewHolderChargingBreakBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Called when a holder leaves the screen, so its stale toggle callback can't report a change
    // for a break it no longer shows.
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    // Linear search of the submitted list; returns null if no row has this id.
    fun getItemById(id: Long): Duration? {
        return currentList.find { it.id == id }
    }

    fun updateItems(chargingBreaks: List<Duration>) {
        submitList(chargingBreaks)
    }

    interface OnChargingBreakClickListener {
        fun onToggled(id: Long, active: Boolean)
        fun onEdited(id: Long)
    }

    // Inner so that bind can reach the adapter's listener and durationUtils.
    inner class ViewHolder(val binding: ViewHolderChargingBreakBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chargingBreak: Duration) {
            with(binding) {
                txtTime.text = durationUtils.format(itemView.context, chargingBreak.is24HourFormat, false, chargingBreak)
                // The checked state is set before this binding's change listener is attached, so
                // the new listener does not fire for it.
                btnToggle.isChecked =
                    chargingBreak.activationState == ChargingBreakClockTimerActivationState.ACTIVATED
                btnToggle.setOnCheckedChangeListener { _, isChecked ->
                    listener.onToggled(chargingBreak.id, isChecked)
                }
                // Blocking overrides disableToggle: edit is greyed and inert, the toggle is
                // disabled and the time is drawn in disabled grey.
                if (chargingBreak.isBlockingState) {
                    btnEdit.setTintColor(R.color.disabled_blue)
                    // An empty listener is set rather than leaving it, because a reused holder may
                    // still carry an edit callback from an earlier break.
                    btnEdit.setOnClickListener { }
                    btnToggle.isEnabled = false
                    txtTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_grey_disabled))
                } else {
                    btnEdit.setTintColor(R.color.accent_primary)
                    btnEdit.setOnClickListener { listener.onEdited(chargingBreak.id) }
                    // The toggle is usable only when the break is not blocking and disableToggle
                    // is false.
                    btnToggle.isEnabled = !chargingBreak.disableToggle
                    txtTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.contrast_color))
                }
            }
        }

        fun onViewRecycled() {
            with(binding) {
                // The toggle listener is replaced with a no-op, and the time shows a placeholder
                // until the holder is bound again.
                btnToggle.setOnCheckedChangeListener { _, _ -> }
                txtTime.setText(R.string.placeholder_value)
            }
        }
    }
}
