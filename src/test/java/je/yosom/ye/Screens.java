package je.yosom.ye;

import android.app.Dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start and the tests do as a user would: wait for the screen, answer a dialog.
 */
final class Screens {

    /**
     * Lets the main looper run in 50 ms steps of its clock (Picasso delivers through a delayed
     * message, and the loading animation never ends) until the condition holds or 20 s pass.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 400 && !condition.getAsBoolean(); step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * The dialog on top, or null when none shows.
     */
    static MaterialDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static void press(DialogAction action) {
        shownDialog().getActionButton(action).performClick();
    }
}
