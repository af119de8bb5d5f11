/*
 * Shows a paged product-liability dialog whose pages and button events come from a view model
 * supplied by Koin, while the fragment only wires views and reacts to events. Once the view
 * exists, the pager gets an adapter over the view model's pages, reports page changes back to it,
 * and drives the page indicator. Next events advance one page. Continue events run the optional
 * callback, close the dialog and rewind to the first page. Dismiss events rewind and then close.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpProductLiabilityBinding
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * When no callback is passed, continuing only closes the dialog.
 */
class ProductLiabilityDialog(private val onContinueClick: (() -> Unit)? = null) : DialogFragment() {

    private val productLiabilityViewModel by viewModel<ProductLiabilityViewModel>()

    /**
     * Shows a dialog using custom style specified in AvpCustomDialogStyle.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // The style is set before super.show because the dialog is built after the fragment is
        // added, and a style set after that has no effect.
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogAvpProductLiabilityBinding.inflate(inflater, container, false).apply {
            viewModel = productLiabilityViewModel
        }.also {
            // A lifecycle owner lets the binding's expressions observe LiveData from the view
            // model.
            it.lifecycleOwner = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewPager()
        subscribeToEvents()
    }

    private fun setViewPager() {
        val viewPager: ViewPager2 = requireView().findViewById(R.id.vp_avp_container)
        viewPager.adapter = ProductLiabilityPagerAdapter(productLiabilityViewModel.productLiabilityPages)
        // The view model gets each page change, so it can update its state for the current
        // position.
        viewPager.registerOnPageChangeCallback(productLiabilityViewModel.onPageChangeListener)
        val indicatorView: PageIndicatorView = requireView().findViewById(R.id.vp_indicator)
        indicatorView.setViewPager(viewPager)
        viewPager.currentItem = 0
    }

    private fun subscribeToEvents() {
        subscribeToNextClickedEvent()
        subscribeToContinueClickedEvent()
        subscribeToDismissClickEvent()
    }

    private fun subscribeToNextClickedEvent() {
        productLiabilityViewModel.onNextClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            updateViewPagerPosition()
        })
    }

    private fun subscribeToContinueClickedEvent() {
        productLiabilityViewModel.onContinueClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            onContinueClick?.invoke()
            dismiss()
            val viewPager: ViewPager2 = requireView().findViewById(R.id.vp_avp_container)
            viewPager.setCurrentItem(0)
        })
    }

    private fun subscribeToDismissClickEvent() {
        productLiabilityViewModel.onDismissClickedEvent.observe(viewLifecycleOwner, LiveEventObserver {
            val viewPager: ViewPager2 = requireView().findViewById(R.id.vp_avp_container)
            viewPager.setCurrentItem(0)
            dismiss()
        })
    }

    private fun updateViewPagerPosition() {
        val viewPager: ViewPager2 = requireView().findViewById(R.id.vp_avp_container)
        // ViewPager2 clamps the index to the adapter's range, so on the last of three pages (index
        // 2), asking for index 3 stays on index 2.
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }
}
