package com.ixtatia.mbappfamily.menu

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.databinding.ActivityMbAppFamilyBinding
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.menu.toolbar.GarageIcon
import com.ixtatia.mbappfamily.menu.toolbar.ProfileIcon
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbarView
import kotlinx.coroutines.launch
import mercedesbenz.feature.garage.presentation.ui.GarageActivity
import mercedesbenz.feature.legal.tou.force.ForceAgreementsActivity
import mercedesbenz.feature.legal.tou.newversion.NewVersionAgreementsActivity
import mercedesbenz.feature.profile.presentation.ui.ProfileComposeFragment
import mercedesbenz.feature.settings.SettingsMenuHandler

/**
 * The app family's main screen: the app family toolbar above the content fragment of the app
 * ([getContentFragment]), with the user, logout and force-update events of [MBAppFamilyViewModel].
 */
abstract class MBAppFamilyActivity : MBBaseViewModelActivity<ActivityMbAppFamilyBinding, MBAppFamilyViewModel>(),
    DialogRestorer, LogoutReceiverActivityLauncherProvider {

    /** The profile (or another screen that can log out) started through it: RESULT_OK is the user's logout. */
    override val logoutReceiverActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) viewModel.onLogoutStateChanged(ProfileLogoutState.FINISHED_SUCCESS)
        }

    /** The new terms of use (ToAS) or legal texts (LDSSO) that the user must accept: RESULT_CANCELED is the user's choice to log out instead. */
    private val forceAgreementsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) viewModel.logout()
        }

    /** The drawer at the root of the screen (its menu side). */
    val drawerLayout: DrawerLayout
        get() = binding.root as DrawerLayout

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
        // The toolbar offers the garage and the profile (whose entries lead on to support, the legal texts and the
        // app's own menu entries), each drawn anew from the view model's icon data.
        viewModel.garageIconData.observe(this) { data ->
            data?.let { binding.toolbar.addToolbarIcon(GarageIcon(this, it), TAG_GARAGE_ICON, 0) }
        }
        lifecycleScope.launch {
            viewModel.profileIconData.collect {
                binding.toolbar.addToolbarIcon(
                    ProfileIcon(this@MBAppFamilyActivity, it.imageBytes, it.hasUnreadMessages, it.softUpdateAvailable, onClick = ::showProfile),
                    TAG_PROFILE_ICON
                )
            }
        }
        // The inbox's icon, read or unread as the view model finds the user's messages on each resume.
        viewModel.inboxMessageIcon.observe(this) { binding.toolbar.addToolbarIcon(it, TAG_INBOX_ICON) }

        // The profile's logout, confirmed there, hands its result to this screen, which logs the user out.
        supportFragmentManager.setFragmentResultListener(ProfileComposeFragment.FRAGMENT_RESULT_LOGOUT, this) { _, result ->
            if (result.getBoolean(ProfileComposeFragment.BUNDLE_PARAM_LOGOUT)) viewModel.logout()
        }
        viewModel.logoutEvent.observe(this, LiveEventObserver { success -> onLogout(success) })
        viewModel.userLoadedEvent.observe(this, LiveEventObserver { result ->
            if (result is MBAppFamilyViewModel.UserLoadingResult.Success) notifyUserLogin(result.user.firstName)
        })
        viewModel.showForceUpdateEvent.observe(this, LiveEventObserver { storeUrl ->
            startActivity(ForceUpdateActivity.getStartIntent(this, storeUrl))
        })
        // The view model's check for new terms (ToAS) with a required consent, new legal texts (LDSSO) and new versions
        // of the connected services' terms, as the user signs in and comes back.
        viewModel.showNewToasAgreementsEvent.observe(this, LiveEventObserver { settings ->
            forceAgreementsLauncher.launch(ForceAgreementsActivity.getStartIntent(this, settings, ForceAgreementsActivity.ForceAgreementsType.TOAS))
        })
        viewModel.showNewLdssoAgreementsEvent.observe(this, LiveEventObserver { settings ->
            forceAgreementsLauncher.launch(ForceAgreementsActivity.getStartIntent(this, settings, ForceAgreementsActivity.ForceAgreementsType.LDSSO))
        })
        viewModel.showNewVersionAgreementsEvent.observe(this, LiveEventObserver {
            startActivity(NewVersionAgreementsActivity.getStartIntent(this))
        })
    }

    /** The user's vehicles, data and unread messages are fetched anew each time the screen comes to the front. */
    override fun onResume() {
        super.onResume()
        viewModel.refreshDataCaches()
        viewModel.checkForNewInboxMessages(this)
    }

    fun toolbar(): AppFamilyToolbarView = binding.toolbar

    /** The fragment shown below the toolbar now. */
    fun currentContentFragment(): Fragment? = supportFragmentManager.findFragmentById(binding.contentContainer.id)

    fun createToolbar(): Toolbar = binding.toolbar

    /** Shows again the dialog [dialogTag] that was recreated without its actions; false when this screen doesn't know it. */
    override fun restoreDialog(dialogTag: String): Boolean = false

    fun showGarage() {
        startActivity(GarageActivity.getStartIntent(this))
    }

    /** The profile in place of the content, on the back stack: its back (and the closing of the profile) pops it. */
    fun showProfile() {
        supportFragmentManager.beginTransaction()
            .replace(binding.contentContainer.id, ProfileComposeFragment.newInstance(viewModel.profileSoftUpdateData.value))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /** The tags of the toolbar's icons. */
        const val TAG_GARAGE_ICON = "toolbar.garage"
        const val TAG_PROFILE_ICON = "toolbar.profile"
        const val TAG_INBOX_ICON = "toolbar.inbox"
    }

}
