/*
 * Shows a scrollable text screen with an image behind a loading view, then offers a button to
 * TermsActivity. It stays behind the loading view until settings have loaded and ad consent is
 * resolved. onCreate chains the Helper calls in order: load settings, check consent, build one
 * AdRequest (plain, or with the npa flag), then create the interstitial together with the banner
 * container. The adRequest and interstitialAd fields set in that chain are reused by the button
 * handler and by back press. Both fields stay null until the consent callback runs.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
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

import io.quamedor.fabloading.LoadingView;

public class PolicyActivity extends AppCompatActivity {

    @BindView(R.id.medehoy)
    ImageView mainImage;
    @BindView(R.id.roayyeb)
    TextView descriptionText;
    @BindView(R.id.taostayajnays)
    LinearLayout contentContainer;
    @BindView(R.id.yaosye)
    LinearLayout bannerContainer;
    @BindView(R.id.dedicgonaw)
    LoadingView loadingView;
    /**
     * Created anew in each onCreate; settings loading, consent and every ad call in this screen go
     * through it.
     */
    private Helper helper;
    private Settings settings;
    private InterstitialAd interstitialAd;
    /**
     * Built once in the consent callback and shared by every later interstitial show call.
     */
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.initialize();
        setContentView(R.layout.tyyetdelutse);
        // Binding must come before startLoadingAnimation below, because loadingView is null until
        // this call fills it.
        ButterKnife.bind(this);
        helper.prepare();
        helper.startLoadingAnimation(loadingView);
        helper.loadSettings(new Helper.Callback() {
            @Override
            public void onComplete(Settings loadedSettings, Context context) {
                settings = loadedSettings;
                helper.checkConsent(settings, new Helper.CallbackGDBR() {
                    @Override
                    public void onComplete(boolean consent) {
                        if (consent) {
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            // Without consent only non-personalized ads are requested
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                        }
                        // The current interstitialAd, which is null on the first run, is passed in
                        // and replaced by whatever Helper returns.
                        interstitialAd = helper.createInterstitialAd(loadedSettings, adRequest, interstitialAd, bannerContainer);
                        showContent();
                    }
                });
            }
        });

    }

    /**
     * Reveals the text, image and container, then hides and pauses the loading view; the scrolling
     * movement method lets long text scroll inside the TextView itself.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        mainImage.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    @OnClick(R.id.meenwanob)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meenwanob:
            	// TermsActivity is started before the interstitial call; a tap before consent
            	// resolves passes null adRequest and interstitialAd.
            	Intent intent = new Intent(this, TermsActivity.class);
                startActivity(intent);
                helper.showInterstitialAd(adRequest, interstitialAd);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled first, then the same interstitial call as the button, with the same
        // shared fields.
        super.onBackPressed();
        helper.showInterstitialAd(adRequest, interstitialAd);
    }
}
