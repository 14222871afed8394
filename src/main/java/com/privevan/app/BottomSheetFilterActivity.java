/*
 * Shows the bottom_sheet_filter layout as an activity screen: onCreate inflates the binding and
 * sets its root as content. It then runs the empty initialize hook, initializes Firebase, and
 * calls the empty initializeLogic hook.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class BottomSheetFilterActivity extends AppCompatActivity {

	private BottomSheetFilterBinding binding;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = BottomSheetFilterBinding.inflate(getLayoutInflater());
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
