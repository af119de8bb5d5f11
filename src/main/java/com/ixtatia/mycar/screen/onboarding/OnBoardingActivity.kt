/*
 * Runs the onboarding pager. The activity gives a ViewPager2 an OnBoardingPagerAdapter over the
 * view model's page array and binds a page indicator to it. The view model drives navigation
 * through two events: a next event moves forward one page, and a dismiss event opens LoginActivity
 * with a fade and closes onboarding. Page changes are reported to the view model's own callback,
 * so the view model tracks the current page.
 */
package com.ixtatia.mycar.screen.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ActivityOnboardingBinding
import com.ixtatia.mycar.screen.login.LoginActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class OnBoardingActivity : MBBaseViewModelActivity<ActivityOnboardingBinding, OnBoardingViewModel>() {

    override fun getModelId(): Int = 14

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.activity_onboarding

    override fun createViewModel(): OnBoardingViewModel = resolveViewModel(
        OnBoardingViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewPager()
        // Each next event moves forward one page. On the last page, ViewPager2 keeps the index at
        // the final item.
        viewModel.onNextClickedEvent.observe(this, LiveEventObserver {
            binding.vpContainer.currentItem = binding.vpContainer.currentItem + 1
        })
        viewModel.onDismissClickedEvent.observe(this, LiveEventObserver { navigateToLogin() })
    }

    private fun setViewPager() {
        val viewPager = binding.vpContainer
        // The adapter is set before the indicator is bound, so the indicator gets a pager that
        // already holds its pages.
        viewPager.adapter = OnBoardingPagerAdapter(viewModel.onBoardingPages)
        with(viewPager) {
            registerOnPageChangeCallback(viewModel.onPageChangeListener)
            binding.vpIndicator.setViewPager(viewPager)
            currentItem = 0
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        // finish removes onboarding from the back stack, so pressing Back on the login screen does
        // not come back here.
        finish()
    }

}
