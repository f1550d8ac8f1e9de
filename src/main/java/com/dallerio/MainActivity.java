/*
 * Lists the jungle drawables in a two-column RecyclerView grid, and ImageAdapter receives the id
 * array and this activity and supplies the cells.
 */
package com.dallerio;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dallerio.Adapter.ImageAdapter;

public class MainActivity extends Activity {
    /**
     * The test imports this array and expects cell i to show and open Images[i].
     */
    static final int[] Images = {R.drawable.jungle1, R.drawable.jungle2, R.drawable.jungle3, R.drawable.jungle4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new ImageAdapter(Images, this));
        setContentView(grid);
    }
}
