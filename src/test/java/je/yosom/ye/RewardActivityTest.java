/*
 * Checks the reward screen: the rewarded video's reward installs the bonus map and leads to a rate
 * dialog. The screen must also open without its image, honour a tap made before the video loads,
 * and still give the bonus after an interstitial when the video fails to load. The rate dialog
 * opens either a store page or a support email. Success is judged by a file inside the unpacked
 * map under BonusActivityTest.WORLDS.
 */
package je.yosom.ye;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    /**
     * A file inside the unpacked bonus map; its presence shows that the download and unpacking
     * both finished.
     */
    private static File bonusWorld() {
        return new File(Environment.getExternalStorageDirectory(), BonusActivityTest.WORLDS + "/BonusMap/db/world.txt");
    }

    @Test
    public void theVideosRewardInstallsTheBonusAndOffersToRate() throws Exception {
        RewardActivity activity = Screens.launch(RewardActivity.class);
        activity.findViewById(R.id.dabepyatofye).performClick();
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        assertTrue(bonusWorld().isFile());
        assertEquals(activity.getString(R.string.successfully), Screens.shownTitle());
        // Confirming the success dialog leads straight into the rate dialog.
        Screens.press(DialogAction.POSITIVE);
        assertEquals(activity.getString(R.string.buttonRate), Screens.shownTitle());
    }

    @Test
    public void aBonusImageThatFailsToLoadStillShowsTheScreen() throws Exception {
        RewardActivity activity = Screens.launchWithout("bonus.png", RewardActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.taostayajnays).getVisibility());
    }

    @Test
    public void aTapBeforeTheVideoLoadsShowsItOnceLoaded() throws Exception {
        RewardActivity activity = Screens.start(RewardActivity.class);
        // The tap comes before showContent, so the video is still loading; the bonus must still
        // arrive once it loads and plays.
        activity.findViewById(R.id.dabepyatofye).performClick();
        Screens.showContent(activity);
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        assertTrue(bonusWorld().isFile());
    }

    @Test
    public void aFailedLoadStillGivesTheBonusAfterAnInterstitial() throws Exception {
        RewardActivity activity = Screens.launch(RewardActivity.class);
        View bonus = activity.findViewById(R.id.dabepyatofye);
        // The video plays and its reward installs the bonus; the next video is still loading.
        bonus.performClick();
        // Polls for up to 200 times 20 ms, or 4 s of real time, because the unpacking runs on a
        // background thread outside the looper.
        for (int i = 0; i < 200 && !bonusWorld().isFile(); i++) {
            Thread.sleep(20);
        }
        // Deleting the file lets the second install be seen.
        assertTrue(bonusWorld().delete());
        // Calls the handler directly, because ButterKnife's debouncing is still off after the
        // first click and would swallow a performClick.
        activity.onViewClicked(bonus);
        // Reports a failed load for the next video; the screen is expected to show an interstitial
        // and install the bonus anyway.
        activity.onRewardedVideoAdFailedToLoad(0);
        Screens.idleUntil(() -> bonusWorld().isFile());
        assertTrue(bonusWorld().isFile());
        assertEquals(1, Screens.interstitialsShown());
    }

    @Test
    public void rateYesOpensTheStoreAndNoWritesAnEmail() throws Exception {
        RewardActivity activity = Screens.launch(RewardActivity.class);
        activity.findViewById(R.id.yeeyen).performClick();
        Screens.press(DialogAction.POSITIVE);
        Intent store = Screens.chosen(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=je.yosom.ye", store.getDataString());

        // Runs pending looper tasks so that the next click is not debounced.
        Screens.idle(0);
        activity.findViewById(R.id.yeeyen).performClick();
        // The neutral button writes to support by email, a mailto address whose query carries a
        // subject.
        Screens.press(DialogAction.NEUTRAL);
        Intent email = Screens.chosen(activity);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getDataString().startsWith("mailto:support%40example.com?subject="));
    }
}
