package c.a.b;

import com.android.volley.Response;

/** Hand-on: Volley's Response listeners under the names the app calls. */
public class r {
    public interface b_2<T> extends Response.Listener<T> {
    }

    public interface a_2 extends Response.ErrorListener {
    }
}
