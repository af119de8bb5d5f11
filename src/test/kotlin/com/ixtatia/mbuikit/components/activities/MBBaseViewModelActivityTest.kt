/*
 * Drives the kit's base view-model activity through a sample subclass and checks that the binding,
 * the model and the lifecycle owner are wired together, and that later LiveData changes reach the
 * views. SampleDialogActivity supplies the hooks the base class calls: a model factory, the layout
 * resource, the binding variable id and a callback once the binding exists, where it sets two
 * SampleButton entries. The test builds the activity with Robolectric and drains the main looper
 * so pending binding work runs. It then checks the first state, changes three LiveData values,
 * drains again and checks the second state.
 */
package com.ixtatia.mbuikit.components.activities

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.LinearLayout

/**
 * A screen built on the kit's activity, as the app's screens are: the kit's dialog layout bound to
 * its dialog model. tools/start.sh starts it too.
 */
class SampleDialogActivity : MBBaseViewModelActivity<FragmentMbDialogBinding, MBGenericDialogViewModel>() {

    /**
     * The factory ignores modelClass and always returns a dialog model with a fixed title and
     * message; the unchecked cast holds only because it is asked for MBGenericDialogViewModel.
     * ViewModelProvider keeps the result in the activity's ViewModelStore, so a later lookup with
     * the same class returns that instance without calling create again.
     */
    override fun createViewModel(): MBGenericDialogViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                MBGenericDialogViewModel("Title of the dialog", "Message of the dialog") as T
        })[MBGenericDialogViewModel::class.java]

    override fun getLayoutRes() = R.layout.fragment_mb_dialog

    /**
     * The base class sets the model into the binding variable with this id; the test reads it back
     * as binding.model and expects the very same instance.
     */
    override fun getModelId() = BR.model

    /**
     * The two buttons set here are the ones the test later finds in viewButtons, in this order, so
     * child index 1 is "OK".
     */
    override fun onBindingCreated(binding: FragmentMbDialogBinding) {
        viewModel.buttons.value = arrayListOf(SampleButton("Cancel"), SampleButton("OK"))
    }
}

/**
 * The button has no click action, so the test sees a tap only through the model's clickedButton.
 */
class SampleButton(override val label: String) : DialogClickable<Unit> {
    override val purpose = ClickablePurpose.POSITIVE
    override val style = DialogButtonStyle.PRIMARY
    override val dismissOnClick = true
    override val clickAction: ((Unit) -> Unit)? = null
}

@RunWith(RobolectricTestRunner::class)
class MBBaseViewModelActivityTest {

    @Test
    fun bindsLayoutAndViewModelAndFollowsItsLiveData() {
        val activity = Robolectric.buildActivity(SampleDialogActivity::class.java).setup().get()
        val binding = activity.binding
        // Drains queued main-thread work so the binding's pending view updates have run before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Checks the concrete generated class, since the base class inflates the binding from
        // getLayoutRes.
        assertTrue(binding is FragmentMbDialogBindingImpl)
        assertSame(activity.viewModel, binding.model)
        assertSame(activity, binding.lifecycleOwner)
        assertEquals("Title of the dialog", binding.tvTitle.text.toString())
        assertEquals("Message of the dialog", binding.tvMessage.text.toString())
        // Content that fits: dividers (the top one under the title), no shadows.
        assertEquals(View.VISIBLE, binding.viewDividerTop.visibility)
        assertEquals(View.VISIBLE, binding.viewDividerBottom.visibility)
        assertEquals(View.GONE, binding.viewShadowTop.visibility)
        // The buttons set in onBindingCreated, side by side; a tap reaches the model.
        assertEquals(2, binding.viewButtons.childCount)
        assertEquals(LinearLayout.HORIZONTAL, binding.viewButtons.orientation)
        binding.viewButtons.getChildAt(1).performClick()
        assertEquals("OK", activity.viewModel.clickedButton.value?.label)

        // Three LiveData changes are followed by a single idle; the views are read only after the
        // looper has been drained.
        activity.viewModel.isScrollable.value = true
        activity.viewModel.titleVisible.value = false
        activity.viewModel.buttonOrientation.value = DialogButtonOrientation.VERTICAL
        shadowOf(Looper.getMainLooper()).idle()

        // isScrollable true flips the first state: the shadows show and both dividers hide, while
        // titleVisible false hides the title.
        assertEquals(View.VISIBLE, binding.viewShadowTop.visibility)
        assertEquals(View.VISIBLE, binding.viewShadowBottom.visibility)
        assertEquals(View.GONE, binding.viewDividerTop.visibility)
        assertEquals(View.GONE, binding.viewDividerBottom.visibility)
        assertEquals(View.GONE, binding.tvTitle.visibility)
        assertEquals(LinearLayout.VERTICAL, binding.viewButtons.orientation)
    }
}
