package je.yosom.ye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;
import contentserver.ContentServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests do as a user would: open a screen, wait for it, answer a dialog.
 */
final class Screens {

    /**
     * Serves the content stand-in and creates, starts and resumes the screen.
     */
    static <T extends Activity> T start(Class<T> screen) throws IOException {
        ContentServer.start();
        // ButterKnife's click debouncing is one static flag, re-enabled by a task on the main
        // looper; a test that ends right after a click leaves it off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup drives the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Waits until the screen shows its content, answering the first-run consent question "yes".
     */
    static <T extends Activity> T showContent(T activity) throws InterruptedException {
        final View content = activity.findViewById(R.id.taostayajnays);
        // Either the consent dialog comes first or, with a stored answer, the content does.
        idleUntil(() -> shownDialog() != null || content.getVisibility() == View.VISIBLE);
        if (shownDialog() != null) {
            // Yes is stored, so later screens in the same test skip the question.
            press(DialogAction.POSITIVE);
        }
        idleUntil(() -> content.getVisibility() == View.VISIBLE);
        // The ads load on the next turn of the main looper.
        idle(100);
        return activity;
    }

    static <T extends Activity> T launch(Class<T> screen) throws Exception {
        return showContent(start(screen));
    }

    /**
     * Launches the screen while the content server lacks the named image, as when it can't be
     * reached.
     */
    static <T extends Activity> T launchWithout(String image, Class<T> screen) throws Exception {
        Path file = ContentServer.ROOT.resolve(image);
        // The image is moved aside, and finally always moves it back, even when the launch fails.
        Path aside = file.resolveSibling(image + ".aside");
        Files.move(file, aside);
        try {
            // Picasso's cached copy is dropped so the missing file is actually requested.
            Picasso.with(RuntimeEnvironment.getApplication()).invalidate("http://localhost:" + ContentServer.PORT + "/" + image);
            return launch(screen);
        } finally {
            Files.move(aside, file);
        }
    }

    /**
     * Lets the main looper run in 50 ms steps of its clock (Picasso delivers through a delayed
     * message, and the loading animation never ends) until the condition holds or 20 s pass.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 400 steps of 50 ms give 20 s of looper time, and the condition is checked before each
        // step.
        for (int step = 0; step < 400 && !condition.getAsBoolean(); step++) {
            idle(50);
            // Background threads such as the download need real time, which the looper clock
            // doesn't give them.
            Thread.sleep(5);
        }
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The dialog on top, or null when none shows.
     */
    static MaterialDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none.
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static String shownTitle() {
        return shownDialog() == null ? null : shownDialog().getTitleView().getText().toString();
    }

    static void press(DialogAction action) {
        // This throws NullPointerException when no dialog shows.
        shownDialog().getActionButton(action).performClick();
    }

    /**
     * The intent inside the chooser that the screen started last.
     */
    static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The test fails unless the screen wrapped its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * How many interstitials the ads stand-in has shown in this test.
     */
    static long interstitialsShown() {
        // Log lines are counted, so every interstitial shown earlier in the same test counts too.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("Interstitial shown")).count();
    }
}
