/*
 * Starts the MPoints achievement registry and then the cross-promotion panel when created. Every
 * resume goes to the panel. Back goes to the panel first, and the activity closes only when
 * CrossPromoBack returns false.
 */
package com.lorvevex.brow;

import android.app.Activity;
import android.os.Bundle;

import com.lorvevex.brow.tools.MPoints.MPointsController;
import com.lorvevex.brow.tools.MPoints.MPointsCrosspromo;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MPointsController.init();
        MPointsCrosspromo.InitCrossPromo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MPointsCrosspromo.onResume(this);
    }

    @Override
    public void onBackPressed() {
        if (!MPointsCrosspromo.CrossPromoBack(this))
            super.onBackPressed();
    }
}
