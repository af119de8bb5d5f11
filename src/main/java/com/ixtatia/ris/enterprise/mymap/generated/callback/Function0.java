/*
 * Wraps a no-argument function around a shared listener. Each instance keeps a numeric id and
 * passes it on invoke, so one listener can tell its callbacks apart.
 */
package com.ixtatia.ris.enterprise.mymap.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0  {
    public final Listener listener;
    public final int callbackId;
    public Function0(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public Unit invoke() {
        return this.listener._internalCallbackInvoke(this.callbackId);
    }

    public interface Listener {
        Unit _internalCallbackInvoke(int sourceId );
    }
}
