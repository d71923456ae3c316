/*
 * Shows the redeem screen. onCreate loads a banner ad and an interstitial, sets the title font,
 * and gives three image buttons listeners that all show the same fixed escaped-text toast.
 * Pressing back while the interstitial is loaded shows the ad and hands this activity to a
 * RedeemAdListener instead of leaving. If the ad is not loaded, the normal back behavior runs. The
 * banner follows the activity's pause, resume and destroy calls.
 */
package dream.scratch.card.money;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dream.scratch.card.money.support.RedeemAdListener;

import scratch.cardrupee.R;

/**
 * Started from the main screen's redeem button; it reads no balance and keeps no state beyond its
 * views and ads.
 */
public class redeem extends AppCompatActivity {

  public ImageView button1;
  public ImageView button2;
  public ImageView button3;

  public TextView titleText;

  // AdMob
  public AdView bannerAd;
  /**
   * Loaded once in onCreate; this class issues no further load requests for it.
   */
  public InterstitialAd interstitialAd;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_redeem);


    //AdMob
    bannerAd = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    bannerAd.loadAd(adRequest);

    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
    AdRequest interstitialRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(interstitialRequest);

    titleText = (TextView) findViewById(R.id.title_text);
    // Creates its own Typeface from the same asset file the main screen uses.
    Typeface fontTitle = Typeface.createFromAsset(redeem.this.getAssets(), "RIGHTEOUS-REGULAR_1.TTF");
    titleText.setTypeface(fontTitle);

    // Buttons.
    button1 = (ImageView) findViewById(R.id.imageButton1);
    button2 = (ImageView) findViewById(R.id.imageButton2);
    button3 = (ImageView) findViewById(R.id.imageButton3);
    button1.setOnClickListener(new Button1ClickListener());
    button2.setOnClickListener(new Button2ClickListener());
    button3.setOnClickListener(new Button3ClickListener());
  }

  @Override
  public void onBackPressed() {
    // isLoaded is false while the load is pending or after it fails, and back then finishes
    // normally. When it is true, the ad is shown and super.onBackPressed is not called here.
    if (interstitialAd.isLoaded()) {
      interstitialAd.setAdListener(new RedeemAdListener(this));
      interstitialAd.show();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Only the banner is destroyed here; the interstitial gets no cleanup call in this class.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (bannerAd != null) {
      bannerAd.destroy();
    }
  }

  /**
   * All three button listeners show an identical long toast and differ only in which button they
   * are attached to.
   */
  class Button1ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Toast.makeText(redeem.this, "\u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0906\u092a\u0915\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u096b\u0966\u0966\u0966 \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0906\u092a \u0905\u092a\u0928\u0947 \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u0915\u094b \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948 ! \u0914\u0930 \u0909\u0938\u0915\u0947 \u092c\u093e\u0926 \u0930\u094b\u091c\u093e\u0928\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948.", Toast.LENGTH_LONG).show();
    }
  }

  class Button2ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Toast.makeText(redeem.this, "\u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0906\u092a\u0915\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u096b\u0966\u0966\u0966 \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0906\u092a \u0905\u092a\u0928\u0947 \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u0915\u094b \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948 ! \u0914\u0930 \u0909\u0938\u0915\u0947 \u092c\u093e\u0926 \u0930\u094b\u091c\u093e\u0928\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948.", Toast.LENGTH_LONG).show();
    }
  }

  class Button3ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      Toast.makeText(redeem.this, "\u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0906\u092a\u0915\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u096b\u0966\u0966\u0966 \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0906\u092a \u0905\u092a\u0928\u0947 \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u0915\u094b \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948 ! \u0914\u0930 \u0909\u0938\u0915\u0947 \u092c\u093e\u0926 \u0930\u094b\u091c\u093e\u0928\u093e \u092c\u0945\u0932\u0947\u0928\u094d\u0938 \u091f\u094d\u0930\u093e\u0928\u094d\u0938\u094d\u092b\u0930 \u0915\u0930\u0935\u093e \u0938\u0915\u0924\u0947 \u0939\u0948.", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Keeps the banner paused while the activity is in the background.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (bannerAd != null) {
      bannerAd.pause();
    }
  }

  /**
   * Resumes the banner when the activity returns to the foreground.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (bannerAd != null) {
      bannerAd.resume();
    }
  }
}
