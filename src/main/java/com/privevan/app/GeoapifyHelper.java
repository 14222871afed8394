package com.privevan.app;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Converte coordenadas (posição do aparelho ou ponto do mapa) no nome do local, com o reverse
 * geocoding da Geoapify.
 */
public class GeoapifyHelper {

    private static final String GEOAPIFY_KEY = "YOUR_GEOAPIFY_API_KEY";
    /**
     * A single worker runs lookups one at a time in request order, so replies reach listeners in
     * the order they were asked.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface OnNomeLocalListener {
        void onNomeLocal(String tipo, String nomeLocal);
    }

    /**
     * The request runs off the main thread and the listener is called on the main thread with the
     * same tipo. It is always called, with the coordinates as the name when the lookup fails,
     * because the caller keeps the field under its loading skeleton until then.
     */
    public static void obterNomeDoLocalGeoapify(Context context, String tipo, double lat, double lng, OnNomeLocalListener listener) {
        // Built from the context's main looper, so the listener always runs on the UI thread
        // whichever thread called this.
        Handler mainHandler = new Handler(context.getMainLooper());
        executor.execute(() -> {
            String nome = buscarNome(lat, lng);
            // Locale.US keeps a decimal point whatever the device locale, latitude first, e.g.
            // -21.9957, 35.3236 gives "-21.99570, 35.32360".
            String nomeFinal = nome != null ? nome : String.format(Locale.US, "%.5f, %.5f", lat, lng);
            mainHandler.post(() -> listener.onNomeLocal(tipo, nomeFinal));
        });
    }

    /**
     * Reads the first feature of the reply; the name prefers the place name, then the first
     * address line, then the full formatted address, as the search sheet does. Null on any error.
     */
    private static String buscarNome(double lat, double lng) {
        try {
            // The geoapify.url system property, when set, replaces the base address; the path and
            // query stay the same.
            String urlStr = System.getProperty("geoapify.url", "https://api.geoapify.com") + "/v1/geocode/reverse?" +
                    "lat=" + lat + "&lon=" + lng + "&apiKey=" + GEOAPIFY_KEY + "&lang=pt";
            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(6000); conn.setReadTimeout(6000);
            try {
                // Any status but 200 gives null, so the caller shows coordinates.
                if (conn.getResponseCode() != 200) return null;
                StringBuilder response = new StringBuilder();
                // Read as UTF-8 so Portuguese names from lang=pt keep their accents.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) response.append(line);
                }
                JSONArray features = new JSONObject(response.toString()).optJSONArray("features");
                if (features == null || features.length() == 0) return null;
                JSONObject props = features.getJSONObject(0).optJSONObject("properties");
                if (props == null) return null;
                for (String campo : new String[]{"name", "address_line1", "formatted"}) {
                    String valor = props.optString(campo, "");
                    if (!valor.isEmpty()) return valor;
                }
                return null;
            } finally {
                // Runs on every exit, the early null returns included.
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
