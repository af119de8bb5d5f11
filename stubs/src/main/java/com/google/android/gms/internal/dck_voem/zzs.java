// Stand-in: the immutable set of the digital car key library's internal package (not served).
package com.google.android.gms.internal.dck_voem;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class zzs<E> extends AbstractSet<E> {
    private zzs() {}

    public static <E> zzs<E> zzk() {
        return new zzs<>();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
