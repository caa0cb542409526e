/*
 * Lets the user write a message in three text fields and hands it to a mail app. The send button's
 * listener calls sendEmail, which copies the field texts into an ACTION_SEND intent and opens a
 * chooser, then the listener resets the form.
 */
package com.veltator.justforfun;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.peldaren.androidlistview.R;

public class MailActivity extends Activity {
    private EditText recipient;
    private EditText subject;
    private EditText body;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail);

        recipient = (EditText)findViewById(R.id.recipient);
        subject = (EditText)findViewById(R.id.subject);
        body = (EditText)findViewById(R.id.body);
        Button sendBtn = (Button)findViewById(R.id.sendEmail);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendEmail copies the texts with toString() before the fields are reset below, so
                // clearing them does not change the message already handed on.
                sendEmail(recipient,subject,body);
                // The recipient field goes back to a fixed default address, while the subject and
                // body are emptied.
                recipient.setText("contact@feedback.example");
                subject.setText("");
                body.setText("");
            }
        });
    }
    //email function; the recipient is always taken from the activity's own field
    public void sendEmail(EditText recipient, EditText subject, EditText body) {
        // The parameter has the same name as the field, so this. selects the field; the only
        // caller passes that same field anyway.
        String [] recipients = { this.recipient.getText().toString() };
        Intent email = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        email.setType("message/rfc822");
        //Email fields
        email.putExtra(Intent.EXTRA_EMAIL, recipients);
        email.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
        email.putExtra(Intent.EXTRA_TEXT, body.getText().toString());

        try {
            // If no app handles the intent, the exception is caught and a toast is shown instead.
            startActivity(Intent.createChooser(email, "\u00c5\u00f0\u00dd\u00eb\u00e5\u00ee\u00e5 \u00dd\u00ed\u00e1\u00ed \u00e1\u00f0\u00ef\u00f3\u00f4\u00ef\u00eb\u00dd\u00e1 \u00e1\u00f0\u00fc..."));
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(MailActivity.this,"\u00ca\u00e1\u00ed\u00dd\u00ed\u00e1\u00f2 \u00e1\u00f0\u00ef\u00f3\u00f4\u00ef\u00eb\u00dd\u00e1\u00f2 \u00e4\u00e5\u00ed \u00e5\u00f0\u00e9\u00eb\u00dd\u00f7\u00f4\u00e7\u00ea\u00e5.",Toast.LENGTH_LONG).show();
        }
    }
}
