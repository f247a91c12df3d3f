// Stands in for org.a.a.c_2, the obfuscated AndroidAnnotations BackgroundExecutor.Task: a() is execute.
package org.a.a;

import org.androidannotations.api.BackgroundExecutor;

public abstract class c_2 extends BackgroundExecutor.Task {

    public c_2(String id, int delay, String serial) {
        super(id, delay, serial);
    }

    /** execute */
    public abstract void a();

    @Override
    public void execute() {
        a();
    }
}
