/*
 * Shows the shortcuts list in a dialog with swipe-to-close turned off, a fixed title and no header
 * handle or divider. The fragment gets its view model through Koin and injects the shortcuts
 * provider and main activity handler. Once the view exists, a vertical RecyclerView shows the view
 * model's shortcut items, with a loading indicator beside it. Provider updates go to the view
 * model's repository observer. viewBinding is set in onVisualAreaCreated and must exist before
 * onViewCreated reads it.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogShortcutsBinding
import com.ixtatia.mycar.screen.hometab.provider.ShortcutsProvider
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.adapter.ShortcutsDialogAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.SimpleBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.main.MainActivityHandler
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.viewmodel.resolveViewModel

class ShortcutsDialog : BaseDialogFragment<ShortcutsViewModel>(), KoinComponent {
    private lateinit var viewBinding: DialogShortcutsBinding
    private val shortcutsProvider: ShortcutsProvider by inject()
    private val mainActivityHandler: MainActivityHandler by inject()
    private lateinit var shortcutsDialogAdapter: ShortcutsDialogAdapter
    override var swipeToCloseEnabled: Boolean = false
    override var titleRes: Int = R.string.mycar_home_shortcuts_title
    override val baseViewBinding: SimpleBaseDialogViewBingingAdapter =
        SimpleBaseDialogViewBingingAdapter()

    // Resolves the view model through Koin, bound to this fragment's view model store.
    override fun createViewModel(): ShortcutsViewModel {
        val viewModelStoreOwner: ViewModelStoreOwner = this
        return resolveViewModel(
            ShortcutsViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    override fun getLayoutRes(): Int = R.layout.dialog_shortcuts

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogShortcutsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built only once per fragment instance, so a recreated view reuses the
        // same adapter and its list.
        if (!::shortcutsDialogAdapter.isInitialized) {
            shortcutsDialogAdapter = ShortcutsDialogAdapter(
                shortcutsProvider as SaveShortcutsOrderCallback,
                viewModel.shortcutItemListener,
                viewModel.favShortcutItemListener,
                mainActivityHandler
            )
        }
        viewBinding.recyclerShortcutsParent.run {
            layoutManager = LinearLayoutManager(this@ShortcutsDialog.context, RecyclerView.VERTICAL, false)
            adapter = shortcutsDialogAdapter
            // A null item animator turns off the default add, move and change animations.
            viewBinding.recyclerShortcutsParent.itemAnimator = null
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            viewBinding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Null emissions are skipped; each non-null list goes to the adapter as a new mutable
        // copy.
        viewModel.shortcutItems.observeFilterNotNull(viewLifecycleOwner) {
            shortcutsDialogAdapter.submitList(it.toMutableList())
        }
        // This is bound to the view lifecycle, so the observer is removed when the view is
        // destroyed and added again on recreation.
        shortcutsProvider.itemsUpdated
            .observe(viewLifecycleOwner, viewModel.shortcutItemsRepositoryObserver)
        // The swipe handle is hidden because swipeToCloseEnabled is false for this dialog.
        baseViewBinding.layoutHeader.icSwipeToCloseHandle.visibility = View.GONE
        baseViewBinding.layoutHeader.imgDivider.visibility = View.GONE
    }
}
