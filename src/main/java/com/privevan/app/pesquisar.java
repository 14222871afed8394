/*
 * Runs a bottom-sheet address search: the user types an origin or destination, gets autocomplete
 * suggestions, and the chosen place and its coordinates go to a registered listener. onCreate
 * reads the arguments set by newInstance, and onCreateView binds and wires the views. Each
 * keystroke in the focused field goes through agendarPesquisa, which debounces on the main-thread
 * handler and then calls executarPesquisaApi. That method asks Geoapify, then Mapbox, then Photon
 * on one background thread, stops at the first non-empty list, and posts it back to the main
 * thread. The sheet also lists stops passed in by the caller, lets the user remove them, and
 * offers an add-stop action.
 */
package com.privevan.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host must call setOnEnderecoSelecionadoListener after newInstance. With no listener set, a
 * choice still dismisses the sheet but nothing is reported.
 */
public class pesquisar extends BottomSheetDialogFragment {

    /**
     * campo is "origem" or "destino" (from campoFocoAtual), "paragem" for a stop taken from the
     * first suggestion, or "paragem_modo_mapa" with an empty name and 0, 0. Longitude always comes
     * before latitude.
     */
    public interface OnEnderecoSelecionadoListener {
        void onEnderecoSelecionado(String campo, String nomeEndereco, double lng, double lat);
        /**
         * index is the stop's position in the list as it stands before this sheet removes it.
         */
        void onRemoverParagem(int index);
    }

    /**
     * Serializable so that newInstance can put a list of stops into the argument Bundle.
     */
    public static class ParagemItem implements Serializable {
        public String nome;
        public double lng;
        public double lat;

        public ParagemItem(String nome, double lng, double lat) {
            this.nome = nome;
            this.lng = lng;
            this.lat = lat;
        }
    }

    private OnEnderecoSelecionadoListener listener;

    private TextView tvTitulo, tvMensagemErro;
    private EditText etOrigem, etDestino;

    private LinearLayout cardOrigem, cardDestino, containerErro, containerAdicionarParagem;
    private TextView tvLabelOrigem, tvLabelDestino;
    private TextView badgeOrigem, badgeDestino;
    private ProgressBar progressBar;

    private TextView tvAdicionarParagemLabel, tvAdicionarParagemSublabel;
    private ImageView iconAddParagem;
    private ImageView btnAddParagemAcao;
    private View viewDragHandle;

    private RecyclerView recyclerSugestoes, recyclerParagensAdicionadas;

    /**
     * campoFocoInicial only decides which field gets focus at start: any value other than
     * "destino" (case-insensitive) focuses origem. campoFocoAtual is the field that a picked
     * suggestion is reported for, and it changes on focus and on typing.
     */
    private String campoFocoInicial = "origem";
    private String campoFocoAtual = "origem";
    private String textoInicialOrigem = "";
    private String textoInicialDestino = "";
    /**
     * A separate list filled in onCreate. Removing a stop in this sheet changes only this list,
     * and the host hears of it through onRemoverParagem.
     */
    private List<ParagemItem> paragensExistentes = new ArrayList<>();

    private Typeface fontRegular, fontSemiBold, fontBold;

    /**
     * Shared by reference with SugestoesAdapter and changed only on the main thread. The
     * background searches build their own lists and hand them over through searchHandler.
     */
    private final List<SugestaoItem> listaSugestoes = new ArrayList<>();
    private SugestoesAdapter adapterSugestoes;
    private ParagensAdicionadasAdapter adapterParagens;

