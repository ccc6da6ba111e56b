// Stand-in for the device's GPU in tests under Robolectric: Robolectric's ShadowGLES20 answers a
// few GLES20 calls; this one also reports every shader compiled and every program linked (with no
// attributes or uniforms), and an empty string for glGetString, so that libgdx's SpriteBatch and
// Texture can be built.
package gpu;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class GpuGLES20Shadow extends ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Any other pname, such as GL_INFO_LOG_LENGTH, reads 0, whereas a real driver reports the
		// actual value.
		params.put(0, pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}
}
