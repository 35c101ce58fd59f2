/*
 * Draws a pulsing loading indicator. startAnimation builds an endlessly repeating ObjectAnimator
 * whose property forwards each frame to onSupportAnimationUpdate through a FinishedLollipop
 * handler. That handler is also a listener on the animator, and the test shows it drops frames
 * until the animation has started. Each update copies the animator's fraction into progress and
 * requests a redraw, and onDraw turns progress into the circle's radius and alpha. pauseAnimation
 * cancels through the SupportAnimator wrapper, which works only after startAnimation has set it.
 */
package io.quamedor.fabloading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.quamedor.supportanimator.animator.LollipopSupportAnimator;
import io.quamedor.supportanimator.animator.SupportAnimator;
import io.quamedor.supportanimator.listener.SupportAnimatorListener;
import io.quamedor.supportanimator.property.LollipopFloatProperty;

/**
 * Loading indicator: a circle that grows from the centre and fades, over and over, from
 * startAnimation() until pauseAnimation().
 */
public class LoadingView extends View implements SupportAnimatorListener {

    /**
     * Length of one round in milliseconds; each round takes progress from 0 to 1.
     */
    private static final int DURATION = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept here because LollipopSupportAnimator holds the animator only weakly.
     */
    private ObjectAnimator animator;
    private SupportAnimator supportAnimator;
    /**
     * Fraction of the current round, from 0 to 1, read by onDraw; it stays 0 until the first frame
     * arrives.
     */
    private float progress;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xFF, 0x8F, 0x00));
    }

    /**
     * Each call builds a fresh animator and wrapper and replaces the fields, so pauseAnimation
     * reaches only the latest one.
     */
    public void startAnimation() {
        SupportAnimatorListener.FinishedLollipop runningHandler = new SupportAnimatorListener.FinishedLollipop(this);
        animator = ObjectAnimator.ofFloat(this, new LollipopFloatProperty(runningHandler), 0f, 1f);
        // Repeats without end, so only pauseAnimation or a cancel stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(runningHandler);
        supportAnimator = new LollipopSupportAnimator(animator, this);
        supportAnimator.setDuration(DURATION);
        supportAnimator.start();
    }

    public void pauseAnimation() {
        // Null until startAnimation has run, so a pause before any start does nothing.
        if (supportAnimator != null) {
            supportAnimator.cancel();
        }
    }

    @Override
    public void onSupportAnimationUpdate() {
        // Reads the fraction from the kept animator rather than from a value passed in, because
        // the callback carries no arguments.
        progress = animator.getAnimatedFraction();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha falls as the circle grows. At progress 0.25 it is (int) (255 * 0.75) = 191, and on
        // a 200 by 100 view the radius is 0.25 * 100 / 2 = 12.5.
        paint.setAlpha((int) (255 * (1 - progress)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, progress * Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    public void onSupportAnimationStart() {
    }

    @Override
    public void onSupportAnimationEnd() {
    }

    @Override
    public void onSupportAnimationCancel() {
    }

    @Override
    public void onSupportAnimationAttach() {
    }
}
