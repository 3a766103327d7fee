/*
 * Picks zh_CN from the language list, confirms the dialog, and checks the whole path: the stored
 * preference, the activity finishing, the restart intent to MainActivity, the restarted activity's
 * locale and the label a new LanguageActivity shows. Choosing a language can change the JVM-wide
 * default Locale, so the @After method puts back the default captured when the test instance was
 * created.
 */
package com.lanriza.clean.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.MainActivity;
import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.language.LangInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * JUnit creates a new instance for each test, so this holds the default from just before that
     * test.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void choosingALanguageStoresItAndTheRestartedAppUsesItsLocale() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("English", ((TextView) activity.findViewById(R.id.currentLanView)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerViewAdapter<?, LangInfo> adapter = (RecyclerViewAdapter<?, LangInfo>) list.getAdapter();
        int position = 0;
        // Linear search by the LangInfo value to find the zh_CN entry's adapter position.
        while (!adapter.getData(position).getValue().equals("zh_CN")) {
            position++;
        }
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled and the looper idled first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("zh_CN", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.app_language_pref_key), null));
        assertTrue(activity.isFinishing());
        // The restart is recorded on the application's shadow rather than on the activity's.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Locale.SIMPLIFIED_CHINESE is zh_CN, the value that was chosen.
        assertEquals(Locale.SIMPLIFIED_CHINESE, main.getResources().getConfiguration().getLocales().get(0));

        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A new screen shows the name the list gives for zh_CN as the current language.
        assertEquals("简体中文", ((TextView) again.findViewById(R.id.currentLanView)).getText().toString());
    }
}
