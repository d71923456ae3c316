package a.b.e.a;

import android.support.v7.app.AppCompatActivity;

/** Hand-on: the activities' base class under the name the app calls, the support library's AppCompatActivity. */
public class m extends AppCompatActivity {
}
