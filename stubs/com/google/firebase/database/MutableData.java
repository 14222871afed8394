/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): the node that a
 * transaction reads and changes, a copy until the transaction writes it.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class MutableData {
    private final Object[] raiz;
    private final List<String> caminho;

    MutableData(Object valor) {
        this(new Object[]{valor}, new ArrayList<>());
    }

    private MutableData(Object[] raiz, List<String> caminho) {
        this.raiz = raiz;
        this.caminho = caminho;
    }

    public MutableData child(String path) {
        return new MutableData(raiz, FirebaseDatabase.juntar(caminho, path));
    }

    public <T> T getValue(Class<T> type) {
        return FirebaseDatabase.converter(FirebaseDatabase.ler(raiz[0], caminho), type);
    }

    public void setValue(Object value) {
        raiz[0] = FirebaseDatabase.gravar(raiz[0], caminho, 0, FirebaseDatabase.normalizar(value));
    }

    Object valorDaRaiz() {
        return raiz[0];
    }
}
