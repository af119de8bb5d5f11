/*
 * Fills the stolen-vehicle-help home card from the item's viewState and re-renders it on every new
 * status. Title, body and button label come from the status's string resources. If the status has
 * a textParam, that resource is resolved first and inserted into the body's format string. The
 * button sends a navigation command onto the shared command queue.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class StolenVehicleHelpViewBinder(private val commandQueue: SingleLiveEvent<Command>) :
    DynamicViewBinder<StolenVehicleHelpItem>() {
    /**
     * The observer is tied to owner, so updates stop once that lifecycle ends, and each emission
     * rewrites every field of the card.
     */
    override fun bindView(view: View, item: StolenVehicleHelpItem, owner: LifecycleOwner) {
        item.viewState.observe(owner, Observer {
            setViewState(it, view, owner)
        })
    }

    private fun setViewState(
        status: StolenVehicleHelpItem.HomeViewStatus,
        itemView: View,
        owner: LifecycleOwner
    ) {
        itemView.findViewById<MBSubtitle1TextView>(R.id.txt_title)
            .setTextResource(status.title)
        val textParam = status.textParam
        // With a param, the body is built as getString(text, getString(textParam)), so the text
        // resource must hold a placeholder. Without one, the body resource is set directly.
        if (textParam != null) {
            itemView.findViewById<MBBody2TextView>(R.id.txt_content).text =
                itemView.context.getString(status.text, itemView.context.getString(textParam))
        } else {
            itemView.findViewById<MBBody2TextView>(R.id.txt_content)
                .setTextResource(status.text)
        }
        itemView.findViewById<MBPrimaryTextButton>(R.id.btn_start_assistance)
            .setTextResource(status.buttonText)
        // The listener is set again on each emission and sends StolenVehicleHelp(false) whatever
        // the current status is.
        itemView.findViewById<MBPrimaryTextButton>(R.id.btn_start_assistance)
            .setOnClickListenerWithLifecycleOwner(
                owner,
                { commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelp(false)) }
            )

    }
}
