/*
 * Drags puzzle pieces around a RelativeLayout by rewriting their left and top margins. On release,
 * a piece close enough to its target snaps into place, is locked, is sent behind the loose pieces,
 * and the puzzle is told.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PieceTouchListener implements View.OnTouchListener {
    private ActorPuzzle puzzle;
    /**
     * Raw screen position minus the piece's margins at touch-down, so the grabbed point stays
     * under the finger instead of the corner jumping to it.
     */
    private float offsetX;
    private float offsetY;

    public PieceTouchListener(ActorPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    private void moveToBack(View view) {
        // Re-adding at child index 0 draws the placed piece beneath every sibling, so loose pieces
        // stay on top and can still be grabbed.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            parent.addView(view, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final float x = motionEvent.getRawX();
        final float y = motionEvent.getRawY();
        final PuzzlePieceView piece = (PuzzlePieceView) view;

        // Locked pieces still consume the touch but never move.
        if (!piece.movable) {
            return true;
        }

        // Calculate dynamic threshold based on view size
        double width = view.getWidth();
        double height = view.getHeight();
        double diagonal = Math.sqrt(width * width + height * height);
        // The snap distance is a tenth of the diagonal: a 300 by 400 piece has diagonal 500, so it
        // snaps when both offsets are 50 pixels or less.
        double threshold = diagonal / 10.0;

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                offsetX = x - lParams.leftMargin;
                offsetY = y - lParams.topMargin;
                piece.bringToFront();
                break;

            case MotionEvent.ACTION_MOVE:
                lParams.leftMargin = (int) (x - offsetX);
                lParams.topMargin = (int) (y - offsetY);
                view.setLayoutParams(lParams);
                break;

            case MotionEvent.ACTION_UP:
                int deltaX = StrictMath.abs(piece.targetLeft - lParams.leftMargin);
                int deltaY = StrictMath.abs(piece.targetTop - lParams.topMargin);

                if (deltaX <= threshold && deltaY <= threshold) {
                    lParams.leftMargin = piece.targetLeft;
                    lParams.topMargin = piece.targetTop;
                    piece.setLayoutParams(lParams);
                    piece.movable = false;
                    moveToBack(piece);
                    this.puzzle.onPiecePlaced();
                }
                break;
        }
        return true;
    }
}
