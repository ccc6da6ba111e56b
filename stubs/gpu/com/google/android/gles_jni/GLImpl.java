// Stand-in for the device's GL (Android's com.google.android.gles_jni.GLImpl), for tests under
// Robolectric only: an empty GL, so that no native call is made when a GLSurfaceView is built.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Implements only GL, none of the GL10 or GL11 methods of Android's GLImpl.
 */
public class GLImpl implements GL {
}
