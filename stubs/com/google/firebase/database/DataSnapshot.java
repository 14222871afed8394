/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a node's value at one
 * moment.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object valor;

    DataSnapshot(String key, Object valor) {
        this.key = key;
        this.valor = valor;
    }

    public DataSnapshot child(String path) {
        List<String> partes = FirebaseDatabase.partes(path);
        return new DataSnapshot(FirebaseDatabase.chave(partes), FirebaseDatabase.ler(valor, partes));
    }

    public boolean exists() {
        return valor != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> filhos = new ArrayList<>();
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                filhos.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return filhos;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return valor instanceof Map ? new HashMap<>((Map<?, ?>) valor) : valor;
    }

    /**
     * Only casts, or widens numbers to Double; real Firebase also maps a node onto a class's
     * fields, which throws here.
     */
    public <T> T getValue(Class<T> type) {
        return FirebaseDatabase.converter(valor, type);
    }
}
