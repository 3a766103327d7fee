/*
 * Opens GameAccelerateActivity through create, start and resume, and checks that its support
 * action bar shows the game_accelerate string as its title.
 */
package com.lanriza.clean.ui.home.accelerate;

import static org.junit.Assert.assertEquals;

import com.lanriza.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAccelerateActivityTest {

    @Test
    public void opensWithItsTitle() {
        GameAccelerateActivity activity = Robolectric.buildActivity(GameAccelerateActivity.class).setup().get();
        assertEquals(activity.getString(R.string.game_accelerate), activity.getSupportActionBar().getTitle().toString());
    }
}
