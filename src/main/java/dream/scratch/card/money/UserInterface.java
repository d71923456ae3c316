/*
 * Runs the main screen of a scratch-card reward app. onCreate loads a banner ad and an
 * interstitial, wires the get, redeem and share buttons, and starts a Volley request queue. It
 * then calls refreshBalance and setupScratchView before sending a verification GET whose reply or
 * error is shown as a toast. refreshBalance sums the Amount column of the _transaction table,
 * draws a new amount through TransactionDbHelper.rollScratchAmount and shows how many coupons
 * remain today. That remaining count depends on the shared fields basePoints and sharedCount and
 * on the helper's count of today's transactions. Static wrappers let classes that hold this
 * activity reach its instance methods and click counter.
 */
package dream.scratch.card.money;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dream.scratch.card.money.support.ScratchProgressListener;
import dream.scratch.card.money.support.TransactionDbHelper;
import dream.scratch.card.money.support.UserInterfaceAdListener;

import extra.scratch.view.ScratchView;

import java.io.File;

import scratch.cardrupee.R;

public class UserInterface extends AppCompatActivity {

  // AdMob
  public AdView bannerAd;
  /**
   * Daily coupon allowance before shares: with 10, one share and 4 transactions today,
   * getRemaining gives 10 + 1 - 4 = 7. Being static, it is shared by every instance of this
   * activity.
   */
  public static int basePoints = 10;


  public LinearLayout textContainer;
  /**
   * The three amount views are looked up from the layout again on every refreshBalance call;
   * titleText is set once in onCreate.
   */
  public TextView titleText, balanceText, earnedText, daysText;
  public Typeface font;
  public ImageView getButton, redeemButton, shareButton;



  /**
   * earnedAmount holds the last amount drawn by refreshBalance, with 0 meaning no win. sharedCount
   * counts OK results from the share chooser and starts at 0 for each new instance. clickCount
   * counts get-button presses toward the interstitial shown on the third.
   */
  public int earnedAmount = 0, sharedCount = 0, clickCount = 0;

  // AdMob
  public InterstitialAd interstitialAd;

  /**
   * Created in onCreate before refreshBalance, which reads the _transaction table through it.
   */
  public TransactionDbHelper databaseHelper;
  /**
   * Started in onCreate and stopped in onDestroy.
   */
  public RequestQueue requestQueue;


  // Coupons used today plus those earned by sharing
  public static int getTotalCoupons(UserInterface userInterface) {
    return userInterface.getCouponCount() + userInterface.sharedCount;
  }


  public static void reloadAd(UserInterface userInterface) {
    userInterface.loadInterstitial();
  }

  public static void refreshBalanceOf(UserInterface userInterface) {
    userInterface.refreshBalance();
  }

  public static void setupScratchOf(UserInterface userInterface) {
    userInterface.setupScratchView();
  }

  /**
   * Lets a holder of the activity set the get-button counter. GetClickListener leaves it at 3 when
   * it shows the interstitial, so the == 3 check matches again only after the counter is set lower
   * through this method.
   */
  public static void setClickCount(UserInterface userInterface, int clickCount) {
    userInterface.clickCount = clickCount;
  }

  public static int getRemainingOf(UserInterface userInterface) {
    return userInterface.getRemaining();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_screen);



    //AdMob

    bannerAd = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    bannerAd.loadAd(adRequest);

    // The interstitial is loaded up front so it can be ready by the third get-button press.
    // reloadAd gives other holders of the activity a way to load it again.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
    loadInterstitial();


    // The font must exist before the first refreshBalance call, which applies it to three views.
    font = Typeface.createFromAsset(UserInterface.this.getAssets(), "RIGHTEOUS-REGULAR_1.TTF");
    titleText = (TextView) findViewById(R.id.textView);
    titleText.setTypeface(font);
    // The helper must exist before refreshBalance and the click listeners query it.
    databaseHelper = new TransactionDbHelper(this);

    getButton = (ImageView) findViewById(R.id.btnGet);
    redeemButton = (ImageView) findViewById(R.id.btnReedom);
    getButton.setOnClickListener(new GetClickListener());
    redeemButton.setOnClickListener(new RedeemClickListener());


    Toast.makeText(this, "Welcome Back ", Toast.LENGTH_LONG).show();



    // Instantiate the cache
    // The on-disk cache lives in a "volley" subfolder of the app cache directory, so clearing the
    // app cache also clears it.
    BasicNetwork network = new BasicNetwork(new HurlStack());

    File cacheDir = new File(getCacheDir(), "volley");
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

    // Stop any running dispatchers, then start the cache and network dispatchers
    queue.start();
    requestQueue = queue;


    // Both calls depend on the font, the database helper and the layout set above, so they must
    // stay after them.
    refreshBalance();
    setupScratchView();


