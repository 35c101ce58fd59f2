/*
 * Shows a bonus image and three buttons: rate, share, and a bonus that Helper downloads after a
 * rewarded video. onCreate loads settings, then loads the bonus image with Picasso, then resolves
 * consent. It builds one AdRequest and creates the interstitial and rewarded video ads before
 * revealing the content. The two dialogs are built at once, outside that chain. The activity is
 * its own rewarded video listener, so a reward, or a failed load while the user waits, calls
 * downloadBonus with the success dialog. bonusRequested carries a tap made before the video is
 * ready over to the later load callback.
 */
package je.yosom.ye;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;

import io.quamedor.fabloading.LoadingView;

public class RewardActivity extends AppCompatActivity implements RewardedVideoAdListener {

    @BindView(R.id.yaosye)
    LinearLayout bannerContainer;
    @BindView(R.id.taostayajnays)
    LinearLayout contentContainer;
    @BindView(R.id.dedicgonaw)
    LoadingView loadingView;
    @BindView(R.id.medehoy)
    ImageView bonusImage;
    private Helper helper;
    private Settings settings;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Created in the consent callback and null until then, which is why the bonus button checks
     * for null before isLoaded.
     */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Offers the Play Store page or an email to the address in settings; opened by the rate button
     * and by the success dialog.
     */
    private MaterialStyledDialog rateDialog;
    /**
     * Not cancelable, so only its buttons close it; it is handed to every downloadBonus call.
     */
    private MaterialStyledDialog successDialog;
    /**
     * Set when the bonus is tapped while no video is loaded. It is cleared when that pending tap
     * is served, either by showing the newly loaded video or by the fallback in
     * onRewardedVideoAdFailedToLoad.
     */
    private Boolean bonusRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        helper.initialize();
        setContentView(R.layout.vuec);
        ButterKnife.bind(this);
        helper.prepare();
        helper.startLoadingAnimation(loadingView);
        helper.loadSettings(new Helper.Callback() {
            @Override
            public void onComplete(final Settings loadedSettings, Context context) {
                settings = loadedSettings;
                // Ads are set up once the bonus image has loaded or failed to load, so a missing
                // image never leaves the loading view spinning.
                Picasso.with(getApplicationContext()).load(settings.getImages().getBonus()).into(bonusImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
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
                                interstitialAd = helper.createInterstitialAd(loadedSettings, adRequest, interstitialAd, bannerContainer);
                                rewardedVideoAd = helper.createRewardedVideoAd(loadedSettings, adRequest, rewardedVideoAd);
                                // Registers this activity for the reward and load callbacks below;
                                // createRewardedVideoAd receives the previous instance, which is
                                // null on the first run.
                                rewardedVideoAd.setRewardedVideoAdListener(RewardActivity.this);
                                showContent();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        onSuccess();
                    }
                });
            }
        });

        // Built right away, independent of the settings chain; its buttons read settings only when
        // clicked.
        rateDialog = new MaterialStyledDialog.Builder(this)
                .setTitle(R.string.buttonRate)
                .setDescription(R.string.textRate)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderDrawable(R.drawable.jotomnog)
                .withDarkerOverlay(true)
                .setCancelable(true)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.buttonYes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the Play Store details page for this app's own package name
                        // through a chooser.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(Intent.createChooser(intent, "Google Play"));
                        dialog.dismiss();
                    }
                })
                .setNeutralText(R.string.buttonNot)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // Read at click time, so the address comes from whatever settings the
                        // onCreate callback stored.
                        String emailTo = settings.getEmail();
                        String subject = "Suggestions for improvement";
                        // Both address and subject are percent-encoded so they survive inside the
                        // mailto URI; for example, the subject becomes
                        // Suggestions%20for%20improvement.
                        intent.setData(Uri.parse("mailto:" + Uri.encode(emailTo) + "?subject=" + Uri.encode(subject)));
                        startActivity(Intent.createChooser(intent, "Send Email"));
                        dialog.dismiss();
                    }
                })
                .build();
        successDialog = new MaterialStyledDialog.Builder(this)
                .setTitle(R.string.successfully)
                .setDescription(R.string.textSuccessInstallBonus)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderDrawable(R.drawable.jotomnog)
                .withDarkerOverlay(true)
                .setCancelable(false)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.buttonRate)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Leads from the success message straight into the rate dialog.
                        rateDialog.show();
                    }
                })
                .setNeutralText(R.string.buttonCancel)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Same reveal as the other screens but without text; it runs only from the consent callback.
     */
    private void showContent() {
        bonusImage.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    @OnClick({R.id.yeeyen, R.id.tynetyolid, R.id.dabepyatofye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yeeyen:
                // The rate dialog works before settings load, except its email button, which reads
                // settings.
                rateDialog.show();
                break;
            case R.id.tynetyolid:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text is the app name, a colon and the store link for this package, for
                // example "MyApp: " followed by that link.
                String content = getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.dabepyatofye:
                // The null check covers taps made before the consent callback has created the ad.
                if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    // Show the video as soon as it has loaded
                    bonusRequested = true;
                }
                break;
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This is the normal bonus path: once the reward is earned, the bonus and unzip links and
        // the success dialog go to Helper.
        helper.downloadBonus(settings.getLinks().getBonus(), settings.getLinks().getUnzip(), successDialog);
    }

    /**
     * Open, start, leave-application and complete events need no action; only reward, close,
     * failed load and load drive the flow.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads with the stored ad unit ID and the same request, so a later tap can find a video
        // ready.
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Retries the load at once. If a tap was pending, it gives up on the video for that tap:
        // it shows an interstitial and still delivers the bonus, so the tap is not lost.
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
        if (bonusRequested) {
            bonusRequested = false;
            helper.showInterstitialAd(adRequest, interstitialAd);
            helper.downloadBonus(settings.getLinks().getBonus(), settings.getLinks().getUnzip(), successDialog);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Serves a pending tap as soon as a video arrives; clearing the flag after show stops
        // later reloads, such as the one after close, from auto-playing.
        if (bonusRequested && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            bonusRequested = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled first, then the interstitial call with the shared request and ad.
        super.onBackPressed();
        helper.showInterstitialAd(adRequest, interstitialAd);
    }

}
