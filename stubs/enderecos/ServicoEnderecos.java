/*
 * Stand-in for the address services that the search sheet and GeoapifyHelper call (Geoapify
 * autocomplete and reverse geocoding, Mapbox geocoding, Photon), which can't be reached here. A
 * small HTTP server on this machine answers the same paths in the JSON shape that each parser
 * reads, from the places in locais.tsv: a search returns the places whose name contains the text
 * (case and accents ignored), a reverse lookup the nearest place.
 */
package enderecos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServicoEnderecos {

    private static final String CIDADE = "Vilankulos";
    private static final String PAIS = "Moçambique";
    private static String url;

    private static class Local {
        final String nome, endereco;
        final double lat, lon;

        Local(String nome, String endereco, double lat, double lon) {
            this.nome = nome;
            this.endereco = endereco;
            this.lat = lat;
            this.lon = lon;
        }

        String formatado() {
            return nome + ", " + endereco + ", " + CIDADE + ", " + PAIS;
        }
    }

    /**
     * Starts the server once, on 127.0.0.1, and points the app's address settings at it; returns
     * its address.
     */
    public static synchronized String iniciar() throws IOException {
        if (url == null) {
            List<Local> locais = lerLocais();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/v1/geocode/autocomplete", t -> {
                // Geoapify requires an apiKey parameter, but this stub never reads it, so any key
                // or none gets results; matching is a plain substring test on the place name, not
                // the service's ranked fuzzy search.
                String texto = parametros(t).get("text");
                responder(t, () -> geoapify(procurar(locais, texto)));
            });
            server.createContext("/v1/geocode/reverse", t -> {
                Map<String, String> p = parametros(t);
                List<Local> perto = maisProximo(locais, Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lon")));
                responder(t, () -> geoapify(perto));
            });
            server.createContext("/geocoding/v5/mapbox.places/", t -> {
                String caminho = t.getRequestURI().getRawPath();
                String texto = URLDecoder.decode(caminho.substring(caminho.lastIndexOf('/') + 1).replaceFirst("\\.json$", ""), "UTF-8");
                // Mapbox requires an access_token, which is ignored here; each feature carries
                // only text, place_name and center, without the geometry and id that Mapbox sends.
                responder(t, () -> mapbox(procurar(locais, texto)));
            });
            server.createContext("/api/", t -> {
                String texto = parametros(t).get("q");
                // Photon's limit, lang and lat/lon bias parameters are ignored, so every matching
                // place is returned in file order.
                responder(t, () -> photon(procurar(locais, texto)));
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("geoapify.url", url);
            System.setProperty("mapbox.url", url);
            System.setProperty("photon.url", url);
        }
        return url;
    }

    private static List<Local> lerLocais() throws IOException {
        List<Local> locais = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ServicoEnderecos.class.getResourceAsStream("locais.tsv"), StandardCharsets.UTF_8))) {
            String linha;
            while ((linha = in.readLine()) != null) {
                if (linha.startsWith("#") || linha.trim().isEmpty()) continue;
                String[] c = linha.split("\t");
                locais.add(new Local(c[0], c[1], Double.parseDouble(c[2]), Double.parseDouble(c[3])));
            }
        }
        return locais;
    }

    private static String simplificar(String texto) {
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static List<Local> procurar(List<Local> locais, String texto) {
        List<Local> achados = new ArrayList<>();
        String procurado = simplificar(texto == null ? "" : texto);
        for (Local local : locais) {
            if (!procurado.isEmpty() && simplificar(local.nome).contains(procurado)) achados.add(local);
        }
        return achados;
    }

    private static List<Local> maisProximo(List<Local> locais, double lat, double lon) {
        Local melhor = null;
        double menor = Double.MAX_VALUE;
        for (Local local : locais) {
            double d = Math.pow(local.lat - lat, 2) + Math.pow((local.lon - lon) * Math.cos(Math.toRadians(lat)), 2);
            if (d < menor) {
                menor = d;
                melhor = local;
            }
        }
        List<Local> resultado = new ArrayList<>();
        if (melhor != null) resultado.add(melhor);
        return resultado;
    }

    private static JSONArray ponto(Local local) throws JSONException {
        return new JSONArray().put(local.lon).put(local.lat);
    }

    /** A GeoJSON feature at the place, with the given properties. */
    private static JSONObject feature(Local local, JSONObject props) throws JSONException {
        return new JSONObject().put("type", "Feature").put("properties", props)
                .put("geometry", new JSONObject().put("type", "Point").put("coordinates", ponto(local)));
    }

    private static JSONObject geoapify(List<Local> locais) throws JSONException {
        JSONArray features = new JSONArray();
        for (Local local : locais) {
            JSONObject props = new JSONObject().put("name", local.nome).put("formatted", local.formatado())
                    .put("address_line1", local.endereco).put("lat", local.lat).put("lon", local.lon);
            features.put(feature(local, props));
        }
        return new JSONObject().put("type", "FeatureCollection").put("features", features);
    }

    private static JSONObject mapbox(List<Local> locais) throws JSONException {
        JSONArray features = new JSONArray();
        for (Local local : locais) {
            features.put(new JSONObject().put("text", local.nome).put("place_name", local.formatado()).put("center", ponto(local)));
        }
        return new JSONObject().put("type", "FeatureCollection").put("features", features);
    }

    private static JSONObject photon(List<Local> locais) throws JSONException {
        JSONArray features = new JSONArray();
        for (Local local : locais) {
            JSONObject props = new JSONObject().put("name", local.nome).put("street", local.endereco)
                    .put("city", CIDADE).put("country", PAIS);
            features.put(feature(local, props));
        }
        return new JSONObject().put("type", "FeatureCollection").put("features", features);
    }

    private interface Resposta {
        JSONObject criar() throws JSONException;
    }

    private static Map<String, String> parametros(HttpExchange t) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = t.getRequestURI().getRawQuery();
        if (query == null) return p;
        for (String par : query.split("&")) {
            int i = par.indexOf('=');
            if (i > 0) p.put(par.substring(0, i), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    private static void responder(HttpExchange t, Resposta resposta) throws IOException {
        byte[] bytes;
        int estado = 200;
        try {
            bytes = resposta.criar().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            bytes = new byte[0];
            estado = 500;
        }
        t.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        t.sendResponseHeaders(estado, bytes.length);
        try (OutputStream out = t.getResponseBody()) {
            out.write(bytes);
        }
    }
}
