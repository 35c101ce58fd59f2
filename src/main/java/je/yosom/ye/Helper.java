package je.yosom.ye;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.quamedor.fabloading.LoadingView;

/**
 * The helper behind every screen: window and views, the loading animation, settings, the consent
 * question, ads, and the download of map archives.
 */
class Helper {

    private static final String TAG = "Helper";
    /**
     * This is the name of the preferences file that holds the consent answer.
     */
    private static final String PREFERENCES = "consent";
    /**
     * The presence of this key, not its value, decides whether the question is asked again.
     */
    private static final String PERSONALIZED_ADS = "personalizedAds";
    /**
     * The views that each screen's showContent() reveals; a layout holds some of them.
     */
    private static final int[] CONTENT_VIEWS = {R.id.medehoy, R.id.roayyeb, R.id.taostayajnays, R.id.tenayehpey};

    private final Activity activity;

    interface Callback {
        void onComplete(Settings settings, Context context);
    }

    interface CallbackGDBR {
        /**
         * The value is true when ads may be personalised.
         */
        void onComplete(boolean consent);
    }

    Helper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called before setContentView: the screens run full screen.
     */
    void initialize() {
        // Mask and flags are the same, so only the fullscreen flag changes and the other window
        // flags stay.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Called after binding: only the loading view shows until the screen's content is ready.
     */
    void prepare() {
        for (int id : CONTENT_VIEWS) {
            View view = activity.findViewById(id);
            // Ids missing from this layout come back null and are skipped.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    void startLoadingAnimation(LoadingView loadingView) {
        loadingView.startAnimation();
    }

    void loadSettings(Callback callback) {
        Settings settings;
        // The file is read as UTF-8 whatever the platform default is, and the stream closes on
        // every path.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("settings.json"), "UTF-8")) {
            settings = new Gson().fromJson(reader, Settings.class);
        } catch (IOException e) {
            Log.e(TAG, "settings.json can't be read", e);
            // On a read failure the callback never runs.
            return;
        }
        // Gson returns null for an empty settings.json, and that null is passed on as it is.
        callback.onComplete(settings, activity);
    }

    /**
     * Asks once whether ads may be personalised, naming the privacy policy, and remembers the
     * answer; later calls get the stored answer at once.
     */
    void checkConsent(Settings settings, final CallbackGDBR callback) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Presence is checked rather than the value, because a stored false is a real answer.
        if (preferences.contains(PERSONALIZED_ADS)) {
            // The default is never used here, since the key exists.
            callback.onComplete(preferences.getBoolean(PERSONALIZED_ADS, false));
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.app_name)
                .content(activity.getString(R.string.textConsent, settings.getLinks().getPolicy()))
                .positiveText(R.string.buttonYes)
                .negativeText(R.string.buttonNot)
                .cancelable(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Any button other than the positive one counts as a refusal.
                        boolean consent = which == DialogAction.POSITIVE;
                        // apply writes in the background, but the next contains() sees the answer
                        // at once.
                        preferences.edit().putBoolean(PERSONALIZED_ADS, consent).apply();
                        callback.onComplete(consent);
                    }
                })
                .show();
    }

    /**
     * Puts a loading banner into the container and returns the interstitial, a new one unless one
     * is passed in, loading with the request.
     */
    InterstitialAd createInterstitialAd(Settings settings, AdRequest adRequest, InterstitialAd interstitialAd, LinearLayout adContainer) {
        MobileAds.initialize(activity, settings.getAd().getId());
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(settings.getAd().getBanner());
        adContainer.addView(adView);
        adView.loadAd(adRequest);
        // A passed-in interstitial keeps its unit id and only gets the new request.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(settings.getAd().getInterstetial());
        }
        interstitialAd.loadAd(adRequest);
        return interstitialAd;
    }

    /**
     * Does nothing before consent (no ad yet); shows a loaded ad, else loads it.
     */
    void showInterstitialAd(AdRequest adRequest, InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Nothing shows this time; the load is there for the next call.
            interstitialAd.loadAd(adRequest);
        }
    }

    RewardedVideoAd createRewardedVideoAd(Settings settings, AdRequest adRequest, RewardedVideoAd rewardedVideoAd) {
        // The instance is fetched only on the first call; later calls reload the same one with the
        // reward unit.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        }
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
        return rewardedVideoAd;
    }

    /**
     * Off the main thread, downloads the zip at url and unpacks it into the folder unzip under
     * external storage, then shows the dialog; a failed download or unpacking shows nothing.
     */
    void downloadBonus(final String url, final String unzip, final MaterialStyledDialog dialog) {
        // Network access isn't allowed on the main thread, so the download runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // For example, unzip "maps" unpacks into the maps folder at the root of
                    // external storage.
                    unpack(in, new File(Environment.getExternalStorageDirectory(), unzip));
                } catch (IOException e) {
                    Log.e(TAG, "Can't install " + url, e);
                    // Returning here means the dialog never shows, but files unpacked before the
                    // failure stay on disk.
                    return;
                }
                // A dialog must be shown from the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }
        }).start();
    }

    private static void unpack(InputStream in, File folder) throws IOException {
        // This stream isn't closed here; the caller's try-with-resources closes the underlying
        // stream.
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        // getNextEntry moves to the entry's data and returns null after the last entry.
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            File file = new File(folder, entry.getName());
            if (entry.isDirectory()) {
                // A file entry still creates its parent folders below, so archives without
                // directory entries unpack too.
                file.mkdirs();
                continue;
            }
            file.getParentFile().mkdirs();
            // An existing file of the same name is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                // read returns -1 at the end of the current entry, so each file gets only its own
                // bytes.
                for (int count = zip.read(buffer); count > 0; count = zip.read(buffer)) {
                    out.write(buffer, 0, count);
                }
            }
        }
    }
}
