package com.ixtatia.mycar.screen.shared.recyclerview

import android.widget.CompoundButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton

/**
 * As the [CompoundButton] variant, for the design kit's switches and check boxes (compose views): the listener
 * lives until owner is destroyed. The kit's button is no CompoundButton, so the listener gets no button.
 */
fun MBBaseAbstractCompoundButton.setOnCheckedChangeListenerWithLifecycleOwner(
    owner: LifecycleOwner,
    onCheck: CompoundButton.OnCheckedChangeListener
) {
    setOnCheckedChangeListener(onCheck)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
            owner.lifecycle.removeObserver(this)
        }
    })
}
