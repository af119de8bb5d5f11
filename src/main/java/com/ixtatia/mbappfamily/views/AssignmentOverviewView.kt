/*
 * A compound view that lists the ways to assign a vehicle as clickable rows. Each row or info icon
 * click becomes one call on the optional AssignmentOverviewListener, and nothing happens while no
 * listener is set. The QR description text is chosen once at construction from the app
 * configuration. Callers toggle the QR and VIN groups through the two setters.
 */
package com.ixtatia.mbappfamily.views

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.databinding.ViewGroupAssignmentOverviewBinding

import mercedesbenz.feature.common.utils.extensions.hasPermission

/**
 * Overview of the ways to assign a vehicle: QR code, VIN or dealer.
 */
class AssignmentOverviewView @JvmOverloads constructor(context: Context,
                                                       attributeSet: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    var listener: AssignmentOverviewListener? = null

    /**
     * The two-argument inflate attaches the inflated views to this ConstraintLayout as their
     * parent.
     */
    private val binding = ViewGroupAssignmentOverviewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The info icons get their own handlers, so a tap on an icon reports the info callback rather
     * than the row's selection callback.
     */
    init {
        binding.itemQrContent.text = getQrContent(context)

        binding.itemQr.setOnClickListener { notifyQr() }
        binding.itemQrIconInfo.setOnClickListener { notifyQrInfo() }

        binding.itemVin.setOnClickListener { notifyVin() }
        binding.itemVinIconInfo.setOnClickListener { notifyVinInfo() }

        binding.itemDealer.setOnClickListener { notifyMerchant() }
    }

    fun setQrVisible(visible: Boolean) {
        binding.groupQr.isVisible = visible
    }

    fun setVinVisible(visible: Boolean) {
        binding.groupVin.isVisible = visible
    }

    private fun notifyQr() {
        // The CAMERA permission is read at click time, so the listener always receives the current
        // grant state instead of a value cached when the view was created.
        listener?.onQrSelected(context.hasPermission(Manifest.permission.CAMERA))
    }

    private fun notifyQrInfo() {
        listener?.onQrInfoSelected()
    }

    private fun notifyVin() {
        listener?.onVinSelected()
    }

    private fun notifyVinInfo() {
        listener?.onVinInfoSelected()
    }

    private fun notifyMerchant() {
        listener?.onSearchDealerSelected()
    }

    /**
     * The no-self-assignment message is used when the config disables pairing for the main user.
     * It is read only once from init, so a later config change does not update the shown text.
     */
    private fun getQrContent(context: Context) = if (MBAppFamily.customAppConfigProvider().disablePairingVehicleForMainUser()) {
        context.getString(R.string.assign_instruction_overview_qr_message_no_self_assignment)
    } else {
        context.getString(R.string.assign_instruction_overview_qr_message)
    }

    interface AssignmentOverviewListener {
        fun onQrSelected(hasCameraPermission: Boolean)
        fun onQrInfoSelected()
        fun onVinSelected()
        fun onVinInfoSelected()
        fun onSearchDealerSelected()
    }
}
