/*
 * Builds one pager page for each TutorialPage, showing its title string and either a Lottie
 * animation or a static image.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.core.databinding.ItemTutorialViewPagerBinding
import com.ixtatia.ris.enterprise.mymap.features.geofencing.TutorialPage

class TutorialPagerAdapter(private val pages: List<TutorialPage>) :
    RecyclerView.Adapter<TutorialPagerAdapter.TutorialItemViewHolder>() {

    class TutorialItemViewHolder
        (val binding: ItemTutorialViewPagerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialItemViewHolder {
        val binding = ItemTutorialViewPagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TutorialItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) {
        // The position comes from the pager and lies in 0 until pages.size.
        val tutorialPage = pages[position]
        holder.apply {
            binding.txtTitle.text = itemView.context.getString(tutorialPage.titleRes)

            // A non-null lottieRes takes priority, and imageRes is used only when it is null.
            val lottieRes = tutorialPage.lottieRes
            if (lottieRes != null) {
                // Both visibilities are set in each branch because view holders are recycled, so a
                // page that had an animation can later show an image.
                binding.ivImage.visibility = View.GONE
                binding.lottie.visibility = View.VISIBLE
                binding.lottie.setAnimation(lottieRes)
                // Playback starts as soon as the page is bound, not when it becomes the current
                // page.
                binding.lottie.playAnimation()
            } else {
                binding.ivImage.visibility = View.VISIBLE
                binding.lottie.visibility = View.GONE
                binding.ivImage.setImageResource(tutorialPage.imageRes)
            }
        }
    }

}
