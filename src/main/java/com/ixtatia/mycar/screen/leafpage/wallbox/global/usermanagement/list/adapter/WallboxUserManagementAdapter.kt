/*
 * Shows shared wallbox users in a RecyclerView. Submitted lists are diffed by the supplied
 * callback. Each row is inflated from the item binding and then filled by the holder's bind.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.databinding.ViewholderWallboxUserManagementItemBinding

class WallboxUserManagementAdapter(
    diffCallback: WallboxUserManagementItemDiffCallback,
    context: Context
) : ListAdapter<WallboxSharedUserItem, WallboxUserManagementAdapter.ViewHolder>(diffCallback) {

    /**
     * Created lazily when the first view holder is made, using the context passed to the
     * constructor.
     */
    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false lets layout params apply, while RecyclerView
        // attaches the view itself.
        val binding = ViewholderWallboxUserManagementItemBinding
            .inflate(layoutInflater, parent, false)
        return ViewHolder.UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: WallboxSharedUserItem)

        class UserViewHolder(private val viewBinding: ViewholderWallboxUserManagementItemBinding) :
            ViewHolder(viewBinding.root) {

            override fun bind(item: WallboxSharedUserItem) {
                // Only the reference is shown; the wallbox and user IDs are not displayed.
                viewBinding.tvUserName.text = item.reference
            }
        }
    }
}
