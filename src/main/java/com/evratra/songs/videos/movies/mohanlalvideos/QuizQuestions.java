/*
 * Runs a 25-question multiple-choice quiz about movies read from a comma-separated data resource.
 * onCreate splits the rows into five index-aligned lists. showQuestion then picks a random movie
 * and question type, takes the right answer from that movie's row and three more from random rows
 * of the same column, and shuffles them onto four radio buttons. Each Next tap scores the checked
 * option before moving on; after the 25th question, or on Quit, a report shows the counts. Closing
 * the report goes through onBackPressed, which plays a preloaded interstitial when one is ready
 * and finishes the screen once it is dismissed.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Quiz screen that asks 25 random questions built from comma-separated movie rows. The counters
 * are static, so every instance of this activity in the process shares them; each new quiz sets
 * them back to zero.
 */
public class QuizQuestions extends AppCompatActivity {
    ArtistDataLoader artistLoader;
    ArrayList<String> rawData;
    /**
     * Rows as returned by split, so each row's length is its field count rather than the five
     * columns allocated in parseData.
     */
    String[][] table;

    /**
     * addRow fills these five lists in step, so one index names the same movie in every list;
     * showQuestion relies on this to pair a movie with its answer.
     */
    ArrayList<String> directors = new ArrayList<>();
    ArrayList<String> producers = new ArrayList<>();
    ArrayList<String> heroines = new ArrayList<>();
    ArrayList<String> releaseDates = new ArrayList<>();
    ArrayList<String> movies = new ArrayList<>();

    String[] questionTemplates = { "Who is the Director of", "Who is the Producer of", "Who is the Heroine of", "Release Date of" };

    /**
     * Zero-based number of the question on screen; the label shows it plus one, and the Next
     * handler ends the round after index 24.
     */
    int questionIndex = 0;

    String correctAnswer = "";
    RadioButton optionA,optionB,optionC,optionD;
    RadioGroup answerGroup;

    /**
     * Row index of the movie asked about in the current question.
     */
    int correctIndex;
    /**
     * The four option texts, reordered by shuffleAnswers before they reach the buttons.
     */
    String[] answers;
    TextView scoreView,questionCountView;
    TextView questionView;
    ImageView posterView;

    private InterstitialAd interstitialAd;
    AdRequest adRequest;
    static int correctCount=0;
    static int wrongCount=0;
    static int unansweredCount=0;


    /**
     * Compacts, in place, the first occurrence of each distinct value among the first four entries
     * to the front and returns the same array; slots after the last distinct value keep what they
     * held. For {A, B, A, C} the loop copies A, B, then C into slots 0 to 2, giving {A, B, C, C}.
     * Needs four non-null entries.
     */
    static String[] removeDuplicates(String[] array) {
        int j = 0; // Index for storing non-duplicates
        for (int i = 0; i < 4; i++) {
            int k;
            for (k = 0; k < i; k++) {
                if (array[i].equals(array[k])) {
                    break;
                }
            }
            if (k == i) {
                array[j++] = array[i];
            }
        }

        return array;
    }

