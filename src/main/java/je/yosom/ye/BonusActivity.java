/*
 * Shows a bonus screen. Helper loads the settings, and Picasso then puts the main image from those
 * settings into an ImageView. After that the code checks consent, builds the ad request and the
 * interstitial, and only then shows the content and hides the loading view. The share and install
 * buttons both go through onViewClicked; install builds a confirmation dialog and passes it, with
 * two links from the settings, to Helper.downloadBonus. The settings, adRequest and interstitialAd
 * fields are set only inside the nested callbacks, so the click and back handlers use whatever
 * those callbacks have set by then.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import io.quamedor.fabloading.LoadingView;

public class BonusActivity extends AppCompatActivity {

    @BindView(R.id.medehoy)
    ImageView mainImage;
    @BindView(R.id.roayyeb)
    TextView descriptionText;
    @BindView(R.id.taostayajnays)
    LinearLayout contentContainer;
    @BindView(R.id.yaosye)
    LinearLayout adContainer;
    @BindView(R.id.dedicgonaw)
    LoadingView loadingView;

    /**
     * Null until the loadSettings callback runs; the install branch reads its links, so install
     * depends on the settings having loaded.
     */
    private Settings settings;
    private Helper helper;
    /**
     * Both fields stay null until the consent callback runs; onBackPressed and the dialog's
     * positive button pass them to Helper as they are.
     */
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helper is created and initialized before setContentView.
        helper = new Helper(this);
        helper.initialize();

        setContentView(R.layout.doey);
        // This fills the view fields and click handlers, so it must follow setContentView and come
        // before startLoadingAnimation, which needs loadingView.
        ButterKnife.bind(this);
        helper.prepare();
        helper.startLoadingAnimation(loadingView);

        helper.loadSettings(new Helper.Callback() {
            @Override
            public void onComplete(Settings s, Context context) {
                settings = s;
                // Consent and ads wait for the main image to load or fail, so the screen
                // appears even without it.
                Picasso.with(getApplicationContext()).load(settings.getImages().getMain()).into(mainImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        helper.checkConsent(settings, new Helper.CallbackGDBR() {
                            @Override
                            public void onComplete(boolean consent) {
                                if (consent) {
                                    adRequest = new AdRequest.Builder().build();
                                } else {
                                    // Request non-personalized ads
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                }
                                // Helper receives the previous interstitial (null on the first
                                // run), and its return value replaces the field. showContent comes
                                // last, so the content appears only once the ad request and
                                // interstitial are set.
                                interstitialAd = helper.createInterstitialAd(settings, adRequest, interstitialAd, adContainer);
                                showContent();
                            }
                        });
                    }

                    // A failed image load goes on as a loaded one: consent, ads and content.
                    @Override
                    public void onError() {
                        onSuccess();
                    }
                });
            }
        });
    }

    /**
     * ScrollingMovementMethod lets the description scroll inside its own bounds when its text is
     * longer than the view. Pausing the animation keeps it from running while the loading view is
     * gone.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        mainImage.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    /**
     * Handles both buttons wired up by the binding class, chosen by view id.
     */
    @OnClick({R.id.tynetyolid, R.id.dabepyatofye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tynetyolid:
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                // The store link is built from getPackageName(), so it always matches the
                // installed package id, whatever the build.
                String shareBody = getResources().getString(R.string.app_name) + ": " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "Subject Here";
                myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(myIntent, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.dabepyatofye:
                // The dialog is built here but not shown; it is handed to downloadBonus below along
                // with the map and unzip links.
                final MaterialStyledDialog dialog = new MaterialStyledDialog.Builder(this)
                        .setTitle(R.string.successfully)
                        .setDescription(R.string.textSuccessInstall)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setHeaderDrawable(R.drawable.jotomnog)
                        .withDarkerOverlay(true)
                        .setCancelable(false)
                        .withDialogAnimation(true, Duration.SLOW)
                        .setPositiveText(R.string.buttonGetBonus)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // Opens RewardActivity and then asks Helper to show the interstitial.
                            // If consent has not completed yet, adRequest and interstitialAd are
                            // still null when passed.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(getApplicationContext(), RewardActivity.class);
                                startActivity(intent);
                                helper.showInterstitialAd(adRequest, interstitialAd);
                            }
                        })
                        .setNeutralText(R.string.buttonCancel)
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            // The dialog is built with setCancelable(false), so this neutral
                            // button and the positive one are the only ways to close it.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                // Reads settings.getLinks(), so this branch needs loadSettings to have completed
                // before the button is tapped.
                helper.downloadBonus(settings.getLinks().getMap(), settings.getLinks().getUnzip(), dialog);
                break;
        }
    }

    /**
     * super.onBackPressed runs first, so the activity is already finishing when Helper is asked to
     * show the interstitial.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        helper.showInterstitialAd(adRequest, interstitialAd);
    }
}
