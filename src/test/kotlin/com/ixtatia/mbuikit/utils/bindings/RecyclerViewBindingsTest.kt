/*
 * Checks the binding functions setItems and setListItems: each picks an adapter class from the
 * kind of list it receives and installs it on a RecyclerView or a ViewPager2. A second setItems
 * with the same kind of list keeps the installed adapter and gives it the new items. An
 * ObservableArrayList gets an adapter that follows later changes to the list. Row uses the dialog
 * layout only as a layout id that exists.
 */
package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MBListAdapter
import com.ixtatia.mbuikit.components.recyclerview.MBLiveRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MBObservableRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewBindingsTest {

    /**
     * layoutRes also serves as the view type, as getItemViewType(0) shows below; BR.item is the
     * binding variable the row is set into.
     */
    private class Row(override val layoutRes: Int = R.layout.fragment_mb_dialog) : MBBaseRecyclerItem() {
        override val modelId = BR.item
    }

    @Test
    fun eachBindingFillsItsKindOfAdapterAndKeepsIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val recycler = RecyclerView(context)

        // The first call also installs a LinearLayoutManager on the new RecyclerView.
        setItems(recycler, MutableLiveArrayList(listOf(Row(), Row())))
        val live = recycler.adapter
        assertTrue(live is MBLiveRecyclerAdapter<*>)
        assertTrue(recycler.layoutManager is LinearLayoutManager)
        // The same adapter instance stays in place, and its count drops to the new list's 1 item.
        setItems(recycler, MutableLiveArrayList(listOf(Row())))
        assertSame(live, recycler.adapter)
        assertEquals(1, live!!.itemCount)
        assertEquals(R.layout.fragment_mb_dialog, live.getItemViewType(0))

        val observed = ObservableArrayList<Row>().apply { add(Row()) }
        setItems(recycler, observed)
        assertTrue(recycler.adapter is MBObservableRecyclerAdapter<*>)
        // Adding two rows after binding brings the count from 1 to 3 with no further setItems
        // call.
        observed.addAll(listOf(Row(), Row()))
        assertEquals(3, recycler.adapter!!.itemCount)

        // setListItems replaces the adapter with an MBListAdapter, holding both items.
        setListItems(recycler, MutableLiveArrayList(listOf(Row(), Row())))
        assertTrue(recycler.adapter is MBListAdapter<*>)
        assertEquals(2, recycler.adapter!!.itemCount)

        val pager = ViewPager2(context)
        // ViewPager2 gets the same live adapter type as the RecyclerView did, with all three rows.
        setItems(pager, MutableLiveArrayList(listOf(Row(), Row(), Row())))
        assertTrue(pager.adapter is MBLiveRecyclerAdapter<*>)
        assertEquals(3, pager.adapter!!.itemCount)
    }
}
