package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the quiz's data file from the assets.
 */
public class ArtistDataLoader {

    /**
     * Returns the lines of the asset named fileName, in order.
     */
    public ArrayList<String> loadLines(String fileName, Context context) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + fileName, e);
        }
        return lines;
    }
}
