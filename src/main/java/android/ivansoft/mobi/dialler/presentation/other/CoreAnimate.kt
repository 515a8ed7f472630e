package android.ivansoft.mobi.dialler.presentation.other

import android.view.View

/**
 * Short view animations; a null view does nothing.
 */
class CoreAnimate(private val targetView: View?) {

    // A press: the view blinks.
    fun animateAlpha() {
        targetView?.apply { alpha = 0.3f }?.animate()?.alpha(1f)?.setDuration(200)?.start()
    }

    fun animateAlpha0To1() {
        targetView?.apply { alpha = 0f }?.animate()?.alpha(1f)?.setDuration(400)?.start()
    }

    // An error: the view slides in from the side to draw the eye.
    fun animateSpeedWay() {
        targetView?.apply { translationX = -40f }?.animate()?.translationX(0f)?.setDuration(300)?.start()
    }

    // The incoming call's circle grows from nothing while it fades out.
    fun fromZeroToBig() {
        targetView?.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 1f
        }?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(0f)?.setDuration(2500)?.start()
    }
}
