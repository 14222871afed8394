/*
 * Hosts the views of DialogAvaliacaoMotoristaBinding as an activity screen. onCreate inflates the
 * binding and sets its root as content, then runs the empty initialize hook, Firebase
 * initialization and the empty initializeLogic hook, in that order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class DialogAvaliacaoMotoristaActivity extends AppCompatActivity {

	private DialogAvaliacaoMotoristaBinding binding;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = DialogAvaliacaoMotoristaBinding.inflate(getLayoutInflater());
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
