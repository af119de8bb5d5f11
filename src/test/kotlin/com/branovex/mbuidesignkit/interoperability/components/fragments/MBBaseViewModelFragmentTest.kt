/*
 * A small fragment built on the kit's base view-model fragment supplies the layout, the model, the
 * model's binding id and a hook that captures the binding. The test adds it to a running activity
 * and checks by identity that the base class bound everything together. The model is bound under
 * the model id, the fragment is the binding's lifecycle owner, and the fragment's view is the
 * binding root.
 */
package com.branovex.mbuidesignkit.interoperability.components.fragments

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.branovex.mbuidesignkit.BR
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.ViewPartErrorDialogV2Binding
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MBBaseViewModelFragmentTest {

    /** A screen of the app as it builds on the kit's base: its layout, model and binding variable. */
    class ErrorPartFragment : MBBaseViewModelFragment<ViewPartErrorDialogV2Binding, MBErrorDialogViewModel>() {
        /**
         * Set by onBindingCreated, so the test can compare what the base class handed over with
         * what it stores.
         */
        var created: ViewPartErrorDialogV2Binding? = null
        override fun createViewModel() = MBErrorDialogViewModel("Title", "Message")
        override fun getLayoutRes() = R.layout.view_part_error_dialog_v2
        override fun getModelId() = BR.model
        override fun onBindingCreated(binding: ViewPartErrorDialogV2Binding) {
            created = binding
        }
    }

    @Test
    fun inflatesItsLayoutAndBindsItsModelUnderTheModelId() {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live container.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ErrorPartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work still queued on the main looper, so that the binding and the model are in
        // place before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.created!!
        // assertSame checks identity throughout this test, so a second binding or model created by
        // the base class would fail it.
        assertSame(fragment.binding, binding)
        assertSame(fragment.viewModel, binding.model)
        assertSame(fragment, binding.lifecycleOwner)
        assertSame(binding.root, fragment.view)
        // Finding the icon through the view tree returns the same object as the binding field,
        // which shows that the view on screen is the inflated binding.
        assertTrue(fragment.requireView().findViewById<ImageView>(R.id.iv_dialog_error_icon) === binding.ivDialogErrorIcon)
    }
}
