/*
 * Hosts the search dialog layout as an activity: onCreate inflates DialogPesquisarBinding, sets
 * its root as content, then runs the empty initialize hook, Firebase initialization and the empty
 * initializeLogic hook, in that order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class DialogPesquisarActivity extends AppCompatActivity {
	
	private DialogPesquisarBinding binding;
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = DialogPesquisarBinding.inflate(getLayoutInflater());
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
