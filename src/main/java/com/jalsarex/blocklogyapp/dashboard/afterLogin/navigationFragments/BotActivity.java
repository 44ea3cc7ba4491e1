/*
 * Sets up the chat screen. The toolbar's up arrow acts as Back, and the local user is built from
 * the stored "name" preference. Each send click appends one "name: text" row to an in-memory
 * adapter that the list shows. The rows exist only in that adapter, and onCreate starts it empty
 * every time.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin.navigationFragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarex.blocklogyapp.R;

/**
 * The bot's chat screen, opened by fbAdd on the home screens with no extras. Each message the user
 * sends is listed under the user's ChatUser; no answer is given.
 */
public class BotActivity extends AppCompatActivity {
    ChatUser me;
    ArrayAdapter<String> messages;
    EditText etChat;

    @Override
    public boolean onSupportNavigateUp() {
        // Calling onBackPressed first makes the up arrow finish this screen exactly as the Back
        // key would.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        setSupportActionBar(findViewById(R.id.tlToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        ((TextView) findViewById(R.id.tvText)).setText("Chat Bot");

        // When no name has been stored, the user is labelled "You".
        me = new ChatUser(0, getSharedPreferences("jalsarex", MODE_PRIVATE).getString("name", "You"), null);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lvChat)).setAdapter(messages);
        etChat = findViewById(R.id.etChat);
        findViewById(R.id.etSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input adds no row, and "  hi " is listed as "You:
                // hi".
                String text = etChat.getText().toString().trim();
                if (!text.isEmpty()) {
                    messages.add(me.getName() + ": " + text);
                    // The field is cleared only after a row has been added, so rejected input
                    // stays for editing.
                    etChat.setText("");
                }
            }
        });
    }
}
