/*
 * Robolectric tests for the feedback mail screen. Each test fills the recipient, subject and body
 * fields, taps send, and drains the main looper. The first test checks that a chooser wraps an
 * ACTION_SEND message/rfc822 intent carrying the typed values. The second makes activity
 * resolution strict so that no mail app is found, and expects a toast. Both expect the fields back
 * at their defaults afterwards.
 */
package com.veltator.justforfun;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.peldaren.androidlistview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MailActivityTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets its own set-up
     * activity and no field text carries over.
     */
    private final Activity mail = Robolectric.buildActivity(MailActivity.class).setup().get();

    private EditText field(int id) {
        return (EditText) mail.findViewById(id);
    }

    private void send() {
        field(R.id.recipient).setText("someone@mail.example");
        field(R.id.subject).setText("Hello");
        field(R.id.body).setText("A question");
        mail.findViewById(R.id.sendEmail).performClick();
        // Runs work the click posted to the main looper before the assertions read state.
        shadowOf(getMainLooper()).idle();
    }

    private void assertReset() {
        assertEquals("contact@feedback.example", field(R.id.recipient).getText().toString());
        assertEquals("", field(R.id.subject).getText().toString());
        assertEquals("", field(R.id.body).getText().toString());
    }

    @Test
    public void sendHandsTheTypedMailToAChooserAndResetsTheFields() {
        assertEquals("contact@feedback.example", field(R.id.recipient).getText().toString());
        send();
        Intent chooser = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real message travels inside the chooser as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"someone@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("A question", email.getStringExtra(Intent.EXTRA_TEXT));
        assertReset();
    }

    @Test
    public void withoutAMailAppAToastShowsAndTheFieldsStillReset() {
        // With checkActivities on, starting an activity that nothing resolves throws, which sends
        // send() down the no-mail-app path.
        shadowOf(mail.getApplication()).checkActivities(true);
        send();
        assertNotNull(ShadowToast.getLatestToast());
        assertReset();
    }
}
