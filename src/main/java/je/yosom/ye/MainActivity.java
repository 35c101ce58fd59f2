/*
 * Shows a loading animation, loads settings through Helper, then loads the main image, checks
 * consent, builds an AdRequest and the interstitial, and finally reveals the content. The chain
 * runs through nested callbacks, so settings, adRequest and interstitialAd stay null until it
 * completes. Click handlers share and read those fields: one shares a Play Store link, one opens
 * the policy link from settings, and one opens the gallery and shows the interstitial.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.quamedor.fabloading.LoadingView;

public class MainActivity extends AppCompatActivity {

    /**
     * Bound fields are not private because MainActivity_ViewBinding assigns them directly from the
     * same package.
     */
    @BindView(R.id.roayyeb)
    TextView descriptionText;
    @BindView(R.id.dedicgonaw)
    LoadingView loadingView;
    @BindView(R.id.taostayajnays)
    LinearLayout contentContainer;
    @BindView(R.id.yaosye)
    LinearLayout adContainer;
    @BindView(R.id.medehoy)
    ImageView mainImage;

    private Helper helper;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Assigned only in the loadSettings callback; showContent and the policy click read it, so
     * both depend on that callback having run.
     */
    private Settings settings;

    /**
     * Startup order: SDK init, layout, view binding, then settings. Content is shown only after
     * the main image loads or fails to load and consent is checked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.initialize();
        setContentView(R.layout.yoihabatya);
        // Binding must follow setContentView, since the binding looks up views in the window's
        // decor view and fails on any that are missing.
        ButterKnife.bind(this);

        helper.prepare();
        helper.startLoadingAnimation(loadingView);
        helper.loadSettings(new Helper.Callback() {
            @Override
            public void onComplete(final Settings settings, Context context) {
                // Kept in the field so showContent and the click handlers can read it after this
                // callback returns.
                MainActivity.this.settings = settings;
                // The consent check and ad setup run once the main image has loaded or failed to
                // load.
                Picasso.with(getApplicationContext())
                        .load(MainActivity.this.settings.getImages().getMain())
                        .into(mainImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                helper.checkConsent(MainActivity.this.settings, new Helper.CallbackGDBR() {
                                    @Override
                                    public void onComplete(boolean consent) {
                                        if (consent) {
                                            adRequest = new AdRequest.Builder().build();
                                        } else {
                                            // Request non-personalized ads
                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");
                                            adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                        }
                                        // The current interstitialAd, null on the first pass, is
                                        // passed in, and the returned instance replaces the field.
                                        interstitialAd = helper.createInterstitialAd(settings, adRequest, interstitialAd, adContainer);
                                        showContent();
                                    }
                                });
                            }

                            // A failed image load still checks consent and shows the content.
                            @Override
                            public void onError() {
                                onSuccess();
                            }
                        });
            }
        });
    }

    private void showContent() {
        // Analytics activates only for a key longer than one character: "ab" activates it, while
        // "x" or null skips it.
        if (settings.getMetrika() != null && settings.getMetrika().length() > 1) {
            YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(settings.getMetrika());
            YandexMetrica.activate(getApplicationContext(), configBuilder.build());
            YandexMetrica.enableActivityAutoTracking(getApplication());
        }
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        mainImage.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        // The loading view is hidden before its animation is paused, so the animation stops once
        // it can no longer be seen.
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    /**
     * Reached through the binding's debounced click listeners for the three buttons.
     */
    @OnClick({R.id.tynetyolid, R.id.nyarej, R.id.meenwanob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tynetyolid:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the app name, a colon and the Play Store details URL with
                // this app's package name appended.
                String shareBody = getResources().getString(R.string.app_name) +
                        ": https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.buttonShare));
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.nyarej:
                // Reads settings, so this needs the load chain to have stored it; Uri.parse does
                // not validate the string.
                Uri uri = Uri.parse(settings.getLinks().getPolicy());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.buttonPolicy)));
                break;
            case R.id.meenwanob:
                // The gallery starts before the interstitial is requested; both ad arguments are
                // whatever the load chain stored, null if it has not finished.
                startActivity(new Intent(this, GalleryActivity.class));
                helper.showInterstitialAd(adRequest, interstitialAd);
                break;
        }
    }
}
