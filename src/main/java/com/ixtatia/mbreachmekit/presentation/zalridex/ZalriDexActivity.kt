/*
 * Base activity that inflates the subclass's layoutRes through data binding in onCreate and makes
 * itself the binding's lifecycle owner. It then passes the binding to onContentBindingCreated and
 * last creates the snackbar that displayMessage forwards every message to.
 */
package com.ixtatia.mbreachmekit.presentation.zalridex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.core.utils.extensions.makeZalriDexError
import com.ixtatia.mbreachmekit.core.utils.extensions.showMessage
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar

/**
 * Base [AppCompatActivity] for ZalriDex UI which sets its content view to [binding]
 * using [DataBindingUtil.setContentView].
 */
abstract class ZalriDexActivity : AppCompatActivity(),
    MessageDisplay {
    protected abstract val layoutRes: Int

    protected lateinit var binding: ViewDataBinding
    private lateinit var messageSnackbar: MBSnackbar

    /**
     * The snackbar is only set at the end of onCreate, so calling this earlier, including from
     * onContentBindingCreated, throws UninitializedPropertyAccessException.
     */
    override fun displayMessage(message: String, typeMessage: TypeMessage) {
        messageSnackbar.showMessage(message, typeMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutRes)
        // Lets LiveData used in the layout's binding expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        onContentBindingCreated(binding)
        // The snackbar is anchored to the binding's root view, so messages appear over this
        // activity's content.
        messageSnackbar = MBSnackbar.makeZalriDexError(binding.root)
    }

    /**
     * Hook for subclasses to set binding variables. It runs after the lifecycle owner is set but
     * before the message snackbar exists.
     */
    protected open fun onContentBindingCreated(dataBinding: ViewDataBinding) {}
}
