/*
 * Keeps one booked ride request in step between the Firebase Realtime Database and local
 * SharedPreferences. agendarPedido writes a new request under drivers/driverId/pedidos with status
 * pendente, and saves the driver and request ids locally only once that write succeeds; the
 * getters read those ids back. escutarEstadoPedido attaches one value listener at a time, held in
 * pedidoRef and pedidoListener, and clears the saved ids if the request node disappears.
 * Cancelling or concluding sets the status, detaches that listener and clears the saved ids. The
 * rated conclusion also records the rating and updates the driver's running average in a
 * transaction.
 */
package com.privevan.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Repositório para centralizar as operações de banco de dados relacionadas a pedidos.
 */
public class PedidoRepository {

    /**
     * Database instance the root reference is bound to; every path used below is built from
     * rootRef.
     */
    private static final String DB_URL = "https://project-id-default-rtdb.example";
    /**
     * Preferences file and keys hold a single active request. Saving again overwrites the previous
     * pair.
     */
    private static final String PREFS_NAME = "PriveVanPrefs";
    private static final String KEY_PEDIDO_ID = "active_pedido_id";
    private static final String KEY_DRIVER_ID = "active_driver_id";

    private final DatabaseReference rootRef;
    private final Context context;
    
    // Listener para acompanhar o estado do pedido em tempo real
    private DatabaseReference pedidoRef;
    /**
     * Together with pedidoRef, this is the only mutable state. At most one listener is attached,
     * because escutarEstadoPedido removes the previous one first.
     */
    private ValueEventListener pedidoListener;

    public PedidoRepository(Context context) {
        // The application context is kept rather than the caller's, so holding this repository
        // does not keep an Activity alive.
        this.context = context.getApplicationContext();
        this.rootRef = FirebaseDatabase.getInstance(DB_URL).getReference();
    }

    // --- Persistência Local (SharedPreferences) ---

    public void salvarPedidoSalvo(String driverId, String pedidoId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
        // once, so an immediate getSavedPedidoId already sees the new value.
        prefs.edit()
                .putString(KEY_PEDIDO_ID, pedidoId)
                .putString(KEY_DRIVER_ID, driverId)
                .apply();
    }

