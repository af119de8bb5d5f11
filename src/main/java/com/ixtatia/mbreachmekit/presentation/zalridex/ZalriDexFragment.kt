/*
 * Base fragment that builds its view model and data-bound view in onCreateView, then hands the
 * binding to onBindingCreated. Close and message-screen requests go to the host activity through
 * ZalriDexNavigation. Inline messages go to it through MessageDisplay. onAttach rejects hosts that
 * do not implement ZalriDexNavigation, while MessageDisplay is only needed at the cast inside
 * displayMessage.
 */
package com.ixtatia.mbreachmekit.presentation.zalridex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.domain.model.Message

abstract class ZalriDexFragment<Binding : ViewDataBinding, Model : ViewModel> : Fragment() {

    protected abstract val layoutRes: Int

    protected lateinit var viewModel: Model
    protected lateinit var binding: Binding

    protected abstract fun onBindingCreated(binding: Binding)

    /**
     * A null owner leaves LiveData in the layout unobserved by the binding.
     */
    protected abstract fun provideLifecycleOwner(): LifecycleOwner?

    protected abstract fun createViewModel(): Model

    /**
     * Like showMessage, this casts the context, so it only works while the fragment is attached to
     * its host.
     */
    protected fun close() = navigation().onClose()

    /**
     * Throws ClassCastException if the host does not implement MessageDisplay, because onAttach
     * does not check this interface.
     */
    protected fun displayMessage(message: String, typeMessage: TypeMessage) =
        (context as MessageDisplay).displayMessage(message, typeMessage)

    protected fun showMessage(message: Message) = navigation().onShowMessage(message)

    internal fun navigation() = context as ZalriDexNavigation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects the host at attach time, so later navigation casts fail early with a clear
        // message instead of at a random call.
        if (context !is ZalriDexNavigation) throw IllegalArgumentException("Parent activity of ZalriDexFragment must implement ${ZalriDexNavigation::class.java}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is created before the binding, so onBindingCreated can already use both
        // lateinit fields.
        viewModel = createViewModel()
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = provideLifecycleOwner()
        onBindingCreated(binding)
        return binding.root
    }
}
