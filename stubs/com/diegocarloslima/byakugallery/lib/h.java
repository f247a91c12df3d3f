// Stands in for com.diegocarloslima.byakugallery.lib.h, the obfuscated ByakuGallery TileBitmapDrawable.OnInitializeListener: a() done, a(e) error, b() cancelled.
package com.diegocarloslima.byakugallery.lib;

public interface h {

    void a();

    void a(Exception exception);

    void b();
}
