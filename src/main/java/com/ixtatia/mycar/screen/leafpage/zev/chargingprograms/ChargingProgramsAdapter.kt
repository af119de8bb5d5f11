/*
 * Shows each charging program as a RecyclerView row that redraws itself from a LiveData of its
 * setting. Every holder observes its item's MutableLiveData with the adapter's lifecycle owner.
 * Each emission sets the icon, label, alphas, activate text, checkmark, border colour, enabled
 * flag and click handler. bind and onViewRecycled both remove the previous observer first, so a
 * reused holder never keeps drawing an item it no longer shows. A click on an inactive, unblocked
 * program that is not loading calls onActivated, while a click on the activated program calls
 * onFocused.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewholderChargingProgramBinding
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting

/**
 * The list is used as given: its size is the item count and each adapter position indexes it
 * directly.
 */
class ChargingProgramsAdapter(
    private val owner: LifecycleOwner,
    private val chargePrograms: List<MutableLiveData<ChargeProgramSetting>>,
    private val listener: OnChargingProgramClickListener
) :
    RecyclerView.Adapter<ChargingProgramsAdapter.ViewHolder>() {
    companion object {
        const val ALPHA_ACTIVATED = 1.0f
        /**
         * Used both for inactive rows and for the dimmed text and icon of an activated program
         * while it is loading.
         */
        const val ALPHA_DEACTIVATED = 0.13f
    }

    interface OnChargingProgramClickListener {
        fun onActivated(chargingProgram: ChargingProgram)
        fun onFocused(chargingProgram: ChargingProgram)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderChargingProgramBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the adapter's owner, so observation follows that lifecycle and not the holder's.
        holder.bind(owner, chargePrograms[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    override fun getItemCount() = chargePrograms.size

    inner class ViewHolder(val viewBinding: ViewholderChargingProgramBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * These two fields record what the holder currently observes, so that exact observer can
         * be removed from that exact LiveData later.
         */
        private var boundLiveData: MutableLiveData<ChargeProgramSetting>? = null
        private var boundObserver: Observer<ChargeProgramSetting?>? = null

        private fun clearObserver() {
            // The observer is removed before both references are cleared; clearing first would
            // leave the old observer attached and still writing into this holder's views.
            boundObserver?.let { boundLiveData?.removeObserver(it) }
            boundLiveData = null
            boundObserver = null
        }

        /**
         * Calling clearObserver first matters because a rebound holder would otherwise have two
         * observers from different items writing into the same views.
         */
        fun bind(owner: LifecycleOwner, chargeProgramLiveData: MutableLiveData<ChargeProgramSetting>) {
            // The observer is tied to the adapter's owner, not to the holder, so it keeps running
            // while the owner is active until this holder is rebound or recycled.
            clearObserver()
            val observer = Observer<ChargeProgramSetting?> { setting ->
                val chargeProgram = setting ?: return@Observer
                // While the setting is loading the whole row is disabled.
                itemView.isEnabled = !chargeProgram.isLoading
                // Only HOME and WORK have their own icon and label; every other type, INSTANT
                // included, uses the default ones.
                when (chargeProgram.type) {
                    ChargingProgram.HOME -> {
                        viewBinding.viewChargeProgramIcon.setImageResource(R.drawable.ic_charge_program_home)
                        viewBinding.viewChargeProgramText.setText(R.string.mystar_leafpage_chargingprograms_home_label)
                    }
                    ChargingProgram.WORK -> {
                        viewBinding.viewChargeProgramIcon.setImageResource(R.drawable.ic_charge_program_work)
                        viewBinding.viewChargeProgramText.setText(R.string.mystar_leafpage_chargingprograms_work_label)
                    }
                    else -> {
                        viewBinding.viewChargeProgramIcon.setImageResource(R.drawable.ic_charge_program_default)
                        viewBinding.viewChargeProgramText.setText(R.string.mystar_leafpage_chargingprograms_default_label)
                    }
                }
                if (chargeProgram.isActivated) {
                    updateToActivatedState(chargeProgram)
                } else {
                    updateToInactiveState(chargeProgram)
                }
            }
            boundLiveData = chargeProgramLiveData
            boundObserver = observer
            chargeProgramLiveData.observe(owner, observer)
        }

        /**
         * The text is cleared and the icon bitmap set to null so a reused holder shows nothing
         * stale before its next emission.
         */
        fun onViewRecycled() {
            clearObserver()
            viewBinding.viewChargeProgramIcon.setImageBitmap(null)
            viewBinding.viewChargeProgramText.text = null
            viewBinding.viewChargeProgramTextActivate.text = null
        }

        /**
         * The label and icon are always dimmed. The activate text stays fully visible in the
         * selected colour unless a blocking condition exists, in which case it is dimmed and uses
         * the normal text colour.
         */
        private fun updateToInactiveState(chargeProgram: ChargeProgramSetting) {
            viewBinding.viewChargeProgramText.alpha = ALPHA_DEACTIVATED
            viewBinding.viewChargeProgramIcon.alpha = ALPHA_DEACTIVATED
            viewBinding.viewChargeProgramTextActivate.alpha =
                if (chargeProgram.hasBlockingCondition) {
                    ALPHA_DEACTIVATED
                } else {
                    ALPHA_ACTIVATED
                }
            viewBinding.viewChargeProgramTextActivate.setTextColor(
                if (chargeProgram.hasBlockingCondition) {
                    ContextCompat.getColor(itemView.context, R.color.charging_programs_item_text_color)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.charging_programs_item_text_selected_color)
                }
            )
            viewBinding.viewChargeProgramTextActivate.setText(R.string.mystar_leafpage_charging_programs_program_activate)
            viewBinding.viewChargeProgramIsActivatedImage.visibility = View.GONE
            // No click handler is set while loading or blocked, which removes any handler left
            // from an earlier state of this reused view.
            if (chargeProgram.isLoading || chargeProgram.hasBlockingCondition) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    listener.onActivated(chargeProgram.type)
                }
            }
            (viewBinding.viewChargingItemBorder.background as? GradientDrawable)?.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.charging_programs_stroke_size),
                ContextCompat.getColor(itemView.context, R.color.charging_programs_item_background_color)
            )
        }

        /**
         * The label and icon are dimmed only while loading, the activated text and checkmark are
         * shown, and the border is stroked in text_blue. The click handler is set even while
         * loading.
         */
        private fun updateToActivatedState(chargeProgram: ChargeProgramSetting) {
            val alpha = if (chargeProgram.isLoading) ALPHA_DEACTIVATED else ALPHA_ACTIVATED
            viewBinding.viewChargeProgramText.alpha = alpha
            viewBinding.viewChargeProgramIcon.alpha = alpha
            viewBinding.viewChargeProgramTextActivate.alpha = ALPHA_ACTIVATED
            viewBinding.viewChargeProgramTextActivate.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.charging_programs_item_text_color)
            )
            viewBinding.viewChargeProgramTextActivate.setText(R.string.mystar_leafpage_charging_programs_program_activated)
            viewBinding.viewChargeProgramIsActivatedImage.visibility = View.VISIBLE
            itemView.setOnClickListener {
                listener.onFocused(chargeProgram.type)
            }
            (viewBinding.viewChargingItemBorder.background as? GradientDrawable)?.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.charging_programs_stroke_size),
                ContextCompat.getColor(itemView.context, R.color.text_blue)
            )
        }
    }
}
