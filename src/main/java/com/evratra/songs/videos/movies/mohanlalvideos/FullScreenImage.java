/*
 * Shows one wallpaper full screen: the adapter lists and sorts the asset paths, then Glide draws
 * the one at the "position" extra, or the first when the extra is absent.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the wallpaper at the "position" extra filling the screen.
 */
public class FullScreenImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
        // loadItems has to run first, because getItem reads the list it fills and throws on an
        // empty one.
        wallpaperAdapter.loadItems();
        wallpaperAdapter.loadInto(getIntent().getIntExtra("position", 0), findViewById(R.id.image));
    }
}
