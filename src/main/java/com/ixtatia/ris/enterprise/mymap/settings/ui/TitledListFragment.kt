/*
 * Base for settings list screens: it inflates a data-bound list layout, binds it to the subclass's
 * titledListViewModel and gives the list inset dividers. After the view is created, it pushes
 * leftImageRes to the hosting page's header through the navigator.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentTitledListBinding
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator

import org.koin.android.ext.android.inject

abstract class TitledListFragment : Fragment() {

    private val navigator: SettingsNavigator by inject()

    abstract val titledListViewModel: TitledListViewModel

    /**
     * Subclasses override this to change the header's left icon; the close icon is the default.
     */
    open val leftImageRes: Int
        get() = R.drawable.ic_close_mystar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTitledListBinding.inflate(inflater, container, false)
        binding.viewModel = titledListViewModel
        // With the view lifecycle as owner, LiveData in the binding updates only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.setupItemDecoration()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.updateLeftImageRes(leftImageRes)
    }

    private fun RecyclerView.setupItemDecoration() {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextCompat
                .getDrawable(context, R.drawable.divider_grey)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        // Otherwise the divider is inset by mb_unit_x4 on the left and right only.
        dividerDrawable?.let {
            val inset = resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
            val decoration = InsetDrawable(
                dividerDrawable,
                inset,
                0,
                inset,
                0
            )
            itemDecoration.setDrawable(decoration)
        }
        addItemDecoration(itemDecoration)
    }
}
