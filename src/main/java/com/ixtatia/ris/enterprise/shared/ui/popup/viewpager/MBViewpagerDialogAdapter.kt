/*
 * Each page model names its layout, and that layout id also serves as the view type.
 * onCreateViewHolder inflates that layout through data binding, and onBindViewHolder sets the
 * model into it and then runs the model's own onBind hook.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of an [MBViewpagerDialogFragment]: each page's layout is bound to its model under the
 * model's variable id.
 */
class MBViewpagerDialogAdapter :
    ListAdapter<MBViewpagerDialogPageModel, MBViewpagerDialogAdapter.MBViewpagerDialogViewHolder>(DIFF) {

    class MBViewpagerDialogViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MBViewpagerDialogViewHolder =
        MBViewpagerDialogViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        )

    override fun onBindViewHolder(holder: MBViewpagerDialogViewHolder, position: Int) {
        val model = getItem(position)
        holder.binding.setVariable(model.getModelId(), model)
        holder.binding.executePendingBindings()
        /**
         * Runs after executePendingBindings, so the hook sees views already filled from the model.
         */
        model.onBind(holder)
    }

    private companion object {
        /**
         * Pages match only when they are the same instance, so a submitted list of new instances
         * rebinds every page even when their content is equal.
         */
        val DIFF = object : DiffUtil.ItemCallback<MBViewpagerDialogPageModel>() {
            override fun areItemsTheSame(oldItem: MBViewpagerDialogPageModel, newItem: MBViewpagerDialogPageModel) =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: MBViewpagerDialogPageModel, newItem: MBViewpagerDialogPageModel) =
                oldItem === newItem
        }
    }
}
