/*
 * Starts MainMenu from the app's launch intent and clicks each of its three buttons in layout
 * order. After each click it reads the activity that was started and checks its class and the
 * "name" extra that open copied from the button's text.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void launcherButtonsStartTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
        // The content frame's first child is the layout holding the buttons, so child indexes
        // follow their order in main_menu.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, buttons.getChildCount());

        // performClick runs the button's click handler, open, which picks the screen from the
        // button's text.
        buttons.getChildAt(0).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(WallpaperGridMenu.class.getName(), next.getComponent().getClassName());
        assertEquals("Wall Papers", next.getStringExtra("name"));

        buttons.getChildAt(1).performClick();
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(WallpaperGridMenu.class.getName(), next.getComponent().getClassName());
        assertEquals("Puzzle", next.getStringExtra("name"));

        buttons.getChildAt(2).performClick();
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuizQuestions.class.getName(), next.getComponent().getClassName());
        // Only the wallpaper and puzzle buttons pass a name; the quiz is started without extras.
        assertFalse(next.hasExtra("name"));
    }
}
