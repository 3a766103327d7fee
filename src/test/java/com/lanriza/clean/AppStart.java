/*
 * Runs the app end to end under Robolectric, with native graphics on a fixed 360x740dp screen. The
 * single test opens the launcher activity and advances the main looper on a simulated clock. It
 * then opens whichever activity the welcome screen started, and clicks every tab after the first.
 * After each step, show saves a PNG of the decor view and prints the texts that are shown. It then
 * scrolls the first vertically scrollable view page by page and repeats. The screens counter
 * numbers the files across the whole run, so later pictures never overwrite earlier ones.
 */
package com.lanriza.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanriza.clean.widgets.ITabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a job test: starts the app as a phone does (launcher activity
 * from the manifest, the server stand-in running) and walks from the welcome screen to the main
 * screen and its tabs, writing target/screen-N-NAME.png and printing the visible texts of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        // The server and the base URL property come first. With the lazy application load, the
        // application is only created by the getApplication call below, so it sees the property.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.setDeviceFigures();
        // The welcome activity is whichever activity the manifest declares as launcher. Its class
        // is loaded by name from the launch intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // 2500 ms of simulated time let the welcome screen settle before the first picture.
        run(2500);
        show(welcome);
        View tryButton = welcome.findViewById(R.id.btnTry);
        // The try button is tapped only when shown. Either way, the welcome screen must have
        // started the next activity by the time getNextStartedActivity is read.
        if (tryButton.isShown()) {
            tryButton.performClick();
        }
        run(100);
        Activity main = Robolectric.buildActivity(
                Class.forName(shadowOf(welcome).getNextStartedActivity().getComponent().getClassName())
                        .asSubclass(Activity.class)).setup().get();
        run(3000);
        show(main);
        // mRecyclerView holds one child per tab. The loop starts at 1 because the screen as first
        // opened has already been written.
        ViewGroup tabs = ((ITabLayout) main.findViewById(R.id.tabLayout)).mRecyclerView;
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            run(3000);
            show(main);
        }
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Writes the screen, then each further page of its first scrolling view (at most three). */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        write(activity, root);
        View scroller = findScroller(root);
        // At most three extra pages. For a view 1400px high, each step scrolls by 1400px, and the
        // loop stops early once the view cannot scroll further down.
        for (int page = 0; scroller != null && page < 3 && scroller.canScrollVertically(1); page++) {
            scroller.scrollBy(0, scroller.getHeight());
            run(500);
            write(activity, root);
        }
    }

    private static View findScroller(View view) {
        // The search ends at hidden views and at views that are not groups. The first scrollable
        // group in depth-first order wins, so an outer scroller is chosen over one nested inside
        // it.
        if (!view.isShown() || !(view instanceof ViewGroup)) {
            return null;
        }
        if (view.canScrollVertically(1)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findScroller(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void write(Activity activity, View root) throws Exception {
        // Draws the whole decor view at its laid-out size. The target folder must already exist,
        // or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "screen-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Returning here skips whole hidden subtrees. Newlines are replaced so each text prints on
        // one line.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
