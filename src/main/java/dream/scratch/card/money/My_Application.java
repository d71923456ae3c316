/*
 * On process start, it shows a short toast ending in this class's simple name. It then assigns
 * three values on the object returned by ba.e and calls its a method.
 */
package dream.scratch.card.money;

import android.app.Application;
import android.widget.Toast;

import c.c.ba;

public class My_Application extends Application {
    public static final String TAG = My_Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Toast.makeText(My_Application.this, "Y2kProblems" + TAG, Toast.LENGTH_SHORT).show();
        // The three assignments come before a() is called.
        ba.a_2 settings = ba.e(this);
        ba.i().h_2 = false;
        settings.i = ba.h.Notification;
        settings.f = false;
        settings.a();
    }
}
