package com.privevan.app;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Static per-km prices read from the "preco" node. Each one is 0.0 until a snapshot supplies it.
 */
public class price {

    private static DatabaseReference precoRef;
    private static ValueEventListener precoListener;

    // Variáveis estáticas que guardam o preço global de cada categoria
    private static double precoTxopela;
    private static double precoMototaxi;
    private static double precoCarro;

    public interface OnPrecosLoadedListener {
        void onPrecosAtualizados();
    }

    /**
     * Inicializa o listener de tempo real do Firebase.
     * Sincroniza e atualiza as 3 variáveis de preço globais automaticamente.
     */
    public static void inicializarListener(OnPrecosLoadedListener listener) {
        // The reference is created once and reused on every later call.
        if (precoRef == null) {
            precoRef = FirebaseDatabase.getInstance("https://your-project-default-rtdb.europe-west1.firebasedatabase.app")
                    .getReference("preco");
        }

        // Only one listener stays registered. A new call replaces the previous caller's callback.
        if (precoListener != null) {
            precoRef.removeEventListener(precoListener);
        }

        precoListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Keys are tried in order, lowercase first. A category missing from the snapshot
                // keeps its last value.
                if (snapshot.exists()) {
                    // Procura e atualiza Txopela
                    Double txop = snapshot.child("txopela").getValue(Double.class);
                    if (txop == null) txop = snapshot.child("Txopela").getValue(Double.class);
                    if (txop != null) precoTxopela = txop;

                    // Procura e atualiza Mototaxi
                    Double moto = snapshot.child("mototaxi").getValue(Double.class);
                    if (moto == null) moto = snapshot.child("Mototaxi").getValue(Double.class);
                    if (moto != null) precoMototaxi = moto;

                    // Procura e atualiza Carro Eco
                    Double car = snapshot.child("carro").getValue(Double.class);
                    if (car == null) car = snapshot.child("carro_eco").getValue(Double.class);
                    if (car == null) car = snapshot.child("Carro Eco").getValue(Double.class);
                    if (car != null) precoCarro = car;
                }

                // Fires on every change, even when the node does not exist.
                if (listener != null) {
                    listener.onPrecosAtualizados();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        };

        precoRef.addValueEventListener(precoListener);
    }

    /**
     * Retorna o preço da Txopela
     */
    public static double getPrecoTxopela() {
        return precoTxopela;
    }

    /**
     * Retorna o preço do Carro Eco
     */
    public static double getPrecoCarro() {
        return precoCarro;
    }


    /**
     * Retorna o preço da Mototaxi
     */
    public static double getPrecoMototaxi() {
        return precoMototaxi;
    }

    /**
     * Retorna o preço por KM de acordo com o tipo de viatura.
     */
    public static double getPrecoPorKm(String tipoVeiculo) {
        // Null types fall back to the Txopela price.
        if (tipoVeiculo == null) return precoTxopela;

        String tipo = tipoVeiculo.toLowerCase().trim();

        // "moto" is checked first, so any name containing it maps to Mototaxi. "Carro Eco" and any
        // name containing "eco" map to Carro.
        if (tipo.contains("moto")) {
            return precoMototaxi;
        } else if (tipo.contains("carro") || tipo.contains("eco")) {
            return precoCarro;
        } else {
            // Padrão ou se for Txopela / Outros
            return precoTxopela;
        }
    }

    public static double calcularPrecoTotal(double quilometros, String tipoVeiculo) {
        return calcularPrecoTotal(quilometros, getPrecoPorKm(tipoVeiculo));
    }


    /**
     * Calcula o valor total da corrida com base na distância percorrida e no preço por KM da viatura.
     */
    public static double calcularPrecoTotal(double quilometros, double precoPorKm) {
        // Zero or negative distances cost 0. Otherwise the result is unrounded: 3.5 km at 20.0 per
        // km gives 70.0.
        if (quilometros <= 0) return 0;

        // Retorna o valor bruto, sem arredondamento
        return quilometros * precoPorKm;
    }
}
