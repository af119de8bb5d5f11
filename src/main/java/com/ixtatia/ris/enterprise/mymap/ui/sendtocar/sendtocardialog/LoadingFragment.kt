/*
 * Shows a loading placeholder whose shimmer text animates only while the fragment's view exists.
 * The binding is inflated in onCreateView, the animation starts once the view is created and it
 * stops when the view is torn down.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarLoadingBinding

class LoadingFragment : Fragment() {

    private lateinit var viewBinding: FragmentSendtocarLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentSendtocarLoadingBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.shimmerText.startShimmerAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is kept after super returns, so the animation can still be stopped at this
        // point.
        viewBinding.shimmerText.stopShimmerAnimation()
    }
}
