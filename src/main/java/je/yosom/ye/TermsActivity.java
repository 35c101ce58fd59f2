/*
 * Works like PolicyActivity without the image: load settings, check consent, build one AdRequest,
 * create an interstitial with the banner container, then reveal the scrollable text. Its button
 * opens BonusActivity and then calls the interstitial show; back press makes the same call.
 * adRequest and interstitialAd stay null until the consent callback assigns them.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.quamedor.fabloading.LoadingView;

public class TermsActivity extends AppCompatActivity {

	@BindView(R.id.roayyeb)
	TextView descriptionText;
	@BindView(R.id.taostayajnays)
	LinearLayout contentContainer;
	@BindView(R.id.dedicgonaw)
	LoadingView loadingView;
	@BindView(R.id.yaosye)
	LinearLayout bannerContainer;
	/**
	 * Created per onCreate; settings, consent and all ad calls of this screen go through it.
	 */
	private Helper helper;
	private Settings settings;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new Helper(this);
		helper.initialize();
		setContentView(R.layout.fegeypohnac);
		// Must precede startLoadingAnimation, since loadingView is null until bound.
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
                            // Consent yields a plain request; the else branch adds the npa string
                            // extra under the AdMob adapter class.
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            // Without consent only non-personalized ads are requested
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                        }
                        // The existing interstitialAd, which is null at first, is passed in and
                        // replaced by the returned one; the banner container goes along.
                        interstitialAd = helper.createInterstitialAd(loadedSettings, adRequest, interstitialAd, bannerContainer);
                        showContent();
                    }
                });
            }
        });
	}

	/**
	 * Shows the text and container, then hides and pauses the loading view; the scrolling movement
	 * method lets long text scroll inside the TextView.
	 */
	private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        contentContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

	@OnClick(R.id.meenwanob)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.meenwanob:
                // BonusActivity starts before the interstitial call, which receives null fields if
                // the tap comes before consent resolves.
                Intent intent = new Intent(this, BonusActivity.class);
                startActivity(intent);
                helper.showInterstitialAd(adRequest, interstitialAd);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back is handled first, then the same interstitial call as the button.
		super.onBackPressed();
		helper.showInterstitialAd(adRequest, interstitialAd);
	}

}
