/*
 * Activity whose onCreate inflates ActivityContaBinding and sets its root as content before
 * calling initialize, FirebaseApp.initializeApp and initializeLogic, so view access in those steps
 * finds the tree already installed.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ActivityContaActivity extends AppCompatActivity {

	private ActivityContaBinding binding;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityContaBinding.inflate(getLayoutInflater());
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
