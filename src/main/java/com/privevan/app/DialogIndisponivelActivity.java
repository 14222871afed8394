/*
 * Uses DialogIndisponivelBinding to set the dialog_indisponivel layout as this activity's content,
 * then initialises the default Firebase app.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class DialogIndisponivelActivity extends AppCompatActivity {
	
	private DialogIndisponivelBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DialogIndisponivelBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// initialize is called before FirebaseApp.initializeApp and initializeLogic after it, so
		// only the latter may depend on Firebase.
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	private void initialize(Bundle savedInstanceState) {
		
	}
	private void initializeLogic() {
	}
	
}
