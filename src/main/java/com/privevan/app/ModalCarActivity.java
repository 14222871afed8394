/*
 * Activity that inflates its screen through ModalCarBinding and sets it as content, then runs
 * initialize, initializes Firebase for this context, and runs initializeLogic, in that order.
 */
package com.privevan.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ModalCarActivity extends AppCompatActivity {
    private ModalCarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModalCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initialize(savedInstanceState);
        FirebaseApp.initializeApp(this);
        initializeLogic();
    }

    private void initialize(Bundle savedInstanceState) {}

    private void initializeLogic() {}
}
