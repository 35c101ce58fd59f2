/*
 * Declares five animation callbacks and nests adapters that forward animator events to a listener
 * held through a weak reference. FinishedGingerbread serves the nineoldandroids Animator and
 * FinishedLollipop the framework Animator; both expose an IRunningHandler flag that is set on
 * start. FinishedIceCreamSandwich and its JellyBeanMr2 subclass also switch a View listener's
 * layer type for the duration of the animation and restore it on end or cancel. Nested classes of
 * an interface are implicitly public and static, so callers can create them without a listener
 * instance.
 */
package io.quamedor.supportanimator.listener;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;

import java.lang.ref.WeakReference;

public interface SupportAnimatorListener {

    void onSupportAnimationStart();

    void onSupportAnimationEnd();

    void onSupportAnimationCancel();

    void onSupportAnimationUpdate();

    void onSupportAnimationAttach();

    /**
     * Bridges nineoldandroids animator events to a weakly held listener. The running flag is set
     * on start and stays true after end or cancel. Each callback is skipped once the listener has
     * been collected.
     */
    class FinishedGingerbread implements com.nineoldandroids.animation.Animator.AnimatorListener, IRunningHandler {
        /**
         * Weak so an adapter registered on an animator does not keep the listener, often a View,
         * alive.
         */
        WeakReference<SupportAnimatorListener> mReference;

        boolean isRunning = false;

        public FinishedGingerbread(SupportAnimatorListener animatorListener) {
            mReference = new WeakReference<>(animatorListener);
        }

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationStart();
            // The flag is set after the listener's start callback, so isRunning() still returns
            // false while onSupportAnimationStart runs.
            isRunning = true;
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationEnd();
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationCancel();
        }

        @Override
        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

        }

        @Override
        public boolean isRunning() {
            return isRunning;
        }
    }

    /**
     * Puts the view on mFeaturedLayerType while animating and restores the layer type captured at
     * construction afterwards; a listener that is no View keeps no layer type.
     */
    @TargetApi(11)
    class FinishedIceCreamSandwich extends FinishedGingerbread {

        /**
         * Captured once in the constructor, so if the view's layer type changes before the
         * animation starts, end and cancel still restore the construction-time value.
         */
        int mLayerType;
        int mFeaturedLayerType;

        public FinishedIceCreamSandwich(SupportAnimatorListener animatorListener) {
            super(animatorListener);
            if (animatorListener instanceof View) {
                mLayerType = ((View) animatorListener).getLayerType();
            }
            // Software by default; a subclass changes it by assigning after this constructor
            // returns.
            mFeaturedLayerType = View.LAYER_TYPE_SOFTWARE;
        }

        @Override
        public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            // The layer type is restored before the listener is notified, so its cancel callback
            // already sees the original layer type.
            if (mReference.get() instanceof View)
                ((View) mReference.get()).setLayerType(mLayerType, null);
            super.onAnimationCancel(animation);
        }

        @Override
        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            // The layer type is switched before the listener is notified, so its start callback
            // already sees the featured layer type.
            if (mReference.get() instanceof View)
                ((View) mReference.get()).setLayerType(mFeaturedLayerType, null);
            super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
            if (mReference.get() instanceof View)
                ((View) mReference.get()).setLayerType(mLayerType, null);
            super.onAnimationEnd(animation);
        }
    }

    /**
     * Identical to FinishedIceCreamSandwich except that the view is put on a hardware layer while
     * animating.
     */
    class AnimatorFinishedJellyBeanMr2 extends FinishedIceCreamSandwich {

        @TargetApi(11)
        public AnimatorFinishedJellyBeanMr2(SupportAnimatorListener animatorListener) {
            super(animatorListener);
            // Must follow super(), because the parent constructor sets the software layer type and
            // would otherwise overwrite this value.
            this.mFeaturedLayerType = View.LAYER_TYPE_HARDWARE;
        }
    }

    /**
     * Mirrors FinishedGingerbread for the framework Animator, with the same weak listener and
     * running flag and no layer-type switching.
     */
    @TargetApi(11)
    class FinishedLollipop implements android.animation.Animator.AnimatorListener, IRunningHandler {
        WeakReference<SupportAnimatorListener> mReference;

        boolean isRunning = false;

        public FinishedLollipop(SupportAnimatorListener animatorListener) {
            mReference = new WeakReference<>(animatorListener);
        }

        @Override
        public void onAnimationStart(android.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationStart();
            isRunning = true;
        }

        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationEnd();
        }

        @Override
        public void onAnimationCancel(android.animation.Animator animation) {
            if (mReference.get() != null)
                mReference.get().onSupportAnimationCancel();
        }

        @Override
        public void onAnimationRepeat(android.animation.Animator animation) {

        }

        @Override
        public boolean isRunning() {
            return isRunning;
        }
    }
}
