package com.privevan.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Tracks the passenger's discount flag at passageiro/{uid}/desconto and mirrors it in
 * possuiDesconto.
 */
public class desconto {

    private static final String DB_URL = "https://example-project-default-rtdb.europe-west1.firebasedatabase.app";

    private DatabaseReference passageiroRef;
    private ValueEventListener descontoListener;
    private boolean possuiDesconto = false;

    // Interface de retorno para avisar a Activity quando o estado do banco mudar em tempo real
    public interface OnDescontoChangeListener {
        void onDescontoStatusChanged(boolean temDesconto);
    }

    /**
     * The user is read once here; without a signed-in user passageiroRef stays null and every
     * method behaves as "no discount".
     */
    public desconto() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            this.passageiroRef = FirebaseDatabase.getInstance(DB_URL)
                    .getReference("passageiro")
                    .child(user.getUid())
                    .child("desconto");
        }
    }

    /**
     * Inicia a escuta ao vivo no Firebase. Gerencia a visibilidade do banner automaticamente.
     * @param bannerView A View do banner no layout.
     * @param listener Callback opcional para avisar a Activity
     */
    public void escutarDesconto(final View bannerView, final OnDescontoChangeListener listener) {
        if (passageiroRef == null) {
            if (bannerView != null) bannerView.setVisibility(View.GONE);
            if (listener != null) listener.onDescontoStatusChanged(false);
            return;
        }

        descontoListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Boolean temDescontoFirebase = snapshot.getValue(Boolean.class);
                // A missing node or non-true value counts as no discount.
                possuiDesconto = temDescontoFirebase != null && temDescontoFirebase;

                // Gerencia a visibilidade do layout do banner na tela automaticamente
                if (bannerView != null) {
                    bannerView.setVisibility(possuiDesconto ? View.VISIBLE : View.GONE);
                }

                if (listener != null) {
                    listener.onDescontoStatusChanged(possuiDesconto);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a read error the banner hides, but possuiDesconto keeps its last value and
                // the listener is not notified.
                if (bannerView != null) bannerView.setVisibility(View.GONE);
            }
        };

        // Each call replaces descontoListener; only the latest is removed by removerListener.
        passageiroRef.addValueEventListener(descontoListener);
    }

    /**
     * Verifica se o usuário possui um desconto ativo no momento no banco de dados
     */
    public boolean temDescontoAtivo() {
        return possuiDesconto;
    }

    /**
     * Calcula o valor da corrida aplicando a redução de 10%
     * @param valorOriginal O valor total base
     * @return O valor com o desconto de 10% aplicado ou o valor original se não houver
     */
    public double aplicarDesconto(double valorOriginal) {
        // Zero or negative values pass through unchanged. Example: 50.0 becomes 45.0.
        if (possuiDesconto && valorOriginal > 0) {
            return valorOriginal * 0.90;
        }
        return valorOriginal;
    }

    /**
     * Consome o desconto, removendo o status no Firebase
     */
    public void usarDesconto() {
        if (passageiroRef != null && possuiDesconto) {
            // The local flag is cleared at once; the listener will also report false when the
            // write arrives.
            passageiroRef.setValue(false);
            possuiDesconto = false;
        }
    }

    /**
     * Remove o listener do Firebase
     */
    public void removerListener() {
        if (passageiroRef != null && descontoListener != null) {
            passageiroRef.removeEventListener(descontoListener);
        }
    }
}
