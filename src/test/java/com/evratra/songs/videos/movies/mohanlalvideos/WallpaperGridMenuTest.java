/*
 * Opens WallpaperGridMenu in its two modes, chosen by the "name" extra, and checks the toolbar
 * title, the adapter's sorted asset paths and the intents a grid click sends. For wallpapers it
 * also builds FullScreenImage from that intent and confirms which asset Glide was given. It then
 * presses the toolbar's up button. idleUntilDrawn is shared with QuizQuestionsTest for any view
 * filled by Glide.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toolbar;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGridMenuTest {

    static WallpaperGridMenu open(String name) {
        Intent intent = new Intent().putExtra("name", name);
        return Robolectric.buildActivity(WallpaperGridMenu.class, intent).setup().get();
    }

    /** Glide decodes on its own threads and posts the result to the main looper. */
    static void idleUntilDrawn(ImageView imageView) throws InterruptedException {
        // It tries at most 500 rounds of idling plus 10 ms of sleep, about 5 seconds, before the
        // assert fails.
        for (int i = 0; i < 500 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void wallpaperOpensFullScreenAfterTheAdAndUpGoesBack() throws Exception {
        WallpaperGridMenu menu = open("Wall Papers");
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertEquals("Wall Papers", toolbar.getTitle());
        GridView grid = menu.findViewById(R.id.grid);
        // The four assets are sorted by name, so position 1 holds "wallpaper2.png".
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("wallpapers/wallpaper2.png", grid.getAdapter().getItem(1));

        // No view is passed; position 1 and id 1 are what the click listener receives.
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        // The intent the grid sent is replayed, so the full-screen view gets the same "position"
        // extra.
        ImageView image = Robolectric.buildActivity(FullScreenImage.class, next).setup().get().findViewById(R.id.image);
        idleUntilDrawn(image);
        // Glide keeps its request in the view's tag; the request's model is the picture it shows.
        Field model = image.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("file:///android_asset/wallpapers/wallpaper2.png", model.get(image.getTag()));

        ArrayList<View> up = new ArrayList<>();
        // The up button is found by its content description, and clicking it must finish the menu.
        toolbar.findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void puzzleOpensActorPuzzle() {
        WallpaperGridMenu menu = open("Puzzle");
        assertEquals("Puzzle", menu.getTitle());
        ((GridView) menu.findViewById(R.id.grid)).performItemClick(null, 2, 2);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActorPuzzle.class.getName(), next.getComponent().getClassName());
        // The position of the clicked grid cell is passed on unchanged, here 2.
        assertEquals(2, next.getIntExtra("position", -1));
    }
}
