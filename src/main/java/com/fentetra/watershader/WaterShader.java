/*
 * Drawer that renders the background sprite with a vertex shader that shifts texture coordinates
 * by ripples around recent touches. A static Touches stack, seeded with 20 entries at class load
 * and fed by WaterEffectOnTouchBehaviour, is flattened on each draw into a 100-float uniform with
 * five values per touch. Draw and the touch handler both lock on that stack. setWaterPoints
 * compiles a program that sums the waves of the newest N touches, and init tries smaller N until
 * one compiles.
 */
package com.fentetra.watershader;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Stack;

public class WaterShader implements IDrawer {

    /**
     * Sets the size of the uTouch uniform array (5 floats per touch) and the number of touches
     * uploaded; the stack must hold at least this many entries.
     */
    protected static final int MAX_WATER_POINTS_AMOUNT = 20;
    /**
     * Number of touches the current program sums; recorded only when makeProgram returns without
     * throwing.
     */
    private int waterPointsCount;

    public static class Touches {
        public Stack<Touch> touches = new Stack<>();

        /**
         * Packs touches 0..19, newest first, as x, y, age in seconds capped at 30, age * 10 as the
         * wave phase, and 0.06 + age / 4.95 as the front radius. Example: a touch 2 s old gives 2,
         * 20 and about 0.464.
         */
        public float[] toFloatArray() {

            long curTime = System.currentTimeMillis();
            float[] result = new float[5 * MAX_WATER_POINTS_AMOUNT];

            for (int i = 0; i < MAX_WATER_POINTS_AMOUNT; i++) {
                // Reads by index, so fewer than 20 entries would throw; the static seed and the
                // add-then-pop in the touch handler keep exactly 20.
                Touch touch = touches.get(i);

                float time = (curTime - touch.touchTime) / 1000f;
                // The cap keeps old touches' values bounded; at 30 s, pow(1 + t, -4) in the shader
                // already makes their wave tiny.
                time = time > 30 ? 30 : time;

                result[i * 5 + 0] = touch.x;
                result[i * 5 + 1] = touch.y;
                result[i * 5 + 2] = time;
                result[i * 5 + 3] = time * 10;
                result[i * 5 + 4] = 0.06f + time / 4.95f;
            }
            return result;
        }
    }

    private int mProgram;
    private final int mAPosition;
    private final int mATextureCoords;
    private int mMVPMatrixHandle;
    /**
     * Scales every wave in the shader; written by the wave power setting.
     */
    public static float WAVE_POWER = 0.5f;
    /**
     * Shared by draw and the touch handler, which both synchronize on this object before reading
     * or changing it.
     */
    public static Touches touches;

    private int mTextureHandle;

