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
 * grid, FullScreenImage and ActorPuzzle all take the picture at a position from here.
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
     * Loads the picture at position into the view, as QuizQuestions loads its posters.
     */
    public void loadInto(int position, ImageView imageView) {
        Glide.with(context).load("file:///android_asset/" + getItem(position)).centerCrop().into(imageView);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The asset path of the picture at position.
     */
    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int height = (int) (200 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
        }
        loadInto(position, imageView);
        return imageView;
    }
}
