/*
 * Opens each favourite screen in turn and checks that its title is the string paired with it by
 * index.
 */
package com.lanriza.clean.ui.home.data_collation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanriza.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivitiesTest {

    @Test
    public void eachFavoriteScreenOpensWithItsTitle() {
        Class<?>[] screens = {FavoriteFileActivity.class, FavoriteImageActivity.class, FavoriteVideoActivity.class,
                FavoriteVoiceActivity.class};
        // Titles pair with screens by index, so both arrays must keep the same length and order.
        int[] titles = {R.string.key_199, R.string.key_200, R.string.key_201, R.string.key_203};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(activity.getString(titles[i]), activity.getTitle().toString());
        }
    }
}
