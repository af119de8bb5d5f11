/*
 * Shows a dialog that lists the user's wall boxes and lets them pick one as the default or edit
 * one. On view creation it starts the view model and asks it to load the list from the server,
 * passing the stored default id. It then observes the view state, which fills the adapter, sets
 * the action button and shows any error popup. Clicking an item stores that item's id and opens
 * the home page. Closing refreshes the home page, and destroying the view stops the view model,
 * pairing with the earlier start.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxSettingsBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleItemData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChinaWallBoxSettingsDialog : BaseButtonActionDialogFragment<ChinaWallBoxSettingsViewModel>(),
    ChinaWallBoxSettingsListAdapter.OnWallBoxItemClickListener {

    override fun getLayoutRes(): Int = R.layout.dialog_china_wallbox_settings

    override val overlayLegalInfoText: Int? = null

    override val overlayLegalInfoTitle: Int? = null

    private lateinit var viewBinding: DialogChinaWallboxSettingsBinding

    override val titleRes: Int = R.string.mystar_leafpage_china_wallbox_settings_title

    override val forceActionViewDividerShadow = true

    /**
     * Built when the fragment is constructed, with this dialog as its listener, so item and edit
     * clicks arrive at onItemClicked and onEditClicked.
     */
    private val adapter = ChinaWallBoxSettingsListAdapter(this)

    override fun createViewModel(): ChinaWallBoxSettingsViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        // viewBinding is lateinit, so any use of it before this callback runs throws.
        viewBinding = DialogChinaWallboxSettingsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        viewModel.onCreate()
        // When the fragment has no context, null is passed instead of a stored default id.
        viewModel.getWallBoxListFromServer(context?.let { ChinaWallBoxHelper.getDefaultWallBoxId(it) })
        viewModel.viewState.observeFilterNotNull(this) {
            // The layout manager and adapter are set again on every non-null state, not just the
            // first one.
            viewBinding.chinaWallboxSettingsRecyclerview.layoutManager = LinearLayoutManager(context)
            viewBinding.chinaWallboxSettingsRecyclerview.adapter = adapter
            adapter.submitList(it.wallBoxList)
            // FULL passes false to setActionButton, while EMPTY and COMMON both pass true. A null
            // dataState leaves the button as it was.
            it.dataState?.let { type ->
                when (type) {
                    SettingsListType.FULL -> {
                        viewModel.setActionButton(false)
                    }
                    SettingsListType.EMPTY -> {
                        viewModel.setActionButton(true)
                    }
                    SettingsListType.COMMON -> {
                        viewModel.setActionButton(true)
                    }
                }
            }
            // Does nothing when the state carries no error config.
            showPopupDialog(it.errorInfoDialogConfig)
        }
        baseViewBinding.txtImportantInfo?.let {
            it.visibility = View.VISIBLE
            it.text = getText(R.string.mystar_leafpage_china_wallbox_settings_important_information)
        }
        ChinaWallBoxHelper.showCallCenter(this, baseViewBinding.layoutHeader.btnSaveIcon)
    }

    /**
     * Reloads the list with the current default id, then shows the message as a snackbar when it
     * is not null.
     */
    fun onRefresh(message: String?) {
        viewModel.getWallBoxListFromServer(context?.let { ChinaWallBoxHelper.getDefaultWallBoxId(it) })
        message?.let {
            showMessage(message)
        }
    }

    private fun showMessage(message: String) {
        // The snackbar sits at the bottom of the dialog container, in extended layout, with the
        // check-mark icon from the view mapper.
        MBSnackbar.make(viewBinding.chinaWallboxSettingsDialogContainer as ViewGroup, message)
            .apply {
                setIcon(viewModel.viewMapper.checkMarkIconDrawable)
            }
            .setPosition(MBSnackbarPosition.Bottom)
            .setLayoutType(MBSnackbarLayoutType.Extended)
            .show()
    }

    private fun showPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let {
            // The positive label falls back to the OK string. The button is left out only when
            // there is no label and no context.
            with(MBDialogFragment.Builder()) {
                withTitle(infoDialogConfig.title)
                withMessage(infoDialogConfig.content)
                (infoDialogConfig.buttonPositiveLabel
                    ?: context?.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title))?.let { label ->
                    withPositiveButton(
                        label,
                        onClick = infoDialogConfig.onPositiveDismiss
                    )
                }
                build()
            }.show(parentFragmentManager, null)
        }
    }

    override fun onItemClicked(
        wallBoxBundleItemData: ChinaWallBoxBundleItemData,
        position: Int,
        clickType: ChinaWallBoxSettingsListAdapter.ClickType
    ) {
        // With a null id the stored default stays unchanged, but the home page still opens and the
        // dialog still closes.
        wallBoxBundleItemData.id?.let { id ->
            context?.let { ChinaWallBoxHelper.setDefaultWallBoxId(it, id) }
        }
        viewModel.openChinaWallboxHomePage()
        dismissWithAnimation()
    }

    override fun onEditClicked(wallBoxBundleItemData: ChinaWallBoxBundleItemData, position: Int) {
        viewModel.goToEdit(
            ChinaWallBoxItemBody(
                wallBoxId = wallBoxBundleItemData.id,
                wallBoxName = wallBoxBundleItemData.aliasName
            )
        )
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // Runs after the base close handling, so the home page reflects any changes made here.
        viewModel.refreshChinaWallboxHomePage()
    }

    override fun onDestroyView() {
        // Called before super so the view model stops while the view still exists.
        viewModel.onDestroy()
        super.onDestroyView()
    }
}