    /**
     * Removes both keys together, so both getters return null afterwards.
     */
    public void limparPedidoSalvo() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit()
                .remove(KEY_PEDIDO_ID)
                .remove(KEY_DRIVER_ID)
                .apply();
    }

    @Nullable
    public String getSavedPedidoId() {
        // Returns null when nothing was saved, or after limparPedidoSalvo ran.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_PEDIDO_ID, null);
    }

    @Nullable
    public String getSavedDriverId() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_DRIVER_ID, null);
    }

    // --- Operações no Firebase ---

    public interface OnPedidoCreatedListener {
        void onSuccess(String pedidoId);
        void onError(String errorMsg);
    }

    public void agendarPedido(String driverId, String passengerId, String origemNome, String destinoNome, 
                             double oLat, double oLong, double dLat, double dLong, List<pesquisar.ParagemItem> paragens,
                             double distanciaKm, double precoKm, String formaPagamento, OnPedidoCreatedListener listener) {
        
        DatabaseReference driverPedidosRef = rootRef.child("drivers").child(driverId).child("pedidos");
        // push() generates a unique, time-ordered key locally without a network round trip. The
        // same key is also stored inside the record as id.
        String pedidoId = driverPedidosRef.push().getKey();

        if (pedidoId == null) {
            if (listener != null) listener.onError("Não foi possível gerar a chave do pedido.");
            return;
        }

        // With a positive distance the total is distance times precoKm; for example, 12.5 km at
        // 2.0 gives 25.0. With zero or negative distance, precoKm itself becomes the total.
        double valorFinal = (distanciaKm > 0) ? (distanciaKm * precoKm) : precoKm;

        Map<String, Object> pedidoMap = new HashMap<>();
        pedidoMap.put("id", pedidoId);
        pedidoMap.put("passengerId", passengerId);
        pedidoMap.put("driverId", driverId);
        pedidoMap.put("origem", origemNome);
        pedidoMap.put("destino", destinoNome);
        pedidoMap.put("origemLat", oLat);
        pedidoMap.put("origemLng", oLong);
        pedidoMap.put("destinoLat", dLat);
        pedidoMap.put("destinoLng", dLong);
        
        // Converte a lista de objetos ParagemItem para uma lista de Mapas para o Firebase
        List<Map<String, Object>> paragensFS = new ArrayList<>();
        // A null stop list is stored as an empty list, so the paragens field is always written.
        if (paragens != null) {
            for (pesquisar.ParagemItem p : paragens) {
                Map<String, Object> pMap = new HashMap<>();
                pMap.put("nome", p.nome);
                pMap.put("lat", p.lat);
                pMap.put("lng", p.lng);
                paragensFS.add(pMap);
            }
        }
        pedidoMap.put("paragens", paragensFS);

        pedidoMap.put("distanciaKm", distanciaKm);
        pedidoMap.put("precoKm", precoKm);
        pedidoMap.put("valorTotal", valorFinal);
        pedidoMap.put("formaPagamento", formaPagamento);
        pedidoMap.put("status", "pendente");
        // ServerValue.TIMESTAMP is replaced by the server's clock at write time, so the stored
        // time does not depend on the device clock.
        pedidoMap.put("timestamp", ServerValue.TIMESTAMP);

        // setValue replaces the whole node at this key. The ids are saved locally only after the
        // server confirms the write, so a failed write leaves no saved request behind.
        driverPedidosRef.child(pedidoId).setValue(pedidoMap)
            .addOnSuccessListener(aVoid -> {
                salvarPedidoSalvo(driverId, pedidoId);
                if (listener != null) listener.onSuccess(pedidoId);
            })
            .addOnFailureListener(e -> {
                if (listener != null) listener.onError(e.getMessage());
            });
    }

    public interface OnPedidoStateChangeListener {
        void onPedidoAtualizado(@NonNull DataSnapshot snapshot);
        void onPedidoInexistente();
    }

    /**
     * Acompanha o estado do pedido no Firebase e notifica a UI via callback sobre mudanças.
     */
    public void escutarEstadoPedido(String driverId, String pedidoId, OnPedidoStateChangeListener listener) {
        // Detaches any earlier listener first, so only one request is watched and callbacks for
        // the previous one stop.
        removerListenerPedido();

        pedidoRef = rootRef.child("drivers").child(driverId).child("pedidos").child(pedidoId);
        
        pedidoListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node, whether deleted or never written, counts as the request no
                // longer existing. The saved ids are cleared before the listener is told.
                if (!snapshot.exists()) {
                    limparPedidoSalvo();
                    if (listener != null) listener.onPedidoInexistente();
                    return;
                }
                if (listener != null) listener.onPedidoAtualizado(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };

        // addValueEventListener fires once with the current data and then on every change, until
        // removerListenerPedido runs.
        pedidoRef.addValueEventListener(pedidoListener);
    }

    public void removerListenerPedido() {
        // pedidoListener is set to null so a repeated call does nothing. pedidoRef keeps its last
        // value until the next escutarEstadoPedido replaces it.
        if (pedidoRef != null && pedidoListener != null) {
            pedidoRef.removeEventListener(pedidoListener);
            pedidoListener = null;
        }
    }

    // --- Ações do Usuário ---

    public void cancelarPedido(String driverId, String pedidoId) {
        // Only the status child changes; the other fields of the request stay. With missing ids
        // nothing is written, but the saved ids are still cleared.
        if (pedidoId != null && driverId != null && !driverId.isEmpty()) {
            rootRef.child("drivers").child(driverId).child("pedidos").child(pedidoId)
                    .child("status").setValue("cancelado");
            removerListenerPedido();
        }
        // Local state is cleared right away, without waiting for the status write to finish.
        limparPedidoSalvo();
    }

    public void concluirPedido(String driverId, String pedidoId) {
        // Same flow as cancelarPedido, with status concluido.
        if (pedidoId != null && driverId != null && !driverId.isEmpty()) {
            rootRef.child("drivers").child(driverId).child("pedidos").child(pedidoId)
                    .child("status").setValue("concluido");
            removerListenerPedido();
        }
        limparPedidoSalvo();
    }

    public interface OnAcaoPedidoCallback {
        void onSuccess();
        void onError(String errorMsg);
    }

    /**
     * Finaliza o pedido e atualiza a média de avaliação do motorista de forma atômica (Transaction).
     */
    public void concluirPedidoComAvaliacao(String driverId, String pedidoId, String passengerId, int rating, String feedback, OnAcaoPedidoCallback callback) {
        // With invalid ids nothing is written and the callback gets an error.
        if (pedidoId == null || driverId == null || driverId.isEmpty()) {
            limparPedidoSalvo();
            if (callback != null) callback.onError("Pedido ou motorista em falta");
            return;
        }

        DatabaseReference driverRef = rootRef.child("drivers").child(driverId);
        DatabaseReference pedidoItemRef = driverRef.child("pedidos").child(pedidoId);

        // 1. Atualiza o status do pedido para concluído e salva a avaliação individual
        Map<String, Object> updates = new HashMap<>();
        updates.put("status", "concluido");
        updates.put("rating", rating);
        updates.put("ratingFeedback", feedback);
        // Only the transaction's outcome reaches the callback. This update and the setValue below
        // are sent without completion listeners.
        pedidoItemRef.updateChildren(updates);

        // 2. Grava a avaliação no nó de avaliações do motorista
        DatabaseReference avRef = driverRef.child("avaliacoes").child(pedidoId);
        Map<String, Object> avData = new HashMap<>();
        avData.put("pedidoId", pedidoId);
        // A null passengerId is stored as anonimo, so the field is always present.
        avData.put("passengerId", passengerId != null ? passengerId : "anonimo");
        avData.put("rating", rating);
        avData.put("feedback", feedback);
        avData.put("timestamp", ServerValue.TIMESTAMP);
        // Keyed by pedidoId, so rating the same request again overwrites this entry instead of
        // adding one.
        avRef.setValue(avData);

        // 3. Atualiza a média consolidada no perfil do motorista via Transaction
        driverRef.runTransaction(new Transaction.Handler() {
            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                // Missing counters read as null and start from zero, so the first rating gives
                // totalRatings 1 and an average equal to that rating.
                Long totalRatings = currentData.child("totalRatings").getValue(Long.class);
                Double sumRatings = currentData.child("sumRatings").getValue(Double.class);

                if (totalRatings == null) totalRatings = 0L;
                if (sumRatings == null) sumRatings = 0.0;

                // Example: with 4 ratings summing 18.0 and a new rating of 5, the counters become
                // 5 and 23.0, and the average becomes 4.6, stored as the string "4.6".
                totalRatings++;
                sumRatings += rating;
                double media = sumRatings / totalRatings;

                currentData.child("totalRatings").setValue(totalRatings);
                currentData.child("sumRatings").setValue(sumRatings);
                // Salva a média formatada com 1 casa decimal
                currentData.child("rating").setValue(String.format(Locale.US, "%.1f", media));

                // doTransaction may run more than once if the node changes on the server in the
                // meantime; each run starts again from the current data.
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                if (callback != null) {
                    if (error == null) {
                        callback.onSuccess();
                    } else {
                        callback.onError(error.getMessage());
                    }
                }
            }
        });

        // Runs right after the transaction starts, not in onComplete, so the listener is detached
        // and the local ids are cleared even if the transaction later fails.
        removerListenerPedido();
        limparPedidoSalvo();
    }
}