    /**
     * Bound to the main looper. It runs the debounced search and also delivers results from the
     * executor, so both can be cancelled together in onDestroy.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable;
    // Last text handed to agendarPesquisa; a reply for any other text arrives too late and is dropped.
    private String pesquisaAtual = "";
    /**
     * A single thread, so searches run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Sent as access_token in Mapbox requests. GEOAPIFY_KEY is sent as apiKey in Geoapify
     * requests.
     */
    private static final String MAPBOX_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";
    private static final String GEOAPIFY_KEY = "YOUR_GEOAPIFY_API_KEY";
    /**
     * Kept as strings so they can be concatenated straight into the URLs. Geoapify and Mapbox take
     * them as "lng,lat", while Photon takes separate lat and lon parameters.
     */
    private static final String VILANKULOS_LAT = "-22.0016";
    private static final String VILANKULOS_LNG = "35.3188";

    /**
     * titulo is the first line of a suggestion row. placeName is the subtitle and is also the name
     * passed to the listener on selection.
     */
    public static class SugestaoItem {
        public String titulo, placeName;
        public double lng, lat;
        public SugestaoItem(String titulo, String placeName, double lng, double lat) {
            this.titulo = titulo; this.placeName = placeName; this.lng = lng; this.lat = lat;
        }
    }

