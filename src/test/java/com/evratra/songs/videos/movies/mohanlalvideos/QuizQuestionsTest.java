/*
 * Exercises QuizQuestions: it answers questions through the radio buttons and the next button,
 * reads the score and counter views, and reads the report dialog's four text views. It also calls
 * removeDuplicates and parseData directly. Each test gets a fresh activity from start, and report
 * returns null until a dialog is showing.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizQuestionsTest {
    QuizQuestions quiz;

    @Before
    public void start() {
        quiz = Robolectric.buildActivity(QuizQuestions.class).setup().get();
    }

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    void next() {
        quiz.findViewById(R.id.nextquestion).performClick();
    }

    /** The report's counts and total, or null while no report is shown. */
    static String report() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog can be one that is already closed, so a dialog that is not showing
        // counts as no report.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // The report is read as correct, wrong, not answered and the total text, joined by single
        // spaces.
        return ((TextView) dialog.findViewById(R.id.corect2)).getText() + " " + ((TextView) dialog.findViewById(R.id.wrong2)).getText()
                + " " + ((TextView) dialog.findViewById(R.id.notanswer2)).getText() + " " + ((TextView) dialog.findViewById(R.id.totalscore)).getText();
    }

    @Test
    public void answersAreScoredAndQuitReportsThenCloses() throws InterruptedException {
        assertEquals("1 of 25", text(R.id.questioncount));
        // Waits until Glide has drawn the poster, so that its posted work has finished before the
        // answers are given.
        WallpaperGridMenuTest.idleUntilDrawn(quiz.findViewById(R.id.movieposter));
        // The question names a film of the shipped data, and one option holds its right answer.
        String film = null;
        String right = null;
        // Column c of a data row pairs with template c − 1. For example, row "Film,1 Jan
        // 2000,Director,Producer,Heroine" at column 3 gives "Who is the Producer of Film Movie",
        // whose answer is "Producer".
        String[] templates = {"Release Date of", "Who is the Director of", "Who is the Producer of", "Who is the Heroine of"};
        for (String line : new ArtistDataLoader().loadLines("artistdata.txt", RuntimeEnvironment.getApplication())) {
            String[] row = line.split(",");
            for (int column = 1; column < 5; column++) {
                if (text(R.id.question).equals(templates[column - 1] + " " + row[0] + " Movie")) {
                    film = row[0];
                    right = row[column];
                }
            }
        }
        // On failure, the message shows the question text that matched no template.
        assertTrue(text(R.id.question), film != null);
        RadioButton rightOption = null;
        for (int id : new int[] {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD}) {
            RadioButton option = quiz.findViewById(id);
            if (option.getText().toString().equals(right)) {
                rightOption = option;
            }
        }
        rightOption.setChecked(true);
        next();
        assertEquals("Correct! Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.bottomscore));
        assertEquals("2 of 25", text(R.id.questioncount));

        // Question 2 is skipped unanswered. Then correctAnswer is overwritten, so option C cannot
        // match and question 3 counts as wrong.
        next();
        quiz.correctAnswer = "no such answer";
        ((RadioButton) quiz.findViewById(R.id.optionC)).setChecked(true);
        next();
        assertEquals("Wrong Answer!..", ShadowToast.getTextOfLatestToast());
        assertEquals("4 of 25", text(R.id.questioncount));

        quiz.findViewById(R.id.buttonquit).performClick();
        // One right, one wrong and one skipped gives "1 1 1". Question 4, left open when quitting,
        // is not counted as not answered.
        assertEquals("1 1 1 Total Score       1 / 25", report());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Closing the report finishes the activity only once the main looper has run the work the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void reportFollowsTheTwentyFifthQuestionAndANewQuizStartsFromZero() {
        // Twenty-four presses go from question 1 to 25, and the report waits for the press on the
        // 25th.
        for (int i = 1; i < 25; i++) {
            next();
        }
        assertEquals("25 of 25", text(R.id.questioncount));
        assertNull(report());
        next();
        assertEquals("0 0 25 Total Score       0 / 25", report());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A second activity that is answered nothing must again report 0 0 25, so no counts carry
        // over from the first quiz.
        start();
        for (int i = 0; i < 25; i++) {
            next();
        }
        assertEquals("0 0 25 Total Score       0 / 25", report());
    }

    @Test
    public void removeDuplicatesPacksUniqueAnswersToTheFront() {
        String[] answers = {"A", "B", "A", "C"};
        // Unique answers are packed to the front in first-seen order, and the slots after them
        // keep their old values. Here index 3 keeps "C".
        QuizQuestions.removeDuplicates(answers);
        assertArrayEquals(new String[] {"A", "B", "C", "C"}, answers);
    }

    @Test
    public void parseDataKeepsRowsTogetherAndRejectsShortRows() {
        // The lists are cleared first, because onCreate has already filled them from the shipped
        // data.
        quiz.movies.clear();
        quiz.heroines.clear();
        quiz.parseData(new ArrayList<>(Arrays.asList("Film,1 Jan 2000,Director,Producer,Heroine")));
        assertEquals(Arrays.asList("Film"), quiz.movies);
        assertEquals(Arrays.asList("Heroine"), quiz.heroines);
        // String.split drops trailing empty strings, so this row splits into just two fields and
        // reading a later column throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> quiz.parseData(new ArrayList<>(Arrays.asList("Film,1 Jan 2000,,,"))));
    }
}
