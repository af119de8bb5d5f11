/*
 * Hosts a dynamic profile edit form. newInstance packs the user and edit mode into navigation
 * arguments, and createViewModel unpacks them into a view model factory. Once the binding exists,
 * the fragment observes the view model's form items and one-shot events. Each item list is
 * rendered as a single ProfileFieldRecyclerView placed as the only child of itemsRoot, and most
 * events are passed on to the host activity through activityCallback. The host calls the address
 * setters, which push picked values into the view model and the visible rows, then recompute which
 * dependent address rows stay enabled.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentProfileDynamicEditBinding
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.layout.ProfileFieldLayoutRule
import com.ixtatia.mbappfamily.profile.layout.ProfileFieldRecyclerView
import com.ixtatia.mbappfamily.profile.layout.ProfileItemsLayoutCreator
import com.ixtatia.mbappfamily.profile.verification.VerificationUser
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.replaceFragment
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

/**
 * Also acts as a step in the external service activation wizard: the phone number and email next
 * callbacks are handed to the view model.
 */
class ProfileDynamicEditFragment : MBBaseViewModelFragment<FragmentProfileDynamicEditBinding, ProfileDynamicEditViewModel>(),
    ExternalServiceActivationWizardNavigator.PhoneNumber,
    ExternalServiceActivationWizardNavigator.Email {

    companion object {
        /**
         * The edit mode is split into separate title, description, hint, button text and type
         * arguments; createViewModel rebuilds it through toProfileEditMode, so both places must
         * stay in step. localeOption defaults to DEVICE.
         */
        fun newInstance(
            user: User,
            editMode: ProfileEditMode,
            localeOption: LocaleOption = LocaleOption.DEVICE
        ): ProfileDynamicEditFragment =
            ProfileDynamicEditFragment().apply {
                val args = ProfileDynamicEditFragmentArgs(
                    user = user,
                    localeOption = localeOption,
                    title = editMode.title,
                    description = editMode.description,
                    hint = editMode.hint,
                    buttonText = editMode.buttonText,
                    editType = editMode.editType
                )
                arguments = args.toBundle()
            }

        /**
         * This tag is used to add the deletion fragment and to find it again in onSaveRunning, so
         * both uses must keep the same value.
         */
        private const val TAG_DELETE_IDENTIFIER_FRAGMENT = "ris.tag.fragment.deleteidentifier"
    }

    /**
     * This is null when the host does not implement the callback interface, or after detach. Every
     * use is null-safe, so those events are dropped, except verification, which falls back to the
     * view model.
     */
    private var activityCallback: ProfileDynamicEditActivityCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the callback null instead of throwing when the host does not
        // implement the interface.
        activityCallback = context as? ProfileDynamicEditActivityCallback
    }

    override fun onDetach() {
        // Cleared before the detach completes so the fragment keeps no reference to the activity
        // it is leaving.
        activityCallback = null
        super.onDetach()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_profile_dynamic_edit

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): ProfileDynamicEditViewModel {
        // The navArgs delegate reads the fragment's arguments bundle, so arguments must have been
        // set, for example by newInstance, before the view model is created.
        val safeArgs: ProfileDynamicEditFragmentArgs by navArgs()
        val viewModelFactory = ProfileDynamicEditViewModelFactory(
            context = getApplication(),
            user = safeArgs.user,
            editMode = toProfileEditMode(
                editModeType = safeArgs.editType,
                title = safeArgs.title,
                description = safeArgs.description,
                hint = safeArgs.hint,
                buttonText = safeArgs.buttonText
            ),
            localeOption = safeArgs.localeOption
        )
        // The provider is scoped to this fragment and hands back an existing instance if one is
        // stored, so the factory and the arguments only matter the first time.
        return ViewModelProvider(this, viewModelFactory).get(ProfileDynamicEditViewModel::class.java)
    }

    /**
     * All observers use the fragment itself as lifecycle owner. Form items rebuild the layout,
     * while the other streams are one-shot events or plain text messages.
     */
    override fun onBindingCreated(binding: FragmentProfileDynamicEditBinding) {
        super.onBindingCreated(binding)
        viewModel.formItems.observe(this, onFormItemsChanged())
        viewModel.updatedEvent.observe(this, onUpdateEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.inputErrorEvent.observe(this, onInputErrorEvent())
        viewModel.fieldsLoadingErrorEvent.observe(this, onFieldsLoadingErrorEvent())
        viewModel.showPickerEvent.observe(this, onShowPicker())
        viewModel.showCountrySelectionDisabledEvent.observe(this, onShowCountryDisabledMessage())
        viewModel.showVerificationEvent.observe(this, onShowVerification())
        viewModel.showIdentifierDeletionEvent.observe(this, onShowIdentifierDeletion())
    }

    /**
     * Lets the host switch the primary action through the view model's LiveData; setting value
     * directly requires the main thread.
     */
    fun enablePrimaryAction(enabled: Boolean) {
        viewModel.primaryActionEnabled.value = enabled
    }

    fun languageCodeSet(languageCode: String) {
        viewModel.languageCodeSet(languageCode)
    }

    /**
     * Each address setter sends the key and display value to the view model first, then writes the
     * display value into the first matching row so the form shows it at once.
     */
    fun addressStateSet(key: String, value: String) {
        viewModel.addressStateSet(key, value)
        adjustProfileItem<ProfileField.AddressState>(value = value)
    }

    /**
     * A new province can invalidate the chosen city and state, so those dependents are rechecked
     * after the row update.
     */
    fun addressProvinceSet(key: String, value: String) {
        viewModel.addressProvinceSet(key, value)
        adjustProfileItem<ProfileField.AddressProvince>(value = value)
        adjustAddressAfterProvinceSelected(provinceKey = key)
    }

    fun addressCitySet(key: String, value: String) {
        viewModel.addressCitySet(key, value)
        adjustProfileItem<ProfileField.AddressCity>(value = value)
        adjustAddressEnableStatusAfterCitySelected(cityKey = key)
    }

    fun addressStreetTypeSet(key: String, value: String) {
        viewModel.addressStreetTypeSet(key, value)
        adjustProfileItem<ProfileField.AddressStreetType>(value = value)
    }

    fun addressLine2Set(key: String, value: String) {
        viewModel.addressLine2Set(key, value)
        adjustProfileItem<ProfileField.AddressLine2>(value = value)
    }

    fun addressLine3Set(key: String, value: String) {
        viewModel.addressLine3Set(key, value)
        adjustProfileItem<ProfileField.AddressLine3>(value = value)
    }

    /**
     * The whole form is rebuilt on every emission, with Salutation and Title laid out side by
     * side. Nothing happens while the fragment has no context.
     */
    private fun onFormItemsChanged() = Observer<List<ProfileRecyclerViewable>> { items ->
        context?.let { ctx ->
            val layoutCreator = ProfileItemsLayoutCreator.Builder(ctx)
                .apply {
                    rule(
                        ProfileFieldLayoutRule.ToSideOf(
                            leftField = ProfileField.Salutation::class.java,
                            rightField = ProfileField.Title::class.java
                        )
                    )
                }
                .build()
            val layout = layoutCreator.createLayoutStructure(items = items)
            layout.isNestedScrollingEnabled = false
            // Clearing first keeps the new layout as child 0, which profileView relies on to find
            // the rows.
            binding.itemsRoot.removeAllViews()
            binding.itemsRoot.addView(layout)
            // Must run after the layout is added, because it finds the rows through profileView.
            initAddressEnableStatus()
        }
    }

    private fun onUpdateEvent() = LiveEventObserver<User> { activityCallback?.onUserUpdated(it) }

    private fun onErrorEvent() = simpleTextObserver()

    private fun onInputErrorEvent() = simpleTextObserver()

    private fun onFieldsLoadingErrorEvent() = simpleTextObserver()

    private fun onShowPicker() = LiveEventObserver<ProfilePickerOptions> { activityCallback?.onShowValuePicker(it) }

    private fun onShowCountryDisabledMessage() = LiveEventObserver<Unit> { activityCallback?.onShowCountryDisabled() }

    /**
     * Without a host callback, as inside the wizard, the view model shows the verification screen
     * itself.
     */
    private fun onShowVerification() = LiveEventObserver<VerificationUser> { email ->
        val callback = activityCallback
        if (callback == null) {
            viewModel.showVerificationScreenForWizard(email = email)
        } else {
            callback.onShowVerificationScreen(email = email)
        }
    }

    private fun onShowIdentifierDeletion() = LiveEventObserver<ProfileEditMode> { editMode ->
        onShowIdentifierDeletion(editMode = editMode)
    }

    /**
     * Opens the deletion screen for the current user in the edit container, with the same locale
     * option as this form.
     */
    private fun onShowIdentifierDeletion(editMode: ProfileEditMode) {
        val user = viewModel.user()
        val safeArgs: ProfileDynamicEditFragmentArgs by navArgs()
        val fragment = DeleteIdentifierFragment.newInstance(
            user = user,
            editMode = editMode,
            localeOption = safeArgs.localeOption
        )
        // The child fragment is the lifecycle owner, so this observation ends when the deletion
        // screen is destroyed.
        viewModel.progressVisible.observe(fragment, onSaveRunning())

        // The container and its shadow are revealed before the fragment is placed into it.
        binding.contentContainerProfileEdit.visibility = View.VISIBLE
        binding.bottomShadow2.visibility = View.VISIBLE

        replaceFragment(R.id.content_container_profile_edit, fragment, TAG_DELETE_IDENTIFIER_FRAGMENT)
    }

    /**
     * Looks the deletion fragment up by tag each time, so nothing happens once it is gone. Its
     * button is disabled while progress is visible and enabled otherwise.
     */
    private fun onSaveRunning() = Observer<Boolean> { running ->
        val fragment = childFragmentManager.findFragmentByTag(TAG_DELETE_IDENTIFIER_FRAGMENT) as? DeleteIdentifierFragment
        if (fragment != null) {
            if (running) {
                fragment.disableDeleteButton()
            } else {
                fragment.enableDeleteButton()
            }
        }
    }

    /**
     * Runs only when the creator asks for it. Level 1 and level 2 address rows are disabled
     * outright, while city and state rows follow the creator's enable flags.
     */
    private fun initAddressEnableStatus() {
        if (viewModel.userCreator.isNeedInitAddressEnableStatus) {
            profileView?.let { view ->
                view.adapter?.items
                    ?.asSequence()
                    ?.filter { it.associatedField() is ProfileField.AddressLevel1 || it.associatedField() is ProfileField.AddressLevel2 }
                    ?.forEach { it.disable() }
            }

            val addressCityEnableStatus = viewModel.userCreator.addressCityEnableStatus
            profileView?.let { view ->
                view.adapter?.items
                    ?.asSequence()
                    ?.filter { it.associatedField() is ProfileField.AddressCity }
                    ?.forEach {
                        if (addressCityEnableStatus) {
                            it.enable()
                        } else {
                            it.disable()
                        }
                    }
            }

            val addressStateEnableStatus = viewModel.userCreator.addressStateEnableStatus
            profileView?.let { view ->
                view.adapter?.items
                    ?.asSequence()
                    ?.filter { it.associatedField() is ProfileField.AddressState }
                    ?.forEach {
                        if (addressStateEnableStatus) {
                            it.enable()
                        } else {
                            it.disable()
                        }
                    }
            }
        }
    }

    /**
     * Changes only the first row whose field is T; missing views, adapters or rows make this a
     * no-op.
     */
    private inline fun <reified T : ProfileField> adjustProfileItem(value: String) {
        profileView?.let { view ->
            view
                .adapter
                ?.items
                ?.firstOrNull { it.associatedField() is T }
                ?.applyValue(value = value)
        }
    }

    /**
     * Unlike adjustProfileItem, this applies to every row whose field is T.
     */
    private inline fun <reified T : ProfileField> adjustProfileItemEnableStatus(enableStatus: Boolean) {
        profileView?.let { view ->
            view.adapter?.items
                ?.asSequence()
                ?.filter { it.associatedField() is T }
                ?.forEach {
                    if (enableStatus) {
                        it.enable()
                    } else {
                        it.disable()
                    }
                }
        }
    }

    /**
     * Acts only when the creator's update returns true. City and state values are then blanked and
     * their enabled state is taken again from the creator, so a stale city cannot remain under a
     * new province.
     */
    private fun adjustAddressAfterProvinceSelected(provinceKey: String) {
        if (viewModel.userCreator.updateAddressProvinceKey(updatedKey = provinceKey)) {
            adjustProfileItem<ProfileField.AddressCity>(value = "")
            adjustProfileItem<ProfileField.AddressState>(value = "")

            val addressCityEnableStatus = viewModel.userCreator.addressCityEnableStatus
            adjustProfileItemEnableStatus<ProfileField.AddressCity>(enableStatus = addressCityEnableStatus)

            val addressStateEnableStatus = viewModel.userCreator.addressStateEnableStatus
            adjustProfileItemEnableStatus<ProfileField.AddressState>(enableStatus = addressStateEnableStatus)
        }
    }

    /**
     * Same pattern one level down: an accepted city change blanks only the state and re-applies
     * its enable flag.
     */
    private fun adjustAddressEnableStatusAfterCitySelected(cityKey: String) {
        if (viewModel.userCreator.updateAddressCityKey(updatedKey = cityKey)) {
            adjustProfileItem<ProfileField.AddressState>(value = "")

            val addressStateEnableStatus = viewModel.userCreator.addressStateEnableStatus
            adjustProfileItemEnableStatus<ProfileField.AddressState>(enableStatus = addressStateEnableStatus)
        }
    }

    /**
     * This is null when itemsRoot has no child or its first child is not a
     * ProfileFieldRecyclerView, for example before the first form items arrive.
     */
    private val profileView: ProfileFieldRecyclerView?
        get() {
            return binding.itemsRoot.getChildAt(0) as? ProfileFieldRecyclerView
        }

    /**
     * Both wizard callbacks suspend until the view model's next-step handling returns.
     */
    override suspend fun onPhoneNumberNextClicked() {
        viewModel.onPhoneNumberNext()
    }

    override suspend fun onEmailNextClicked() {
        viewModel.onEmailNext()
    }
}
