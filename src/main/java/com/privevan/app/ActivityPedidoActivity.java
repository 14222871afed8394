/*
 * Shows the activity_pedido layout through ActivityPedidoBinding, whose bind throws during
 * onCreate if a required view is absent, then initializes Firebase with this activity as the
 * context.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ActivityPedidoActivity extends AppCompatActivity {
	
	private ActivityPedidoBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = ActivityPedidoBinding.inflate(getLayoutInflater())).getRoot());
		initialize(savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle savedInstanceState) {
	}
	
	private void initializeLogic() {
	}
}
