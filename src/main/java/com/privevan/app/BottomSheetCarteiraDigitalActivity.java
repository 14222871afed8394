/*
 * Shows the layout behind BottomSheetCarteiraDigitalBinding: onCreate inflates the binding, sets
 * its root as the content view, then calls initialize, FirebaseApp.initializeApp with this
 * activity and initializeLogic in that order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class BottomSheetCarteiraDigitalActivity extends AppCompatActivity {
	private BottomSheetCarteiraDigitalBinding binding;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = BottomSheetCarteiraDigitalBinding.inflate(getLayoutInflater());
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
