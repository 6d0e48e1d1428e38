package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.Context;
import android.widget.ImageView;

/**
 * One piece of a puzzle. PieceTouchListener drags it until it snaps onto its target margins.
 */
public class PuzzlePieceView extends ImageView {
    /** True until the piece is placed. */
    public boolean movable = true;
    public int targetLeft;
    public int targetTop;

    public PuzzlePieceView(Context context) {
        super(context);
    }
}
