package com.rensatra.app;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app opens on the splash theme; its screens take the app theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
