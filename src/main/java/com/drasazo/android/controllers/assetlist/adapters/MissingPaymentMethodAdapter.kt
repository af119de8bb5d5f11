/*
 * Supplies exactly one row, a button from view_missing_payment_method whose text is the given
 * title and whose tap invokes onClicked.
 */
package com.drasazo.android.controllers.assetlist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.drasazo.android.R

class MissingPaymentMethodAdapter(
    private val title: String,
    private val onClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The title is applied only when the layout's root view is an MBSecondaryTextButton. With
        // any other root, the row keeps the text from the layout itself.
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.view_missing_payment_method,
            parent,
            false
        )
        (layout as? MBSecondaryTextButton)?.setText(title)
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is attached at bind time, and with a single item that happens only for
        // position 0.
        holder.itemView?.setOnClickListener {
            onClicked.invoke()
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
