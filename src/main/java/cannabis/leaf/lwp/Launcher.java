/*
 * Shows the launcher screen: a banner ad, a button that opens a store listing, and two buttons
 * that start activities through custom action strings for setting the wallpaper and browsing more
 * wallpapers. onCreate also starts loading an interstitial ad, which works asynchronously and
 * reports through the listener.
 */
package cannabis.leaf.lwp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Launcher extends Activity {
	private InterstitialAd interstitial;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // The layout must be set before the findViewById calls, or they return null.
	  setContentView(R.layout.layoutads);
	  
	  AdView mAdView = findViewById(R.id.adView);
      AdRequest adRequest_banner = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest_banner);
	  
	  Button mbong = findViewById(R.id.button_bongtoke);
	  mbong.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		    // ACTION_VIEW lets the system pick a handler for the store link, a store app or a
		    // browser.
		    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
	   }
	  });
	  
	  Button msetwp = findViewById(R.id.Button01_setwp);
	  msetwp.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		   Intent intent = new Intent();
	       // Implicit intent resolved by action alone; if no activity declares this action,
	       // startActivity throws ActivityNotFoundException.
	       intent.setAction("cannabis.leaf.lwp.SETWALLPAPER");
	       startActivity(intent);
	   }
	  });
	  
	  Button morem = findViewById(R.id.btn_morelwps);
	  morem.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		   Intent intent = new Intent();
	       intent.setAction("cannabis.leaf.lwp.MOREWALLPAPER");
	       startActivity(intent);
	   }
	  });
	  
	    // Loading starts now so the ad may be ready later; loadAd returns before the ad arrives.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        
        interstitial.setAdListener(new AdListener() {
            
        	@Override
            public void onAdLoaded() {
                interstitial.isLoaded();
            }

			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}

			@Override
			public void onAdOpened() {
				
			}
            
        });
	 }

}