    // Volley delivers both callbacks on the main thread, so the listeners can show toasts
    // directly.
    StringRequest verificationRequest = new StringRequest(
      Request.Method.GET, "http://app-server.example/verify.txt", new VerifyResponseListener(), new VerifyErrorListener());
    requestQueue.add(verificationRequest);



  }


  /**
   * Rereads the whole table on each call, so the balance includes rows written since the last
   * call. An empty table gives 0.
   */
  public final void refreshBalance() {
    earnedText = (TextView) findViewById(R.id.txtearnRs);
    balanceText = (TextView) findViewById(R.id.txtBalance);
    daysText = (TextView) findViewById(R.id.txtDayremaining);
    earnedText.setTypeface(font);
    balanceText.setTypeface(font);
    daysText.setTypeface(font);
    int dbBal = 0;
    SQLiteDatabase db = databaseHelper.getWritableDatabase();
    // Selects only the Amount column of every row, with no filter. The loop sums them, for example
    // rows of 5, 0 and 12 give 17.
    Cursor cursor = db.query("_transaction", new String[]{"Amount"}, null, null, null, null, null);
    while (cursor.moveToNext()) {
      int amount = cursor.getInt(cursor.getColumnIndex("Amount"));
      dbBal += amount;
    }
    cursor.close();
    balanceText.setText("\u20b9. " + dbBal);
    // A new amount is drawn on every refresh from the current balance, so each get-button press or
    // credited share changes it; 0 selects the no-win message.
    earnedAmount = TransactionDbHelper.rollScratchAmount(false, dbBal);
    if (earnedAmount == 0)
      earnedText.setText("Better Luck Next time");
    else
      earnedText.setText("\u20b9 " + earnedAmount);
    // The label is fixed escaped text, followed by the current getRemaining value.
    daysText.setText("\u0906\u092a\u0915\u0947 \u0916\u093e\u0924\u0947 \u092e\u0947 \u0906\u091c\u0915\u0947 \u0932\u093f\u092f\u0947 \u091f\u094b\u091f\u0932 \u0915\u0941\u092a\u0928\u094d\u0938 \u0939\u0948... " + getRemaining());
  }


  /**
   * Each call creates a new ScratchView and adds it to the container, and the get button calls
   * this on every normal press. The ScratchProgressListener receives both this activity and the
   * new view.
   */
  public final void setupScratchView() {
    textContainer = (LinearLayout) findViewById(R.id.lenTxt);
    shareButton = (ImageView) findViewById(R.id.btnShare);
    ScratchView scratchView = new ScratchView(UserInterface.this);
    textContainer.addView(scratchView);
    shareButton.setOnClickListener(new ShareClickListener());
    scratchView.setVisibility(View.VISIBLE);
    scratchView.setScratchDrawable(ContextCompat.getDrawable(UserInterface.this, R.drawable.scratch_bg));
    textContainer.setBackground(getResources().getDrawable(R.drawable.ic_tex));
    scratchView.setOnScratchListener(new ScratchProgressListener(this, scratchView));
  }

  /**
   * Builds a fresh request on each call and reuses the InterstitialAd object created in onCreate,
   * so onCreate must run first.
   */
  public final void loadInterstitial() {
    AdRequest interstitialRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(interstitialRequest);
  }

  /**
   * Only RESULT_OK is handled, so a cancelled chooser changes nothing. Request code 1 is the share
   * chooser started by ShareClickListener; it adds one to sharedCount and refreshes, so the
   * remaining count shown rises by one.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case Activity.RESULT_OK:
        switch (requestCode) {
          case 1:
            sharedCount++;
            Toast.makeText(getApplicationContext(), "\u0905\u092d\u093f\u0928\u0902\u0926\u0928!\n\u0906\u092a\u0915\u0947 \u0916\u093e\u0924\u0947 \u092e\u0947 \u090f\u0915 \u0915\u0941\u092a\u0928 \u092c\u0922\u093e\u092f\u093e \u0917\u092f\u093e \u0939\u0948", Toast.LENGTH_SHORT).show();
            refreshBalance();
            break;
          // Any other request code that returns OK only shows a different escaped-text toast and
          // changes no state.
          default:
            Toast.makeText(UserInterface.this, "\u092a\u094d\u0932\u093f\u091c \u0936\u0947\u0905\u0930 \u0915\u093f\u091c\u093f\u090f", Toast.LENGTH_LONG).show();
        }
        break;
    }
  }


  /**
   * Reads the same helper count that getRemaining subtracts, queried anew on each call.
   */
  public final int getCouponCount() {
    return databaseHelper.countTodayTransactions();
  }

  /**
   * Nothing here clamps the result: 12 transactions today with no shares gives 10 + 0 - 12 = -2.
   */
  public final int getRemaining() {
    return basePoints + sharedCount - databaseHelper.countTodayTransactions();
  }



  /**
   * Releases the banner and stops the Volley queue's dispatchers along with the activity.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (bannerAd != null) {
      bannerAd.destroy();
    }
    if (requestQueue != null) {
      requestQueue.stop();
    }
  }


  /**
   * Forwards pause and resume to the banner ad so it follows the activity's visibility.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (bannerAd != null) {
      bannerAd.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (bannerAd != null) {
      bannerAd.resume();
    }
  }




  /**
   * On the third press, if the interstitial is loaded, it gets a UserInterfaceAdListener built
   * from this listener, is shown, and the press returns without refreshing. If the ad is not
   * ready, the counter resets to 0 and the press continues as a normal one.
   */
  public class GetClickListener implements View.OnClickListener {
    /**
     * Exposes the enclosing activity to anything that holds this listener.
     */
    public final UserInterface userInterface = UserInterface.this;

    @Override
    public void onClick(View v) {
      clickCount++;
      if (clickCount == 3) {
        if (interstitialAd.isLoaded()) {
          interstitialAd.setAdListener(new UserInterfaceAdListener(this));
          interstitialAd.show();
          return;
        }
        clickCount = 0;

      }
      // A normal press draws a new amount and adds another scratch view.
      refreshBalance();
      setupScratchView();
    }
  }

  public class VerifyResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
      Toast.makeText(UserInterface.this, response, Toast.LENGTH_LONG).show();
    }
  }

  public class VerifyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
      Toast.makeText(UserInterface.this, "Verification failed: " + error, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Opens the redeem screen with no extras and expects no result.
   */
  class RedeemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      startActivity(new Intent(UserInterface.this, redeem.class));
    }
  }

  /**
   * Starts the share chooser with request code 1, which onActivityResult matches to credit a
   * share. Any exception while building or starting it is only printed.
   */
  class ShareClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      try {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // Fixed escaped message text; the next line appends a store link built from this app's
        // package name.
        String sAux = "\n\ud83d\udcf1\ud83d\udcf1\ud83d\udcf1 \u0938\u092d\u0940 \u0938\u094d\u092e\u093e\u0930\u094d\u091f\u092b\u094b\u0928 \u092f\u0942\u091c\u0930 \u0927\u094d\u092f\u093e\u0928 \u0926\u0947 \ud83d\udcf1\ud83d\udcf1\ud83d\udcf1\u0911\u0928\u0932\u093e\u0907\u0928 \u092a\u0948\u0938\u0947 \ud83d\udcb0\u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u092c\u0939\u0941\u0924 \u0939\u0940 \u0938\u0941\u0928\u0939\u0930\u093e \u0905\u0935\u0938\u0930 \u0939\u0948\u0902 \u0906\u092a\u0915\u0947 \u092a\u093e\u0938, \"\u0907\u0938\u0947 \u090f\u0915 \u092c\u093e\u0930 \u091c\u0930\u0942\u0930 \u092a\u095d\u0947\"| \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47 \ud83c\udf81\ud83c\udf81\ud83c\udf81 Scratch Cash  \u092e\u0947\u0902 \u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902\ud83c\udf81\ud83c\udf81\ud83c\udf81ScratchCash \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u093e \u090f\u0915 \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e | ScratchCash \u0905\u092a\u094d\u092a \u092e\u0947\u0902 \u0906\u092a \u0930\u094b\u091c\u093e\u0928\u093e 400-500 \u0930\u0942\u092a\u090f \u0906\u0938\u093e\u0928\u0940 \u0938\u0947 \u0915\u092e\u093e \u0938\u0915\u0924\u0947 \u0939\u094b | \u092e\u0939\u0940\u0928\u0947 \u0915\u0947 15000 \u0938\u0947 20000 \u0930\u0942\u092a\u090f \u0906\u092a\u0915\u0940 \u0907\u0928\u0915\u092e \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902 | ScratchCash \u0906\u092a\u0915\u094b \u092b\u094d\u0930\u0940 \u092e\u0947\u0902 Cash \u0928\u0939\u0940\u0902 \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0906\u092a\u0915\u094b \u0930\u094b\u091c\u093e\u0928\u093e \u0905\u092a\u094d\u092a \u092e\u0947\u0902 10 \u092e\u093f\u0928\u091f \u0915\u093e \u0935\u0930\u094d\u0915 \u0915\u0930\u0928\u093e \u0939\u0948\u0902 \u0909\u0938\u0940 \u0915\u0947 \u092a\u0948\u0938\u0947 \u0906\u092a\u0915\u094b \u0926\u0947 \u0930\u0939\u093e \u0939\u0948\u0902 \u0924\u094b \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e\u093e\u0928\u0947 \u0915\u0947 \u0907\u0938 \u0905\u091a\u094d\u091b\u0947 \u092e\u094b\u0915\u0947 \u0915\u094b \u0917\u0935\u093e\u0902\u092f\u0947 \u0928\u0939\u0940\u0902 \u0914\u0930 \u0905\u092d\u0940 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u0935\u0930\u094d\u0915 \u0938\u094d\u091f\u093e\u0930\u094d\u091f \u0915\u0930 \u0926\u0947|. \n\n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivityForResult(Intent.createChooser(i, "choose one"), 1);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
