package com.fennevia.myai_sdk_kotlin;

public final class R {
    private R() {
    }
}
