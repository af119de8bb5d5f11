/*
 * Gives the agreement screens a common setup and a way to report to their host. onCreateView
 * creates the view model, then inflates the layout, then calls onBindingCreated, in that order.
 * Subclasses that override onBindingCreated must call super, or the model variable and lifecycle
 * owner stay unbound.
 */
package mercedesbenz.feature.legal.tou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A screen of the agreements activity: inflates [layoutRes] with data binding, binds the view
 * model as [modelId] and tells its host ([MBAgreementsCallback]) its title and how it ended.
 */
abstract class BaseAgreementsFragment<Binding : ViewDataBinding, Model : ViewModel> : Fragment() {

    protected abstract val layoutRes: Int

    protected abstract val modelId: Int

    /**
     * Assigned in onCreateView; using it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: Model

    protected lateinit var binding: Binding

    protected abstract fun createViewModel(): Model

    protected open fun onBindingCreated(binding: Binding) {
        binding.setVariable(modelId, viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The model must exist before onBindingCreated binds it. The layout is not attached to the
     * container here because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        onBindingCreated(binding)
        return binding.root
    }

    /**
     * This does nothing when the fragment has no activity or the host does not implement
     * MBAgreementsCallback; the same holds for the two methods below.
     */
    protected fun notifyAgreementsTitle(title: String) {
        (activity as? MBAgreementsCallback)?.onAgreementsTitle(title)
    }

    protected fun notifyCodoUpdated(mandatoryAccepted: Boolean) {
        (activity as? MBAgreementsCallback)?.onCodoUpdated(mandatoryAccepted)
    }

    protected fun notifyCodoCancelled(mandatoryAccepted: Boolean) {
        (activity as? MBAgreementsCallback)?.onCodoCancelled(mandatoryAccepted)
    }
}
