/*
 * Starts property animations on views and tracks them so they can be cancelled or report their
 * end. Each start method builds an ObjectAnimator or AnimatorSet and stores any end listener in
 * listenerPool, keyed by the animator's hash. It then attaches the shared animatorListener and
 * stores the animator in animationPool, keyed by the view's hash. When an animation ends, the
 * shared listener runs and removes the caller's listener and drops pool entries pointing at that
 * animator. cancel stops a view's pooled animator and forgets it. Neither pool uses any locking.
 */
package com.example.pklibrary.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 动画管理工具类
 */
object AnimationUtil {
    /**
     * Runs once when an animation started with it ends, and is removed from the pool right after.
     */
    interface OnAnimationEndListener {
        fun animationEnd()
    }

    /**
     * Maps a view's hashCode to its latest animator. A new animation on the same view overwrites
     * the entry without cancelling the older animator.
     */
    private val animationPool = HashMap<Int, Animator>()
    /**
     * Maps an animator's hashCode to the caller's end listener. Only animators started with a
     * non-null listener get an entry.
     */
    private val listenerPool = HashMap<Int, OnAnimationEndListener>()


    /**
     * Shared by every animator started here. Only onAnimationEnd does any work.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {
            // The lookup uses the same animator hashCode key that the start methods stored, so it
            // finds the listener given for this animator.
            val listen = listenerPool[animation.hashCode()]
            listen?.apply {
                animationEnd()
                listenerPool.remove(animation.hashCode())
            }
            // A view may map to this animator, so its entry is cleared too. This runs only for
            // animators this listener is attached to. Without it, the entry stays until cancel or replacement.
            val iterator = animationPool.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (animationPool[key] == animation) {
                    iterator.remove()
                }
            }

        }

        // Cancel needs no handling here, because Animator.cancel also delivers onAnimationEnd,
        // which clears both pools.
        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    }

    /**
     * 旋转动画
     */
    fun rotate(direction: Boolean = true, time: Long = 1000, view: View) = rotate(direction, time, view, null)

    /**
     * repeatCount -1 repeats forever, so this animation never ends by itself, and its end listener
     * runs only after cancel. direction true turns clockwise from 0 to 360 degrees, and false
     * turns the other way.
     */
    fun rotate(direction: Boolean = true, time: Long = 1000, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        val objectAnimator = if (direction) ObjectAnimator.ofFloat(view, "rotation", 0f, 360f) else ObjectAnimator.ofFloat(view, "rotation", 360f, 0f)
        objectAnimator.duration = time
        objectAnimator.repeatCount = -1
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 渐变动画
     */
    fun alpha(time: Long = 500, view: View) = alpha(time, view, null)

    /**
     * Fades the view once, from fully transparent to opaque, over time milliseconds.
     */
    fun alpha(time: Long = 500, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    fun rotateY(time: Long = 500, view: View) = rotateY(time, view, null)

    fun rotateY(time: Long = 500, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        // Flips the view about its Y axis from 180 degrees back to 0, so it starts turned half
        // round.
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotationY", 180f, 0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 左进动画
     */
    fun translateLeftToSelf(time: Long = 1000, view: View) = translateLeftToSelf(time, view, null)

    fun translateLeftToSelf(time: Long = 1000, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        // Slides in from a fixed 1000 pixels left of its laid-out place, whatever the view or
        // screen width.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -1000f, 0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 右进动画
     */
    fun translateRightToSelf(time: Long = 1000, view: View) = translateRightToSelf(time, view, null)

    fun translateRightToSelf(time: Long = 1000, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        // Slides in from a fixed 1000 pixels to the right of its laid-out place.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 1000f, 0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 上进动画
     */
    fun translateTopToSelf(time: Long = 1000, view: View) = translateTopToSelf(time, view, null)

    fun translateTopToSelf(time: Long = 1000, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        // The start offset is the view's y plus its measured height. For y 200 and height 100, it
        // starts at -300, which puts its bottom edge at the parent's top.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -(view.y + view.measuredHeight), 0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 下进动画
     */
    fun translateBottomToSelf(time: Long = 1000, view: View) = translateBottomToSelf(time, view, null)

    fun translateBottomToSelf(time: Long = 1000, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        // Mirrors translateTopToSelf with a positive offset. For y 200 and height 100, it starts
        // at +300 and ends at 0.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.y + view.measuredHeight, 0f)
        objectAnimator.duration = time
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 摇摆动画
     */
    fun shakeHorizontal(time: Long = 500, repeat: Int, view: View) = shakeHorizontal(time, repeat, view, null)

    fun shakeHorizontal(time: Long = 500, repeat: Int, view: View, onAnimationEndListener: OnAnimationEndListener?) {
        val width = if (view.layoutParams.width > 0) view.layoutParams.width else view.width
        // The amplitude is an eighth of the layout width (the measured width for wrap or match).
        // A width of 160 swings to +20 and -20.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", width / 8f, 0f, -width / 8f, 0f)
        // Each cycle gets time / repeat milliseconds, and repeatCount adds repeat cycles after the
        // first. So 500 ms with repeat 5 gives 100 ms cycles and 600 ms in all. repeat must be
        // above zero, since the division is integer division.
        objectAnimator.duration = time / repeat
        objectAnimator.repeatCount = repeat
        objectAnimator.interpolator = LinearInterpolator() //线性变化
        onAnimationEndListener?.apply {
            listenerPool[objectAnimator.hashCode()] = this
        }
        objectAnimator.addListener(animatorListener)
        animationPool[view.hashCode()] = objectAnimator
        objectAnimator.start()
    }

    /**
     * 缩放
     */
    fun scaleXAnimation(v: View) = scaleXAnimation(v, null)

    fun scaleXAnimation(v: View, onAnimationEndListener: OnAnimationEndListener?) {
        // Both axes grow together from 0, overshoot to 1.5 and settle at 1.
        val animationX = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1.5f, 1f)
        val animationY = ObjectAnimator.ofFloat(v, "scaleY", 0f, 1.5f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animationX).with(animationY)
        // On an AnimatorSet, the duration is applied to each child, so both scale animators last
        // 500 ms.
        animatorSet.duration = 500
        onAnimationEndListener?.apply {
            // The listener is keyed by the set, not its children, because the shared listener is
            // attached to the set.
            listenerPool[animatorSet.hashCode()] = this
        }
        animatorSet.addListener(animatorListener)
        animationPool[v.hashCode()] = animatorSet
        animatorSet.start()
    }

    /**
     * 取消动画
     */
    fun cancel(view: View) {
        // Only animators still in the pool are cancelled. An ended animator has already been
        // removed, and one replaced by a newer animation on the same view can no longer be reached
        // here.
        if (animationPool.containsKey(view.hashCode())) {
            // Clears any view Animation as well. Property animators are stopped by the cancel
            // below.
            view.animation = null
            animationPool[view.hashCode()]?.cancel()
            // The cancel has already triggered onAnimationEnd, which drops this entry, so this
            // removal finds nothing left in that case.
            animationPool.remove(view.hashCode())
        }
    }


}
