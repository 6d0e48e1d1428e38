/*
 * Drives ActorPuzzle with faked touches on its nine pieces for wallpaper 0, then checks where each
 * piece lands, whether it locks, and whether the solved toast appears. pieces builds the activity
 * and collects the pieces, drag moves one piece, and touch sends a single event through the view's
 * own dispatch, so the OnTouchListener set in onCreate receives it.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActorPuzzleTest {

    static ArrayList<PuzzlePieceView> pieces() {
        Intent intent = new Intent().putExtra("position", 0);
        ActorPuzzle puzzle = Robolectric.buildActivity(ActorPuzzle.class, intent).setup().get();
        // Runs work posted to the main looper before the pieces are read, so their layout has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup board = puzzle.findViewById(R.id.board);
        ArrayList<PuzzlePieceView> pieces = new ArrayList<>();
        // Children come back in the order onCreate added them, row by row, so with SIDE 3 index 4
        // is row 1, column 1, the middle piece.
        for (int i = 0; i < board.getChildCount(); i++) {
            pieces.add((PuzzlePieceView) board.getChildAt(i));
        }
        return pieces;
    }

    /** Drags the piece by a finger that touches it 5 px inside its corner, dropping the corner at (left, top). */
    static RelativeLayout.LayoutParams drag(PuzzlePieceView piece, int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        // The finger stays 5 px inside the corner from down to move, so the whole drag shifts the
        // corner by (left − leftMargin, top − topMargin).
        touch(piece, MotionEvent.ACTION_DOWN, params.leftMargin + 5, params.topMargin + 5);
        touch(piece, MotionEvent.ACTION_MOVE, left + 5, top + 5);
        touch(piece, MotionEvent.ACTION_UP, left + 5, top + 5);
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    static void touch(PuzzlePieceView piece, int action, int x, int y) {
        // Down time and event time are both 0 and meta state is 0; x and y are passed as they are
        // given.
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void piecesDroppedNearTheirPlaceSnapLockAndSolveThePuzzle() {
        ArrayList<PuzzlePieceView> pieces = pieces();
        assertEquals(9, pieces.size());
        for (PuzzlePieceView piece : pieces) {
            // Checked before every drop, so the toast can first appear only after the ninth piece
            // is placed.
            assertNull(ShadowToast.getTextOfLatestToast());
            // Dropping 3 px right of and 3 px above the target is close enough for the piece to
            // land exactly on its target margins.
            RelativeLayout.LayoutParams params = drag(piece, piece.targetLeft + 3, piece.targetTop - 3);
            assertEquals(piece.targetLeft, params.leftMargin);
            assertEquals(piece.targetTop, params.topMargin);
            assertFalse(piece.movable);
            // A placed piece no longer moves.
            drag(piece, 0, 0);
            assertEquals(piece.targetLeft, params.leftMargin);
        }
        assertEquals("Puzzle solved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pieceDroppedTooFarOnOneAxisStaysWhereDropped() {
        PuzzlePieceView piece = pieces().get(4);
        // One axis is exact and the other is off by a whole width plus height, for example 250 px
        // for a 100 × 150 px piece. The piece must neither snap nor lock.
        int far = piece.getWidth() + piece.getHeight();
        RelativeLayout.LayoutParams params = drag(piece, piece.targetLeft, piece.targetTop + far);
        assertTrue(piece.movable);
        assertEquals(piece.targetLeft, params.leftMargin);
        assertEquals(piece.targetTop + far, params.topMargin);
    }
}
