/*
 * Sets the content view to the root of an ActivitySocorroBinding inflated from the activity's
 * layout inflater, keeps the binding in a field, and then initializes Firebase with this activity
 * as the context.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ActivitySocorroActivity extends AppCompatActivity {
	
	private ActivitySocorroBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = ActivitySocorroBinding.inflate(getLayoutInflater())).getRoot());
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
	}
	
	private void initializeLogic() {
	}
}
