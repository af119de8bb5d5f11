/*
 * Hosts one transactions screen, picked by an enum extra that only the companion's launcher
 * functions put into the intent. The matching fragment is added only on first creation. The
 * activity implements TransactionsOverviewCallback, so child fragments can set the toolbar title
 * and push date bounds into the shared TransactionsViewModel. Month picks come in through
 * onDateSelected, which updates the picker and forwards the date to the fragment that currently
 * fills the container. Setup that needs the binding is posted to the root view and then launched
 * in the view model's coroutine scope.
 */
package com.ixtatia.mbappfamily.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityTransactionsBinding
import com.ixtatia.mbappfamily.transactions.charging.ChargingTransactionsFragment
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import com.ixtatia.mbappfamily.transactions.fuelandpay.FuelAndPayTransactionsFragment
import com.ixtatia.mbappfamily.transactions.parking.ParkingTransactionsFragment
import com.ixtatia.mbappfamily.views.monthpicker.MBMonthPickerView
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import java.util.Date
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

internal class TransactionsActivity : MBToolbarActivity<ActivityTransactionsBinding, TransactionsViewModel>(),
    TransactionsOverviewCallback {

    /**
     * Left blank here because the hosted fragment sets the title later through onSetToolbarTitle.
     */
    override fun getToolbarTitle() = ""

    private val containerId = R.id.content_container_transactions

    /**
     * Looked up on every access rather than cached, so it always reflects what the container holds
     * now. It is null when the container is empty or holds a fragment of another type.
     */
    private val currentContentFragment: MBBaseViewModelFragment<*, *>?
        get() {
            val fragment = supportFragmentManager.findFragmentById(containerId)
            return (fragment as? MBBaseViewModelFragment<*, *>)
        }

    override fun getInitialStartButtonType() = ButtonType.BACK

    /**
     * The factory seeds the view model with the current year and month, and ViewModelProvider
     * hands back the same instance after a configuration change.
     */
    override fun createViewModel() =
        ViewModelProvider(this, TransactionsViewModelFactory()).get(TransactionsViewModel::class.java)

    override fun getContentLayoutRes() = R.layout.activity_transactions

    override fun getContentModelId() = BR.model

    override fun onContentBindingCreated(binding: ActivityTransactionsBinding) {
        super.onContentBindingCreated(binding)
        // Posting defers the block until the root view has run its pending work. Launching in
        // viewModelScope ties the coroutine to the view model's lifetime, not to this activity
        // instance.
        binding.root.post {
            viewModel.viewModelScope.launch {
                onContentBindingCreatedBlock(activity = this@TransactionsActivity, binding = binding)
            }
        }
    }

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(context = this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored state already has its fragment re-created by the fragment manager, so the
        // fragment is only chosen on a fresh start. A missing extra throws, so the activity must
        // be opened through the companion functions.
        if (savedInstanceState == null) {
            val type = intent.getSerializableExtraSafe(ARG_TYPE, Type::class.java)
                ?: throw IllegalArgumentException("You must provide a type!")
            showContentFragment(type)
        }
    }

    override fun onSetToolbarTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun onSetMinimumDate(date: Date?) {
        viewModel.updateMinimumDate(date)
    }

    override fun onSetMaximumDate(date: Date?) {
        viewModel.updateMaximumDate(date)
    }

    private fun showContentFragment(type: Type) {
        // SHOP maps to no fragment, so the container stays empty and later date selections reach
        // no fragment.
        val contentFragment: MBBaseViewModelFragment<*, *>? = when (type) {
            Type.CHARGING -> ChargingTransactionsFragment.newInstance()
            Type.PARKING -> ParkingTransactionsFragment.newInstance()
            Type.SHOP -> null
            Type.FUEL_AND_PAY -> FuelAndPayTransactionsFragment.newInstance()
        }
        contentFragment?.let {
            replaceFragment(containerId = containerId, fragment = it)
        }
    }

    /**
     * The work is posted to the picker so it runs after the picker's pending work. Each safe cast
     * re-reads the container, at most one of them matches, and an empty container makes all three
     * no-ops.
     */
    internal fun onDateSelected(monthPicker: MBMonthPickerView, selectedDate: SelectedDate) {
        monthPicker.post {
            monthPicker.setSelectedDate(selectedDate)
            (currentContentFragment as? ParkingTransactionsFragment)?.selectDate(
                selectedDate = selectedDate
            )
            (currentContentFragment as? ChargingTransactionsFragment)?.selectDate(
                selectedDate = selectedDate
            )
            (currentContentFragment as? FuelAndPayTransactionsFragment)?.selectDate(
                selectedDate = selectedDate
            )
        }
    }

    /**
     * Enum values are Serializable, so a Type can travel as an intent extra and be read back in
     * onCreate.
     */
    private enum class Type {
        CHARGING, PARKING, SHOP, FUEL_AND_PAY
    }

    companion object {

        /**
         * The same key is written by createIntent and read in onCreate; changing one without the
         * other makes onCreate throw.
         */
        private const val ARG_TYPE = "arg.transactions.type"

        fun showChargingTransactions(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    type = Type.CHARGING
                )
            )
        }

        fun showParkingTransactions(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    type = Type.PARKING
                )
            )
        }

        fun showShopTransactions(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    type = Type.SHOP
                )
            )
        }

        fun showFuelAndPayTransactions(context: Context) {
            context.startActivity(
                createIntent(
                    context = context,
                    type = Type.FUEL_AND_PAY
                )
            )
        }

        private fun createIntent(context: Context, type: Type): Intent {
            return Intent(
                context,
                TransactionsActivity::class.java
            ).apply {
                putExtra(ARG_TYPE, type)
            }
        }

    }
}
