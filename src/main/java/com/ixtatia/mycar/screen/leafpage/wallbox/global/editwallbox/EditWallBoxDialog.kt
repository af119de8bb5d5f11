/*
 * Reuses the add-wallbox dialog to edit an existing wallbox that is passed in through the fragment
 * arguments. The identity and security code fields are locked or hidden, name and price are
 * prefilled, and the action button asks the edit view model to save. Koin builds the view model
 * with the wallbox read from the arguments, so the dialog has to be created through newInstance.
 * When the view model emits a dismiss event carrying the saved wallbox, the dialog closes and
 * forwards a WallBoxEdited navigation event.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.editwallbox

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.addwallbox.AddWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditWallBoxDialog : AddWallBoxDialog() {
    override val titleRes: Int = R.string.mystar_leafpage_global_wallbox_configuration_title

    /**
     * Read once on first use: API 33 and later use the typed getParcelable, older versions cast.
     * checkNotNull throws IllegalStateException if there are no arguments or the entry is not a
     * MyWallBox.
     */
    private val wallBox by lazy {
        checkNotNull(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(ARG_WALL_BOX, MyWallBox::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_WALL_BOX) as? MyWallBox
                }
            }
        )
    }

    /**
     * The wallbox becomes the view model's constructor parameter, and createViewModel returns this
     * same instance, so the base dialog and this subclass share one view model.
     */
    private val editViewModel by viewModel<EditWallBoxViewModel> { parametersOf(wallBox) }
    override fun createViewModel(): EditWallBoxViewModel = editViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The identity code and the security code cannot be changed while editing, so their
            // inputs are disabled and the security and info controls are hidden.
            wallboxId.isEnabled = false
            wallboxIdInput.isEnabled = false
            securityCodeInput.isEnabled = false
            listOf(
                securityCode,
                securityCodeInput,
                securityVDivider,
                btnSecurityInfo,
                idVDivider,
                btnIdInfo
            ).forEach {
                it.isVisible = false
            }

            // Price is the last editable field here, so its keyboard action is Done.
            priceInput.imeOptions = EditorInfo.IME_ACTION_DONE
            nameInput.setText(wallBox.name)
            // The price input stays empty when the wallbox has no price info.
            wallBox.priceInfo?.let {
                priceInput.setText(PriceUtil.formatPriceWithoutCurrency(it.price))
            }
            wallboxIdInput.setText(wallBox.identityCode)
            // A masked placeholder fills the disabled security code field.
            securityCodeInput.setText(FAKE_SECURITY_CODE)

            actionButton.setOnClickListener {
                editViewModel.saveChanges()
            }

            updateData()
            updateUnitVisibility(false)

            // Each event's content is taken through getContentIfNotHandled, so an event that was
            // already handled does not dismiss the dialog or send the navigation event a second
            // time.
            editViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { editedWallBox ->
                    this@EditWallBoxDialog.dismissWithAnimation()
                    leafPageNavigator.sendLeafPageEvent(
                        null,
                        Command.Navigation.LeafPageEvent.WallBoxEdited(editedWallBox)
                    )
                }
            }
        }
    }

    /**
     * The button shows the mapper's save label.
     */
    override val actionButtonText: String get() = viewModel.viewMapper.saveBtnText

    companion object {
        private const val ARG_WALL_BOX = "arg.wallBox"

        // Shown in place of the real security code, which is not editable here
        private const val FAKE_SECURITY_CODE = "****"

        /**
         * Stores the wallbox as a parcelable under ARG_WALL_BOX, where the lazy wallBox property
         * reads it back.
         */
        fun newInstance(wallbox: MyWallBox): EditWallBoxDialog {
            return EditWallBoxDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WALL_BOX, wallbox)
                }
            }
        }
    }
}
