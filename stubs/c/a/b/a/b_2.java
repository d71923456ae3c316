package c.a.b.a;

import com.android.volley.toolbox.BasicNetwork;

/** Hand-on: Volley's BasicNetwork under the name the app calls. */
public class b_2 extends BasicNetwork {
    public b_2(h stack) {
        super(stack);
    }
}
