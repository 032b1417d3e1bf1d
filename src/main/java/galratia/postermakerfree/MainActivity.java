/*
 * Serves as the home screen: five image buttons share one click handler that opens the
 * poster-creation, background-choice, saved-work or order screens, or the store listing. An
 * interstitial ad is requested once in onCreate and shown right after some screens are started, if
 * it has finished loading by then. A banner ad is loaded too, and AdViewListener reveals it when
 * its ad arrives.
 */
package galratia.postermakerfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import galratia.postermakerfree.saveddata.MyCards;
import galratia.postermakerfree.saveddata.OrderLogo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The five tappable images; onClick tells them apart by identity, so each must be assigned
     * from the layout before any click can arrive.
     */
    ImageView create,choose,work,rate,order;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        create=findViewById(R.id.create);
        choose=findViewById(R.id.choose);
        work=findViewById(R.id.work);
        rate=findViewById(R.id.rate);
        order=findViewById(R.id.order);
        create.setOnClickListener(this);
        choose.setOnClickListener(this);
        work.setOnClickListener(this);
        rate.setOnClickListener(this);
        order.setOnClickListener(this);
        // The interstitial is requested only here; the click branches show it if ready but never
        // request another one.
        loadInterstitialAd();
        loadAd();
    }
    private void loadAd(){
        AdView adview=findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());
        adview.setAdListener(new AdViewListener(adview));
    }

    private void loadInterstitialAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Starting the next activity before calling show lets the ad appear over the new screen; when
     * isLoaded is false the navigation still happens and no ad is shown.
     */
    @Override
    public void onClick(View view) {
        if(view.equals(create)){
            Toast.makeText(this,"Loading Items Please Wait",Toast.LENGTH_LONG).show();
            Intent i=new Intent(this,CreatePoster.class);
            startActivity(i);
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
        else if(view.equals(choose)){
            Intent i=new Intent(this,ChooseBackground.class);
            startActivity(i);
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
        else if(view.equals(work)){
            // Any exception from launching the saved-work screen is turned into a short toast; the
            // ad check below runs either way.
            try {
                startActivity(new Intent(this, MyCards.class));
            }
            catch (Exception e){
                Toast.makeText(this,"No Meterial Found",Toast.LENGTH_SHORT).show();
            }
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
        else if(view.equals(rate)){
            // Opens the store page for this app's own package name through whichever app handles
            // the web URI.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName())));
        }
        else if(view.equals(order)){
            Intent i=new Intent(this,OrderLogo.class);
            startActivity(i);
        }
    }
    /**
     * Keeps the banner it was built for and sets it VISIBLE once its ad has loaded.
     */
    public class AdViewListener extends AdListener{
        final AdView adView;
        AdViewListener(AdView adView){
            this.adView=adView;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adView.setVisibility(View.VISIBLE);
        }
    }
}
