/*
 * Shows a dialog page that lists app products in a RecyclerView. It is driven by an
 * AppConfiguratorViewModel that Koin resolves against this fragment's own ViewModelStore. When the
 * view is created, it tells the view model, fills the list with placeholder loading rows and
 * requests a refresh. Each state that reaches the observer then either opens an error dialog or
 * replaces the rows with real products. Row clicks come back through the adapter listener: a plain
 * tap opens a detail page, and an install tap asks for confirmation first. Leaving the view
 * notifies the view model through onDestroy.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAppConfiguratorBinding
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemWrapper
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class AppConfiguratorDialog : BaseDialogFragment<AppConfiguratorViewModel>(),
    AppConfiguratorListAdapter.OnAppConfiguratorItemClickListener {

    override val titleRes: Int = R.string.mystar_leafpage_app_configurator_home_page_title
    private lateinit var adapter: AppConfiguratorListAdapter
    private lateinit var viewBinding: DialogAppConfiguratorBinding

    companion object {
        /**
         * Base count for the loading placeholder rows; showLoading adds one more item than this.
         */
        const val LOADING_ITEM_NUM = 6
    }

    override fun getLayoutRes(): Int = R.layout.dialog_app_configurator


    override fun createViewModel(): AppConfiguratorViewModel {
        val owner: ViewModelStoreOwner = this
        return resolveViewModel(
            AppConfiguratorViewModel::class,
            owner.viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    override fun onVisualAreaCreated(visualArea: View) {
        // onViewCreated reads viewBinding, so it must be assigned here before that point or the
        // lateinit access throws.
        viewBinding = DialogAppConfiguratorBinding.bind(visualArea)
    }

    override var hasShadowUnderStatusLine = false


    fun onRefresh() {
        viewModel.refreshStatus()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreated()
        // The adapter is built before the observer is registered, because the observer's callback
        // submits lists to it.
        adapter = AppConfiguratorListAdapter(this)

        viewModel.viewState.observeFilterNotNull(this) {
            // An error state wins, and any product list carried in the same state is not shown.
            if (it.errorMessage != null) {
                AppConfiguratorHelper.showErrorDialog(this, it.errorMessage)
            } else {
                it.showAppProductListData?.let { list -> showContent(list) }
                // Reads the live value again rather than the delivered state; a state carrying a
                // result triggers another refresh request.
                if (viewModel.viewState.value?.result != null) {
                    onRefresh()
                }
            }
        }

        viewBinding.appConfiguratorRecycler.layoutManager = LinearLayoutManager(activity)
        viewBinding.appConfiguratorRecycler.adapter = adapter

        // Placeholders go in first, so the list is filled until the first state with products
        // replaces them.
        showLoading()
        onRefresh()
    }

    private fun showLoading() {
        val newList = mutableListOf<AppProductItemWrapper>()
        newList.add(AppProductItemWrapper(AppProductItemType.LOADING_TITLE))
        // With LOADING_ITEM_NUM at 6 this adds 7 loading items, so the list holds 8 rows including
        // the title.
        repeat(LOADING_ITEM_NUM + 1) { newList.add(AppProductItemWrapper(AppProductItemType.LOADING_ITEM)) }
        adapter.submitList(newList)
    }

    private fun showContent(list: ArrayList<AppProductItemWrapper>?) {
        // A null list leaves whatever is currently shown in place, for example the placeholders.
        list?.let { adapter.submitList(it) }
    }

    private fun onConfirmInstall(appProduct: AppProductItemWrapper) {
        val titleText = getString(R.string.mystar_leafpage_app_configurator_install_alert_title)
        val messageText = getString(R.string.mystar_leafpage_app_configurator_install_alert_description)
        val confirm = getString(R.string.mystar_leafpage_app_configurator_install_alert_confirm)
        val cancel = getString(R.string.mystar_leafpage_app_configurator_install_alert_cancel)
        // The block is passed as the positive button's click action, so nothing below runs unless
        // the user confirms.
        AppConfiguratorHelper.showConfirmDialog(this, titleText, messageText, cancel, confirm) {
            val list = adapter.currentList
            // The index is looked up at confirmation time, not at tap time, so a list that changed
            // in between gives the current row or -1.
            val index = list.indexOf(appProduct)
            val item = appProduct.appProduct
            if (item != null) {
                // The status is set on the item object itself before the view model is asked to
                // install, so the row rebound below reflects the new status.
                item.status = "INSTALL_CONFIRMED"
                viewModel.installWithConfirm(item)
            }
            if (index != -1) {
                // Passing the wrapper as payload lets the adapter rebind only that row; a wrapper
                // no longer in the list is skipped.
                adapter.notifyItemChanged(index, appProduct)
            }
        }
    }

    override fun onItemClicked(
        position: Int,
        appProductItemWrapper: AppProductItemWrapper,
        clickType: AppConfiguratorListAdapter.ClickType,
    ) {
        when (clickType) {
            AppConfiguratorListAdapter.ClickType.ITEM -> {
                // A wrapper with a null appProduct ignores the tap.
                appProductItemWrapper.appProduct?.let {
                    viewModel.openAppConfiguratorDetailLeafPage(it)
                }
            }

            AppConfiguratorListAdapter.ClickType.INSTALL -> {
                onConfirmInstall(appProductItemWrapper)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told only after the base class has torn down the view.
        viewModel.onDestroy()
    }
}
