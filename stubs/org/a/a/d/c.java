// Stands in for org.a.a.d.c, the obfuscated AndroidAnnotations view.OnViewChangedNotifier; shares the real notifier's state.
package org.a.a.d;

import org.androidannotations.api.view.OnViewChangedNotifier;

public class c extends OnViewChangedNotifier {

    /** replaceNotifier: sets the current notifier and returns the one it replaces. */
    public static c a(c notifier) {
        OnViewChangedNotifier previous = replaceNotifier(notifier instanceof Held ? ((Held) notifier).held : notifier);
        if (previous == null || previous instanceof c) {
            return (c) previous;
        }
        return new Held(previous);
    }

    /** registerOnViewChangedListener */
    public static void a(b listener) {
        registerOnViewChangedListener(listener);
    }

    /** notifyViewChanged */
    public void a(a_2 hasViews) {
        notifyViewChanged(hasViews);
    }

    /** A notifier set under the real name, handed back by a(c) so that it can be put back. */
    private static final class Held extends c {
        final OnViewChangedNotifier held;

        Held(OnViewChangedNotifier held) {
            this.held = held;
        }

        @Override
        public void notifyViewChanged(org.androidannotations.api.view.HasViews hasViews) {
            held.notifyViewChanged(hasViews);
        }
    }
}
