/*
 * Runs the bonus screen's map install under Robolectric against the local content server. The
 * first test installs the map, closes the success dialog and then takes the offer to open the
 * reward screen, which costs an interstitial. The second test calls Helper.downloadBonus with an
 * archive the server lacks and checks that only a log line results.
 */
package je.yosom.ye;

import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {

    /**
     * Folder under external storage that the map archives unpack into; RewardActivityTest reuses
     * it.
     */
    static final String WORLDS = "games/com.mojang/minecraftWorlds";

    @Test
    public void installUnpacksTheMapAndOffersTheBonus() throws Exception {
        BonusActivity activity = Screens.launch(BonusActivity.class);
        activity.findViewById(R.id.dabepyatofye).performClick();
        // The install runs on a background thread, so the test waits for the success dialog rather
        // than for the click.
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        assertTrue(new File(Environment.getExternalStorageDirectory(), WORLDS + "/LakeMap/db/world.txt").isFile());
        assertEquals(activity.getString(R.string.successfully), Screens.shownTitle());
        // The neutral button closes the dialog without leaving the screen.
        Screens.press(DialogAction.NEUTRAL);
        assertNull(Screens.shownDialog());

        activity.findViewById(R.id.dabepyatofye).performClick();
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        // On the second offer, the positive button opens the reward screen, and the first
        // interstitial is counted there.
        Screens.press(DialogAction.POSITIVE);
        assertEquals(RewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Screens.interstitialsShown());
    }

    @Test
    public void aMissingArchiveShowsNoSuccess() throws Exception {
        BonusActivity activity = Screens.launch(BonusActivity.class);
        new Helper(activity).downloadBonus("http://localhost:8765/missing.zip", WORLDS, new MaterialStyledDialog.Builder(activity).setDescription(R.string.textSuccessInstall).build());
        // Waits for Helper's error log, which is written only after the download fails on its own
        // thread.
        Screens.idleUntil(() -> !ShadowLog.getLogsForTag("Helper").isEmpty());
        // Gives the main looper half a second more, so a dialog wrongly posted after the log would
        // be visible to the next check.
        Screens.idle(500);
        assertNull(Screens.shownDialog());
        // Helper logs "Can't install " followed by the url, so the message names the missing file.
        assertTrue(ShadowLog.getLogsForTag("Helper").get(0).msg.contains("missing.zip"));
    }
}
