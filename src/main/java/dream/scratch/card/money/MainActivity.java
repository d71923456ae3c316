/*
 * Collects the user's name and checks it. A name that is empty after trimming stops with a toast.
 * Otherwise it is stored as a new userMaster row through TransactionDbHelper, and UserInterface
 * opens.
 */
package dream.scratch.card.money;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Objects;

import dream.scratch.card.money.support.TransactionDbHelper;

import scratch.cardrupee.R;

public class MainActivity extends AppCompatActivity {
    public EditText nameInput;
    public Button submitButton;
    public TransactionDbHelper dbHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        nameInput = (EditText) findViewById(R.id.editText1);
        submitButton = (Button) findViewById(R.id.btnGo);
        // One helper per activity instance. Each submit opens its own writable database and closes
        // it.
        this.dbHelper = new TransactionDbHelper(this);
        submitButton.setOnClickListener(new SubmitClickListener());
    }

    class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Trimming first means a name of only spaces, such as "   ", counts as empty and is
            // rejected.
            if (Objects.equals(nameInput.getText().toString().trim(), "")) {
                Toast.makeText(MainActivity.this, "\u0915\u0943\u092a\u092f\u093e \u0906\u092a\u0915\u093e \u0928\u093e\u092e \u0932\u093f\u0916\u0947, \u0914\u0930 \u092b\u093f\u0930 \u0906\u0917\u0947 \u092c\u0922\u0947\u0902.", Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(MainActivity.this, "\u0927\u0928\u094d\u092f\u0935\u093e\u0926", Toast.LENGTH_LONG).show();
            String userName = nameInput.getText().toString().trim();
            // store the entered name in the userMaster table
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_Name", userName);
            // Each accepted tap adds a new row, so submitting twice stores the same name twice.
            // The row id returned by insert is not used.
            writableDatabase.insert("userMaster", null, values);
            writableDatabase.close();
            // This screen is not finished, so back from UserInterface returns here.
            startActivity(new Intent(MainActivity.this, UserInterface.class));
        }
    }
}
