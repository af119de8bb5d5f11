/*
 * Hosts the account-linkage flow in one content container and swaps screens there as the user
 * moves between account types, provider overviews, details, consent and results. On a fresh start,
 * the launch extras decide the first screen. Screen fragments report back through the callback
 * methods. The "shown" callbacks set the toolbar title, and the "show" and "connect" callbacks
 * navigate or hand work to the view model. The view model's events then open external login pages
 * or push a result screen. Screens opened at launch replace the container without a back-stack
 * entry, and screens reached by navigation slide in and are stacked.
 */
package com.ixtatia.mbappfamily.accountlinkage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentFragment
import com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailFragment
import com.ixtatia.mbappfamily.accountlinkage.overview.ProviderOverviewFragment
import com.ixtatia.mbappfamily.accountlinkage.result.AccountLinkageResultFragment
import com.ixtatia.mbappfamily.accountlinkage.types.AccountTypesOverviewFragment
import com.ixtatia.mbappfamily.accountlinkage.vodafone.VodafoneResultFragment
import com.ixtatia.mbappfamily.databinding.ActivityAccountLinkageBinding
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.LinkOut
import mercedesbenz.feature.common.utils.extensions.getParcelableArrayListExtraSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

/**
 * Acts both as the toolbar host and as the callback target for every fragment it places in the
 * content container.
 */
