package dream.scratch.card.money.support;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dream.scratch.card.money.Home_Activity;

// this class is used for Rate Button in RateUs Box layout
public class RateUsClickListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final Dialog dialog;

    public RateUsClickListener(Home_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {   // try to open play store in mobile
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            dialog.dismiss();
        } catch (ActivityNotFoundException e) { // if play store can't open, open play store via browser
            // The web URL is the fallback. The dialog is dismissed only after one of the two
            // starts succeeds.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            dialog.dismiss();
        }
    }
}
