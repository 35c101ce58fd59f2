/*
 * Checks the loading indicator and the animator classes it relies on. One test follows the terms
 * screen until its content appears. The other tests build the listener bridges and
 * LollipopSupportAnimator directly around Frames, a listener that counts callbacks. Together they
 * cover frames dropped before start, cancel reported as cancel, null listeners ignored, and calls
 * skipped once weakly held objects are collected.
 */
package je.yosom.ye;

import android.animation.ValueAnimator;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

import java.lang.ref.WeakReference;

import io.quamedor.supportanimator.animator.LollipopSupportAnimator;
import io.quamedor.supportanimator.listener.SupportAnimatorListener;
import io.quamedor.supportanimator.property.LollipopFloatProperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    /**
     * Counts the frames that reach it.
     */
    private static class Frames implements SupportAnimatorListener {
        /**
         * Counts onSupportAnimationUpdate calls; the other two counters count end and cancel
         * callbacks.
         */
        int updates;
        int ends;
        int cancels;

        public void onSupportAnimationStart() {
        }

        public void onSupportAnimationEnd() {
            ends++;
        }

        public void onSupportAnimationCancel() {
            cancels++;
        }

        public void onSupportAnimationUpdate() {
            updates++;
        }

        public void onSupportAnimationAttach() {
        }
    }

    @Test
    public void theLoadingViewAnimatesUntilTheContentShows() throws Exception {
        // Unlike launch, start does not wait, so the consent dialog is still open and the loading
        // view is animating.
        TermsActivity activity = Screens.start(TermsActivity.class);
        ShadowView loading = shadowOf(activity.loadingView);
        // True only if at least one frame has already reached onSupportAnimationUpdate and called
        // invalidate.
        assertTrue(loading.wasInvalidated());
        // Robolectric ends an endless animation after two rounds: run it again until the content.
        activity.loadingView.startAnimation();
        // Answering consent lets the content appear, which hides the loading view.
        Screens.press(DialogAction.POSITIVE);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // Clears the flag so that the next check sees only frames drawn after the content showed.
        loading.clearWasInvalidated();
        Screens.idle(100);
        // No redraw within 100 ms of looper time means no more frames reach the hidden view.
        assertFalse(loading.wasInvalidated());
    }

    @Test
    public void framesAreDroppedUntilTheAnimationStarts() {
        Frames frames = new Frames();
        SupportAnimatorListener.FinishedLollipop runningHandler = new SupportAnimatorListener.FinishedLollipop(frames);
        LollipopFloatProperty property = new LollipopFloatProperty(runningHandler);
        // The handler has not yet seen onAnimationStart, so this frame is dropped and the counter
        // stays at 0.
        property.set(frames, 0.5f);
        assertEquals(0, frames.updates);
        runningHandler.onAnimationStart(null);
        // After the start callback, the same set call reaches the listener once.
        property.set(frames, 0.5f);
        assertEquals(1, frames.updates);
    }

    @Test
    public void theLayerBridgeReportsACancelAsACancelForAListenerThatIsNoView() {
        Frames frames = new Frames();
        SupportAnimatorListener.FinishedIceCreamSandwich bridge = new SupportAnimatorListener.FinishedIceCreamSandwich(frames);
        bridge.onAnimationStart(null);
        // Frames is not a View, and the bridge is expected to report the cancel as a cancel with
        // no end.
        bridge.onAnimationCancel(null);
        assertEquals(1, frames.cancels);
        assertEquals(0, frames.ends);
    }

    @Test
    public void aNullListenerAddsNothingToTheAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        LollipopSupportAnimator supportAnimator = new LollipopSupportAnimator(animator, new Frames());
        // A null listener is expected to be ignored rather than registered, so start goes on to
        // run the animator normally.
        supportAnimator.addListener(null);
        supportAnimator.start();
        assertTrue(supportAnimator.isRunning());
    }

    @Test
    public void callsAreSkippedOnceTheListenerOrAnimatorIsCollected() throws Exception {
        Frames frames = new Frames();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The weak references show when the listener and the animator can be collected, since the
        // handler, the bridge and the wrapper are expected to hold them only weakly.
        WeakReference<Object> listenerReference = new WeakReference<>(frames);
        WeakReference<Object> animatorReference = new WeakReference<>(animator);
        SupportAnimatorListener.FinishedLollipop runningHandler = new SupportAnimatorListener.FinishedLollipop(frames);
        SupportAnimatorListener.FinishedGingerbread bridge = new SupportAnimatorListener.FinishedGingerbread(frames);
        LollipopSupportAnimator supportAnimator = new LollipopSupportAnimator(animator, frames);
        frames = null;
        animator = null;
        // Asks for collection up to 50 times, 10 ms apart, because System.gc gives no promise to
        // collect on any single call.
        for (int i = 0; i < 50 && (listenerReference.get() != null || animatorReference.get() != null); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(listenerReference.get());
        assertNull(animatorReference.get());

        runningHandler.onAnimationStart(null);
        runningHandler.onAnimationEnd(null);
        runningHandler.onAnimationCancel(null);
        // With the listener gone, the end and cancel callbacks are skipped, so the running flag
        // set by start stays true.
        assertTrue(runningHandler.isRunning());
        bridge.onAnimationStart(null);
        bridge.onAnimationEnd(null);
        bridge.onAnimationCancel(null);
        assertTrue(bridge.isRunning());
        // With the animator collected, these calls must neither throw nor run anything, leaving
        // isRunning false and get null.
        supportAnimator.setDuration(100);
        supportAnimator.start();
        supportAnimator.cancel();
        assertFalse(supportAnimator.isRunning());
        assertNull(supportAnimator.get());
    }
}
