/*
 * Shows a screen of three buttons, each opening a different store listing through ACTION_VIEW.
 * onCreate starts loading an interstitial ad, and the back button later tries to show it. Whether
 * an ad appears depends on that load having completed by the time back is pressed.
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
import com.google.android.gms.ads.InterstitialAd;

public class MoreWallpapers extends Activity {
	private InterstitialAd interstitial;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // Must come before the findViewById calls so the buttons exist in the view tree.
	  setContentView(R.layout.morewallpapers);
	  
	  Button mbong = findViewById(R.id.button_bongtoke_ad);
	  mbong.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		    // ACTION_VIEW hands the link to whichever app handles it, such as a store app or a
		    // browser.
		    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone");
           Intent intent = new Intent(Intent.ACTION_VIEW, uri);
           startActivity(intent);
	   }
	  });
	  
	  Button msi = findViewById(R.id.button_ad_si);
	  msi.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo");
           Intent intent = new Intent(Intent.ACTION_VIEW, uri);
           startActivity(intent);
	   }
	  });
	  
	  Button mvf = findViewById(R.id.Button_ad_vf);
	  mvf.setOnClickListener(new View.OnClickListener() {
	   
	   @Override
	   public void onClick(View v) {
		    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree");
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent);
	   }
	  });
	  
	    // Loading is asynchronous; the listener reports the result, and onBackPressed uses the ad
	    // only once loaded.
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
	 
	 @Override
	 public void onBackPressed() {
	   super.onBackPressed();
	   // Called after super.onBackPressed() has begun finishing the activity; the ad appears only
	   // if loaded by then.
	   interstitial.show();
	 }

}
