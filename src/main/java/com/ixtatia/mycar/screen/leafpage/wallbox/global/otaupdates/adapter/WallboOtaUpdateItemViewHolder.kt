/*
 * Binds one over-the-air update entry to a RecyclerView row. create inflates the row layout
 * without attaching it to the parent. bind fills in the version, release date and notes, and
 * passes row clicks to the given callback.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderWallboxOtaBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallboxOtaUpdatesViewModel
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class WallboOtaUpdateItemViewHolder(val binding: ViewHolderWallboxOtaBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: WallboxOtaUpdateItem?,
        onItemClicked: (WallboxOtaUpdateItem) -> Unit
    ) {
        // A null item returns without touching the views, so a recycled row keeps its earlier text
        // and click listener.
        item?.let {item ->
            binding.root.setOnClickListener {
                onItemClicked(item)
            }

            // bind data to the view
            binding.txtVersion.text = itemView.context.getString(
                if (item.label == WallboxOtaUpdatesViewModel.WallboxOtaUpdateVersionLabel.CURRENT) {
                    R.string.mystar_leafpage_global_wallbox_over_the_air_updates_update_cell_current_version_text
                } else {
                    R.string.mystar_leafpage_global_wallbox_over_the_air_updates_update_cell_version_text
                },
                item.version
            )

            binding.txtReleaseNotesDate.text = itemView.context.getString(
                R.string.mystar_leafpage_global_wallbox_over_the_air_updates_update_cell_release_notes_text,
                item.releaseDate?.time.getDate()
            )

            binding.txtReleaseNotes.text = item.releaseNotes

            // The info button is hidden when the release notes are an empty string.
            binding.updateItemInfoButton.isVisible = item.releaseNotes.isNotEmpty()

        }
    }

    /**
     * Returns an empty string for a null timestamp, so the release notes line is still formatted
     * when releaseDate is null.
     */
    private fun Long?.getDate(): String {
        val date = this?.let { TimeUtils.Format.date(it, true) }
        return date.orEmpty()
    }

    companion object {
        fun create(parent: ViewGroup): WallboOtaUpdateItemViewHolder {
            return WallboOtaUpdateItemViewHolder(
                ViewHolderWallboxOtaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
