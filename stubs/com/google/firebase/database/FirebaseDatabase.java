/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): one JSON-like tree in
 * the process, which serves every database URL that the app names. Maps hold the children (in key
 * order), the leaves are String, Long, Double or Boolean; a write builds new maps along its path,
 * so a snapshot never changes under its reader. Listeners hear the current value first, then every
 * change of their node, always on the main thread and after the call that caused it returns.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Keys that are whole numbers come first, in number order, then the others in text order. */
    private static final Comparator<String> ORDEM_DAS_CHAVES = (a, b) -> {
        Integer na = comoNumero(a), nb = comoNumero(b);
        if (na != null && nb != null) return na.compareTo(nb);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    };

    private Object raiz;
    private final List<Escuta> escutas = new ArrayList<>();
    private long ultimoPush;
    private int pushesNoMesmoInstante;

    /** A value listener and the value it heard last. */
    private static class Escuta {
        final List<String> caminho;
        final ValueEventListener listener;
        Object ultimoValor;
        boolean ativa = true;

        Escuta(List<String> caminho, ValueEventListener listener) {
            this.caminho = caminho;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object ler(List<String> caminho) {
        return ler(raiz, caminho);
    }

    /** Writes each value (already normalised) at its path, then tells the listeners once. */
    synchronized void escrever(Map<List<String>, Object> escritas) {
        for (Map.Entry<List<String>, Object> e : escritas.entrySet()) {
            raiz = gravar(raiz, e.getKey(), 0, e.getValue());
        }
        for (Escuta escuta : escutas) {
            Object agora = ler(raiz, escuta.caminho);
            if (!Objects.equals(agora, escuta.ultimoValor)) {
                escuta.ultimoValor = agora;
                entregar(escuta, agora);
            }
        }
    }

    synchronized void escutar(List<String> caminho, ValueEventListener listener) {
        Escuta escuta = new Escuta(caminho, listener);
        escuta.ultimoValor = ler(raiz, caminho);
        escutas.add(escuta);
        entregar(escuta, escuta.ultimoValor);
    }

    synchronized void deixarDeEscutar(List<String> caminho, ValueEventListener listener) {
        for (Iterator<Escuta> it = escutas.iterator(); it.hasNext(); ) {
            Escuta escuta = it.next();
            if (escuta.listener == listener && escuta.caminho.equals(caminho)) {
                escuta.ativa = false;
                it.remove();
            }
        }
    }

    private void entregar(Escuta escuta, Object valor) {
        DataSnapshot snapshot = new DataSnapshot(chave(escuta.caminho), valor);
        noMainThread(() -> {
            if (escuta.ativa) escuta.listener.onDataChange(snapshot);
        });
    }

    static void noMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A unique key that sorts after every key pushed before it. */
    synchronized String novaChave() {
        long agora = Math.max(System.currentTimeMillis(), ultimoPush);
        pushesNoMesmoInstante = agora == ultimoPush ? pushesNoMesmoInstante + 1 : 0;
        ultimoPush = agora;
        // A dash and 18 digits, not Firebase's 20-character push ID with random bits: at 42 ms,
        // the third push that millisecond gives -000000000004200002.
        return String.format(Locale.ROOT, "-%013d%05d", agora, pushesNoMesmoInstante);
    }

    static List<String> partes(String path) {
        List<String> partes = new ArrayList<>();
        // Unlike Firebase, which throws, this accepts . # $ [ ] in a path.
        for (String parte : path.split("/")) {
            if (!parte.isEmpty()) partes.add(parte);
        }
        return partes;
    }

    static Object ler(Object no, List<String> caminho) {
        for (String parte : caminho) {
            no = no instanceof Map ? ((Map<?, ?>) no).get(parte) : null;
        }
        return no;
    }

    /** A copy of no with valor at caminho (from index i); a node left empty is removed. */
    static Object gravar(Object no, List<String> caminho, int i, Object valor) {
        if (i == caminho.size()) return valor;
        TreeMap<String, Object> copia = new TreeMap<>(ORDEM_DAS_CHAVES);
        if (no instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) no).entrySet()) copia.put((String) e.getKey(), e.getValue());
        }
        Object filho = gravar(copia.get(caminho.get(i)), caminho, i + 1, valor);
        if (filho == null) {
            copia.remove(caminho.get(i));
        } else {
            copia.put(caminho.get(i), filho);
        }
        return copia.isEmpty() ? null : copia;
    }

    /** Turns what the app writes into the tree's form: maps and lists become children. */
    static Object normalizar(Object valor) {
        if (valor == null || valor instanceof String || valor instanceof Boolean || valor instanceof Long
                || valor instanceof Double) {
            return valor;
        }
        // Taken from this device's clock at write time; Firebase uses the server's.
        if (valor.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        if (valor instanceof Integer || valor instanceof Short || valor instanceof Byte) {
            return ((Number) valor).longValue();
        }
        if (valor instanceof Float) return ((Float) valor).doubleValue();
        TreeMap<String, Object> filhos = new TreeMap<>(ORDEM_DAS_CHAVES);
        if (valor instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) valor).entrySet()) {
                Object filho = normalizar(e.getValue());
                if (filho != null) filhos.put(String.valueOf(e.getKey()), filho);
            }
        } else if (valor instanceof List) {
            List<?> lista = (List<?>) valor;
            for (int i = 0; i < lista.size(); i++) {
                Object filho = normalizar(lista.get(i));
                if (filho != null) filhos.put(String.valueOf(i), filho);
            }
        } else {
            // Firebase would map a bean's fields and getters; here any other object throws.
            throw new DatabaseException("Não é possível gravar um valor do tipo " + valor.getClass().getName());
        }
        return filhos.isEmpty() ? null : filhos;
    }

    /** Reads a value as type: a number widens to Double; any other mismatch throws. */
    static <T> T converter(Object valor, Class<T> type) {
        if (valor == null) return null;
        if (type == Double.class && valor instanceof Number) {
            return type.cast(((Number) valor).doubleValue());
        }
        // A Long read as Integer throws here; Firebase converts it when it fits.
        if (type.isInstance(valor) && !(valor instanceof Map)) return type.cast(valor);
        throw new DatabaseException("Failed to convert value of type " + valor.getClass().getName()
                + " to " + type.getSimpleName());
    }

    private static Integer comoNumero(String chave) {
        try {
            return Integer.valueOf(chave);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The key of the node at caminho: its last part, null at the root. */
    static String chave(List<String> caminho) {
        return caminho.isEmpty() ? null : caminho.get(caminho.size() - 1);
    }

    static List<String> juntar(List<String> caminho, String path) {
        List<String> junto = new ArrayList<>(caminho);
        junto.addAll(partes(path));
        return junto;
    }
}
