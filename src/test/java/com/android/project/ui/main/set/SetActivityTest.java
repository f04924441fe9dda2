/*
 * Drives the settings screen from a plain host activity acting as the launcher. open calls
 * SetActivity.start on the host, then builds SetActivity from the intent the host recorded. A
 * switch is read from the drawable resource its ImageView was made from and checked against its
 * AppConfig getter. Rows are checked by the intents they start, captured through the Robolectric
 * shadow. click idles the main looper after each tap so the next tap is accepted. A second open
 * shows that switch states come from storage, not from the first screen.
 */
package com.android.project.ui.main.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.privacy.PrivacyActivity;
import com.android.project.util.AppConfig;
import com.android.project.util.file.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * This activity is only a launcher: its next started intent is what open turns into a
     * SetActivity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Opens the settings the way the camera's settings button does. */
    private SetActivity open() {
        SetActivity.start(host);
        // getNextStartedActivity takes the intent off the host's queue, so each open needs its own
        // SetActivity.start call.
        return Robolectric.buildActivity(SetActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A tap; ButterKnife lets the next one through once the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isOn(Activity activity, int id) {
        // A switch is on exactly when its image was created from item_buildedit_switchbtn_p; any
        // other drawable counts as off.
        int res = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return res == R.drawable.item_buildedit_switchbtn_p;
    }

    @Test
    public void switchesPersistAndReadBack() {
        // ids and flags are parallel arrays: index i pairs a switch with the AppConfig getter it
        // drives.
        int[] ids = {R.id.activity_set_saveOriginPictureSwitch, R.id.activity_set_mirrorImagSwitch,
                R.id.activity_set_showWatermarkSwitch, R.id.activity_set_waterMarkMoveSwitch,
                R.id.activity_set_takeCameraAudioSwitch};
        BooleanSupplier[] flags = {AppConfig::isSaveOriginPicture, AppConfig::isMirrorImage,
                AppConfig::isShowWatermark, AppConfig::isWatermarkMove, AppConfig::isTakeCameraAudio};
        SetActivity set = open();
        assertEquals("V1.0  (Check for updates)", ((TextView) set.findViewById(R.id.activity_set_versionText)).getText().toString());
        for (int i = 0; i < ids.length; i++) {
            // A switch may start in either state. Each click must flip both the stored flag and
            // the image.
            boolean before = flags[i].getAsBoolean();
            assertEquals(before, isOn(set, ids[i]));
            click(set, ids[i]);
            assertEquals(!before, flags[i].getAsBoolean());
            assertEquals(!before, isOn(set, ids[i]));
        }
        // A new settings screen reads the stored flags back
        SetActivity again = open();
        for (int i = 0; i < ids.length; i++) {
            // The second screen's images must match the flags as the first screen's clicks left
            // them.
            assertEquals(flags[i].getAsBoolean(), isOn(again, ids[i]));
        }
    }

    @Test
    public void definitionRowSetsThePictureQuality() {
        SetActivity set = open();
        // The definition row opens the choice list. Its biaoqing row then stores quality 2 and
        // relabels the row SD.
        click(set, R.id.activity_set_definitionRel);
        click(set, R.id.view_definition_biaoqingRel);
        assertEquals(2, AppConfig.getPictureQuality());
        assertEquals("SD", ((TextView) set.findViewById(R.id.activity_set_definitionText)).getText().toString());
    }

    @Test
    public void rowsSendTheirIntents() throws InterruptedException {
        SetActivity set = open();
        // The invite picture is copied out of the assets, then shared as a file
        String invite = FileUtil.getRootDir().getPath() + "/invitefrand_en_1";
        // The loop waits up to 250 rounds of 20 ms, about 5 s. It only sleeps, so the copy has to
        // finish without the main looper running.
        for (int i = 0; i < 250 && !FileUtil.isFileExists(invite); i++) {
            Thread.sleep(20);
        }
        assertTrue(FileUtil.getFile(invite).length() > 0);
        click(set, R.id.activity_set_recommendationFriendsRel);
        // The share goes through a chooser, so the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(set).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the copied file's Uri, as given by FileUtil.getFileUri.
        assertEquals(FileUtil.getFileUri(invite), send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(set, R.id.activity_set_googlePlayPraiseRel);
        // The praise row opens the store page for the app's package through a market Uri.
        assertEquals(Uri.parse("market://details?id=com.android.project"), shadowOf(set).getNextStartedActivity().getData());
        click(set, R.id.activity_set_versionRel);
        assertEquals(Intent.ACTION_VIEW, shadowOf(set).getNextStartedActivity().getAction());

        click(set, R.id.activity_set_privacyRel);
        Intent privacy = shadowOf(set).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default of -1 tells a missing type extra apart from a present one; the settings pass
        // 1.
        assertEquals(1, privacy.getIntExtra("type", -1));

        // The contact row opens the feedback form, whose send hands the text to a mail app
        click(set, R.id.activity_set_contactUsRel);
        Intent feedback = shadowOf(set).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback form is built from the very intent the contact row started.
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, feedback).setup().get();
        ((EditText) form.findViewById(R.id.activity_feedback_edit)).setText("The flash stays on");
        form.findViewById(R.id.activity_feedback_send).performClick();
        // The mail is also wrapped in a chooser. Inside it are ACTION_SENDTO, a mailto Uri and the
        // typed text as EXTRA_TEXT.
        Intent mail = shadowOf(form).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("The flash stays on", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
