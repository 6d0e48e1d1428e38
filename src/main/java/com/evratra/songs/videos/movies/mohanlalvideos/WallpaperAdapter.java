package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The pictures under assets/wallpapers, sorted by name. It is the one place that knows them: the
 * grid, FullScreenImage and ActorPuzzle all take picture i from here.
 */
public class WallpaperAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> items = new ArrayList<>();

    public WallpaperAdapter(Context context) {
        this.context = context;
    }

    public void loadItems() {
        items.clear();
        try {
            for (String name : context.getAssets().list("wallpapers")) {
                items.add("wallpapers/" + name);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot list the wallpapers", e);
        }
        Collections.sort(items);
        notifyDataSetChanged();
    }

    /**
     * Loads picture i into the view, as QuizQuestions loads its posters.
     */
    public void loadInto(int i, ImageView imageView) {
        Glide.with(context).load("file:///android_asset/" + getItem(i)).centerCrop().into(imageView);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The asset path of picture i.
     */
    @Override
    public String getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int height = (int) (200 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
        }
        loadInto(i, imageView);
        return imageView;
    }
}
