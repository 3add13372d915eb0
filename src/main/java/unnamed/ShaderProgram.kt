/*
 * Holds shader settings and a full-screen quad for GL drawing. The constructor fixes the sources,
 * a random seed, and constant strength and scale, then fills a direct, native-order float buffer
 * with the four corners of clip space. setFragmentShaderName raises the volatile dirty flag only
 * on a real name change. loadShaderSource reads a shader file from the app's assets as UTF-8 text.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class ShaderProgram {

    @JvmField
    var resolution = GlProgram(-1, -1)

    @JvmField
    val vertexSource: String
    @JvmField
    val fragmentSource: String
    @JvmField
    val seed: Float
    @JvmField
    val strength: Float
    @JvmField
    var mouseX: Float = 0f
    @JvmField
    var mouseY: Float = 0f
    @JvmField
    val scale: Float
    @JvmField
    val dissipationValues = floatArrayOf(0.01f, 0.03f, 0.08f)
    @JvmField
    val mixValues = floatArrayOf(0.3f, 0.75f, 1.0f)
    @JvmField
    var startTime: Long = 0

    @JvmField
    var fragmentShaderName: String = "fluid1.frag"

    /**
     * Volatile, so a write on one thread is visible to a reader on another. In this class it is
     * only ever set to true.
     */
    @Volatile
    @JvmField
    var dirty: Boolean = false

    @JvmField
    var context: Context? = null

    @JvmField
    val vertexBuffer: FloatBuffer

    constructor(vertexSource: String, fragmentSource: String) {
        this.vertexSource = vertexSource
        this.fragmentSource = fragmentSource
        // Each instance draws its own seed in the range [0, 1000).
        this.seed = (Math.random() * 1000).toFloat()
        this.strength = 0.8f
        this.scale = 1.5f
        this.fragmentShaderName = "fluid1.frag"
        
        val vertices = floatArrayOf(
            -1f, -1f, 0f,
             1f, -1f, 0f,
            -1f,  1f, 0f,
             1f,  1f, 0f
        )

        val texCoords = floatArrayOf(
            0f, 1f, 0f,
            1f, 1f, 0f,
            0f, 0f, 0f,
            1f, 0f, 0f
        )

        GlUtil.createFloatBuffer(vertices)
        GlUtil.createFloatBuffer(texCoords)
        
        val vertexCoords = floatArrayOf(
            -1f, -1f,
             1f, -1f,
            -1f,  1f,
             1f,  1f
        )
        // Four bytes per float: 8 floats need 32 bytes. Native byte order matches what the
        // platform's GL reads.
        val bb = ByteBuffer.allocateDirect(vertexCoords.size * 4)
        bb.order(ByteOrder.nativeOrder())
        vertexBuffer = bb.asFloatBuffer()
        vertexBuffer.put(vertexCoords)
        // Rewinding after put makes reads start from the first coordinate instead of the end.
        vertexBuffer.position(0)
    }

    constructor() : this("", "")

    fun setFragmentShaderName(name: String) {
        // Passing the current name leaves dirty untouched.
        if (name != fragmentShaderName) {
            fragmentShaderName = name
            dirty = true
        }
    }

    companion object {
        @JvmStatic
        fun loadShaderSource(context: Context, fileName: String): String? {
            return try {
                val sb = StringBuilder()
                val inputStream = context.assets.open(fileName)
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                var line: String? = null
                var hasVersion = false

                while (reader.readLine().also { line = it } != null) {
                    val trimmedLine = line?.trim()
                    // A line counts as a version line if it starts with "#version" after trimming,
                    // wherever it appears in the file.
                    if (trimmedLine?.startsWith("#version") == true) {
                        hasVersion = true
                    }
                    sb.append(line).append("\n")
                }

                reader.close()

                // Only .frag files without a version line get a default float precision line
                // prepended; vertex files and versioned shaders are returned as read.
                if (!hasVersion && fileName.endsWith(".frag")) {
                    "precision mediump float;\n" + sb.toString()
                } else {
                    sb.toString()
                }
            } catch (e: Exception) {
                Log.e("ShaderProgram", "加载 shader 失败: $fileName", e)
                null
            }
        }
    }
}