    static {
        // Seeds twenty entries at fixed points so the stack has the size toFloatArray needs before
        // any touch; they share the load time, so they start as fresh ripples that fade.
        touches = new Touches();
        touches.touches.add(new Touch(0.5f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.25f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.25f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.25f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.25f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.25f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.25f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.25f, 0.5f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.25f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
        touches.touches.add(new Touch(0.5f, 0.0f, System.currentTimeMillis()));
    }

    private int mUWavePower;
    private int mUTouch;

    public WaterShader() {
        // makeProgram binds "a_position" and "a_textureCoord" to 0 and 1, in that order.
        mAPosition = 0;
        mATextureCoords = 1;
    }

    @Override
    public void draw(SceneObject sceneObject) {
        // Expects a Sprite, whose texture is bound below, and a model with tightly packed xyz
        // vertices and uv texture coordinates.
        Model model = sceneObject.getModel();

        float[] modelMatrix = sceneObject.getModelMatrix();
        float[] projectionMatrix = sceneObject.getScene().getProjectionMatrix();
        float[] viewMatrix = sceneObject.getScene().getViewMatrix();

        float[] finalMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, viewMatrix, projectionMatrix);

        GLES20.glUseProgram(mProgram);

        /* Prepare the model's data  */
        GLES20.glEnableVertexAttribArray(mAPosition);
        // Stride is 3 * 4 bytes for three floats per vertex; the texture coordinates below use 2 *
        // 4.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());

        /* uniforms */
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, finalMatrix, 0);

        // The sprite's texture goes to unit 0, and the sampler uniform is then pointed at that
        // unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) sceneObject).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // The lock stops the touch handler from changing the stack while it is flattened.
        synchronized (touches) {
            // All 100 floats are uploaded even when the program sums fewer touches; the shader
            // never reads the extra entries.
            GLES20.glUniform1fv(mUTouch, MAX_WATER_POINTS_AMOUNT * 5, touches.toFloatArray(), 0);
        }
        GLES20.glUniform1f(mUWavePower, WAVE_POWER);

        // Draws trianglesCount * 3 vertices as an unindexed triangle list.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }

    /**
     * Maps a_position from -1..1 to 0..1 (y flipped, as in the touch mapping) and sums the wave
     * offsets of touch 0 and the {input} lines into the texture coordinate. Inside the front
     * radius an offset scales with 1 - 3 * len; beyond it the -30 power makes it fall off almost
     * at once. The (1 + t)^-4 factor fades each ripple with age.
     */
    private static final String shaderVertex =
            "precision highp float;\n" +
                    "\n" +
                    "attribute vec4 a_position;\n" +
                    "attribute vec2 a_textureCoord;\n" +
                    "uniform mat4 u_MVP_Matrix;\n" +
                    "varying vec2 v_textureCoord;\n" +
                    "\n" +
                    "uniform float uTouch[" + MAX_WATER_POINTS_AMOUNT * 5 + "];\n" +
                    "uniform float u_wavePower;\n" +
                    "\n" +
                    "\n" +
                    "vec2 wave(float x, float y, float t, float t10, float tlength) {\n" +
                    "  vec2 pos2 = vec2(x, y);\n" +
                    "  float len = length(pos2);\n" +
                    "  float wave = (sin(50.26 * len - t10) * 5.0 + 1.0) * pow(1.0+t, -4.0) * u_wavePower;\n" +
                    "  if (len>tlength) {\n" +
                    "    return wave * pos2 * pow ((len-tlength)*2.0+1.02, -30.0);\n" +
                    "  } else {\n" +
                    "  \treturn wave * pos2 * (1.0-len*3.0);\n" +
                    "  }\n" +
                    "}\n" +
                    "\n" +
                    "void main() {\n" +
                    "    float x = (a_position.x+1.0)/2.0;\n" +
                    "    float y = (1.0-a_position.y)/2.0;\n" +
                    "\tvec2 texCoord = wave(x-uTouch[0], y-uTouch[1], uTouch[2],uTouch[3], uTouch[4]);\n" +
                    "{input}" +
                    "    v_textureCoord = a_textureCoord + texCoord;\n" +
                    "    gl_Position = u_MVP_Matrix * a_position;\n" +
                    "}";

    /**
     * Samples the sprite texture at the shifted coordinate, with no other shading.
     */
    private final static String shaderFragment =
            "precision mediump float;\n" +
                    "\n" +
                    "varying vec2 v_textureCoord;\n" +
                    "uniform sampler2D texture;\n" +
                    "\n" +
                    "void main(void) {       \n" +
                    "  gl_FragColor = vec4(texture2D(texture, v_textureCoord.xy));\n" +
                    "}";

    /**
     * Tries 15, 10, 8 and then 5 points (integer division, e.g. 20 / 4 * 3 = 15), keeping the
     * first program that compiles; if all fail, mProgram stays as it was.
     */
    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
        if (setWaterPoints(MAX_WATER_POINTS_AMOUNT / 4 * 3)) return;
        if (setWaterPoints(MAX_WATER_POINTS_AMOUNT / 2)) return;
        if (setWaterPoints(MAX_WATER_POINTS_AMOUNT / 5 * 2)) return;
        if (setWaterPoints(MAX_WATER_POINTS_AMOUNT / 4)) return;
    }

    /**
     * Compiles first and deletes the old program only on success, so a failed compile leaves the
     * current program and its handles in use; the handles are queried again because they belong to
     * the new program.
     */
    public boolean setWaterPoints(int pointsAmount) {
        int newProgram = compileProgram(pointsAmount);

        if (newProgram < 0) {
            return false;
        }

        // mProgram is 0 before the first successful compile, so there is nothing to delete then.
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
        }

        mProgram = newProgram;
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");

        mUWavePower = GLES20.glGetUniformLocation(mProgram, "u_wavePower");
        mUTouch = GLES20.glGetUniformLocation(mProgram, "uTouch");

        return true;
    }

    protected int compileProgram(int waterPointsCount) {
        StringBuilder str = new StringBuilder();

        // Touch 0 is already in the template, so the loop adds touches 1 to count - 1. Example:
        // count 3 appends two calls reading uTouch[5..9] and uTouch[10..14].
        for (int i = 1; i < waterPointsCount; i++) {
            int index = i * 5;
            str.append("texCoord += wave(x-uTouch[" + (index + 0) + "], y-uTouch[" + (index + 1) + "], uTouch[" + (index + 2) + "],uTouch[" + (index + 3) + "], uTouch[" + (index + 4) + "]);");
        }
        int program = -1;

        // Any exception from makeProgram is swallowed, and -1 is returned, which setWaterPoints
        // treats as failure.
        try {
            program = GLESUitls.makeProgram(shaderVertex.replace("{input}", str.toString()),
                    shaderFragment, new String[]{"a_position", "a_textureCoord"});
            this.waterPointsCount = waterPointsCount;
        } catch (Exception ex) {

        }

        return program;
    }

    public int getWaterPointsCount() {
        return waterPointsCount;
    }

    /**
     * A touch position in 0..1 texture space with its time in milliseconds from
     * System.currentTimeMillis.
     */
    public static class Touch {
        public float x;
        public float y;
        public long touchTime;

        public Touch(float x, float y, long touchTime) {
            this.x = x;
            this.y = y;
            this.touchTime = touchTime;
        }
    }
}
