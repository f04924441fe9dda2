/*
 * Tests PrivacyActivity by calling its static start from a plain host activity and building the
 * page from the intent that start sent. Type 0 and type 1 select two language versions of the
 * header title and body text, and a click on the header's left view finishes the page.
 */
package com.android.project.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Starts the page the way SetActivity does and returns the intent it sent. */
    private PrivacyActivity open(int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyActivity.start(host, type);
        // start only sends an intent; replaying it here hands the page the same extras it receives
        // in the app.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.view_header_title)).getText().toString();
    }

    private String text(Activity activity) {
        return ((TextView) activity.findViewById(R.id.activity_privacypolicy_text)).getText().toString();
    }

    @Test
    public void showsTheChineseAndTheEnglishPage() {
        PrivacyActivity chinese = open(0);
        // The expected type 0 title and opening text are written as Unicode escapes and compared
        // exactly.
        assertEquals("\u96b1\u79c1\u653f\u7b56", title(chinese));
        assertTrue(text(chinese).startsWith("\u4e00\u822c\u689d\u6b3e"));

        PrivacyActivity english = open(1);
        assertEquals("Privacy Policy", title(english));
        assertTrue(text(english).contains("Privacy Policy"));
    }

    @Test
    public void closeIconFinishesThePage() {
        PrivacyActivity page = open(1);
        page.findViewById(R.id.view_header_left).performClick();
        // isFinishing turning true shows that the click called finish() on the page.
        assertTrue(page.isFinishing());
    }
}
