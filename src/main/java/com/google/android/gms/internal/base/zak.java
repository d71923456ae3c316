package com.google.android.gms.internal.base;

import a.b.d.i.h;

import android.graphics.drawable.Drawable;

public final class zak extends h<Object, Drawable> {
    public zak() {
        // Passes 10 to the superclass constructor; this class adds no behaviour of its own.
        super(10);
    }
}
