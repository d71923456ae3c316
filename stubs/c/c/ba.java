package c.c;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification service's SDK init (the service is not rebuilt): it keeps the
 * settings the app gives and logs them when the init completes. Nothing is sent anywhere.
 */
public class ba {
    public enum h { Notification }

    private static a_2 current;

    /** Starts a settings builder for the context and makes it the current one. */
    public static a_2 e(Context context) {
        current = new a_2(context);
        return current;
    }

    public static a_2 i() {
        return current != null ? current : new a_2(null);
    }

    public static class a_2 {
        public final Context context;
        public boolean h_2 = true;
        public h i;
        public boolean f = true;

        a_2(Context context) {
            this.context = context;
        }

        /** Completes the init with these settings. */
        public void a() {
            Log.i("ba", "push notifications set up: display " + i + ", h_2 " + h_2 + ", f " + f);
        }
    }
}
