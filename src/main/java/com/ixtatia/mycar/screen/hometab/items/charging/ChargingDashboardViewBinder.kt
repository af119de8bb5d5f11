/*
 * Binds the home charging card. Each time the item's view state emits, it switches between the
 * active and default dashboard views, then sets up the activation button and the three extra
 * control slots from that same state. The binding is built from the given view, and observation is
 * tied to the passed lifecycle owner. The command queue goes to both dashboards, while the QR-code
 * scan opener and leaf page opener go only to the default dashboard's bind call.
 */
package com.ixtatia.mycar.screen.hometab.items.charging

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeChargingDashboardBinding
import com.ixtatia.mycar.screen.hometab.shared.LeafPageOpener
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingQrCodeScanOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

class ChargingDashboardViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val chargingQrCodeScanOpener: ChargingQrCodeScanOpener,
    private val leafPageOpener: LeafPageOpener
) : DynamicViewBinder<ChargingDashboardItem>() {

    override fun bindView(view: View, item: ChargingDashboardItem, owner: LifecycleOwner) {
        val binding = ItemHomeChargingDashboardBinding.bind(view)
        // This block runs again on each emission, so every branch sets both dashboards' visibility
        // explicitly instead of relying on what an earlier state left behind.
        item.viewState.observeFilterNotNull(owner) {
            when (it) {
                is ChargingDashboardViewState.ChargingActiveViewState -> {
                    binding.defaultChargingDashboard.visibility = View.GONE
                    binding.activeChargingDashboard.visibility = View.VISIBLE
                    binding.activeChargingDashboard.bind(it, commandQueue)
                }

                is ChargingDashboardViewState.ChargingDefaultViewState -> {
                    binding.activeChargingDashboard.visibility = View.GONE
                    binding.defaultChargingDashboard.visibility = View.VISIBLE
                    binding.defaultChargingDashboard.bind(
                        it, commandQueue, chargingQrCodeScanOpener, leafPageOpener
                    )
                }

                else -> {
                    binding.activeChargingDashboard.visibility = View.GONE
                    binding.defaultChargingDashboard.visibility = View.GONE
                }
            }

            // This runs for every state, so a later state with a null button config hides a button
            // shown before.
            setupSecondaryActionButton(it.chargingActivationButtonConfig, binding)
            setupAdditionalConfigs(
                it.additionalConfigs,
                listOf(binding.additionalControl1, binding.additionalControl2, binding.additionalControl3)
            )
        }
    }

    private fun setupSecondaryActionButton(
        chargingActivationButtonConfig: ChargingActivationButtonConfig?,
        binding: ItemHomeChargingDashboardBinding
    ) {
        val context = binding.root.context
        // A non-null config shows and enables the button and its group. The text comes from the
        // same string resource in every branch, so the branches differ only in the processing
        // flag.
        if (chargingActivationButtonConfig != null) {
            binding.activatePurchaseButton.isEnabled = true
            binding.activatePurchaseButton.visibility = View.VISIBLE
            binding.group.visibility = View.VISIBLE
            binding.activatePurchaseButton.text = context.getString(chargingActivationButtonConfig.buttonText)
            if (chargingActivationButtonConfig.isInProgress) {
                binding.activatePurchaseButton.text = context.getString(chargingActivationButtonConfig.buttonText)
                binding.activatePurchaseButton.isProcessing = true
            } else {
                binding.activatePurchaseButton.isProcessing = false
                binding.activatePurchaseButton.text = context.getString(chargingActivationButtonConfig.buttonText)
            }
            // Listeners are replaced on each emission, so clicks and dismissals always call the
            // actions of the latest config.
            binding.activatePurchaseButton.setOnClickListener {
                chargingActivationButtonConfig.onClickAction.invoke()
            }
            binding.btnDismiss.setOnClickListener {
                chargingActivationButtonConfig.onDismissAction.invoke()
            }
        } else {
            // A null config hides the button and its group.
            binding.activatePurchaseButton.visibility = View.GONE
            binding.group.visibility = View.GONE
        }
    }

    private fun setupAdditionalConfigs(
        additionalConfigs: List<AdditionalControlConfig>,
        controlViewList: List<AdditionalControlView>
    ) {
        // Configs are matched to the three slots by index, and a missing one passes null. For
        // example, two configs leave the third control set up with null, and any configs past the
        // third are ignored.
        controlViewList.forEachIndexed { index, control ->
            control.setup(additionalConfigs.getOrNull(index))
        }
    }
}
