/*
 * Adapts a framework Animator to the SupportAnimator API while holding it only through a weak
 * reference, so this wrapper never keeps the animator alive. Each operation reads the referent
 * afresh and does nothing, or reports false or null, once it has been collected. The
 * SupportAnimatorListener goes to the superclass constructor, while addListener bridges per-event
 * callbacks onto the animator itself.
 */
package io.quamedor.supportanimator.animator;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import io.quamedor.supportanimator.listener.SupportAnimatorListener;

import java.lang.ref.WeakReference;

@TargetApi(11)
public class LollipopSupportAnimator extends SupportAnimator {
    /**
     * Weak so the wrapper does not extend the animator's lifetime; every method must therefore
     * handle a null referent.
     */
    WeakReference<Animator> mAnimator;

    public LollipopSupportAnimator(Animator animator, SupportAnimatorListener listener) {
        super(listener);
        mAnimator = new WeakReference<>(animator);
    }

    /**
     * Replaces the reference, so later calls act only on the new animator and the previous one
     * receives no further calls from here.
     */
    public void setAnimator(Animator animator) {
        mAnimator = new WeakReference<>(animator);
    }

    @Override
    public Object get() {
        // Returns null once the animator has been collected, so callers must check before casting
        // or using it.
        return mAnimator.get();
    }

    @Override
    public void start() {
        // The referent is read into a local once, so the null check and the call act on the same
        // object even if collection clears the reference in between.
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void setDuration(int duration) {
        Animator animator = mAnimator.get();
        if (animator != null) {
            // The int is widened to the long that Animator.setDuration takes, in milliseconds.
            animator.setDuration(duration);
        }
    }

    @Override
    public void setInterpolator(Interpolator value) {
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setInterpolator(value);
        }
    }

    /**
     * Each call registers a new adapter, so calling this twice delivers every event twice; a null
     * listener registers nothing.
     */
    @Override
    public void addListener(final AnimatorListener listener) {
        final Animator animator = mAnimator.get();
        if (animator == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        // The adapter drops the Animator argument because the supplied listener's callbacks take
        // none.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    @Override
    public boolean isRunning() {
        Animator animator = mAnimator.get();
        // False both when the animator has been collected and when it exists but is not running.
        return animator != null && animator.isRunning();
    }

    @Override
    public void cancel() {
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void end() {
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public void setupStartValues() {
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setupStartValues();
        }
    }

    @Override
    public void setupEndValues() {
        Animator animator = mAnimator.get();
        if (animator != null) {
            animator.setupEndValues();
        }
    }

    @Override
    public boolean isNativeAnimator() {
        // True marks this wrapper as backed by the framework animator rather than another
        // implementation.
        return true;
    }

    @Override
    public void setRepeat(int value) {

    }
}
