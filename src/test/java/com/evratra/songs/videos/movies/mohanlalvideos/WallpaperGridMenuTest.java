package com.evratra.songs.videos.movies.mohanlalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperGridMenuTest {

    static WallpaperGridMenu open(String name) {
        Intent intent = new Intent().putExtra("name", name);
        return Robolectric.buildActivity(WallpaperGridMenu.class, intent).setup().get();
    }

    /** Glide decodes on its own threads and posts the result to the main looper. */
    static Drawable idleUntilDrawn(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 500 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(imageView.getDrawable());
        return imageView.getDrawable();
    }

    @Test
    public void wallpaperOpensFullScreenAfterTheAdAndUpGoesBack() throws InterruptedException {
        WallpaperGridMenu menu = open("Wall Papers");
        assertEquals("Wall Papers", ((Toolbar) menu.findViewById(R.id.toolbar)).getTitle());
        GridView grid = menu.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("wallpapers/wallpaper2.png", grid.getAdapter().getItem(1));

        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));

        FullScreenImage image = Robolectric.buildActivity(FullScreenImage.class, next).setup().get();
        Drawable drawn = idleUntilDrawn(image.findViewById(R.id.image));
        Bitmap bitmap = ((GlideBitmapDrawable) drawn.getCurrent()).getBitmap();
        // Picture 2 has a blue disc in the middle; Glide decodes to RGB 565, so the colour is near.
        int middle = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertEquals(40, Color.red(middle), 8);
        assertEquals(90, Color.green(middle), 8);
        assertEquals(200, Color.blue(middle), 8);

        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        ArrayList<View> up = new ArrayList<>();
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
        assertEquals(2, next.getIntExtra("position", -1));
    }
}
