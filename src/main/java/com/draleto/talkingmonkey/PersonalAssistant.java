/*
 * An activity with a text conversation: send appends the trimmed message twice, once as the user's
 * line and once as the monkey's reply, each formatted by a string resource.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A chat with the monkey, which answers by repeating the message.
 */
public class PersonalAssistant extends Activity {
    TextView conversation;
    EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_assistant);
        // The views can only be found after setContentView; before that findViewById returns null.
        conversation = findViewById(R.id.conversation);
        message = findViewById(R.id.message);
    }

    // the Send button's onClick
    public void send(View view) {
        String text = message.getText().toString().trim();
        // Blank or whitespace-only input shows an error on the field and leaves both the
        // conversation and the field unchanged.
        if (text.isEmpty()) {
            message.setError(getString(R.string.empty_message));
            return;
        }
        conversation.append(getString(R.string.you_said, text));
        conversation.append(getString(R.string.monkey_said, text));
        // The field is cleared only after a send succeeds, so a rejected message stays there for
        // editing.
        message.setText("");
    }
}
