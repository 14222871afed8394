/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a path in the local
 * tree, with its reads, writes and listeners.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> caminho;

    DatabaseReference(FirebaseDatabase database, List<String> caminho) {
        this.database = database;
        this.caminho = caminho;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, FirebaseDatabase.juntar(caminho, path));
    }

    public DatabaseReference push() {
        return child(database.novaChave());
    }

    public String getKey() {
        return FirebaseDatabase.chave(caminho);
    }

    /**
     * A value other than a map, list, String, Boolean, boxed number or ServerValue.TIMESTAMP
     * throws here, where real Firebase writes a bean's properties.
     */
    public Task<Void> setValue(Object value) {
        database.escrever(Collections.singletonMap(caminho, FirebaseDatabase.normalizar(value)));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> escritas = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            escritas.put(FirebaseDatabase.juntar(caminho, e.getKey()), FirebaseDatabase.normalizar(e.getValue()));
        }
        database.escrever(escritas);
        return Tasks.forResult(null);
    }

    public void runTransaction(Transaction.Handler handler) {
        MutableData dados = new MutableData(database.ler(caminho));
        Transaction.Result resultado = handler.doTransaction(dados);
        database.escrever(Collections.singletonMap(caminho, resultado.data.valorDaRaiz()));
        DataSnapshot snapshot = new DataSnapshot(getKey(), database.ler(caminho));
        // Always reports committed with no error, while real Firebase reports not committed when
        // the handler aborts.
        FirebaseDatabase.noMainThread(() -> handler.onComplete(null, true, snapshot));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.escutar(caminho, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(getKey(), database.ler(caminho));
        FirebaseDatabase.noMainThread(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.deixarDeEscutar(caminho, listener);
    }
}
