/*
 * Shows a grid from WallpaperAdapter and, depending on the "name" extra of the starting intent,
 * opens either a full-screen wallpaper or a puzzle for the tapped position. In wallpaper mode a
 * preloaded interstitial plays first when ready. The click stores the target intent in nextIntent,
 * and the ad callbacks start it once the ad is dismissed or fails to show. The ad is requested in
 * onCreate, and again in onResume whenever none is held.
 */
package com.evratra.songs.videos.movies.mohanlalvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class WallpaperGridMenu extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    AdRequest adRequest;

    /**
     * Target of the latest wallpaper tap; the ad callbacks read it later, so it must be set before
     * show is called.
     */
    Intent nextIntent;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadAd() {
        InterstitialAd.load(this, getString(R.string.adunitid), this.adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                WallpaperGridMenu.this.interstitialAd = interstitialAd;
                WallpaperGridMenu.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An interstitial is shown only once, so the field is cleared before the
                        // viewer opens and onResume requests a new one.
                        WallpaperGridMenu.this.interstitialAd = null;
                        startActivity(nextIntent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        WallpaperGridMenu.this.interstitialAd = null;
                        startActivity(nextIntent);
                    }
                });
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_gridmenu);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.wallpapertitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adRequest = new AdRequest.Builder().build();
        loadAd();
        // The "name" extra is required: a missing one makes equals throw. Any value other than
        // "Wall Papers" gets the puzzle title, but taps act only for "Wall Papers" or "Puzzle".
        String category = getIntent().getStringExtra("name");
        if (category.equals("Wall Papers")){
            setTitle(R.string.wallpapertitle);
        }
        else {
            setTitle(R.string.puzzletitle);
        }
        GridView gridView = findViewById(R.id.grid);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this);
        gridView.setAdapter(wallpaperAdapter);
        wallpaperAdapter.loadItems();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (category.equals("Wall Papers")) {
                    nextIntent=new Intent(WallpaperGridMenu.this,FullScreenImage.class);
                    nextIntent.putExtra("position",position);
                    // With no ad ready the viewer opens at once; otherwise opening waits for the
                    // ad callback.
                    if (interstitialAd != null) {
                        interstitialAd.show(WallpaperGridMenu.this);
                    } else {
                        startActivity(nextIntent);
                    }
                }

                else if (category.equals("Puzzle")){
                    // Puzzles open directly, with no interstitial.
                    Intent intent = new Intent(WallpaperGridMenu.this,ActorPuzzle.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onResume() {
        // A shown ad nulls the field, so coming back to this screen requests a fresh one for the
        // next tap.
        if (this.interstitialAd == null) {
            loadAd();
        }
        super.onResume();
    }
}