    public void showQuestion() {
        String question = randomTemplate();
        String movieName;
        // The movie index is kept in correctIndex and reused below, while each distractor calls
        // randomIndex() afresh and may land on the same movie.
        int randomIndex = randomIndex();
        correctIndex = randomIndex;
        movieName = movies.get(randomIndex);
        questionView.setText(question + " " + movieName+" Movie");

        // Glide loads the poster by its asset URI, while assetExists needs the path relative to
        // the assets folder, so both forms are built from the trimmed movie name.
        String assetPath = "file:///android_asset/posters/" + movies.get(randomIndex).trim() + ".webp";
        String posterPath = "posters/" + movies.get(randomIndex).trim() + ".webp";

        if (assetExists(posterPath)) {
            Glide.with(getApplicationContext()).load(assetPath).centerCrop().into(posterView);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.noimage) // Load a default image
                    .centerCrop()
                    .into(posterView);
        }
        // Addition runs before concatenation here, so index 0 shows "1 of 25".
        questionCountView.setText(questionIndex + 1 + " of 25");
        scoreView.setText(""+correctCount);
        // Generate answers based on the question template
        if (question.equals("Who is the Director of")) {
            answers[0] = directors.get(randomIndex()).trim();
            answers[1] = directors.get(randomIndex()).trim();
            answers[2] = directors.get(randomIndex()).trim();
            // Slot 3 always takes the asked movie's value; removeDuplicates keeps the first
            // occurrence of every value, so that value stays in the array wherever it lands.
            answers[3] = directors.get(randomIndex).trim(); // Ensure correct answer is included
            // Trimmed like the options, so checkAnswer's trimmed comparison can match.
            correctAnswer = directors.get(randomIndex).trim();
            String[] uniqueAnswers= answers;
            removeDuplicates(uniqueAnswers);
            if (uniqueAnswers.length==4){
                answers=uniqueAnswers;
            }
            else {
                for (int i = 0; i < uniqueAnswers.length; i++) {
                    answers[i] = uniqueAnswers[i];
                }
                answers[3] = directors.get(randomIndex()).trim();
            }

            shuffleAnswers();
        } else if (question.equals("Who is the Producer of")) {
            answers[0] = producers.get(randomIndex()).trim();
            answers[1] = producers.get(randomIndex()).trim();
            answers[2] = producers.get(randomIndex()).trim();
            answers[3] = producers.get(randomIndex).trim(); // Ensure correct answer is included
            correctAnswer= producers.get(randomIndex).trim();
            String[] uniqueAnswers= answers;
            removeDuplicates(uniqueAnswers);
            if (uniqueAnswers.length==4){
                answers=uniqueAnswers;
            }
            else {
                for (int i = 0; i < uniqueAnswers.length; i++) {
                    answers[i] = uniqueAnswers[i];
                }
                answers[3] = producers.get(randomIndex()).trim();
            }
            shuffleAnswers();
        } else if (question.equals("Who is the Heroine of")) {
            answers[0] = heroines.get(randomIndex()).trim();
            answers[1] = heroines.get(randomIndex()).trim();
            answers[2] = heroines.get(randomIndex()).trim();
            answers[3] = heroines.get(randomIndex).trim(); // Ensure correct answer is included
            correctAnswer=heroines.get(randomIndex).trim();
            String[] uniqueAnswers= answers;
            removeDuplicates(uniqueAnswers);
            if (uniqueAnswers.length==4){
                answers=uniqueAnswers;
            }
            else {
                for (int i = 0; i < uniqueAnswers.length; i++) {
                    answers[i] = uniqueAnswers[i];
                }
                answers[3] = heroines.get(randomIndex()).trim();
            }
            shuffleAnswers();
        } else if (question.equals("Release Date of")) {
            answers[0] = releaseDates.get(randomIndex()).trim();
            answers[1] = releaseDates.get(randomIndex()).trim();
            answers[2] = releaseDates.get(randomIndex()).trim();
            answers[3] = releaseDates.get(randomIndex).trim(); // Ensure correct answer is included
            correctAnswer= releaseDates.get(randomIndex).trim();
            String[] uniqueAnswers= answers;
            removeDuplicates(uniqueAnswers);
            if (uniqueAnswers.length==4){
                answers=uniqueAnswers;
            }
            else {
                for (int i = 0; i < uniqueAnswers.length; i++) {
                    answers[i] = uniqueAnswers[i];
                }
                answers[3] = releaseDates.get(randomIndex()).trim();
            }
            shuffleAnswers();
        }

