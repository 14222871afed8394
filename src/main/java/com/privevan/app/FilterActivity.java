/*
 * Inflates the generated view binding, makes its root the content view, initializes Firebase for
 * this context and then runs two setup hooks whose bodies are empty.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Tela de filtros aberta pelo ModalFilter; mostra o layout activity_filter, sem lógica própria.
 */
public class FilterActivity extends AppCompatActivity {

	/**
	 * Set once in onCreate before any hook runs, so later code can reach the inflated views
	 * through it.
	 */
	private ActivityFilterBinding binding;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		binding = ActivityFilterBinding.inflate(getLayoutInflater());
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
