/*
 * Checks the main screen and its shared behaviour through Screens: content and loading view after
 * start, and screens that still open without their image. It also covers the consent answer and
 * how it shapes the ad request, the banner and interstitial, analytics that start only with a key,
 * and the share and policy choosers. Private fields such as adRequest and settings are read or
 * changed through Robolectric's ReflectionHelpers, so renaming those fields breaks these tests.
 */
package je.yosom.ye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store link every screen's share text is expected to carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=je.yosom.ye";

    @Test
    public void startShowsTheMainImageAndDescription() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
        assertNotNull(activity.mainImage.getDrawable());
        assertEquals(View.VISIBLE, activity.descriptionText.getVisibility());
        // After showContent returns, the loading view has been hidden.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void aMainImageThatFailsToLoadStillShowsTheScreens() throws Exception {
        // Each screen must still reveal its content view after its main image fails to load.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, BonusActivity.class)) {
            Activity activity = Screens.launchWithout("main.png", screen);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.taostayajnays).getVisibility());
        }
    }

    @Test
    public void consentIsAskedOnceAndNoGivesNonPersonalizedRequests() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        // On a first run the consent question appears, and start does not answer it.
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        Screens.press(DialogAction.NEGATIVE);
        // A "no" answer marks each request as non-personalised, which the ads library reads as npa
        // "1".
        Screens.showContent(main);
        assertEquals("1", npa(main));

        GalleryActivity gallery = Screens.start(GalleryActivity.class);
        // The stored answer is reused, so a second screen asks nothing and builds the same kind of
        // request.
        assertNull(Screens.shownDialog());
        assertEquals("1", npa(Screens.showContent(gallery)));
    }

    @Test
    public void consentYesGivesAPlainRequest() throws Exception {
        // launch answers "yes", which leaves the request without AdMob extras, so npa is null.
        assertNull(npa(Screens.launch(MainActivity.class)));
    }

    @Test
    public void adsFillTheContainerAndTheInterstitialShowsOnNext() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        // The first child of the container is expected to be the banner, shown as a TextView whose
        // text names its unit.
        assertEquals("Ad ca-app-pub-0000000000000000/2000000002", ((TextView) activity.adContainer.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.meenwanob).performClick();
        // A tap on next shows the loaded interstitial exactly once.
        assertEquals(1, Screens.interstitialsShown());
    }

    @Test
    public void analyticsStartOnlyWithAKey() throws Exception {
        MainActivity withoutKey = Screens.start(MainActivity.class);
        Screens.idleUntil(() -> Screens.shownDialog() != null);
        // Empties the analytics key in the loaded settings before the content appears, while the
        // consent dialog still blocks startup.
        ReflectionHelpers.setField(ReflectionHelpers.getField(withoutKey, "settings"), "Metrika", "");
        Screens.showContent(withoutKey);
        // Waits a full second so that a late analytics start would still show up.
        Screens.idle(1000);
        assertFalse(analyticsTrack(withoutKey));

        final MainActivity withKey = Screens.launch(MainActivity.class);
        // Waits for the analytics callbacks to register, since they need not appear when the
        // content shows.
        Screens.idleUntil(() -> analyticsTrack(withKey));
        assertTrue(analyticsTrack(withKey));
    }

    @Test
    public void shareOffersTheAppsStoreLink() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, GalleryActivity.class, BonusActivity.class, RewardActivity.class)) {
            Activity activity = Screens.launch(screen);
            // The share button on each of the four screens opens a chooser around a plain-text
            // send.
            activity.findViewById(R.id.tynetyolid).performClick();
            Intent share = Screens.chosen(activity);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("Map Installer: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void policyButtonOpensThePolicyLink() throws Exception {
        MainActivity activity = Screens.launch(MainActivity.class);
        activity.findViewById(R.id.nyarej).performClick();
        Intent view = Screens.chosen(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8765/policy.html", view.getDataString());
    }

    @Test
    public void aBindingUnboundTwiceThrows() throws Exception {
        // Builds a second ButterKnife binding on the screen; a second unbind finds its bindings
        // already cleared and throws.
        Unbinder binding = new MainActivity_ViewBinding(Screens.start(MainActivity.class));
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    private static String npa(Activity activity) {
        // Reads the screen's private request and the extras bundle it holds for the AdMob adapter;
        // there is no bundle when no extras were added.
        AdRequest request = ReflectionHelpers.getField(activity, "adRequest");
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        return extras == null ? null : extras.getString("npa");
    }

    /**
     * Whether the analytics track this app's activities.
     */
    private static boolean analyticsTrack(Activity activity) {
        // Looks for the analytics library's package name in the application's registered lifecycle
        // callbacks, which is where it hooks in to track activities.
        return ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks").toString().contains("com.yandex.metrica");
    }
}
