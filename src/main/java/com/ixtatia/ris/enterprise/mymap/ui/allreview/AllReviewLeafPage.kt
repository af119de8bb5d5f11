/*
 * A page that shows the reviews for a charging pool. Its arguments are a pool id, customer
 * feedback and a rating flag, which the companion factory writes into a bundle and onViewCreated
 * reads back under the same keys. Creating the content view binds the inflated layout to the view
 * model. Each resume launches a coroutine that passes the arguments to the view model's update.
 * The change listener given to that update may show a snackbar and then calls updateViewModel
 * again, so every reported change triggers a further refresh.
 */
package com.ixtatia.ris.enterprise.mymap.ui.allreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAllReviewBinding
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Leaf page showing all reviews of a charging pool.
 */
class AllReviewLeafPage : LeafPage() {

    //ViewModels
    private val allReviewViewModel: AllReviewViewModel by viewModel()

    //Arguments
    private var poolId: String? = null
    /**
     * Stays null until onViewCreated reads the arguments; while either this or poolId is null,
     * updateViewModel does nothing.
     */
    private var customerFeedback: ChargingCustomerFeedback? = null
    /**
     * A null value counts as false when it is passed to the view model.
     */
    internal var isRatingEnabled: Boolean? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = FragmentAllReviewBinding.inflate(inflater, container, false)
        dataBinding.apply {
            // Setting the lifecycle owner lets bound LiveData in the layout update while the page
            // is active.
            lifecycleOwner = this@AllReviewLeafPage
            viewModel = allReviewViewModel
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read arguments into member variables
        val args: Bundle? = arguments
        // If the arguments are null, all three fields stay null, so later refreshes are skipped.
        poolId = args?.getString(ARG_POOL_ID)
        // The cast yields null when the stored value is missing or has another type.
        customerFeedback = args?.getSerializable(ARG_CUSTOMER_FEEDBACK) as? ChargingCustomerFeedback
        // getBoolean returns false when the key is absent, but a null bundle leaves the field
        // null.
        isRatingEnabled = args?.getBoolean(ARG_IS_RATING_ENABLED)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the reviews after returning from another screen.
        updateViewModel()
    }

    /** Update (refresh) ViewModel */
    internal fun updateViewModel() {
        // Local copies let the null check smart-cast the mutable properties for use inside the
        // coroutine.
        val localPoolId: String? = poolId
        val localCustomerFeedback: ChargingCustomerFeedback? = customerFeedback
        if (localPoolId != null && localCustomerFeedback != null) {
            // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                allReviewViewModel.update(
                    poolId = localPoolId,
                    customerFeedback = localCustomerFeedback,
                    isRatingEnabled = isRatingEnabled == true,
                    reviewChangedListener = { isOwnRatingDeleted ->
                        if (isOwnRatingDeleted) {
                            // When no view with this id is found, no snackbar is shown, but the
                            // refresh below still runs.
                            view!!.findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let { snackbarContainer: CoordinatorLayout ->
                                MBSnackbar.make(snackbarContainer, R.string.mystar_charging_point_review_deleted_text).apply {
                                    setLayoutType(MBSnackbarLayoutType.TwoLines)
                                }.show()
                            }
                        }
                        updateViewModel()
                    },
                    resources = resources
                )
            }
        }
    }

    companion object {
        // Keys that can be used when adding arguments
        private const val ARG_POOL_ID = "arg.poolId"
        private const val ARG_CUSTOMER_FEEDBACK = "arg.customerFeedback"
        private const val ARG_IS_RATING_ENABLED = "arg.isRatingEnabled"

        /** Instantiate data to show review */
        @Suppress("MemberVisibilityCanBePrivate")
        fun newInstance(poolId: String, customerFeedback: ChargingCustomerFeedback, isRatingEnabled: Boolean): AllReviewLeafPage =
            AllReviewLeafPage().apply {
                // These keys must match the ones read in onViewCreated; the feedback is stored as
                // a Serializable.
                arguments = Bundle().apply {
                    putString(ARG_POOL_ID, poolId)
                    putSerializable(ARG_CUSTOMER_FEEDBACK, customerFeedback)
                    putBoolean(ARG_IS_RATING_ENABLED, isRatingEnabled)
                }
            }
    }
}
