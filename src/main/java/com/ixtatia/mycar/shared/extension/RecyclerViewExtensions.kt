package com.ixtatia.mycar.shared.extension

import androidx.recyclerview.widget.RecyclerView

/** True when the content is taller than the list, so it can be scrolled up or down. */
fun RecyclerView.canScroll(): Boolean = canScrollVertically(1) || canScrollVertically(-1)
