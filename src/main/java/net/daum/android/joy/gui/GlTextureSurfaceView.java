/*
 * Surface view whose only job is to read the OpenGL maximum texture size once its surface exists
 * and store it through the start activity's appTracker. The constructor registers the view as its
 * own holder callback, so surfaceCreated runs queryTextureSize when the surface is created after
 * the view is attached; the other two callbacks do nothing.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

class GlTextureSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    final StartActivity activity;

    public GlTextureSurfaceView(StartActivity startActivity, Context context) {
        super(context);
        activity = startActivity;
        getHolder().addCallback(this);
    }

    private void queryTextureSize() {
        // Reads the limit from whatever EGL context is current on the calling thread, through its
        // GL10 interface.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext context = egl.eglGetCurrentContext();
        GL10 gl10 = (GL10) context.getGL();
        // A one-slot buffer; get() reads slot 0, and that value is handed to
        // appTracker.setMaxTextureSize.
        IntBuffer intBuffer = IntBuffer.allocate(1);
        gl10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, intBuffer);
        int textureSize = intBuffer.get();
        activity.appTracker.setMaxTextureSize(textureSize);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        queryTextureSize();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }
}
