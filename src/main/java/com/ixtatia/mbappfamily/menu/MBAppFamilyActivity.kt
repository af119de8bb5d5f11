package com.ixtatia.mbappfamily.menu

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBinding
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbarView
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import mercedesbenz.feature.settings.SettingsMenuHandler

/**
 * The app family's main screen: the app family toolbar above the content fragment of the app
 * ([getContentFragment]), with the user, logout and force-update events of [MBAppFamilyViewModel].
 */
abstract class MBAppFamilyActivity : MBBaseViewModelActivity<ActivityMbAppFamilyBinding, MBAppFamilyViewModel>() {

    /** The fragment shown below the toolbar. */
    abstract fun getContentFragment(): Fragment

    /** The logout of the user has ended, [success] false when it failed. */
    abstract fun onLogout(success: Boolean)

    /** The items of the app's menu; null when the app has none. */
    open fun createMenuProvider(): MenuProvider? = null

    open fun onSettingsMenuOptions(handler: SettingsMenuHandler) {
    }

    open fun onRedirectToDeepLink(deepLinkReference: String) {
    }

    /** Whether the click on [item] was handled. */
    open fun handleMenuItemClick(item: MBMenuItem, alreadySelected: Boolean): Boolean = false

    open fun onFragmentChange(fragment: Fragment, name: String?) {
    }

    open fun onNotAuthorized() {
    }

    open fun notifyUserLogin(userName: String) {
    }

    override fun getLayoutRes(): Int = R.layout.activity_mb_app_family

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): MBAppFamilyViewModel =
        ViewModelProvider(this, MBAppFamilyViewModelFactory(application)).get(MBAppFamilyViewModel::class.java)

    override fun onBindingCreated(binding: ActivityMbAppFamilyBinding) {
        super.onBindingCreated(binding)
        setSupportActionBar(binding.toolbar)
        createMenuProvider()?.let { viewModel.fillMenu(it.menuItems) }
        // A recreated activity gets its content fragment back from the fragment manager.
        val content = supportFragmentManager.findFragmentById(binding.contentContainer.id)
            ?: getContentFragment().also {
                supportFragmentManager.beginTransaction().replace(binding.contentContainer.id, it).commitNow()
            }
        onFragmentChange(content, content.tag)

        viewModel.logoutEvent.observe(this, LiveEventObserver { success -> onLogout(success) })
        viewModel.userLoadedEvent.observe(this, LiveEventObserver { result ->
            if (result is MBAppFamilyViewModel.UserLoadingResult.Success) notifyUserLogin(result.user.firstName)
        })
        viewModel.showForceUpdateEvent.observe(this, LiveEventObserver { storeUrl ->
            startActivity(ForceUpdateActivity.getStartIntent(this, storeUrl))
        })
    }

    fun toolbar(): AppFamilyToolbarView = binding.toolbar

    /** The fragment shown below the toolbar now. */
    fun currentContentFragment(): Fragment? = supportFragmentManager.findFragmentById(binding.contentContainer.id)

    fun createToolbar(): Toolbar = binding.toolbar

    fun showGarage() {
        startActivity(GarageActivity.getStartIntent(this))
    }

}
