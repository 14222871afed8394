/*
 * Shows the modal_desconto layout: onCreate inflates ModalDescontoBinding, sets its root as the
 * content view, then calls initialize, FirebaseApp.initializeApp and initializeLogic in that
 * order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ModalDescontoActivity extends AppCompatActivity  {
	
	private ModalDescontoBinding binding;
	
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		// The binding must exist before setContentView reads its root; keeping it in a field lets
		// later code reach the views.
		binding = ModalDescontoBinding.inflate(getLayoutInflater());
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
