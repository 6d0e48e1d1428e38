package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: a menu of three buttons that open the wallpapers, the puzzles or the quiz.
 */
public class MainMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
    }

    /**
     * Every button of main_menu calls this. The wallpaper and puzzle buttons carry the words that
     * WallpaperGridMenu compares its "name" extra with.
     */
    public void open(View button) {
        String name = ((Button) button).getText().toString();
        if (name.equals("Quiz")) {
            startActivity(new Intent(this, QuizQuestions.class));
        } else {
            Intent intent = new Intent(this, WallpaperGridMenu.class);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }
}
