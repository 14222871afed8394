/*
 * Shows the splash layout: onCreate inflates ActivitySplashBinding, which throws if a required
 * view is missing, sets its root as the content view, then calls initialize,
 * FirebaseApp.initializeApp with this activity and initializeLogic in that order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ActivitySplashActivity extends AppCompatActivity {
	private ActivitySplashBinding binding;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivitySplashBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
	}
	
	private void initializeLogic() {
	}
}
