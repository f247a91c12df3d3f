// Stands in for org.a.a.a.c, the obfuscated AndroidAnnotations builder.FragmentBuilder with one type argument: a is the arguments bundle.
package org.a.a.a;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

public abstract class c<I extends c<I>> extends FragmentBuilder<I, Object> {

    /** The arguments bundle (the real builder's args). */
    protected Bundle a;

    public c() {
        a = args;
    }
}