class MBAccountLinkageActivity : MBToolbarActivity<ActivityAccountLinkageBinding, AccountLinkageViewModel>(),
                                 AccountLinkageCallback {

                                 /**
                                  * Starts with an empty title; each screen's "shown" callback
                                  * fills it in once that screen appears.
                                  */
                                 override fun getToolbarTitle(): String = ""
                                 override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.BACK

                                 override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar
                                 /**
                                  * The end-button icon is the legal symbol, so tapping it opens
                                  * the legal screen on top of this flow.
                                  */
                                 override fun onEndButtonClicked() {
                                 LegalActivity.start(this)
}

                                 override fun createViewModel(): AccountLinkageViewModel {
                                 // A missing extra falls back to an empty string instead of null,
                                 // because the view model factory takes a non-null identifier.
                                 val finOrVin = intent?.getStringExtra(ARG_FIN_OR_VIN) ?: ""
                                 return ViewModelProvider(this, AccountLinkageViewModelFactory(this, finOrVin))
                                 .get(AccountLinkageViewModel::class.java)
}

                                 override fun getContentLayoutRes() = R.layout.activity_account_linkage

                                 override fun getContentModelId() = BR.model

                                 override fun onCreate(savedInstanceState: Bundle?) {
                                 super.onCreate(savedInstanceState)

                                 // Only a fresh start picks the first screen; after recreation the
                                 // fragment manager restores the fragments that were already
                                 // there, and choosing again would replace them.
                                 if (savedInstanceState == null) showInitialScreenState()
}

                                 /**
                                  * The event observers are attached here, after the binding
                                  * exists, so that view-model events always have a host that can
                                  * navigate.
                                  */
                                 override fun onContentBindingCreated(binding: ActivityAccountLinkageBinding) {
                                 super.onContentBindingCreated(binding)

                                 viewModel.linkAccountEvent.observe(this, onLinkAccountEvent())
                                 viewModel.accountConnectedEvent.observe(this, onAccountConnectedEvent())
                                 viewModel.vodafoneDataServiceConnectedEvent.observe(
                                 this,
                                 onVodafoneDataServiceConnectedEvent()
                                 )
}

                                 override fun onNewIntent(intent: Intent) {
                                 super.onNewIntent(intent)
                                 // Replacing the stored intent matters because later reads of
                                 // intent, such as the consent title lookup, must see the newest
                                 // launch data rather than the original one.
                                 setIntent(intent)
                                 handleNewIntent(intent)
}

                                 override fun onTypeOverviewShown() {
                                 adjustToolbarTitle(getString(R.string.account_linkage_groups_title))
}

                                 override fun onShowAccountGroup(group: AccountLinkageGroup) {
                                 showOverview(viewModel.finOrVin, group)
}

                                 override fun onAccountGroupShown(group: AccountLinkageGroup) {
                                 adjustToolbarTitle(group.name)
}

                                 override fun onConnectAccount(linkage: AccountLinkage?, url: String) {
                                 viewModel.connectAccount(linkage, url)
}

                                 override fun onVodafoneResultShown() {
                                 adjustToolbarTitle(getString(R.string.service_assignment_headline))
    // Reports success to the caller as soon as the Vodafone result screen appears, with an empty
    // data intent.
    setResult(Activity.RESULT_OK, Intent())
}

                                 override fun onShowAccountDetails(linkage: AccountLinkage) {
                                 showDetails(viewModel.finOrVin, linkage)
}

                                 override fun onAccountDetailsShown(linkage: AccountLinkage) {
                                 adjustToolbarTitle(linkage.vendorDisplayName)
}

                                 override fun onConsentShown() {
                                 // The caller's title extra wins; the companion's show helpers
                                 // never set it, so in their launches this falls back to the
                                 // default linkage title.
                                 val title = intent?.getStringExtra(ARG_TITLE) ?: getString(R.string.account_linkage_title)
                                 adjustToolbarTitle(title)
}

                                 override fun onSuccessShown(linkage: AccountLinkage?) {
                                 adjustToolbarTitle(getString(R.string.account_linkage_title))

                                 // The returned intent carries the linkage under
                                 // ARG_ACCOUNT_LINKAGE, and the linkage can be null, so callers
                                 // must handle a missing extra.
                                 setResult(Activity.RESULT_OK, Intent().apply {
                                 putExtra(ARG_ACCOUNT_LINKAGE, linkage)
})
}

                                 override fun onFinishLinkage() {
                                 // Finishing goes through back navigation, so a stacked result
                                 // screen returns to the previous screen, while an unstacked one
                                 // leaves the activity.
                                 onBackPressed()
}

                                 override fun onAccountRemoved(linkage: AccountLinkage) {
                                 viewModel.accountDeleted(linkage)
}

                                 private fun onLinkAccountEvent(): LiveEventObserver<AccountLinkageViewModel.LinkAccountEvent> {
                                 return LiveEventObserver {
                                 // A linkage event without an account type opens the URI
                                 // externally; one with a type opens it in a custom tab.
                                 val method = getLinkOutMethod(it.accountType)
                                 startActivity(LinkOut(it.uri, method, false).intent)
}
}

                                 private fun onAccountConnectedEvent(): LiveEventObserver<AccountLinkageViewModel.AccountConnectedEvent> {
                                 // A missing display name becomes an empty string before it
                                 // reaches the result fragment.
                                 return LiveEventObserver { showResult(it.linkage, it.name ?: "", it.isSuccessful) }
}

                                 private fun onVodafoneDataServiceConnectedEvent(): LiveEventObserver<AccountLinkageViewModel.VodafoneDataServiceConnectedEvent> {
                                 return LiveEventObserver { showVodafoneDataServiceResult(it.successful) }
}

                                 private fun handleNewIntent(intent: Intent) {
                                 // The view model receives the raw data string of the new intent,
                                 // which may be null when the intent has no data URI.
                                 viewModel.handleUriDeepLink(intent.dataString)
}

                                 private fun showInitialScreenState() {
                                 // Absent extras fall back to null, -1, null and false, and the
                                 // chain below treats exactly those values as "not requested".
                                 val type = intent?.getSerializableExtraSafe(ARG_TYPE, AccountType::class.java)
                                 val serviceId = intent?.getIntExtra(ARG_SERVICE_ID, -1) ?: -1
                                 val prerequisites = intent?.getParcelableArrayListExtraSafe(ARG_PREREQUISITES, Prerequisite::class.java)
                                 val consentRequired = intent?.getBooleanExtra(ARG_CONSENT_REQUIRED, false) ?: false

                                 // Checks run in a fixed priority: consent, then account type,
                                 // then service id, then a view deep link, and finally the type
                                 // list. For example, showWithConsent with service id 7 opens
                                 // consent even though a service id is present, and showForService
                                 // with 7 reaches the service-id overview only because consent is
                                 // false and no type is set.
                                 if (consentRequired) showConsent(viewModel.finOrVin, serviceId, prerequisites)
    else if (type != null) showOverview(viewModel.finOrVin, type)
    else if (serviceId != -1) showOverview(viewModel.finOrVin, serviceId)
    else if (intent?.action == Intent.ACTION_VIEW) viewModel.handleUriDeepLink(intent?.dataString)
    else showAccountTypes(viewModel.finOrVin)
}

                                 /**
                                  * The type list is the root screen, so it is not stacked and back
                                  * from it leaves the activity.
                                  */
                                 private fun showAccountTypes(finOrVin: String) {
                                 showFragmentAnimated(AccountTypesOverviewFragment.newInstance(finOrVin, viewModel.redirectUri), false)
}

                                 /**
                                  * The group overview is reached from the type list, so it slides
                                  * in and is stacked to let back return to the list.
                                  */
                                 private fun showOverview(finOrVin: String, group: AccountLinkageGroup) {
                                 showFragmentAnimated(ProviderOverviewFragment.newInstance(finOrVin, viewModel.redirectUri, group), true)
}

                                 private fun showOverview(finOrVin: String, type: AccountType) {
                                 // Overviews chosen at launch replace the container without
                                 // animation or a back-stack entry, because they are the first
                                 // screen.
                                 showFragment(ProviderOverviewFragment.newInstance(finOrVin, viewModel.redirectUri, type))
}

                                 private fun showOverview(finOrVin: String, serviceId: Int) {
                                 showFragment(ProviderOverviewFragment.newInstance(finOrVin, viewModel.redirectUri, serviceId))
}

                                 private fun showConsent(finOrVin: String, serviceId: Int, prerequisites: List<Prerequisite>?) {
                                 // A null prerequisites list is passed on as an empty list, so the
                                 // consent fragment always receives a list.
                                 showFragment(AccountLinkageConsentFragment.newInstance(finOrVin, serviceId, prerequisites.orEmpty()))
}

                                 private fun showResult(linkage: AccountLinkage?, name: String, isSuccessful: Boolean) {
                                 // The result screen is stacked only if something is already
                                 // stacked. When the result arrives while the launch screen is
                                 // showing (count 0), it replaces that screen outright, and back
                                 // then leaves the activity instead of going back to a finished
                                 // flow.
                                 val addToBackStack = supportFragmentManager.backStackEntryCount > 0
                                 showFragmentAnimated(AccountLinkageResultFragment.newInstance(linkage, name, isSuccessful), addToBackStack)
}

                                 private fun showVodafoneDataServiceResult(successful: Boolean) {
                                 // Uses the same stacking rule as showResult, so the Vodafone
                                 // result behaves the same way whether it follows navigation or
                                 // directly follows the launch screen.
                                 val addToBackStack = supportFragmentManager.backStackEntryCount > 0
                                 showFragmentAnimated(VodafoneResultFragment.newInstance(successful), addToBackStack)
}

                                 private fun showDetails(finOrVin: String, linkage: AccountLinkage) {
                                 showFragmentAnimated(AccountDetailFragment.newInstance(finOrVin, linkage), true)
}

                                 private fun showFragment(fragment: Fragment) {
                                 // Plain replacement with no animation and no back-stack entry,
                                 // used only for the screens chosen at launch.
                                 replaceFragment(R.id.content_container, fragment)
}

                                 private fun showFragmentAnimated(fragment: Fragment, addToBackStack: Boolean) {
                                 // Slides the new screen in from the right, and the caller decides
                                 // whether back should return to the screen being replaced.
                                 replaceFragment(R.id.content_container, fragment, addToBackStack = addToBackStack,
                                 animations = R.anim.mb_slide_in_right to R.anim.mb_slide_out_left)
}

                                 // Known account types open in a custom tab, anything else in an external browser.
                                 private fun getLinkOutMethod(accountType: AccountType?) = if (accountType == null) LinkOut.Method.EXTERNAL else LinkOut.Method.CUSTOM_TAB

                                 companion object {
                                 /**
                                  * These keys are shared with callers: ARG_FIN_OR_VIN and the
                                  * launch keys are read in this activity, and ARG_ACCOUNT_LINKAGE
                                  * is the key callers read from the result intent.
                                  */
                                 const val ARG_FIN_OR_VIN = "arg.account.vin"
                                 const val ARG_ACCOUNT_LINKAGE = "arg.result.account.linkage"

                                 const val ARG_TYPE = "arg.account.type"
                                 const val ARG_TITLE = "arg.accounts.consent.title"
                                 const val ARG_SERVICE_ID = "arg.account.service.id"
                                 const val ARG_CONSENT_REQUIRED = "arg.account.consent.required"
                                 const val ARG_PREREQUISITES = "arg.accounts.consent.prerequisites"

                                 /**
                                  * Builds the only launch intent that the helpers below use. Each
                                  * argument goes into its own extra, including nulls, and those
                                  * nulls then select the fallbacks in showInitialScreenState.
                                  */
                                 fun getStartIntent(context: Context, finOrVin: String, type: AccountType?, serviceId: Int?,
                                                    title: String?, prerequisites: List<Prerequisite>?, consentRequired: Boolean): Intent {
            return Intent(context, MBAccountLinkageActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                putExtra(ARG_TYPE, type)
                putExtra(ARG_SERVICE_ID, serviceId)
                putExtra(ARG_TITLE, title)
                // Copies the list into an ArrayList because list extras need that concrete type; a
                // null list stays null.
                putExtra(ARG_PREREQUISITES, prerequisites?.let { ArrayList(prerequisites) })
                putExtra(ARG_CONSENT_REQUIRED, consentRequired)
}
}

                                 /**
                                  * Each public entry point fixes one branch of the launch chain
                                  * through show's defaults, so that only the intended extra is
                                  * set.
                                  */
                                 fun showForType(context: Context, finOrVin: String, type: AccountType?) =
                                 show(context, finOrVin, type)

                                 fun showAccountGroups(context: Context, finOrVin: String) =
                                 show(context, finOrVin)

                                 fun showForService(context: Context, finOrVin: String, serviceId: Int) =
                                 show(context, finOrVin, serviceId = serviceId)

                                 /**
                                  * Sets consentRequired, which overrides every other launch
                                  * choice, while the service id and prerequisites are passed on to
                                  * the consent screen.
                                  */
                                 fun showWithConsent(context: Context, finOrVin: String, serviceId: Int, prerequisites: List<Prerequisite>?) =
                                 show(context, finOrVin, serviceId = serviceId, prerequisites = prerequisites, consentRequired = true)

                                 /**
                                  * Starts from the given context without adding flags. Every
                                  * default here maps to the matching "absent" fallback of
                                  * showInitialScreenState.
                                  */
                                 private fun show(context: Context, finOrVin: String, type: AccountType? = null, serviceId: Int? = null,
                                                  title: String? = null, prerequisites: List<Prerequisite>? = null,
                                                  consentRequired: Boolean = false) {
                                 context.startActivity(getStartIntent(context, finOrVin, type, serviceId, title, prerequisites, consentRequired))
}
}
}
