package com.evratra.songs.videos.movies.mohanlalvideos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Cuts the wallpaper at the "position" extra into a grid of pieces scattered over the screen. Each
 * piece is dragged by a PieceTouchListener until it snaps onto its place in the whole picture.
 */
public class ActorPuzzle extends AppCompatActivity {
    static final int SIDE = 3;
    int placedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actor_puzzle);
        RelativeLayout board = findViewById(R.id.board);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
        wallpaperAdapter.loadItems();
        Bitmap picture;
        try (InputStream in = getAssets().open(wallpaperAdapter.getItem(getIntent().getIntExtra("position", 0)))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read the picture", e);
        }
        // The whole picture, scaled to fit the screen, is where the pieces end up.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        float scale = Math.min((float) screen.widthPixels / picture.getWidth(), (float) screen.heightPixels / picture.getHeight());
        picture = Bitmap.createScaledBitmap(picture, (int) (picture.getWidth() * scale), (int) (picture.getHeight() * scale), true);
        int pieceWidth = picture.getWidth() / SIDE;
        int pieceHeight = picture.getHeight() / SIDE;
        Random random = new Random();
        for (int row = 0; row < SIDE; row++) {
            for (int column = 0; column < SIDE; column++) {
                PuzzlePieceView piece = new PuzzlePieceView(this);
                piece.setImageBitmap(Bitmap.createBitmap(picture, column * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight));
                piece.targetLeft = column * pieceWidth;
                piece.targetTop = row * pieceHeight;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                params.leftMargin = random.nextInt(screen.widthPixels - pieceWidth);
                params.topMargin = random.nextInt(screen.heightPixels - pieceHeight);
                piece.setOnTouchListener(new PieceTouchListener(this));
                board.addView(piece, params);
            }
        }
    }

    /**
     * PieceTouchListener calls this once for each piece that snaps into place.
     */
    public void onPiecePlaced() {
        placedCount++;
        if (placedCount == SIDE * SIDE) {
            Toast.makeText(getApplicationContext(), "Puzzle solved!", Toast.LENGTH_SHORT).show();
        }
    }
}
