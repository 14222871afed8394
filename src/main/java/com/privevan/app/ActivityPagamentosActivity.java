/*
 * Shows the activity_pagamentos layout through ActivityPagamentosBinding, whose bind throws during
 * onCreate if any expected view is missing, then initializes Firebase with this activity as the
 * context.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ActivityPagamentosActivity extends AppCompatActivity {
	
	private ActivityPagamentosBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = ActivityPagamentosBinding.inflate(getLayoutInflater())).getRoot());
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
	}
	
	private void initializeLogic() {
	}
}
