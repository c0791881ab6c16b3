/*
 * Single activity that only inflates the activity_main layout on creation and keeps no state of
 * its own.
 */
package com.dramevik.app;

import android.os.Bundle;

import com.dramevik.calculator.R;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
