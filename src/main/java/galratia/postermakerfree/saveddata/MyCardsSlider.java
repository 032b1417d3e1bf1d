/*
 * Pages through the files of the "Poster Maker" folder in a ViewPager, starting at the index sent
 * by MyCards. The share button sends the page on screen as a PNG through a FileProvider URI. A
 * banner ad is loaded and shown once it arrives. An interstitial is loaded at creation and shown
 * on back press only if it has finished loading by then.
 */
package galratia.postermakerfree.saveddata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;

import galratia.postermakerfree.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MyCardsSlider extends Activity implements View.OnClickListener {

    ViewPager pager;
    File[] file;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_layout);
        pager = findViewById(R.id.viewPager);

        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Poster Maker").listFiles();

        pager.setAdapter(new SliderPagerAdapter(this, file));
        // Falls back to the first page when no EXTRA_ITEM was supplied.
        pager.setCurrentItem(getIntent().getIntExtra("EXTRA_ITEM", 0));

        findViewById(R.id.share).setOnClickListener(this);

        loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    private void loadAd() {

        final AdView adview = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Visibility is switched to VISIBLE only after an ad has actually loaded.
                adview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not loaded yet, back closes the screen without showing it.
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        // The authority is the package name plus ".provider", so a provider with that authority
        // must be declared for getUriForFile to succeed; the shared file is the one at the pager's
        // current page.
        Uri imageUri = FileProvider.getUriForFile(
                getApplicationContext(),
                getApplicationContext()
                        .getPackageName() + ".provider", file[pager.getCurrentItem()]);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(sharingIntent);
    }
}
