package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Use this to bind custom view elements to your view, e.g. via RecyclerView Adapter.
 *
 * [DynamicRecyclerListAdapter] caches one binder per layout resource.
 */
abstract class DynamicViewBinder<T: DynamicRecyclerItem> : BaseObservable(), ViewBindingHolder {

    /**
     * Binds the view with a lifecycle owner.
     *
     * @param view The view.
     * @param item The item.
     * @param owner The lifecycle owner.
     */
    abstract fun bindView(view: View, item: T, owner: LifecycleOwner)

    /**
     * Observes with owner, normally the view holder, so the observer is removed when that holder
     * is recycled.
     */
    protected inline fun <D> LiveData<D>.observeWithView(view: View, owner: LifecycleOwner, crossinline block: (view: View, data: D) -> Unit) {
        observe(owner) {
            block(view, it)
        }
    }
}
