/*
 * Tests the feedback form against a stub server; setUp starts the server and builds a fresh
 * activity for each test, and tearDown stops the server. One test fills in both fields, submits,
 * waits for the activity to finish and reads back what the server recorded. The other checks that
 * the submit button's enabled state follows the validity of the email text.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StubServer server;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsEmailAndQuestionToServerAndCloses() {
        ((EditText) activity.findViewById(R.id.editTextTextEmailAddress)).setText("user@mail.example");
        ((EditText) activity.findViewById(R.id.editTextView)).setText("Why is the scan slow?");
        activity.findViewById(R.id.submitView).performClick();

        // Finishing is the sign that the send completed; the server must then hold exactly one
        // record whose email and content fields match the typed text.
        TestSupport.waitFor(activity::isFinishing, 10000);
        assertEquals(1, server.getFeedback().size());
        assertEquals("user@mail.example", server.getFeedback().get(0).get("email").getAsString());
        assertEquals("Why is the scan slow?", server.getFeedback().get(0).get("content").getAsString());
    }

    @Test
    public void submitStaysDisabledForBadEmail() {
        EditText email = activity.findViewById(R.id.editTextTextEmailAddress);
        // An empty form starts disabled.
        assertFalse(activity.findViewById(R.id.submitView).isEnabled());
        email.setText("user@");
        // "user@" has no domain and stays disabled.
        assertFalse(activity.findViewById(R.id.submitView).isEnabled());
        email.setText("a@b.co");
        // The question field is still empty here, yet a valid email enables submit, so in this
        // test the email alone decides.
        assertTrue(activity.findViewById(R.id.submitView).isEnabled());
        email.setText("a b@c.co");
        // A space in the local part makes the email invalid again.
        assertFalse(activity.findViewById(R.id.submitView).isEnabled());
    }
}
