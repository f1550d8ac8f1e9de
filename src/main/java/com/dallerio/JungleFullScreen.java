/*
 * Shows one picture full screen by reading the drawable id from the "image" extra and making an
 * ImageView holding it the whole content view.
 */
package com.dallerio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class JungleFullScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(getIntent().getIntExtra("image", 0));
        setContentView(imageView);
    }
}