    /**
     * The cast to Serializable throws ClassCastException for a List type that is not Serializable.
     * A null list is allowed, and onCreate treats it as no stops.
     */
    public static pesquisar newInstance(String campoFoco, String origemAtual, String destinoAtual, List<ParagemItem> paragens) {
        pesquisar fragment = new pesquisar();
        Bundle args = new Bundle();
        args.putString("CAMPO_FOCO", campoFoco);
        args.putString("ORIGEM_ATUAL", origemAtual);
        args.putString("DESTINO_ATUAL", destinoAtual);
        args.putSerializable("PARAGENS_LISTA", (Serializable) paragens);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEnderecoSelecionadoListener(OnEnderecoSelecionadoListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the defaults stay: focus on origem, empty fields, no stops.
        if (getArguments() != null) {
            campoFocoInicial = getArguments().getString("CAMPO_FOCO", "origem");
            campoFocoAtual = campoFocoInicial;
            textoInicialOrigem = getArguments().getString("ORIGEM_ATUAL", "");
            textoInicialDestino = getArguments().getString("DESTINO_ATUAL", "");
            List<ParagemItem> paragensRecebidas = (List<ParagemItem>) getArguments().getSerializable("PARAGENS_LISTA");
            if (paragensRecebidas != null) paragensExistentes.addAll(paragensRecebidas);
        }
        // Fonts are loaded here so they are ready before onCreateView and the adapters use them.
        carregarFontes();
    }

    /**
     * Tries the assets under fonts/ first, then at the assets root. If both attempts fail, the
     * typefaces can stay null; every user of them checks for null and keeps the default font.
     */
    private void carregarFontes() {
        try {
            fontRegular = Typeface.createFromAsset(requireContext().getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(requireContext().getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(requireContext().getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                fontRegular = Typeface.createFromAsset(requireContext().getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(requireContext().getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(requireContext().getAssets(), "poppins_bold.ttf");
            } catch (Exception e2) { e2.printStackTrace(); }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When the dialog shows, the sheet opens fully expanded. setSkipCollapsed(false) lets a
        // drag down stop at the collapsed state instead of hiding the sheet straight away.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            // The Material bottom-sheet container inside the dialog. If it is not found, the
            // default background and state are kept.
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet);
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(false);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pesquisar, container, false);

        tvTitulo = view.findViewById(R.id.tv_titulo_pesquisa);
        tvMensagemErro = view.findViewById(R.id.tv_mensagem_erro);

        cardOrigem = view.findViewById(R.id.card_origem);
        cardDestino = view.findViewById(R.id.card_destino);
        tvLabelOrigem = view.findViewById(R.id.tv_label_origem);
        tvLabelDestino = view.findViewById(R.id.tv_label_destino);
        badgeOrigem = view.findViewById(R.id.badge_origem_a);
        badgeDestino = view.findViewById(R.id.badge_destino_b);

        etOrigem = view.findViewById(R.id.et_pesquisa_origem);
        etDestino = view.findViewById(R.id.et_pesquisa_destino);
        progressBar = view.findViewById(R.id.progress_bar_pesquisa);
        containerErro = view.findViewById(R.id.container_erro_indisponivel);

        recyclerSugestoes = view.findViewById(R.id.recycler_sugestoes);
        recyclerParagensAdicionadas = view.findViewById(R.id.recycler_paragens_adicionadas);

        viewDragHandle = view.findViewById(R.id.view_drag_handle);
        containerAdicionarParagem = view.findViewById(R.id.container_adicionar_paragem);
        tvAdicionarParagemLabel = view.findViewById(R.id.tv_adicionar_paragem_label);
        tvAdicionarParagemSublabel = view.findViewById(R.id.tv_adicionar_paragem_sublabel);
        iconAddParagem = view.findViewById(R.id.icon_add_paragem);
        btnAddParagemAcao = view.findViewById(R.id.btn_add_paragem_acao);

        // Runs before focus is requested and uses campoFocoAtual as set in onCreate, so the first
        // border highlight matches the field about to be focused.
        aplicarEstiloVisual();
        aplicarFontes();

        // The fields are filled before the TextWatchers are attached, so this prefill does not
        // start a search.
        etOrigem.setText(textoInicialOrigem);
        etDestino.setText(textoInicialDestino);

        // The stop list and adapterParagens are built only when there are stops. Otherwise
        // adapterParagens stays null and the recycler keeps its layout visibility.
        if (!paragensExistentes.isEmpty()) {
            recyclerParagensAdicionadas.setVisibility(View.VISIBLE);
            recyclerParagensAdicionadas.setLayoutManager(new LinearLayoutManager(getContext()));

            // The host is told first, then the local item is removed, so both use the same index.
            // Example: with stops [A, B, C], tapping B's cancel reports 1 and leaves [A, C], which
            // the full refresh renumbers as 1 and 2.
            adapterParagens = new ParagensAdicionadasAdapter(paragensExistentes, fontBold, fontRegular, fontSemiBold, index -> {
                if (listener != null) listener.onRemoverParagem(index);

                paragensExistentes.remove(index);
                adapterParagens.notifyDataSetChanged();

                // When the last stop is removed, the list is hidden.
                if (paragensExistentes.isEmpty()) {
                    recyclerParagensAdicionadas.setVisibility(View.GONE);
                }
            });

            recyclerParagensAdicionadas.setAdapter(adapterParagens);
        }

        // Reacts only to gaining focus. Losing focus leaves campoFocoAtual and the borders
        // unchanged until the other field takes focus.
        etOrigem.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                campoFocoAtual = "origem";
                atualizarBordasCards(true, false);
            }
        });

        etDestino.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                campoFocoAtual = "destino";
                atualizarBordasCards(false, true);
            }
        });

        recyclerSugestoes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The field reported is whichever is in campoFocoAtual at tap time, and the name sent is
        // placeName rather than titulo.
        adapterSugestoes = new SugestoesAdapter(listaSugestoes, fontBold, fontRegular, fontSemiBold, sugestao -> {
            if (listener != null) {
                listener.onEnderecoSelecionado(campoFocoAtual, sugestao.placeName, sugestao.lng, sugestao.lat);
            }
            dismiss();
        });
        recyclerSugestoes.setAdapter(adapterSugestoes);

        TextWatcher watcherOrigem = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check stops text changes in the unfocused field from starting a
                // search. Typing also sets campoFocoAtual, even if the focus listener has not yet
                // run.
                if (etOrigem.hasFocus()) {
                    campoFocoAtual = "origem";
                    agendarPesquisa(s.toString().trim());
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        TextWatcher watcherDestino = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etDestino.hasFocus()) {
                    campoFocoAtual = "destino";
                    agendarPesquisa(s.toString().trim());
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        etOrigem.addTextChangedListener(watcherOrigem);
        etDestino.addTextChangedListener(watcherDestino);

        // Focus is requested after both listeners are in place. campoFocoAtual is still set here
        // directly so it is right even without a focus callback.
        if ("destino".equalsIgnoreCase(campoFocoInicial)) {
            campoFocoAtual = "destino";
            etDestino.requestFocus();
        } else {
            campoFocoAtual = "origem";
            etOrigem.requestFocus();
        }

        // Adds a stop from the first suggestion when there is one, otherwise asks for map mode.
        // The sheet closes either way, even when no listener is set.
        View.OnClickListener listenerAdicionar = v -> {
            if (listener != null) {
                if (!listaSugestoes.isEmpty()) {
                    SugestaoItem s = listaSugestoes.get(0);
                    listener.onEnderecoSelecionado("paragem", s.placeName, s.lng, s.lat);
                } else {
                    // Sem sugestões: a paragem é escolhida no mapa
                    listener.onEnderecoSelecionado("paragem_modo_mapa", "", 0, 0);
                }
            }
            dismiss();
        };

        // findViewById returns null for ids the layout lacks. The container and the button share
        // one handler.
        if (containerAdicionarParagem != null) containerAdicionarParagem.setOnClickListener(listenerAdicionar);
        if (btnAddParagemAcao != null) btnAddParagemAcao.setOnClickListener(listenerAdicionar);

        return view;
    }

    /**
     * Builds every background in code, with a new GradientDrawable per view. Corner radii and
     * stroke widths are raw pixels, not dp.
     */
    private void aplicarEstiloVisual() {
        boolean isOrigem = "origem".equalsIgnoreCase(campoFocoAtual);
        atualizarBordasCards(isOrigem, !isOrigem);

        if (badgeOrigem != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor("#E65100"));
            badgeOrigem.setBackground(shape);
        }
        if (badgeDestino != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor("#FFC107"));
            badgeDestino.setBackground(shape);
        }
        if (containerErro != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(16);
            shape.setColor(Color.parseColor("#FEF3F2"));
            containerErro.setBackground(shape);
        }
        if (containerAdicionarParagem != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(16);
            shape.setColor(Color.parseColor("#FAFAFA"));
            shape.setStroke(3, Color.parseColor("#E4E7EC"));
            containerAdicionarParagem.setBackground(shape);
        }
        if (btnAddParagemAcao != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(12);
            shape.setColor(Color.parseColor("#E65100"));
            btnAddParagemAcao.setBackground(shape);
        }
        if (viewDragHandle != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor("#D0D5DD"));
            viewDragHandle.setBackground(shape);
        }
    }

    private void aplicarFontes() {
        if (fontBold != null) {
            if (tvTitulo != null) tvTitulo.setTypeface(fontBold);
            if (tvLabelOrigem != null) tvLabelOrigem.setTypeface(fontBold);
            if (tvLabelDestino != null) tvLabelDestino.setTypeface(fontBold);
            if (badgeOrigem != null) badgeOrigem.setTypeface(fontBold);
            if (badgeDestino != null) badgeDestino.setTypeface(fontBold);
            if (tvAdicionarParagemLabel != null) tvAdicionarParagemLabel.setTypeface(fontBold);
        }
        if (fontRegular != null) {
            if (etOrigem != null) etOrigem.setTypeface(fontRegular);
            if (etDestino != null) etDestino.setTypeface(fontRegular);
            if (tvMensagemErro != null) tvMensagemErro.setTypeface(fontRegular);
            if (tvAdicionarParagemSublabel != null) tvAdicionarParagemSublabel.setTypeface(fontRegular);
        }
    }

    /**
     * The focused card gets a 4 px stroke in the accent color and the other a 3 px neutral stroke.
     * Callers always pass opposite flags.
     */
    private void atualizarBordasCards(boolean origemFocada, boolean destinoFocado) {
        if (cardOrigem != null) {
            GradientDrawable g = new GradientDrawable();
            g.setCornerRadius(14);
            g.setColor(Color.TRANSPARENT);
            g.setStroke(origemFocada ? 4 : 3, Color.parseColor(origemFocada ? "#E65100" : "#D0D5DD"));
            cardOrigem.setBackground(g);
        }
        if (cardDestino != null) {
            GradientDrawable g = new GradientDrawable();
            g.setCornerRadius(14);
            g.setColor(Color.TRANSPARENT);
            g.setStroke(destinoFocado ? 4 : 3, Color.parseColor(destinoFocado ? "#E65100" : "#D0D5DD"));
            cardDestino.setBackground(g);
        }
    }

    /** A search still waiting and the background thread end with the sheet. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null token removes every pending message. That covers the waiting debounce and any
        // result already posted by the executor, so no UI update runs after destroy.
        searchHandler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
    }

    /**
     * Each call cancels the previous pending search, so only text left unchanged for 300 ms
     * reaches the network. Example: "pra", "prai" and "praia" typed 100 ms apart schedule three
     * runs; the first two are cancelled, and "praia" fires 300 ms after the last key.
     */
    private void agendarPesquisa(String query) {
        if (searchRunnable != null) searchHandler.removeCallbacks(searchRunnable);
        if (containerErro != null) containerErro.setVisibility(View.GONE);
        // Set at once, before the delay, so a reply still in flight for earlier text is dropped
        // when it arrives.
        pesquisaAtual = query;

        // Empty text clears the suggestions and hides the progress bar without a request. Because
        // pesquisaAtual is now "", any reply still pending is dropped too.
        if (query.isEmpty()) {
            listaSugestoes.clear();
            adapterSugestoes.notifyDataSetChanged();
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            return;
        }

        // Espera 300 ms sem digitação antes de pesquisar
        searchRunnable = () -> executarPesquisaApi(query);
        searchHandler.postDelayed(searchRunnable, 300);
    }

    /**
     * Runs on the main thread from the handler. Only the network work moves to the executor.
     */
    private void executarPesquisaApi(String query) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (containerErro != null) containerErro.setVisibility(View.GONE);

        executor.execute(() -> {
            // Geoapify primeiro, depois Mapbox e Photon quando não há resultados
            List<SugestaoItem> resultados = buscarGeoapify(query);
            // The next service is tried only when the previous list is empty. That happens on no
            // matches, a non-200 reply, a network error, or a parse error before the first item,
            // because each busca method catches its own exceptions.
            if (resultados.isEmpty()) resultados = buscarMapbox(query);
            if (resultados.isEmpty()) resultados = buscarPhoton(query);

            final List<SugestaoItem> finalResultados = resultados;
            searchHandler.post(() -> {
                // A stale reply returns before touching anything, so the progress bar stays up for
                // the newer search still running.
                if (!query.equals(pesquisaAtual)) return;
                if (progressBar != null) progressBar.setVisibility(View.GONE);
                listaSugestoes.clear();
                // An empty final list shows the error container in place of suggestions.
                if (finalResultados.isEmpty()) {
                    if (containerErro != null) containerErro.setVisibility(View.VISIBLE);
                } else {
                    if (containerErro != null) containerErro.setVisibility(View.GONE);
                    listaSugestoes.addAll(finalResultados);
                }
                adapterSugestoes.notifyDataSetChanged();
            });
        });
    }

    /**
     * The base URL can be replaced by the system property "geoapify.url". The query is UTF-8
     * URL-encoded, results are limited to country code mz and biased toward the Vilankulos point,
     * and both timeouts are 6 s.
     */
    private List<SugestaoItem> buscarGeoapify(String query) {
        List<SugestaoItem> lista = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            String urlStr = System.getProperty("geoapify.url", "https://api.geoapify.com") + "/v1/geocode/autocomplete?" +
                    "text=" + java.net.URLEncoder.encode(query, "UTF-8") +
                    "&apiKey=" + GEOAPIFY_KEY +
                    "&filter=countrycode:mz" +
                    "&bias=proximity:" + VILANKULOS_LNG + "," + VILANKULOS_LAT +
                    "&lang=pt";
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(6000); conn.setReadTimeout(6000);
            // Any status other than 200 returns the empty list without reading the body.
            if (conn.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                reader.close();
                JSONObject raiz = new JSONObject(response.toString());
                JSONArray features = raiz.optJSONArray("features");
                if (features != null) {
                    for (int i = 0; i < features.length(); i++) {
                        JSONObject feature = features.getJSONObject(i);
                        JSONObject props = feature.optJSONObject("properties");
                        if (props == null) continue;
                        String nome = props.optString("name", "");
                        String city = props.optString("formatted", "");
                        String street = props.optString("address_line1", "");
                        // The title prefers name, then address_line1, then formatted. placeName
                        // prefers formatted, then the title. Example: name "", address_line1 "Rua
                        // X", formatted "Rua X, Vilankulos" gives title "Rua X" and subtitle "Rua
                        // X, Vilankulos".
                        String tituloFinal = !nome.isEmpty() ? nome : (!street.isEmpty() ? street : city);
                        String placeNameFinal = !city.isEmpty() ? city : tituloFinal;
                        double lng = props.optDouble("lon", 0);
                        double lat = props.optDouble("lat", 0);
                        // If either lon or lat is missing or 0, the code reads the geometry
                        // coordinates in [lng, lat] order. A feature still at 0 on either axis is
                        // skipped.
                        if (lat == 0 || lng == 0) {
                            JSONObject geom = feature.optJSONObject("geometry");
                            if (geom != null) {
                                JSONArray coords = geom.optJSONArray("coordinates");
                                if (coords != null && coords.length() >= 2) { lng = coords.getDouble(0); lat = coords.getDouble(1); }
                            }
                        }
                        if (lat != 0 && lng != 0) lista.add(new SugestaoItem(tituloFinal, placeNameFinal, lng, lat));
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); } finally { if (conn != null) conn.disconnect(); }
        return lista;
    }

    /**
     * The base URL can be replaced by "mapbox.url". The encoded query goes into the path before
     * ".json", with country mz, proximity bias, fuzzy autocomplete and Portuguese results, and
     * both timeouts are 5 s.
     */
    private List<SugestaoItem> buscarMapbox(String query) {
        List<SugestaoItem> lista = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            String urlStr = System.getProperty("mapbox.url", "https://api.mapbox.com") + "/geocoding/v5/mapbox.places/" +
                    java.net.URLEncoder.encode(query, "UTF-8") + ".json" +
                    "?access_token=" + MAPBOX_TOKEN + "&country=mz" +
                    "&proximity=" + VILANKULOS_LNG + "," + VILANKULOS_LAT +
                    "&autocomplete=true&fuzzyMatch=true&language=pt";
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000); conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                reader.close();
                JSONObject raiz = new JSONObject(response.toString());
                JSONArray featuresArr = raiz.optJSONArray("features");
                if (featuresArr != null) {
                    for (int i = 0; i < featuresArr.length(); i++) {
                        JSONObject item = featuresArr.getJSONObject(i);
                        // text becomes the title and place_name the subtitle, falling back to
                        // text. Features without a center of at least two numbers, [lng, lat], are
                        // skipped.
                        String nome = item.optString("text", "");
                        String fullAddress = item.optString("place_name", nome);
                        JSONArray centerArr = item.optJSONArray("center");
                        if (centerArr != null && centerArr.length() >= 2) lista.add(new SugestaoItem(nome, fullAddress, centerArr.getDouble(0), centerArr.getDouble(1)));
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); } finally { if (conn != null) conn.disconnect(); }
        return lista;
    }

    /**
     * Last fallback. The base URL can be replaced by "photon.url"; no credential is sent, and the
     * bias point goes as separate lat and lon.
     */
    private List<SugestaoItem> buscarPhoton(String query) {
        List<SugestaoItem> lista = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            String urlStr = System.getProperty("photon.url", "https://photon.komoot.io") + "/api/?q=" +
                    java.net.URLEncoder.encode(query, "UTF-8") +
                    "&lat=" + VILANKULOS_LAT + "&lon=" + VILANKULOS_LNG + "&lang=pt";
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000); conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                reader.close();
                JSONObject raiz = new JSONObject(response.toString());
                JSONArray featuresArr = raiz.optJSONArray("features");
                if (featuresArr != null) {
                    for (int i = 0; i < featuresArr.length(); i++) {
                        JSONObject feature = featuresArr.getJSONObject(i);
                        JSONObject props = feature.optJSONObject("properties");
                        JSONObject geom = feature.optJSONObject("geometry");
                        if (props == null || geom == null) continue;
                        // name falls back to street when absent, and features with an empty result
                        // are skipped. The subtitle is built as "name, city, country", where city
                        // falls back to state and then "Vilankulos", and country falls back to
                        // "Moçambique". Example: name "Mercado" with only state "Inhambane" gives
                        // "Mercado, Inhambane, Moçambique".
                        String nome = props.optString("name", props.optString("street", ""));
                        String cidade = props.optString("city", props.optString("state", "Vilankulos"));
                        String pais = props.optString("country", "Moçambique");
                        if (!nome.isEmpty()) {
                            String placeNameFinal = nome + ", " + cidade + ", " + pais;
                            JSONArray coordsArr = geom.optJSONArray("coordinates");
                            // GeoJSON order: index 0 is longitude and index 1 is latitude, which
                            // matches the SugestaoItem constructor.
                            if (coordsArr != null && coordsArr.length() >= 2) lista.add(new SugestaoItem(nome, placeNameFinal, coordsArr.getDouble(0), coordsArr.getDouble(1)));
                        }
                    }
                }
            }
        } catch (Exception e) { e.printStackTrace(); } finally { if (conn != null) conn.disconnect(); }
        return lista;
    }

    private interface OnItemClickListener { void onItemClick(SugestaoItem item); }

    /**
     * Holds the fragment's listaSugestoes itself, so notifyDataSetChanged after changing that list
     * is enough to refresh the rows.
     */
    private static class SugestoesAdapter extends RecyclerView.Adapter<SugestoesAdapter.ViewHolder> {
        private final List<SugestaoItem> itens;
        private final OnItemClickListener listener;
        private final Typeface fBold, fRegular, fSemiBold;

        public SugestoesAdapter(List<SugestaoItem> itens, Typeface fB, Typeface fR, Typeface fS, OnItemClickListener listener) {
            this.itens = itens; this.fBold = fB; this.fRegular = fR; this.fSemiBold = fS; this.listener = listener;
        }

        @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sugestao_endereco, parent, false);
            return new ViewHolder(view);
        }

        @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SugestaoItem item = itens.get(position);
            holder.tvTitulo.setText(item.titulo);
            holder.tvSubtitulo.setText(item.placeName);

            if (fSemiBold != null) holder.tvTitulo.setTypeface(fSemiBold);
            if (fRegular != null) holder.tvSubtitulo.setTypeface(fRegular);

            // Click handlers are set again on every bind because holders are reused for other
            // items. The row and the optional btn_selecionar fire the same callback.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
            if (holder.btnSelecionar != null) holder.btnSelecionar.setOnClickListener(v -> listener.onItemClick(item));
        }

        @Override public int getItemCount() { return itens.size(); }

        /**
         * Views are looked up once per holder. btnSelecionar is null if the item layout has no
         * such id.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitulo, tvSubtitulo;
            View btnSelecionar;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitulo = itemView.findViewById(R.id.tv_sugestao_titulo);
                tvSubtitulo = itemView.findViewById(R.id.tv_sugestao_subtitulo);
                btnSelecionar = itemView.findViewById(R.id.btn_selecionar);
            }
        }
    }

    private interface OnRemoveParagemClickListener { void onRemoveClick(int position); }

    /**
     * Shares paragensExistentes with the fragment, which edits it on removal. Rows are built
     * entirely in code, so no item layout is needed.
     */
    private static class ParagensAdicionadasAdapter extends RecyclerView.Adapter<ParagensAdicionadasAdapter.ViewHolder> {
        private final List<ParagemItem> paragens;
        private final OnRemoveParagemClickListener removeListener;
        private final Typeface fBold, fRegular, fSemiBold;

        public ParagensAdicionadasAdapter(List<ParagemItem> paragens, Typeface fB, Typeface fR, Typeface fS, OnRemoveParagemClickListener removeListener) {
            this.paragens = paragens; this.fBold = fB; this.fRegular = fR; this.fSemiBold = fS; this.removeListener = removeListener;
        }

        @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout container = new LinearLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            // This padding is raw pixels. The badge and cancel sizes below are converted from dp.
            container.setPadding(0, 8, 0, 8);

            TextView badge = new TextView(parent.getContext());
            // 22 dp becomes pixels through the screen density. At density 2.0 that is 44 px, and
            // the 10 dp end margin is 20 px.
            LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                    (int)(22 * parent.getContext().getResources().getDisplayMetrics().density),
                    (int)(22 * parent.getContext().getResources().getDisplayMetrics().density));

            badgeParams.setMarginEnd((int)(10 * parent.getContext().getResources().getDisplayMetrics().density));
            badge.setLayoutParams(badgeParams);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(11);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.BLACK);
            badge.setBackground(drawable);

            TextView tvNome = new TextView(parent.getContext());
            // Zero width with weight 1 makes the name take all the space between badge and button,
            // cut off with an ellipsis on one line.
            tvNome.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            tvNome.setTextColor(Color.parseColor("#101828"));
            tvNome.setTextSize(14);
            tvNome.setSingleLine(true);
            tvNome.setEllipsize(android.text.TextUtils.TruncateAt.END);

            ImageView btnCancel = new ImageView(parent.getContext());
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    (int)(22 * parent.getContext().getResources().getDisplayMetrics().density),
                    (int)(22 * parent.getContext().getResources().getDisplayMetrics().density));

            btnCancel.setLayoutParams(cancelParams);
            btnCancel.setImageResource(R.drawable.cancel);
            btnCancel.setColorFilter(Color.parseColor("#D32F2F"));

            container.addView(badge);
            container.addView(tvNome);
            container.addView(btnCancel);

            return new ViewHolder(container, badge, tvNome, btnCancel);
        }

        @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ParagemItem item = paragens.get(position);
            // The badge shows the 1-based position, so the numbers close up after a removal once
            // the list is refreshed.
            holder.badge.setText(String.valueOf(position + 1));
            holder.tvNome.setText(item.nome);

            if (fBold != null) holder.badge.setTypeface(fBold);
            if (fRegular != null) holder.tvNome.setTypeface(fRegular);

            // The position is captured at bind time. Because every removal calls
            // notifyDataSetChanged and rebinds all rows, each button then reports its new index.
            holder.btnCancel.setOnClickListener(v -> removeListener.onRemoveClick(position));
        }

        @Override public int getItemCount() { return paragens.size(); }

        /**
         * The views have no ids, so the holder keeps the references passed from onCreateViewHolder
         * instead of looking them up.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView badge, tvNome;
            ImageView btnCancel;

            public ViewHolder(@NonNull View itemView, TextView b, TextView n, ImageView c) {
                super(itemView); badge = b; tvNome = n; btnCancel = c;
            }
        }
    }
}
