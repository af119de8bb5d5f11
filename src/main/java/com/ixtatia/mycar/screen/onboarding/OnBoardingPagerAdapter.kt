/*
 * A RecyclerView adapter for the onboarding ViewPager2. It creates one holder per page view from
 * the item layout binding. On bind, it fills the title, subtitle and image from the OnBoardingPage
 * at that position. The page count is the array size, so an empty array gives no pages.
 */
package com.ixtatia.mycar.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemOnboardingViewpagerBinding

class OnBoardingPagerAdapter(private val pages: Array<OnBoardingPage>) :
    RecyclerView.Adapter<OnBoardingPagerAdapter.OnboardingItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = ItemOnboardingViewpagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnboardingItemViewHolder(binding)
    }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        with(holder) {
            val page = pages[position]
            with(binding) {
                txtTitle.text = itemView.context.getString(page.titleRes)
                txtSubtitle.text = itemView.context.getString(page.subTitleRes)
                ivImage.setImageResource(page.imageRes)
            }
        }
    }

    class OnboardingItemViewHolder(val binding: ItemOnboardingViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
