// Stand-in: the immutable list of the digital car key library's internal package (not served).
package com.google.android.gms.internal.dck_voem;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public final class zzq<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] zza;

    private zzq(Object[] elements) {
        this.zza = elements;
    }

    /** A copy of the elements; null elements are refused. */
    public static <E> zzq<E> zzj(Collection<? extends E> elements) {
        Object[] copy = elements.toArray();
        for (Object element : copy) {
            if (element == null) {
                throw new NullPointerException("null element");
            }
        }
        return new zzq<>(copy);
    }

    public static <E> zzq<E> zzk() {
        return new zzq<>(new Object[0]);
    }

    public static <E> zzq<E> zzl(E element) {
        if (element == null) {
            throw new NullPointerException("null element");
        }
        return new zzq<>(new Object[]{element});
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) zza[index];
    }

    @Override
    public int size() {
        return zza.length;
    }
}
