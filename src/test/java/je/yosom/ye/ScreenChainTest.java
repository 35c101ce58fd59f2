/*
 * Walks the screens in order through next and back, and checks for the interstitial each step
 * costs. Screens.interstitialsShown counts log lines kept for the whole test, so the count grows
 * as more screens are opened: the expected value after screen i is i + 1. It also checks that next
 * works without an ad before consent, and that the gallery shows one slide per screenshot and
 * wraps around.
 */
package je.yosom.ye;

import android.app.Activity;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenChainTest {

    /**
     * The order that next follows; the last screen is only a target, so the loop stops one short.
     */
    private static final List<Class<? extends Activity>> CHAIN = Arrays.asList(
            MainActivity.class, GalleryActivity.class, PolicyActivity.class, TermsActivity.class, BonusActivity.class);

    @Test
    public void nextLeadsThroughTheScreensEachWithItsInterstitial() throws Exception {
        // Each next opens the following screen and adds one interstitial, so with five screens the
        // count reaches 4.
        for (int i = 0; i < CHAIN.size() - 1; i++) {
            Activity activity = Screens.launch(CHAIN.get(i));
            activity.findViewById(R.id.meenwanob).performClick();
            assertEquals(CHAIN.get(i + 1).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(i + 1, Screens.interstitialsShown());
        }
    }

    @Test
    public void backShowsAnInterstitial() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(
                GalleryActivity.class, PolicyActivity.class, TermsActivity.class, BonusActivity.class, RewardActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            Activity activity = Screens.launch(screens.get(i));
            // Back shows an interstitial and then finishes the screen.
            activity.onBackPressed();
            assertEquals(i + 1, Screens.interstitialsShown());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void nextBeforeConsentMovesOnWithoutAnAd() throws Exception {
        // With the consent question unanswered there is no interstitial yet, so next moves on and
        // shows nothing.
        PolicyActivity activity = Screens.start(PolicyActivity.class);
        activity.findViewById(R.id.meenwanob).performClick();
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Screens.interstitialsShown());
    }

    @Test
    public void galleryShowsOneSlidePerScreenAndCycles() throws Exception {
        GalleryActivity activity = Screens.launch(GalleryActivity.class);
        final SliderLayout slider = activity.slider;
        assertEquals("http://localhost:8765/screen1.png", slider.getCurrentSlider().getUrl());
        // The slider advances on its own timer, which idleUntil drives forward.
        Screens.idleUntil(() -> slider.getCurrentPosition() == 1);
        assertEquals("http://localhost:8765/screen2.png", slider.getCurrentSlider().getUrl());
        // From position 1 the next slide is position 0, so the two slides cycle.
        slider.moveNextPosition(false);
        assertEquals(0, slider.getCurrentPosition());
    }
}
