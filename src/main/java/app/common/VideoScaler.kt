package app.common

import android.graphics.Matrix

/**
 * The transform that shows a video in a TextureView at its own aspect ratio (a TextureView
 * stretches it to the view): whole and centred (FIT) or filling the view (CROP).
 */
object VideoScaler {
    const val FIT = 0
    const val CROP = 1

    fun getScaleType(): Int = FIT

    /** The feed's name for getScaleType. */
    fun getScaleMode(): Int = getScaleType()

    fun calculateMatrix(viewWidth: Int, viewHeight: Int, videoWidth: Int, videoHeight: Int, scaleType: Int): Matrix {
        val matrix = Matrix()
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return matrix
        val sx = viewWidth.toFloat() / videoWidth
        val sy = viewHeight.toFloat() / videoHeight
        val scale = if (scaleType == CROP) maxOf(sx, sy) else minOf(sx, sy)
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f)
        return matrix
    }

    /** The feed's name for calculateMatrix. */
    fun computeMatrix(viewWidth: Int, viewHeight: Int, videoWidth: Int, videoHeight: Int, scaleMode: Int): Matrix =
        calculateMatrix(viewWidth, viewHeight, videoWidth, videoHeight, scaleMode)
}
