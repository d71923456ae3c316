/*
 * Runs the home screen, which shows a banner ad, preloads a full-screen ad and routes three image
 * taps. The get-money tap opens UserInterface, after the full-screen ad when one is ready.
 * StartIntentAdListener then reloads that ad through reloadInterstitialAd and starts the screen.
 * The share tap sends a text chooser and the rate tap opens the store listing. Back opens a rate
 * dialog, whose buttons use FinishOnClickListener and RateUsClickListener. The banner follows the
 * activity's pause, resume and destroy calls.
 */
package dream.scratch.card.money;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import dream.scratch.card.money.support.FinishOnClickListener;
import dream.scratch.card.money.support.RateUsClickListener;
import dream.scratch.card.money.support.StartIntentAdListener;

import scratch.cardrupee.R;

public class Home_Activity extends AppCompatActivity implements View.OnClickListener {
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * Set in onCreate and reused by showRateDialog, so the dialog needs onCreate to have run
     * first.
     */
    public Typeface typeface;
    public TextView titleText;
    public ImageView getMoneyImage, shareImage, rateImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //admob initialize
        MobileAds.initialize(this, getResources().getString(R.string.app_id), null);

        //Banner Ad
        adView = (AdView) findViewById(R.id.adView);
        // The banner gets its own request, separate from the full-screen ad's request below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        // The ad unit id is set before loadInterstitialAd, which loads into this same object.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
        loadInterstitialAd();


        titleText = (TextView) findViewById(R.id.title_text);
        // createFromAsset fails if this font file is missing from assets, which stops onCreate
        // before the image listeners are set.
        typeface = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");
        titleText.setTypeface(typeface);

        getMoneyImage = (ImageView) findViewById(R.id.img_getmoney);
        shareImage = (ImageView) findViewById(R.id.img_share);
        rateImage = (ImageView) findViewById(R.id.img_rateus);

        getMoneyImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        rateImage.setOnClickListener(this);

    }

    /**
     * Lets StartIntentAdListener ask for a fresh ad once the shown one is closed, so the next tap
     * can show another.
     */
    public static void reloadInterstitialAd(Home_Activity activity) {
        activity.loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Builds a new dialog on each call, so repeated back presses stack more dialogs.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(Home_Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The animation style and clear background must be set on the window before show.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rateus);
        dialog.show();

        // The views are looked up in the dialog's layout, not the activity's, so these ids must
        // exist in dialog_rateus.
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_rateus = (Button) dialog.findViewById(R.id.btn_rateus);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_con = (TextView) dialog.findViewById(R.id.tv_content);

        tv_title.setTypeface(typeface);
        tv_con.setTypeface(typeface);
        btn_cancel.setTypeface(typeface);
        btn_rateus.setTypeface(typeface);

        // Cancel finishes the whole activity, which is the only way this screen closes on its own.
        btn_cancel.setOnClickListener(new FinishOnClickListener(Home_Activity.this));
        // Rate opens the store and dismisses only the dialog, so the home screen stays open.
        btn_rateus.setOnClickListener(new RateUsClickListener(Home_Activity.this, dialog));
    }

    /**
     * super is never called, so back never closes the screen directly and always goes through the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        showRateDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_getmoney:
                Intent intent = new Intent(this, UserInterface.class);
                // With no ad loaded the tap navigates at once. Otherwise the new listener replaces
                // any earlier one and navigation waits until the ad closes.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new StartIntentAdListener(this, intent));
                    interstitialAd.show();
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.img_share:
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The message ends with a Play Store link built from the running package name,
                    // so it matches whatever id the app ships under.
                    share.putExtra(Intent.EXTRA_TEXT, "\n\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch Cash  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81ScratchCash \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | ScratchCash \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | ScratchCash \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|. \n\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n");
                    // The chooser lets the user pick any app that accepts plain text.
                    startActivity(Intent.createChooser(share, "choose one"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_rateus:
                try {
                    // The market scheme needs an installed store app. Without one,
                    // ActivityNotFoundException sends the user to the web listing below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the banner calls if onCreate never assigned adView.
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner with the activity keeps it from refreshing while the screen is
        // hidden.
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner that onPause paused.
        if (adView != null)
            adView.resume();
    }
}
