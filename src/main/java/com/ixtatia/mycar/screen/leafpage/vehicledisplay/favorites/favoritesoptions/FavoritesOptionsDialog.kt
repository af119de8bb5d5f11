/*
 * Shows a dialog that lists favorite options grouped under category headers, driven by a
 * FavoritesViewModel taken from a Koin scope. createViewModel reuses the scope registered under
 * scopeId if one exists and creates it otherwise. onViewCreated first closes the dialog when the
 * view model's command queue emits DismissSubLeafPage. It then fills the RecyclerView with the
 * sectioned adapter, which also drives the sticky header decoration.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader.StickyHeaderItemDecoration
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class FavoritesOptionsDialog : BaseScopedDialogFragment<FavoritesSetting, FavoritesViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_add_favorites_title

    override val scopeId: String = "id_favorites_scope"

    override val scopeName: String = "FavoritesScope"

    override val isSubScopedLeafPage: Boolean = true

    override fun createViewModel(): FavoritesViewModel {
        // getOrCreateScope returns the scope already registered under scopeId or creates one with
        // the FavoritesScope qualifier, and get() resolves the FavoritesViewModel from it.
        return getKoin().getOrCreateScope(scopeId, named(scopeName)).get()
    }

    override fun getLayoutRes() = R.layout.dialog_favorites_options

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed, so
        // a command cannot touch a view that no longer exists.
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Command.RcpCommand.DismissSubLeafPage -> {
                    onCloseButtonClicked(false)
                }
                else -> Unit
            }
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_favorite_options)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The view model is passed as the callback, so tapping an option calls its onItemAdded.
        val adapter = FavoritesOptionsSectionedAdapter(viewModel.getGroupedOptionsList(), viewModel)
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // The same adapter instance serves as the StickyHeaderInterface, so header lookups read
        // the same rows the list shows.
        recyclerView.addItemDecoration(StickyHeaderItemDecoration(adapter))
    }

}
