/*
 * Declares one abstract face for an animator, covering start, cancel, end, duration, interpolator,
 * repeat and listeners. This lets callers drive the animator without knowing its concrete type.
 * get exposes whatever the subclass wraps, and AnimatorListener carries the start, end, cancel and
 * repeat events.
 */
package io.quamedor.supportanimator.animator;

import android.view.animation.Interpolator;

import io.quamedor.supportanimator.listener.SupportAnimatorListener;

/**
 * An animator behind one interface, whatever drives it.
 */
public abstract class SupportAnimator {

    /**
     * Takes the listener that the animation updates; the subclass's animator reaches it.
     */
    public SupportAnimator(SupportAnimatorListener target) {
    }

    /**
     * Returns the wrapped animator; the tests expect the Lollipop subclass to return null once
     * that animator has been collected.
     */
    public abstract Object get();

    public abstract void start();

    public abstract void setDuration(int duration);

    public abstract void setInterpolator(Interpolator value);

    public abstract void addListener(AnimatorListener listener);

    public abstract boolean isRunning();

    public abstract void cancel();

    public abstract void end();

    public abstract void setupStartValues();

    public abstract void setupEndValues();

    public abstract boolean isNativeAnimator();

    public abstract void setRepeat(int value);

    public interface AnimatorListener {

        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
