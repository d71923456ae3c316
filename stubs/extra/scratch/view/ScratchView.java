package extra.scratch.view;

import android.content.Context;

/** Stand-in: the scratch card view under its second name (its logic is in e.a.a.b_2). */
public class ScratchView extends e.a.a.b_2 {
    public ScratchView(Context context) {
        super(context);
    }
}
