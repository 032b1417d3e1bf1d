/*
 * Lets the user pick a background thumbnail and then a canvas size, and stores both in static
 * fields of Contstants that CreatePoster reads. onCreate binds the five size buttons to this
 * activity's onClick and builds one clickable thumbnail per entry of Contstants.backgrounds.
 * Because a size tap opens the editor immediately, the background has to be tapped before the
 * size.
 */
package galratia.postermakerfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChooseBackground extends AppCompatActivity implements View.OnClickListener {

    LinearLayout backgrounds,sizes;
    RelativeLayout mainbackground;

    ImageView one,two,three,fout,five;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_background);

        sizes= findViewById(R.id.sizes);
        backgrounds= findViewById(R.id.backgrounds);
        mainbackground= findViewById(R.id.mainbg);
        one= findViewById(R.id.one);
        two= findViewById(R.id.two);
        three= findViewById(R.id.three);
        fout= findViewById(R.id.four);
        five= findViewById(R.id.five);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        fout.setOnClickListener(this);
        five.setOnClickListener(this);

        AdView mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadBackgrounds();
        loadAd();
    }

    private void loadAd() {
        final AdView adview= findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());
        // The banner view is made visible only from onAdLoaded, so it stays at its layout
        // visibility until an ad has actually loaded.
        adview.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adview.setVisibility(View.VISIBLE);
            }
        });

    }

    public void loadBackgrounds(){
        for (int i=0;i<Contstants.backgrounds.length;i++){
            ImageView imageView=new ImageView(this);
            // The LayoutParams constructor takes pixels, so each thumbnail is 55 by 55 px whatever
            // the screen density.
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(55,55);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5,0,5,0);
            imageView.setImageBitmap(UtilitiesFunction.getScaledBitmap(getResources(),Contstants.backgrounds[i]));
            // The loop index is copied into a final local so each anonymous listener keeps its own
            // position; for example, the third thumbnail captures 2 and always applies
            // backgrounds[2].
            final int location=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainbackground.setBackgroundResource(Contstants.backgrounds[location]);
                    // The resource id is stored as well as previewed, because
                    // CreatePoster.loadBackground applies Contstants.resourcebg to its draw
                    // layout.
                    Contstants.resourcebg=Contstants.backgrounds[location];
                }
            });
            backgrounds.addView(imageView);
        }
    }

    public void startNEwActivity(){
        // The value 1 makes CreatePoster.onCreate call loadBackground, which applies the stored
        // size and background.
        Contstants.activtyselection=1;
        Intent i=new Intent(this,CreatePoster.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
         // Each size button writes a fixed pixel size; for example, three gives 900 by 600 and
         // fout gives 600 by 900. Views that match none of the five do nothing.
         if (v.equals(one)){
                    Contstants.width=500;
                    Contstants.height=500;
                    startNEwActivity();
           }else if (v.equals(two)){
             Contstants.width=300;
             Contstants.height=200;
             startNEwActivity();
         }else if (v.equals(three)){
                    Contstants.width=900;
                    Contstants.height=600;
            startNEwActivity();
         }else if (v.equals(fout)){
                    Contstants.width=600;
                    Contstants.height=900;
            startNEwActivity();
         }else if (v.equals(five)){
                    Contstants.width=600;
                    Contstants.height=300;
            startNEwActivity();
          }
    }
}
