/*
 * Shows a gallery screen. After Helper loads the settings, the code adds one slide for each
 * screenshot URL in them and starts auto-cycling, then checks consent, builds the ad request and
 * the interstitial, and shows the content. Share sends the app's store link; the policy button
 * opens PolicyActivity and then shows an interstitial, as does pressing back. settings, adRequest
 * and interstitialAd are set only inside these callbacks, so the handlers use whatever has been
 * set by then.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.quamedor.fabloading.LoadingView;

public class GalleryActivity extends AppCompatActivity {

    @BindView(R.id.tenayehpey) SliderLayout slider;
    @BindView(R.id.taostayajnays) LinearLayout contentContainer;
    @BindView(R.id.yaosye) LinearLayout adContainer;
    @BindView(R.id.dedicgonaw) LoadingView loadingView;

    /**
     * These fields are null until the nested callbacks in onCreate assign them. The click and back
     * handlers pass adRequest and interstitialAd to Helper in whatever state they are in.
     */
    private Helper helper;
    private Settings settings;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.initialize();

        setContentView(R.layout.tyoyyas);
        // Must follow setContentView and come before startLoadingAnimation, because loadingView is
        // only set here.
        ButterKnife.bind(this);
        helper.prepare();
        helper.startLoadingAnimation(loadingView);

        helper.loadSettings(new Helper.Callback() {
            @Override
            public void onComplete(Settings s, Context context) {
                settings = s;
                // Slides are added before the consent check and before showContent sets the slider
                // visible.
                populateSlider();
                helper.checkConsent(settings, new Helper.CallbackGDBR() {
                    @Override
                    public void onComplete(boolean consent) {
                        // When consent is false the request carries npa=1 for non-personalized ads;
                        // both branches must assign adRequest because the click and back handlers
                        // pass it on.
                        if (consent) {
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            // Request non-personalized ads
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        }
                        // The previous interstitial goes in (null on the first run), and Helper's
                        // return value replaces the field.
                        interstitialAd = helper.createInterstitialAd(settings, adRequest, interstitialAd, adContainer);
                        showContent();
                    }
                });
            }
        });
    }

    /**
     * Only the slider and container are shown here; the loading view is hidden and its animation
     * paused.
     */
    private void showContent() {
        slider.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    /**
     * Adds one slide per URL in list order, each scaled with Fit. For example, three URLs give
     * three slides that cycle in that order. An empty list adds no slides, but startAutoCycle is
     * still called.
     */
    private void populateSlider() {
        for (String url : settings.getImages().getScreens()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView.image(url).setScaleType(BaseSliderView.ScaleType.Fit);
            slider.addSlider(textSliderView);
        }
        slider.startAutoCycle();
    }

    @OnClick({R.id.tynetyolid, R.id.meenwanob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tynetyolid:
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                // Built from getPackageName(), so the shared link matches the installed package
                // id.
                String shareBody = getResources().getString(R.string.app_name) + ": " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "Subject Here";
                myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(myIntent, getResources().getString(R.string.buttonShare)));
                break;
            // Opens the policy screen and then asks Helper to show the interstitial. adRequest and
            // interstitialAd are still null if consent has not completed.
            case R.id.meenwanob:
                Intent intent = new Intent(this, PolicyActivity.class);
                startActivity(intent);
                helper.showInterstitialAd(adRequest, interstitialAd);
                break;
        }
    }

    /**
     * super.onBackPressed runs first, so the activity is already finishing when the interstitial
     * is requested.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        helper.showInterstitialAd(adRequest, interstitialAd);
    }
}
