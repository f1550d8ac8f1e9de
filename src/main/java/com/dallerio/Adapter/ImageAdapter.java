/*
 * Shows an array of drawable resource ids as grid cells, loads each into its cell with Glide, and
 * on tap opens JungleFullScreen with the tapped id under the "image" extra. One tap counter is
 * shared by all cells, so every third tap tries an interstitial ad first. The full-screen screen
 * then opens after the ad closes, or after a three-second wait with a progress dialog if no ad has
 * loaded. Each bind rebuilds the ad and the dialog, so taps use whichever ones the latest bind
 * created.
 */
package com.dallerio.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dallerio.JungleFullScreen;
import com.dallerio.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{
    int[] Images;
    Context mContext;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts taps across all cells since the last ad attempt, and is reset to zero on the third.
     */
    int Adcount = 0;
    ProgressDialog pd;
    public ImageAdapter(int[] image, Context mContext){
        this.Images = image;
        this.mContext = mContext;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //inflating the layout xml
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jungle_gridview_layout, viewGroup, false);
            return new ImageViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, final int position) {
        // Runs on every bind, so the ad field is replaced each time a cell scrolls into view.
        LoadAd();
        pd = new ProgressDialog(mContext);
        //populating the imageview with the given source of images
        final int img = Images[position];
        // Glide shows the loader drawable until the resource has been decoded into the cell.
        Glide.with(mContext).load(img).apply(new RequestOptions()
                .placeholder(R.drawable.loader))
                .into(imageViewHolder.imageView);
        imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Adcount++;
                // With the count starting at zero, taps one and two open the image directly, while
                // tap three resets the count and goes to the ad path.
                if (Adcount >= 3) {
                    Adcount = 0;

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        // No ad is ready, so a new load starts and the dialog stays up while it
                        // runs.
                        pd.setMessage(mContext.getString(R.string.AdDialogMessage));
                        pd.show();
                        AdRequest();
                        Handler handler = new Handler();
                        // After 3000 ms the code checks once more: a loaded ad is shown, and
                        // otherwise the dialog is closed and the image opens without an ad.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    pd.dismiss();
                                }
                                else {
                                    // on Ad failed
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    Intent nextactivity = new Intent(mContext, JungleFullScreen.class);
                                    nextactivity.putExtra("image", img );
                                    mContext.startActivity(nextactivity);

                                }
                            }
                        }, 3000);

                    }
                }
                else {
                    Intent nextactivity = new Intent(mContext, JungleFullScreen.class);
                    nextactivity.putExtra("image", img );
                    mContext.startActivity(nextactivity);
                }
                // Set on every tap, replacing the previous listener, so a closing ad opens the
                // image from the latest tap. It also loads a fresh ad for the next third tap.
                mInterstitialAd.setAdListener(new AdListener() {
                                                  @Override
                                                  public void onAdClosed() {
                                                      AdRequest();
                                                      Intent intent2 = new Intent(mContext, JungleFullScreen.class);
                                                      intent2.putExtra("image", img);
                                                      mContext.startActivity(intent2);
                                                      if (pd.isShowing()) {
                                                          pd.dismiss();
                                                      }
                                                  }
                                              });
                    }

                });
        }

    @Override
    public int getItemCount() {
        return Images.length;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.android_gridview_image);
        }
    }

    /**
     * Initializes the ads SDK with the app id, then creates the interstitial for the configured
     * unit and starts loading it.
     */
    public void LoadAd() {
        // Ad Request
        MobileAds.initialize(mContext, mContext.getString(R.string.AppId));
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getString(R.string.Interstitial_Ad_UnitID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reuses the current interstitial and only starts another load on it.
     */
    public void AdRequest() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