        // The buttons are filled after the shuffle, so the button holding the correct answer
        // changes from question to question.
        optionA.setText(answers[0]);
        optionB.setText(answers[1]);
        optionC.setText(answers[2]);
        optionD.setText(answers[3]);
    }
    /**
     * Scores the checked option by comparing its trimmed text with correctAnswer, so any option
     * whose text equals the right answer counts as correct. With nothing checked the question
     * counts as unanswered. The static counters updated here feed the score label and the report.
     */
    public void checkAnswer() {
        boolean isWrong = false;

        if (optionA.isChecked()) {
            if (optionA.getText().toString().trim().equals(correctAnswer)) {
                correctCount=correctCount+1;
                showToast("Correct! Answer");
            }
            else {
                isWrong = true;
                wrongCount=wrongCount+1;
            }
        } else if (optionB.isChecked()) {
            if (optionB.getText().toString().trim().equals(correctAnswer)) {
                correctCount=correctCount+1;
                showToast("Correct! Answer");
            }
            else {
                isWrong = true;
                wrongCount=wrongCount+1;
            }
        } else if (optionC.isChecked()) {
            if (optionC.getText().toString().trim().equals(correctAnswer)) {
                correctCount=correctCount+1;
                showToast("Correct! Answer");
            }
            else {
                isWrong = true;
                wrongCount=wrongCount+1;
            }
        } else if (optionD.isChecked()) {
            if (optionD.getText().toString().trim().equals(correctAnswer)) {
                correctCount=correctCount+1;
                showToast("Correct! Answer");
            }
            else {
                isWrong = true;
                wrongCount=wrongCount+1;
            }
        }
        else {
            unansweredCount=unansweredCount+1;
        }
        if (isWrong){
            showToast("Wrong Answer!..");
        }
    }

    /**
     * Opens and closes the asset only to test that it exists. An IOException is taken to mean the
     * asset is absent.
     */
    public boolean assetExists(String path) {
        try {
            getResources().getAssets().open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requests an interstitial asynchronously; the field is set only when loading succeeds, and
     * onBackPressed takes the normal back path while it is null.
     */
    public void loadAd() {
        InterstitialAd.load(this, getString(R.string.adunitid), this.adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                QuizQuestions.this.interstitialAd = interstitialAd;
                QuizQuestions.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        QuizQuestions.this.interstitialAd = null;
                        // The ad is shown only from onBackPressed, so dismissing it ends the quiz
                        // screen.
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the field sends a later back press down the normal back path.
                        QuizQuestions.this.interstitialAd = null;
                    }
                });
            }
        });
    }

    /**
     * Builds a non-cancelable dialog from the current static counters; the total always reads out
     * of 25, even when Quit is pressed early.
     */
    public void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(QuizQuestions.this);
        View dialogView = QuizQuestions.this.getLayoutInflater().inflate(R.layout.quiz_custom_dialog, null);
        builder.setView(dialogView);
        builder.setTitle("Report");
        builder.setIcon(R.drawable.quizcompleted);
        builder.setCancelable(false);
        TextView correctView = dialogView.findViewById(R.id.corect2);
        TextView wrongView = dialogView.findViewById(R.id.wrong2);
        TextView unansweredView = dialogView.findViewById(R.id.notanswer2);
        TextView totalScoreView = dialogView.findViewById(R.id.totalscore);
        correctView.setText(correctCount + "");
        wrongView.setText(wrongCount + "");
        unansweredView.setText(unansweredCount + "");
        totalScoreView.setText("Total Score       " + correctCount + " / 25");
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Leaving through onBackPressed lets a loaded interstitial show before the screen
                // ends.
                QuizQuestions.this.onBackPressed();
            }
        });
        builder.show();
    }


    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    // Utility function to get a random index within the range of movies array size
    public int randomIndex() {
        // Throws IllegalArgumentException when no rows were loaded, because nextInt needs a
        // positive bound.
        return new Random().nextInt(movies.size());
    }

    // Utility function to get a random question template
    public String randomTemplate() {
        Random random = new Random(); // Create a Random object
        int index = random.nextInt(questionTemplates.length); // Generate a random number within the array bounds
        return questionTemplates[index]; // Return the question template at the random index
    }
    public void shuffleAnswers() {
        // Arrays.asList is a view over answers, so the shuffle reorders that array; toArray then
        // copies it into a fresh array that replaces the field.
        List<String> answerList = Arrays.asList(answers);
        Collections.shuffle(answerList);
        answers = answerList.toArray(new String[answerList.size()]);
    }
    /**
     * Each line must hold at least five comma-separated fields in the order movie, release date,
     * director, producer, heroine. A shorter line makes addRow throw
     * ArrayIndexOutOfBoundsException, and a comma inside a value shifts the later columns. Fields
     * are stored untrimmed.
     */
    public void parseData(ArrayList<String> data) {
        int rowCount = data.size();
        int columnCount = 5; // Separate columns for each part of the data
        table = new String[rowCount][columnCount];
        int rowIndex = 0;

        for (String line : data) {
            table[rowIndex] = line.split(","); // Split the line into columns
            addRow(table[rowIndex]); // Process the row data
            rowIndex++;
        }
    }

    public void addRow(String[] row) {
        // Process each row's data and add to the respective data structures
        movies.add(row[0]); // Movie name
        releaseDates.add(row[1]); // Release date
        directors.add(row[2]); // Director
        producers.add(row[3]); // Producer
        heroines.add(row[4]); // Heroine
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_questions);
        correctCount = wrongCount = unansweredCount = 0;
        if (questionIndex==0){
            // The ad is requested at startup so it has time to load before the user leaves by back
            // or Close.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            adRequest = new AdRequest.Builder().build();
            loadAd();
        }
        artistLoader=new ArtistDataLoader();

        rawData=artistLoader.loadLines(getString(R.string.artistdata),getApplicationContext());
        parseData(rawData);
        // showQuestion at the end of onCreate reads the parsed lists and writes this array, so
        // both must be ready before it runs.
        this.answers = new String[4];
        Button nextButton = findViewById(R.id.nextquestion);
        Button quitButton = findViewById(R.id.buttonquit);
        questionView = findViewById(R.id.question);
        questionCountView=findViewById(R.id.questioncount);
        scoreView=findViewById(R.id.bottomscore);
        posterView = findViewById(R.id.movieposter);
        answerGroup = findViewById(R.id.answersgrp);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        showQuestion(); // Display the first question
        nextButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The current answer is scored before the index moves on.
                        checkAnswer();
                        // At index 24 (the 25th question) 24 + 2 > 25, so the report opens; at 23
                        // the index steps to 24 and one more question shows.
                        if (questionIndex +2 > 25) {
                            questionIndex = 0;
                            showReportDialog();
                            // The report has read the counters, so the next round starts from zero.
                            correctCount = wrongCount = unansweredCount = 0;
                        } else {
                            questionIndex++;
                            // Clearing the check keeps the previous choice from being scored
                            // against the new question.
                            answerGroup.clearCheck();
                            showQuestion();
                        }
                    }
                });
        quitButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Quit shows the report without scoring the question on screen.
                        showReportDialog();
                    }
        });
    }
    @Override
    public void onBackPressed() {
        // Shows the loaded interstitial, whose dismissal callback finishes the activity; with no
        // ad, back behaves normally.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
