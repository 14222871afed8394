/*
 * Main screen of a ride-booking app: it sends signed-out users to join, then builds a map and trip
 * form where the user picks an origin, a destination, stops and a transport type, and it books the
 * nearest matching driver. Points come from three places: the pesquisar search sheet, taps on the
 * WebView map reported through AndroidBridge, and the device location. The coordinates,
 * listaParagens, calculatedDistanceKm, selectedDriverPriceKm and estadoAtual are shared by all of
 * these paths, and estadoAtual locks editing while an order exists. escutarMotoristasFirebase
 * keeps lastDriversSnapshot current, agendarPedido picks a driver from that snapshot, and
 * escutarEstadoPedido turns each order update into a state through atualizarEstadoUI. onDestroy
 * removes the driver, discount, order and location listeners.
 */
package com.privevan.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.privevan.app.auth.join;
import com.privevan.app.perfil.conta;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Version string passed to update.verificarAtualizacao when the screen starts.
     */
    private static final String APP_VERSION = "v2.5.0";
    /**
     * NENHUM means no order is open, and it is the only state in which origin, destination, stops
     * and transport type can change. The other three follow the order's status and decide what the
     * main button does: cancel, rate and conclude, or acknowledge a refusal.
     */
    private enum EstadoPedido { NENHUM, PENDENTE, ACEITE, RECUSADO }

    private FirebaseAuth mAuth;
    /**
     * Hosts the map page. Every call into the page goes through evaluateJavascript, and the page
     * calls back through AndroidBridge.
     */
    private WebView mapWebView;

    private RelativeLayout headerToolbar;
    private LinearLayout btnSettings, btnHeaderSupport, btnHeaderAlert;
    private ImageView iconSettings, iconSupport, iconAlert;

    private ImageView iconHome, iconCar;
    private ProgressBar pbBookNow;
    private ImageView iconRightOrigem, iconRightDestino;

    private LinearLayout containerBusca, containerDesconto;
    private TextView tvDescontoTitulo;
    /**
     * Created in onCreate after the first price listener is registered, so each price method here
     * allows it to be null.
     */
    private desconto descontoManager;

    private View dotOrigem, dotDestino;
    private EditText etOrigem, etDestino;

    private LinearLayout cardMainTxopela, cardMainCarro, cardMainMototaxi;
    private TextView tvTitleMainTxopela, tvDescMainTxopela, tvPriceMainTxopela;
    private TextView tvTitleMainCarro, tvDescMainCarro, tvPriceMainCarro;
    private TextView tvTitleMainMototaxi, tvDescMainMototaxi, tvPriceMainMototaxi;

    /**
     * Shows and hides the assigned driver's profile. carregarDadosMotorista fills it and
     * resetarSelecoes hides it.
     */
    private DriverController driverController;
    /**
     * Stores the id of the open order so it survives a restart, and reads, writes and listens to
     * orders. Most later steps compare getSavedPedidoId with null to decide whether an order is
     * still open.
     */
    private PedidoRepository pedidoRepository;
    // The one-shot location request still waiting for a fix, removed in onDestroy.
    private LocationListener locationListener;

    /**
     * Id of the order being followed. It is set when a booking succeeds or a saved order is
     * restored, and set back to null when the order is cancelled, concluded or its listener is
     * removed.
     */
    private String currentPedidoId = null;
    /**
     * Only atualizarEstadoUI assigns this after start-up, so the button label, card locks and map
     * lock always change together with it.
     */
    private EstadoPedido estadoAtual = EstadoPedido.NENHUM;

    private LinearLayout btnHome, btnBookNow, btnCar;
    private TextView tvBookNow;

    private final String COLOR_PRIMARY = "#E65100";
    private final String COLOR_INPUT_BG = "#F2F4F7";
    private final String COLOR_CARD_BORDER_INACTIVE = "#EAECF0";

    /**
     * An empty string means no driver. It holds the key of the nearest driver chosen in
     * agendarPedido, or the id restored from the repository.
     */
    private String selectedDriverId = "";
    /**
     * The 50.0 start value is replaced in onCreate by price.getPrecoPorKm before any price is
     * computed.
     */
    private double selectedDriverPriceKm = 50.0;
    /**
     * Route length reported by the map through onRouteCalculated, or restored from the order's
     * distanciaKm. A value of 0 means there is no route, and the cards then show base prices
     * instead of trip totals.
     */
    private double calculatedDistanceKm = 0.0;
    /**
     * Sent with every booking. Apart from this start value, it is only overwritten by the order
     * record's formaPagamento.
     */
    private String formaPagamentoSelecionada = "Dinheiro";

    private Typeface fontRegular, fontSemiBold, fontBold;

    /**
     * The driversRef and driversListener pair is kept so onDestroy can detach exactly the listener
     * added in escutarMotoristasFirebase.
     */
    private DatabaseReference driversRef;
    private ValueEventListener driversListener;

    /**
     * Intermediate stops in the order they were added. Indices are passed to the map's
     * removeStopAtIndex and received from onStopRemoved, so this list must stay in step with the
     * map's own stop list.
     */
    private final List<pesquisar.ParagemItem> listaParagens = new ArrayList<>();

    /**
     * A coordinate pair of 0, 0 means the point is not set. agendarPedido refuses to book when
     * either point has both values at 0.
     */
    private double origemLat = 0.0, origemLng = 0.0;
    private double destinoLat = 0.0, destinoLng = 0.0;

    /**
     * Holds "Txopela", "Carro Eco" or "Mototaxi" from the cards, or whatever ModalCar passes back.
     * transportesCombinam and the card highlighting only match substrings of its lowercased value.
     */
    private String filtroTransporteAtual = "Txopela";
    /**
     * Transport type read from the assigned driver's record. The car button uses it as the filter
     * while an order is open.
     */
    private String selectedDriverTransportType = "";
    /**
     * Latest full snapshot of all drivers. It stays null until the first event arrives, so a
     * booking attempted before then finds no driver and shows the no-driver modal.
     */
    private DataSnapshot lastDriversSnapshot = null;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. A grant of either fine or coarse location is enough to fetch the
     * origin; a denial only shows a toast and leaves the origin empty.
     */
    private final ActivityResultLauncher<String[]> locationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    permissoes -> {
                        Boolean fineGranted = permissoes.getOrDefault(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                false
                        );

                        Boolean coarseGranted = permissoes.getOrDefault(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                false
                        );

                        // getOrDefault returns a boxed Boolean, so each result is null-checked
                        // before it is unboxed.
                        if ((fineGranted != null && fineGranted)
                                || (coarseGranted != null && coarseGranted)) {

                            obterLocalizacaoAtualEDefinirOrigem();

                        } else {
                            Toast.makeText(
                                    this,
                                    "Permissão de localização necessária para definir a origem automaticamente.",
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAuth = FirebaseAuth.getInstance();
        // With no signed-in user, the method opens join and returns before setContentView, leaving
        // every view and helper field null. onDestroy still runs after this early finish, and its
        // null checks cover that case.
        if (mAuth.getCurrentUser() == null) {
            startActivity(new Intent(this, join.class));
            finish();
            return;
        }

        setContentView(R.layout.main);

        // Must exist before verificarEPersistirPedidoAtivo, verificarEObterPermissaoLocalizacao
        // and the price callbacks run, because each of them calls getSavedPedidoId.
        pedidoRepository = new PedidoRepository(this);

        configurarStatusBarTransparente();
        carregarFontes();

        mapWebView = findViewById(R.id.mapWebView);

        headerToolbar = findViewById(R.id.header_toolbar);
        // Needs headerToolbar to be found first, because the inset listener is attached to that
        // view.
        ajustarPosicaoHeaderToolbar();

        btnSettings = findViewById(R.id.btn_settings);
        btnHeaderSupport = findViewById(R.id.btn_header_support);
        btnHeaderAlert = findViewById(R.id.btn_header_alert);

        iconSettings = findViewById(R.id.icon_settings);
        iconSupport = findViewById(R.id.icon_support);
        iconAlert = findViewById(R.id.icon_alert);

        iconHome = findViewById(R.id.icon_home);
        iconCar = findViewById(R.id.icon_car);

        pbBookNow = findViewById(R.id.pb_book_now);

        iconRightOrigem = findViewById(R.id.icon_right_origem);
        iconRightDestino = findViewById(R.id.icon_right_destino);

        containerBusca = findViewById(R.id.container_busca);
        dotOrigem = findViewById(R.id.dot_origem);
        dotDestino = findViewById(R.id.dot_destino);

        containerDesconto = findViewById(R.id.container_desconto);
        tvDescontoTitulo = findViewById(R.id.tv_desconto_titulo);

        // The discount strip may be missing from the layout. Without it, there is no way to open
        // the discount sheet from this screen.
        if (containerDesconto != null) {
            containerDesconto.setOnClickListener(v -> {
                descontoModal modal = descontoModal.newInstance();
                modal.aplicarFontes(fontBold, fontRegular, fontSemiBold);
                modal.show(getSupportFragmentManager(), "desconto_modal_bottom_sheet");
            });
        }

        cardMainTxopela = findViewById(R.id.card_main_txopela);
        cardMainCarro = findViewById(R.id.card_main_carro);
        cardMainMototaxi = findViewById(R.id.card_main_mototaxi);

        tvTitleMainTxopela = findViewById(R.id.tv_title_main_txopela);
        tvTitleMainCarro = findViewById(R.id.tv_title_main_carro);
        tvTitleMainMototaxi = findViewById(R.id.tv_title_main_mototaxi);

        tvDescMainTxopela = findViewById(R.id.tv_desc_main_txopela);
        tvDescMainCarro = findViewById(R.id.tv_desc_main_carro);
        tvDescMainMototaxi = findViewById(R.id.tv_desc_main_mototaxi);

        tvPriceMainTxopela = findViewById(R.id.tv_price_main_txopela);
        tvPriceMainCarro = findViewById(R.id.tv_price_main_carro);
        tvPriceMainMototaxi = findViewById(R.id.tv_price_main_mototaxi);

        View rootView = findViewById(android.R.id.content);
        driverController = new DriverController(this, rootView);
        driverController.aplicarFontes(fontBold, fontRegular, fontSemiBold);

        tvBookNow = findViewById(R.id.tv_book_now);
        etOrigem = findViewById(R.id.et_origem);
        etDestino = findViewById(R.id.et_destino);

        // Both address fields act as buttons: they cannot take focus, they open no keyboard, and
        // they have no long-press menu. Their text only changes through code, and a tap opens the
        // search sheet.
        etOrigem.setFocusable(false);
        etOrigem.setClickable(true);
        etOrigem.setLongClickable(false);
        etOrigem.setInputType(InputType.TYPE_NULL);

        etDestino.setFocusable(false);
        etDestino.setClickable(true);
        etDestino.setLongClickable(false);
        etDestino.setInputType(InputType.TYPE_NULL);

        btnHome = findViewById(R.id.btn_home);
        btnBookNow = findViewById(R.id.btn_book_now);
        btnCar = findViewById(R.id.btn_car);

        // Sets the starting per-km rate from the default filter, "Txopela", before any pricing
        // runs.
        selectedDriverPriceKm = price.getPrecoPorKm(
                filtroTransporteAtual
        );

        // Each card passes its fixed type name. selecionarTipoTransporte ignores the tap while an
        // order is open.
        cardMainTxopela.setOnClickListener(v -> selecionarTipoTransporte("Txopela"));
        cardMainCarro.setOnClickListener(v -> selecionarTipoTransporte("Carro Eco"));
        cardMainMototaxi.setOnClickListener(v -> selecionarTipoTransporte("Mototaxi"));

        update.verificarAtualizacao(
                getSupportFragmentManager(),
                APP_VERSION
        );

        // Shared by both fields and the container, and ignored while an order exists. A tap on the
        // destination field opens the sheet for "destino", and any other source opens it for
        // "origem". The sheet receives the current field texts and the stop list.
        View.OnClickListener buscaListener = v -> {
            if (estadoAtual != EstadoPedido.NENHUM) return;

            String tipo = (v.getId() == R.id.et_destino) ? "destino" : "origem";

            pesquisar bottomSheet = pesquisar.newInstance(
                    tipo,
                    etOrigem.getText().toString(),
                    etDestino.getText().toString(),
                    listaParagens
            );

            bottomSheet.setOnEnderecoSelecionadoListener(
                    new pesquisar.OnEnderecoSelecionadoListener() {

                        @Override
                        public void onEnderecoSelecionado(
                                String tipo,
                                String endereco,
                                double lng,
                                double lat
                        ) {
                            // The type is matched ignoring case. For origin and destination, the
                            // method stores the coordinates and places the marker. "paragem"
                            // appends a stop and draws it. "paragem_modo_mapa" only arms the map,
                            // and the next tap then arrives as a stop through
                            // AndroidBridge.onPointSelected. Note that the callback passes lng
                            // before lat.
                            if ("origem".equalsIgnoreCase(tipo)) {

                                etOrigem.setText(endereco);

                                origemLat = lat;
                                origemLng = lng;

                                posicionarPontoNoMapa(
                                        "origem",
                                        lng,
                                        lat,
                                        endereco
                                );

                            } else if ("destino".equalsIgnoreCase(tipo)) {

                                etDestino.setText(endereco);

                                destinoLat = lat;
                                destinoLng = lng;

                                posicionarPontoNoMapa(
                                        "destino",
                                        lng,
                                        lat,
                                        endereco
                                );

                            } else if ("paragem".equalsIgnoreCase(tipo)) {

                                listaParagens.add(
                                        new pesquisar.ParagemItem(
                                                endereco,
                                                lng,
                                                lat
                                        )
                                );

                                posicionarPontoNoMapa(
                                        "paragem",
                                        lng,
                                        lat,
                                        endereco
                                );

                            } else if ("paragem_modo_mapa".equalsIgnoreCase(tipo)) {

                                Toast.makeText(
                                        MainActivity.this,
                                        "Clique no mapa para marcar a paragem",
                                        Toast.LENGTH_LONG
                                ).show();

                                MapHelper.setNextClickMode(
                                        mapWebView,
                                        "paragem"
                                );
                            }
                        }

                        @Override
                        public void onRemoverParagem(int indice) {
                            // The sheet reports a stop index, and removerParagemPorIndice removes
                            // that stop from both the list and the map.
                            removerParagemPorIndice(indice);
                        }
                    }
            );

            bottomSheet.show(
                    getSupportFragmentManager(),
                    "pesquisar_bottom_sheet"
            );
        };

        // Runs whenever the price source reports a change. It recomputes the map's trip price and
        // the three card prices, so new rates show without user action.
        price.inicializarListener(() -> {
            recalcularEAtualizarPrecoMapa();
            atualizarPrecosEDestaquesCards();
        });

        // The same listener serves all three views. Its check on v.getId() is what separates
        // destination from origin.
        etOrigem.setOnClickListener(buscaListener);
        etDestino.setOnClickListener(buscaListener);
        containerBusca.setOnClickListener(buscaListener);

        // Arms the map so the next tap re-marks the origin, and the result arrives through
        // onPointSelected. Both icons are ignored while an order is open, matching the lock on the
        // map.
        iconRightOrigem.setOnClickListener(v -> {
            if (estadoAtual != EstadoPedido.NENHUM) return;

            MapHelper.setNextClickMode(mapWebView, "origem");

            Toast.makeText(
                    this,
                    "Toque no mapa para remarcar o Ponto de Partida (A)",
                    Toast.LENGTH_SHORT
            ).show();
        });

        iconRightDestino.setOnClickListener(v -> {
            if (estadoAtual != EstadoPedido.NENHUM) return;

            MapHelper.setNextClickMode(mapWebView, "destino");

            Toast.makeText(
                    this,
                    "Toque no mapa para remarcar o Ponto de Destino (B)",
                    Toast.LENGTH_SHORT
            ).show();
        });

        LinearLayout bottomSheet = findViewById(R.id.bottom_sheet);

        if (bottomSheet != null) {

            BottomSheetBehavior<LinearLayout> sheetBehavior =
                    BottomSheetBehavior.from(bottomSheet);

            // Starts collapsed, showing only the peek height set by the inset listener below.
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            // The sheet's bottom padding is the navigation-bar inset plus 16dp, and its peek
            // height is the inset plus 320dp. For example, with density 2.75 and a 48 px inset,
            // the padding is 48 + 44 = 92 px and the peek height is 48 + 880 = 928 px.
            ViewCompat.setOnApplyWindowInsetsListener(
                    bottomSheet,
                    (v, windowInsets) -> {

                        Insets systemBars = windowInsets.getInsets(
                                WindowInsetsCompat.Type.navigationBars()
                        );

                        v.setPadding(
                                v.getPaddingLeft(),
                                v.getPaddingTop(),
                                v.getPaddingRight(),
                                systemBars.bottom + (int) (16 * getResources().getDisplayMetrics().density)
                        );

                        sheetBehavior.setPeekHeight(
                                systemBars.bottom + (int) (320 * getResources().getDisplayMetrics().density)
                        );

                        // Returns the insets unconsumed, so other views in the hierarchy still
                        // receive them.
                        return windowInsets;
                    }
            );
        }

        // Runs after every findViewById above, because both methods style and set fonts on those
        // fields.
        estilizarComponentes();
        aplicarFontes();

        descontoManager = new desconto();
        // A change in discount recomputes the map price. recalcularEAtualizarPrecoMapa also
        // refreshes the cards, so both show the discounted figures.
        descontoManager.escutarDesconto(containerDesconto, ativo -> {
            recalcularEAtualizarPrecoMapa();
        });

        atualizarPrecosEDestaquesCards();
        // The map starts only after the token read completes, so the earlier map calls that post
        // JavaScript can run before the page has loaded.
        carregarTokenMapboxEInicializarMapa();

        escutarMotoristasFirebase();

        // Restores any saved order before the location check. verificarEObterPermissaoLocalizacao
        // returns at once when a saved order id exists, so a restored trip's origin is not
        // replaced by the device position.
        verificarEPersistirPedidoAtivo();
        verificarEObterPermissaoLocalizacao();

        btnSettings.setOnClickListener(v ->
                startActivity(new Intent(MainActivity.this, conta.class))
        );

        btnHeaderSupport.setOnClickListener(v ->
                startActivity(new Intent(MainActivity.this, SuporteActivity.class))
        );

        if (btnHeaderAlert != null) {
            btnHeaderAlert.setOnClickListener(v ->
                    startActivity(new Intent(MainActivity.this, SocorroActivity.class))
            );
        }

        btnHome.setOnClickListener(v ->
                new ModalFilter(this).exibirModal(fontBold, fontRegular, fontSemiBold)
        );

        // What the main button does depends on the state: book when no order is open, offer to
        // cancel while pending, rate and conclude once accepted, and acknowledge a refusal.
        btnBookNow.setOnClickListener(v -> {
            switch (estadoAtual) {
                case NENHUM:
                    agendarPedido();
                    break;

                case PENDENTE:
                    exibirModalCancelamento();
                    break;

                case ACEITE:
                    exibirModalAvaliacao();
                    break;

                case RECUSADO:
                    tratarPedidoRecusado();
                    break;
            }
        });

        // While an order is open, the modal filters by the assigned driver's actual transport type
        // when it is known, and otherwise by the current filter. The type chosen in the modal goes
        // through selecionarTipoTransporte, which ignores it during an order.
        btnCar.setOnClickListener(v -> {
            boolean emCurso = estadoAtual != EstadoPedido.NENHUM;

            String tipoParaFiltrar = filtroTransporteAtual;

            if (emCurso
                    && selectedDriverTransportType != null
                    && !selectedDriverTransportType.trim().isEmpty()) {

                tipoParaFiltrar = selectedDriverTransportType;
            }

            new ModalCar(
                    this,
                    tipoParaFiltrar,
                    calculatedDistanceKm,
                    emCurso,
                    tipo -> selecionarTipoTransporte(tipo)
            ).exibirModal();
        });
    }

    /**
     * Reads the map token once. A missing or blank token and a failed read both lead to
     * inicializarMapa with "", so the map is initialised in every outcome. Each call builds a new
     * AndroidBridge.
     */
    private void carregarTokenMapboxEInicializarMapa() {
        FirebaseDatabase
                .getInstance("https://rides-rtdb.example")
                .getReference("configuracoes")
                .child("mapbox")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String token = snapshot.getValue(String.class);

                        // A token made only of spaces counts as missing and becomes "".
                        String tokenFinal = token == null || token.trim().isEmpty() ? "" : token;

                        MapHelper.inicializarMapa(
                                mapWebView,
                                new AndroidBridge(),
                                tokenFinal
                        );
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        MapHelper.inicializarMapa(
                                mapWebView,
                                new AndroidBridge(),
                                ""
                        );
                    }
                });
    }

    /**
     * Indices outside the list are ignored. The stop is removed from listaParagens first, then the
     * same index is sent to the page's removeStopAtIndex, so the list and the map lose the same
     * entry.
     */
    private void removerParagemPorIndice(int indice) {
        if (indice < 0 || indice >= listaParagens.size()) return;

        listaParagens.remove(indice);

        if (mapWebView != null) {
            mapWebView.post(() -> mapWebView.evaluateJavascript(
                    "if (window.removeStopAtIndex) { window.removeStopAtIndex(" + indice + "); }",
                    null
            ));
        }
    }

    /**
     * Does nothing while an order exists. Otherwise it stores the filter and its per-km rate,
     * reprices the map and cards, and redraws drivers from the cached snapshot so the map reflects
     * the new filter.
     */
    private void selecionarTipoTransporte(String tipoTransporte) {
        if (estadoAtual != EstadoPedido.NENHUM) return;

        filtroTransporteAtual = tipoTransporte;

        selectedDriverPriceKm =
                price.getPrecoPorKm(filtroTransporteAtual);

        recalcularEAtualizarPrecoMapa();
        atualizarPrecosEDestaquesCards();

        if (lastDriversSnapshot != null) {
            processarEMostrarMotoristas(lastDriversSnapshot);
        }
    }

    /**
     * Returns early if any card is missing. With a route, each card shows price.calcularPrecoTotal
     * for the distance and its own type; without one, it shows that type's base price. The active
     * discount is applied to each figure, and %.0f rounds to whole units, so 123.6 shows as "124".
     */
    private void atualizarPrecosEDestaquesCards() {
        if (cardMainTxopela == null
                || cardMainCarro == null
                || cardMainMototaxi == null) {
            return;
        }

        boolean temDescontoAtivo =
                descontoManager != null
                        && descontoManager.temDescontoAtivo();

        // A distance of 0 or less means no route. This is the value that resetarSelecoes and the
        // map's reset callbacks set.
        if (calculatedDistanceKm > 0) {
            double precoTxopela = price.calcularPrecoTotal(
                    calculatedDistanceKm,
                    "Txopela"
            );

            double precoCarro = price.calcularPrecoTotal(
                    calculatedDistanceKm,
                    "Carro Eco"
            );

            double precoMototaxi = price.calcularPrecoTotal(
                    calculatedDistanceKm,
                    "Mototaxi"
            );

            if (temDescontoAtivo) {
                precoTxopela = descontoManager.aplicarDesconto(precoTxopela);
                precoCarro = descontoManager.aplicarDesconto(precoCarro);
                precoMototaxi = descontoManager.aplicarDesconto(precoMototaxi);
            }

            tvPriceMainTxopela.setText(String.format(Locale.US, "%.0f MZN", precoTxopela));
            tvPriceMainCarro.setText(String.format(Locale.US, "%.0f MZN", precoCarro));
            tvPriceMainMototaxi.setText(String.format(Locale.US, "%.0f MZN", precoMototaxi));

        } else {
            double precoBaseTxopela = price.getPrecoTxopela();
            double precoBaseCarro = price.getPrecoCarro();
            double precoBaseMototaxi = price.getPrecoMototaxi();

            if (temDescontoAtivo) {
                precoBaseTxopela = descontoManager.aplicarDesconto(precoBaseTxopela);
                precoBaseCarro = descontoManager.aplicarDesconto(precoBaseCarro);
                precoBaseMototaxi = descontoManager.aplicarDesconto(precoBaseMototaxi);
            }

            tvPriceMainTxopela.setText(String.format(Locale.US, "%.0f MT", precoBaseTxopela));
            tvPriceMainCarro.setText(String.format(Locale.US, "%.0f MT", precoBaseCarro));
            tvPriceMainMototaxi.setText(String.format(Locale.US, "%.0f MT", precoBaseMototaxi));
        }

        // The selected border is 2dp and the others 1dp. For example, at density 3 these are 6 px
        // and 3 px.
        int strokeSelecionado = (int) (
                2 * getResources().getDisplayMetrics().density
        );

        int strokeNormal = (int) (
                1 * getResources().getDisplayMetrics().density
        );

        GradientDrawable bgInativo = new GradientDrawable();
        // The corner radius here is in raw pixels, not scaled by density as in
        // estilizarComponentes.
        bgInativo.setCornerRadius(24);
        bgInativo.setColor(Color.parseColor("#FFFFFF"));
        bgInativo.setStroke(
                strokeNormal,
                Color.parseColor(COLOR_CARD_BORDER_INACTIVE)
        );

        GradientDrawable bgAtivo = new GradientDrawable();
        bgAtivo.setCornerRadius(24);
        bgAtivo.setColor(Color.parseColor("#FFFFFF"));
        bgAtivo.setStroke(
                strokeSelecionado,
                Color.parseColor(COLOR_PRIMARY)
        );

        // Every card is first reset to the inactive look, then exactly one is highlighted, so a
        // previous selection never stays lit.
        cardMainTxopela.setBackground(bgInativo);
        cardMainCarro.setBackground(bgInativo);
        cardMainMototaxi.setBackground(bgInativo);

        int corCinzaTitulo = Color.parseColor("#667085");
        int corPretaTitulo = Color.parseColor("#101828");

        tvTitleMainTxopela.setTextColor(corCinzaTitulo);
        tvTitleMainCarro.setTextColor(corCinzaTitulo);
        tvTitleMainMototaxi.setTextColor(corCinzaTitulo);

        tvPriceMainTxopela.setTextColor(corPretaTitulo);
        tvPriceMainCarro.setTextColor(corPretaTitulo);
        tvPriceMainMototaxi.setTextColor(corPretaTitulo);

        // A null filter becomes "", which matches neither branch below and highlights Txopela.
        String tipoSelecionadoNormalizado =
                filtroTransporteAtual != null
                        ? filtroTransporteAtual.toLowerCase()
                        : "";

        // Any filter containing "carro" or "eco" highlights the car card, then "moto" highlights
        // the mototaxi card, and everything else, including unknown names, falls to the Txopela
        // card.
        if (tipoSelecionadoNormalizado.contains("carro")
                || tipoSelecionadoNormalizado.contains("eco")) {

            cardMainCarro.setBackground(bgAtivo);
            tvTitleMainCarro.setTextColor(corPretaTitulo);

        } else if (tipoSelecionadoNormalizado.contains("moto")) {

            cardMainMototaxi.setBackground(bgAtivo);
            tvTitleMainMototaxi.setTextColor(corPretaTitulo);

        } else {
            cardMainTxopela.setBackground(bgAtivo);
            tvTitleMainTxopela.setTextColor(corPretaTitulo);
        }
    }

    /**
     * Skipped when an order is saved or open, so the device position never replaces a trip's
     * origin. If fine or coarse location is already granted, the method fetches the position;
     * otherwise it asks for both, and the launcher's callback fetches it if either is granted.
     */
    private void verificarEObterPermissaoLocalizacao() {
        if (pedidoRepository.getSavedPedidoId() != null) {
            return;
        }

        if (estadoAtual != EstadoPedido.NENHUM) {
            return;
        }

        boolean fineLocationPermitida =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED;

        boolean coarseLocationPermitida =
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED;

        if (fineLocationPermitida || coarseLocationPermitida) {
            obterLocalizacaoAtualEDefinirOrigem();
        } else {
            locationPermissionLauncher.launch(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }
            );
        }
    }

    /**
     * Tries the last known GPS fix, then the last known network fix. If neither exists, it waits
     * for one live fix from GPS, or from the network when GPS is off. With both providers off,
     * nothing happens and the origin stays empty.
     */
    @SuppressLint("MissingPermission")
    private void obterLocalizacaoAtualEDefinirOrigem() {
        if (estadoAtual != EstadoPedido.NENHUM) {
            return;
        }

        LocationManager locationManager =
                (LocationManager) getSystemService(LOCATION_SERVICE);

        // getSystemService can return null, and then no location is attempted.
        if (locationManager == null) return;

        Location location = null;

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (location == null
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            aplicarLocalizacaoComoOrigem(
                    location.getLatitude(),
                    location.getLongitude()
            );
            return;
        }

        // No cached fix: wait for a single update, then stop listening.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // The fix can arrive after a booking has started, so the state is checked again
                // here and a late fix does not move the origin.
                if (estadoAtual == EstadoPedido.NENHUM) {
                    aplicarLocalizacaoComoOrigem(
                            location.getLatitude(),
                            location.getLongitude()
                    );
                }

                locationManager.removeUpdates(this);
            }

            // Provider and status events are not used. Only the first fix matters.
            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }

            @Override
            public void onStatusChanged(
                    String provider,
                    int status,
                    Bundle extras
            ) {

            }
        };

        // A zero minimum time and zero minimum distance deliver the first fix as soon as the
        // provider has one. Using getMainLooper makes the callback run on the main thread, where
        // it can touch fields and views directly.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0,
                    locationListener,
                    getMainLooper()
            );

        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0,
                    0,
                    locationListener,
                    getMainLooper()
            );
        }
    }

    /**
     * Stores the coordinates, shows a loading placeholder in the origin field, starts reverse
     * geocoding to replace it with a place name, and places the marker at once with the label "Sua
     * Localização". Note the lat, lng order here against lng, lat in posicionarPontoNoMapa.
     */
    private void aplicarLocalizacaoComoOrigem(double lat, double lng) {
        if (estadoAtual != EstadoPedido.NENHUM) return;

        origemLat = lat;
        origemLng = lng;

        runOnUiThread(() -> LocationSkeletonHelper.showSkeleton(
                etOrigem,
                true,
                "Ponto de Partida"
        ));

        // obterNomeDoLocalGeoapify's callback later hides the placeholder and writes the resolved
        // name into etOrigem.
        obterNomeDoLocalGeoapify("origem", lat, lng);
        posicionarPontoNoMapa("origem", lng, lat, "Sua Localização");
    }

    /**
     * Confirming cancels the pending order. Choosing to continue does nothing, so the order stays
     * PENDENTE and the button still offers "Cancelar".
     */
    private void exibirModalCancelamento() {
        cancelar modalCancelar = new cancelar(
                this,
                new cancelar.OnCancelarListener() {
                    @Override
                    public void onConfirmarCancelamento() {
                        cancelarPedidoPendente();
                    }

                    @Override
                    public void onContinuarPedido() {

                    }
                }
        );

        modalCancelar.aplicarFontes(fontBold, fontRegular, fontSemiBold);
        modalCancelar.exibirModal();
    }

    /**
     * Restores an order only when both a saved order id and a saved driver id exist. The UI state
     * is not set here; it comes from the first update delivered by escutarEstadoPedido.
     */
    private void verificarEPersistirPedidoAtivo() {
        String savedPedidoId = pedidoRepository.getSavedPedidoId();
        String savedDriverId = pedidoRepository.getSavedDriverId();

        if (savedPedidoId != null && savedDriverId != null) {
            currentPedidoId = savedPedidoId;
            selectedDriverId = savedDriverId;
            escutarEstadoPedido(savedDriverId, savedPedidoId);
        }
    }

    /**
     * Great-circle distance by the haversine formula. With R = 6371 the result is in kilometres,
     * the unit used by calculatedDistanceKm. For example, two points 0.01° of latitude apart on
     * one meridian give dLat ≈ 0.0001745 rad, c ≈ 0.0001745 and about 1.11 km.
     */
    private double calcularDistanciaHaversine(
            double lat1,
            double lon1,
            double lat2,
            double lon2
    ) {
        final int R = 6371;

        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2)
                        + Math.cos(Math.toRadians(lat1))
                        * Math.cos(Math.toRadians(lat2))
                        * Math.sin(dLon / 2)
                        * Math.sin(dLon / 2);

        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle. It stays stable when a is
        // close to 0 or 1.
        double c = 2 * Math.atan2(
                Math.sqrt(a),
                Math.sqrt(1 - a)
        );

        return R * c;
    }

    /**
     * Returns the qualifying driver closest in a straight line to the origin (the pickup point,
     * not the destination), or null when the snapshot is null or no driver qualifies. Because the
     * comparison is strict, the first child in snapshot order wins a tie.
     */
    private DataSnapshot encontrarMotoristaMaisProximo(DataSnapshot snapshot) {
        if (snapshot == null) return null;

        DataSnapshot melhorMotorista = null;
        double menorDistancia = Double.MAX_VALUE;

        for (DataSnapshot driverSnap : snapshot.getChildren()) {
            Boolean isOnline = driverSnap.child("isOnline").getValue(Boolean.class);

            Boolean isDisponivel =
                    driverSnap.child("disponibilidade").getValue(Boolean.class);

            // A missing disponibilidade counts as available, and only an explicit false excludes a
            // driver. isOnline, in contrast, must be present and true.
            boolean podeAtender =
                    isDisponivel == null
                            || isDisponivel;

            if (isOnline == null || !isOnline || !podeAtender) {
                continue;
            }

            Double driverLat =
                    driverSnap.child("latitude").getValue(Double.class);

            Double driverLng =
                    driverSnap.child("longitude").getValue(Double.class);

            String transportDriver =
                    driverSnap.child("tipoTransporte").getValue(String.class);

            // The type is read from tipoTransporte, then from tipoVeiculo. If both are missing,
            // transportesCombinam treats the null as a match, so such a driver passes any filter.
            if (transportDriver == null) {
                transportDriver =
                        driverSnap.child("tipoVeiculo").getValue(String.class);
            }

            if (driverLat == null || driverLng == null) continue;

            if (!transportesCombinam(
                    filtroTransporteAtual,
                    transportDriver
            )) {
                continue;
            }

            double distanciaMotoristaOrigem =
                    calcularDistanciaHaversine(
                            origemLat,
                            origemLng,
                            driverLat,
                            driverLng
                    );

            if (distanciaMotoristaOrigem < menorDistancia) {
                menorDistancia = distanciaMotoristaOrigem;
                melhorMotorista = driverSnap;
            }
        }

        return melhorMotorista;
    }

    /**
     * Refuses to book when either point is still at 0, 0. Otherwise it shows the spinner, picks
     * the nearest driver from the cached snapshot and hands the trip to the repository. Every exit
     * after the spinner appears hides it again: the no-driver case, onSuccess and onError.
     */
    private void agendarPedido() {
        if ((origemLat == 0 && origemLng == 0)
                || (destinoLat == 0 && destinoLng == 0)) {

            exibirModalErroLocalizacao();
            return;
        }

        mostrarCarregandoAgendar(true);

        DataSnapshot melhorMotorista =
                encontrarMotoristaMaisProximo(lastDriversSnapshot);

        if (melhorMotorista == null) {
            mostrarCarregandoAgendar(false);
            exibirModalNoDriver();
            return;
        }

        selectedDriverId = melhorMotorista.getKey();

        selectedDriverPriceKm =
                price.getPrecoPorKm(filtroTransporteAtual);

        // Blank address text is replaced by a label built from the coordinates with five decimals.
        // For example, origin (1.5, 2.25) becomes "Local de Partida (1.50000, 2.25000)".
        String origemFinal = etOrigem.getText().toString().trim();
        String destinoFinal = etDestino.getText().toString().trim();

        if (origemFinal.isEmpty()) {
            origemFinal = String.format(
                    Locale.US,
                    "Local de Partida (%.5f, %.5f)",
                    origemLat,
                    origemLng
            );
        }

        if (destinoFinal.isEmpty()) {
            destinoFinal = String.format(
                    Locale.US,
                    "Local de Destino (%.5f, %.5f)",
                    destinoLat,
                    destinoLng
            );
        }

        // If the user has signed out meanwhile, the order is sent with an empty user id.
        String userId =
                mAuth.getCurrentUser() != null
                        ? mAuth.getCurrentUser().getUid()
                        : "";

        // The rate sent is the per-km rate for the current filter, set just above. The distance is
        // whatever the map last reported.
        pedidoRepository.agendarPedido(
                selectedDriverId,
                userId,
                origemFinal,
                destinoFinal,
                origemLat,
                origemLng,
                destinoLat,
                destinoLng,
                listaParagens,
                calculatedDistanceKm,
                selectedDriverPriceKm,
                formaPagamentoSelecionada,
                new PedidoRepository.OnPedidoCreatedListener() {
                    // Follows the new order's status, redraws drivers and opens the pedido screen
                    // with the new order id. estadoAtual is not changed here; it changes when the
                    // first status update arrives.
                    @Override
                    public void onSuccess(String pedidoId) {
                        mostrarCarregandoAgendar(false);

                        currentPedidoId = pedidoId;

                        escutarEstadoPedido(
                                selectedDriverId,
                                currentPedidoId
                        );

                        if (lastDriversSnapshot != null) {
                            processarEMostrarMotoristas(lastDriversSnapshot);
                        }

                        exibirModalPedidoEnviado(currentPedidoId);
                    }

                    @Override
                    public void onError(String erro) {
                        mostrarCarregandoAgendar(false);

                        Toast.makeText(
                                MainActivity.this,
                                "Erro ao agendar: " + erro,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    private void exibirModalPedidoEnviado(String pedidoId) {
        Intent intent = new Intent(
                MainActivity.this,
                pedido.class
        );

        intent.putExtra(
                "PEDIDO_ID",
                pedidoId
        );

        startActivity(intent);
    }

    /**
     * Each order update copies coordinates, distance, stops, rate, payment method and place names
     * from the record into this screen's fields, so a trip restored after a restart looks as it
     * did when booked. It then reloads the driver, redraws the map, and maps the status to a
     * state.
     */
    private void escutarEstadoPedido(
            String driverId,
            String pedidoId
    ) {
        pedidoRepository.escutarEstadoPedido(
                driverId,
                pedidoId,
                new PedidoRepository.OnPedidoStateChangeListener() {

                    @Override
                    public void onPedidoAtualizado(
                            @NonNull DataSnapshot snapshot
                    ) {
                        String status =
                                snapshot.child("status").getValue(String.class);

                        // Updates without a status field are ignored entirely, fields included.
                        if (status == null) return;

                        Double oLat =
                                snapshot.child("origemLat").getValue(Double.class);

                        Double oLng =
                                snapshot.child("origemLng").getValue(Double.class);

                        Double dLat =
                                snapshot.child("destinoLat").getValue(Double.class);

                        Double dLng =
                                snapshot.child("destinoLng").getValue(Double.class);

                        Double distSalva =
                                snapshot.child("distanciaKm").getValue(Double.class);

                        Double pKm =
                                snapshot.child("precoKm").getValue(Double.class);

                        String fPag =
                                snapshot.child("formaPagamento").getValue(String.class);

                        String oNome =
                                snapshot.child("origem").getValue(String.class);

                        String dNome =
                                snapshot.child("destino").getValue(String.class);

                        // Only values present in the record overwrite fields, so a partial update
                        // keeps the earlier coordinates.
                        if (oLat != null) origemLat = oLat;
                        if (oLng != null) origemLng = oLng;
                        if (dLat != null) destinoLat = dLat;
                        if (dLng != null) destinoLng = dLng;

                        if (distSalva != null) {
                            calculatedDistanceKm = distSalva;
                        }

                        DataSnapshot paragensSnap =
                                snapshot.child("paragens");

                        // The stop list is rebuilt from the record on every update. Entries
                        // missing lat or lng are dropped, and a missing name becomes "Paragem".
                        listaParagens.clear();

                        if (paragensSnap.exists()) {
                            for (DataSnapshot pSnap : paragensSnap.getChildren()) {
                                String nome =
                                        pSnap.child("nome").getValue(String.class);

                                Double lat =
                                        pSnap.child("lat").getValue(Double.class);

                                Double lng =
                                        pSnap.child("lng").getValue(Double.class);

                                if (lat != null && lng != null) {
                                    listaParagens.add(
                                            new pesquisar.ParagemItem(
                                                    nome != null
                                                            ? nome
                                                            : "Paragem",
                                                    lng,
                                                    lat
                                            )
                                    );
                                }
                            }
                        }

                        // A stored rate is used only when it is positive. A missing, zero or
                        // negative rate falls back to the rate for the current filter.
                        if (pKm != null && pKm > 0) {
                            selectedDriverPriceKm = pKm;
                        } else {
                            selectedDriverPriceKm =
                                    price.getPrecoPorKm(
                                            filtroTransporteAtual
                                    );
                        }

                        if (fPag != null) {
                            formaPagamentoSelecionada = fPag;
                        }

                        // Empty or missing names leave the fields as they are instead of blanking
                        // them.
                        if (etOrigem != null
                                && oNome != null
                                && !oNome.isEmpty()) {

                            etOrigem.setText(oNome);
                        }

                        if (etDestino != null
                                && dNome != null
                                && !dNome.isEmpty()) {

                            etDestino.setText(dNome);
                        }

                        // Statuses are compared in lower case, so "Aceite" and "aceite" select the
                        // same branch.
                        String statusMinusculo =
                                status.toLowerCase();

                        // Re-reads the driver record on every order update that keeps the order
                        // open, which refreshes both the profile card and
                        // selectedDriverTransportType. "concluido" and "cancelado" skip it, so the
                        // late answer can't show the card again after resetarSelecoes hid it.
                        if (!statusMinusculo.equals("concluido")
                                && !statusMinusculo.equals("cancelado")) {

                            carregarDadosMotorista(driverId);
                        }

                        restaurarMapaPedido(
                                oLat,
                                oLng,
                                oNome,
                                dLat,
                                dLng,
                                dNome
                        );

                        // "aceite" and "aceito" both mean accepted. "concluido" uses the discount,
                        // clears the saved order and resets. "cancelado" does the same without
                        // using the discount. "recusado" clears the saved order but shows RECUSADO
                        // until the user presses the button. An unknown status leaves the state
                        // unchanged, though the fields above were already updated.
                        switch (statusMinusculo) {
                            case "aceite":
                                atualizarEstadoUI(
                                        EstadoPedido.ACEITE
                                );
                                break;

                            case "aceito":
                                atualizarEstadoUI(
                                        EstadoPedido.ACEITE
                                );
                                break;

                            case "concluido":
                                if (descontoManager != null) {
                                    descontoManager.usarDesconto();
                                }

                                pedidoRepository.limparPedidoSalvo();

                                resetarSelecoes();

                                atualizarEstadoUI(
                                        EstadoPedido.NENHUM
                                );
                                break;

                            case "recusado":
                                pedidoRepository.limparPedidoSalvo();

                                atualizarEstadoUI(
                                        EstadoPedido.RECUSADO
                                );
                                break;

                            case "pendente":
                                atualizarEstadoUI(
                                        EstadoPedido.PENDENTE
                                );
                                break;

                            case "cancelado":
                                pedidoRepository.limparPedidoSalvo();

                                resetarSelecoes();

                                atualizarEstadoUI(
                                        EstadoPedido.NENHUM
                                );
                                break;
                        }

                        // Redraws with the new state: only the assigned driver while an order is
                        // open, or an empty map once it has ended.
                        if (lastDriversSnapshot != null) {
                            processarEMostrarMotoristas(lastDriversSnapshot);
                        }
                    }

                    // The followed order no longer exists, so the trip is cleared and the screen
                    // goes back to NENHUM.
                    @Override
                    public void onPedidoInexistente() {
                        resetarSelecoes();

                        atualizarEstadoUI(
                                EstadoPedido.NENHUM
                        );
                    }
                }
        );
    }

    /**
     * Redraws the trip from the record's values rather than the fields. A coordinate that is null
     * or exactly 0 counts as absent, and that marker is skipped. Stops come from listaParagens,
     * which the caller has just rebuilt, and the price is recomputed at the end.
     */
    private void restaurarMapaPedido(
            Double oLat,
            Double oLng,
            String oNome,
            Double dLat,
            Double dLng,
            String dNome
    ) {
        if (mapWebView == null) return;

        Runnable restoreTask = () -> {

            if (oLat != null
                    && oLng != null
                    && oLat != 0
                    && oLng != 0) {

                posicionarPontoNoMapa(
                        "origem",
                        oLng,
                        oLat,
                        oNome != null
                                ? oNome
                                : "Origem"
                );
            }

            if (dLat != null
                    && dLng != null
                    && dLat != 0
                    && dLng != 0) {

                posicionarPontoNoMapa(
                        "destino",
                        dLng,
                        dLat,
                        dNome != null
                                ? dNome
                                : "Destino"
                );
            }

            // Dispatched directly, while the marker and stop placements are posted, so the clear
            // goes out before the stops queued below are re-added. A second run therefore does not
            // leave duplicate stops.
            if (mapWebView != null) {
                mapWebView.evaluateJavascript(
                        "if (window.clearStops) { window.clearStops(); }",
                        null
                );
            }

            if (listaParagens != null
                    && !listaParagens.isEmpty()) {

                for (pesquisar.ParagemItem paragem :
                        listaParagens) {

                    posicionarPontoNoMapa(
                            "paragem",
                            paragem.lng,
                            paragem.lat,
                            paragem.nome != null
                                    ? paragem.nome
                                    : "Paragem"
                    );
                }
            }

            recalcularEAtualizarPrecoMapa();
        };

        // Applied now and once more after one second.
        restoreTask.run();

        // Run once more one second later, so the points land on a map that may still have been
        // loading during the first run. An order that has ended by then is not drawn again.
        mapWebView.postDelayed(
                () -> {
                    if (estadoAtual != EstadoPedido.NENHUM) restoreTask.run();
                },
                1000
        );
    }

    /**
     * One-time read of the driver record. The name falls back from nome to name to "Motorista",
     * the phone to "", and the transport type from tipoTransporte to tipoVeiculo to joinActivity.
     * The stored type is only overwritten when one of these is present. If the read fails, the
     * method does nothing, and the profile keeps what it last showed.
     */
    private void carregarDadosMotorista(
            String driverId
    ) {
        if (driverId == null
                || driverId.trim().isEmpty()) {

            return;
        }

        FirebaseDatabase
                .getInstance("https://rides-rtdb.example")
                .getReference("drivers")
                .child(driverId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(
                            @NonNull DataSnapshot snapshot
                    ) {
                        if (snapshot.exists()) {

                            String nome =
                                    snapshot.child("nome")
                                            .getValue(String.class);

                            if (nome == null
                                    || nome.trim().isEmpty()) {

                                nome =
                                        snapshot.child("name")
                                                .getValue(String.class);
                            }

                            if (nome == null
                                    || nome.trim().isEmpty()) {

                                nome = "Motorista";
                            }

                            String telefone =
                                    snapshot.child("telefone")
                                            .getValue(String.class);

                            if (telefone == null) {
                                telefone = "";
                            }

                            String transport =
                                    snapshot.child("tipoTransporte")
                                            .getValue(String.class);

                            if (transport == null) {
                                transport =
                                        snapshot.child("tipoVeiculo")
                                                .getValue(String.class);
                            }

                            if (transport == null) {
                                transport =
                                        snapshot.child("joinActivity")
                                                .getValue(String.class);
                            }

                            if (transport != null) {
                                selectedDriverTransportType =
                                        transport;
                            }

                            if (driverController != null) {
                                driverController.exibirPerfil(
                                        driverId,
                                        nome,
                                        snapshot.child("rating").getValue(String.class),
                                        telefone
                                );
                            }
                        }
                    }

                    @Override
                    public void onCancelled(
                            @NonNull DatabaseError error
                    ) {

                    }
                });
    }

    /**
     * Stores the state, disables the three cards outside NENHUM, and sets the main button's label,
     * colours and background for each state. The map is locked in every state except NENHUM, and
     * the alert button is visible only while the order is ACEITE.
     */
    private void atualizarEstadoUI(
            EstadoPedido novoEstado
    ) {
        this.estadoAtual = novoEstado;

        boolean emModoSelecaoOuViagem =
                this.estadoAtual != EstadoPedido.NENHUM;

        if (cardMainTxopela != null) {
            cardMainTxopela.setEnabled(
                    !emModoSelecaoOuViagem
            );
        }

        if (cardMainCarro != null) {
            cardMainCarro.setEnabled(
                    !emModoSelecaoOuViagem
            );
        }

        if (cardMainMototaxi != null) {
            cardMainMototaxi.setEnabled(
                    !emModoSelecaoOuViagem
            );
        }

        switch (novoEstado) {
            case PENDENTE:
                if (btnHeaderAlert != null) {
                    btnHeaderAlert.setVisibility(
                            View.GONE
                    );
                }

                tvBookNow.setText(
                        "Cancelar"
                );

                tvBookNow.setTextColor(
                        Color.parseColor(
                                COLOR_PRIMARY
                        )
                );

                if (pbBookNow != null) {
                    pbBookNow.setIndeterminateTintList(
                            ColorStateList.valueOf(
                                    Color.parseColor(
                                            COLOR_PRIMARY
                                    )
                            )
                    );
                }

                // The pending look is an outline: transparent fill with a 4 px primary-colour
                // stroke and a 28 px corner radius. The other states use filled backgrounds with
                // the same radius.
                GradientDrawable borderDrawable =
                        new GradientDrawable();

                borderDrawable.setCornerRadius(
                        28
                );

                borderDrawable.setColor(
                        Color.TRANSPARENT
                );

                borderDrawable.setStroke(
                        4,
                        Color.parseColor(
                                COLOR_PRIMARY
                        )
                );

                btnBookNow.setBackground(
                        borderDrawable
                );

                bloquearInteracoesMapa(true);
                break;

            case ACEITE:
                if (btnHeaderAlert != null) {
                    btnHeaderAlert.setVisibility(
                            View.VISIBLE
                    );
                }

                tvBookNow.setText(
                        "Concluir"
                );

                tvBookNow.setTextColor(
                        Color.WHITE
                );

                if (pbBookNow != null) {
                    pbBookNow.setIndeterminateTintList(
                            ColorStateList.valueOf(
                                    Color.WHITE
                            )
                    );
                }

                GradientDrawable completeDrawable =
                        new GradientDrawable();

                completeDrawable.setCornerRadius(
                        28
                );

                completeDrawable.setColor(
                        Color.parseColor(
                                "#10B981"
                        )
                );

                btnBookNow.setBackground(
                        completeDrawable
                );

                bloquearInteracoesMapa(true);
                break;

            case RECUSADO:
                if (btnHeaderAlert != null) {
                    btnHeaderAlert.setVisibility(
                            View.GONE
                    );
                }

                tvBookNow.setText(
                        "Recusado"
                );

                tvBookNow.setTextColor(
                        Color.WHITE
                );

                if (pbBookNow != null) {
                    pbBookNow.setIndeterminateTintList(
                            ColorStateList.valueOf(
                                    Color.WHITE
                            )
                    );
                }

                GradientDrawable recusadoDrawable =
                        new GradientDrawable();

                recusadoDrawable.setCornerRadius(
                        28
                );

                recusadoDrawable.setColor(
                        Color.parseColor(
                                "#D32F2F"
                        )
                );

                btnBookNow.setBackground(
                        recusadoDrawable
                );

                bloquearInteracoesMapa(true);
                break;

            // NENHUM and any other value restore the default "Pedir" button and unlock the map.
            default:
                if (btnHeaderAlert != null) {
                    btnHeaderAlert.setVisibility(
                            View.GONE
                    );
                }

                tvBookNow.setText(
                        "Pedir"
                );

                tvBookNow.setTextColor(
                        Color.WHITE
                );

                if (pbBookNow != null) {
                    pbBookNow.setIndeterminateTintList(
                            ColorStateList.valueOf(
                                    Color.WHITE
                            )
                    );
                }

                GradientDrawable defaultDrawable =
                        new GradientDrawable();

                defaultDrawable.setCornerRadius(
                        28
                );

                defaultDrawable.setColor(
                        Color.parseColor(
                                COLOR_PRIMARY
                        )
                );

                btnBookNow.setBackground(
                        defaultDrawable
                );

                bloquearInteracoesMapa(false);
                break;
        }
    }

    private void bloquearInteracoesMapa(
            boolean bloquear
    ) {
        MapHelper.setMapaBloqueado(
                mapWebView,
                bloquear
        );
    }

    /**
     * The cancel request takes no callback, so the toast, the field reset and the return to NENHUM
     * happen at once, without waiting for the write.
     */
    private void cancelarPedidoPendente() {
        pedidoRepository.cancelarPedido(
                selectedDriverId,
                currentPedidoId
        );

        currentPedidoId = null;

        Toast.makeText(
                this,
                "Pedido cancelado com sucesso",
                Toast.LENGTH_SHORT
        ).show();

        resetarSelecoes();

        atualizarEstadoUI(
                EstadoPedido.NENHUM
        );
    }

    /**
     * Reached only from exibirModalAvaliacao when no driver id is known. It uses the discount,
     * asks the repository to conclude, resets the trip and opens the concluido screen, all without
     * a rating.
     */
    private void concluirPedido() {
        if (descontoManager != null) {
            descontoManager.usarDesconto();
        }

        pedidoRepository.concluirPedido(
                selectedDriverId,
                currentPedidoId
        );

        currentPedidoId = null;

        resetarSelecoes();

        atualizarEstadoUI(
                EstadoPedido.NENHUM
        );

        startActivity(
                new Intent(
                        MainActivity.this,
                        concluido.class
                )
        );
    }

    /**
     * Removes the status listener first, so later updates of the refused order cannot move the
     * state again. It then clears the saved order, tells the user, and returns to NENHUM.
     */
    private void tratarPedidoRecusado() {
        removerListenerPedido();

        pedidoRepository.limparPedidoSalvo();

        Toast.makeText(
                this,
                "Pedido encerrado. Você pode realizar um novo agendamento.",
                Toast.LENGTH_LONG
        ).show();

        resetarSelecoes();

        atualizarEstadoUI(
                EstadoPedido.NENHUM
        );
    }

    private void removerListenerPedido() {
        // Null-checked because onDestroy calls this even when onCreate finished early without
        // creating the repository.
        if (pedidoRepository != null) {
            pedidoRepository.removerListenerPedido();
        }

        currentPedidoId = null;
    }

    /**
     * Trip price = route distance × per-km rate, then the active discount. The rate follows the
     * current filter, except for an order in progress, which keeps the rate stored with it. With
     * no route, the 0 km distance goes into the same calculation.
     */
    private void recalcularEAtualizarPrecoMapa() {
        // Whether an order is open is decided by the repository's saved id, not by estadoAtual.
        // With a saved id, the rate restored from the order is kept instead of being replaced by
        // the current filter's rate.
        if (pedidoRepository.getSavedPedidoId() == null) {
            selectedDriverPriceKm =
                    price.getPrecoPorKm(
                            filtroTransporteAtual
                    );
        }

        double valorFinal =
                price.calcularPrecoTotal(
                        calculatedDistanceKm,
                        selectedDriverPriceKm
                );

        if (descontoManager != null) {
            if (descontoManager.temDescontoAtivo()) {
                valorFinal =
                        descontoManager.aplicarDesconto(valorFinal);
            }
        }

        MapHelper.atualizarPrecoNoMapa(
                mapWebView,
                valorFinal
        );

        // Also refreshes the cards, so callers of this method see the map price and the card
        // prices stay in step.
        atualizarPrecosEDestaquesCards();
    }

    /**
     * Clears the address text, stops, driver, distance and both points, and resets the rate to the
     * current filter. It hides the driver profile, sets the map price to 0, and removes the
     * markers, stops, route and driver highlight on the page. It then redraws drivers and tries
     * the device location for a new origin.
     */
    private void resetarSelecoes() {
        etOrigem.setText("");
        etDestino.setText("");

        listaParagens.clear();

        selectedDriverId = "";

        selectedDriverPriceKm =
                price.getPrecoPorKm(
                        filtroTransporteAtual
                );

        calculatedDistanceKm = 0;

        origemLat = 0;
        origemLng = 0;
        destinoLat = 0;
        destinoLng = 0;

        if (driverController != null) {
            driverController.ocultarPerfil(true);
        }

        if (mapWebView != null) {
            MapHelper.atualizarPrecoNoMapa(
                    mapWebView,
                    0
            );

            // Posted to the WebView so it runs on the UI thread after any map calls already
            // queued. It reads the page's global marker variables and calls its route and
            // driver-selection clear functions.
            mapWebView.post(() ->
                    mapWebView.evaluateJavascript(
                            "if (originMarker) originMarker.remove();"
                                    + " if (destinationMarker) destinationMarker.remove();"
                                    + " if (window.clearStops) { window.clearStops(); }"
                                    + " originMarker=null; destinationMarker=null;"
                                    + " originCoords=null; destinationCoords=null;"
                                    + " clearMainRoute(); clearDriverSelection();",
                            null
                    )
            );
        }

        if (lastDriversSnapshot != null) {
            processarEMostrarMotoristas(lastDriversSnapshot);
        }

        obterLocalizacaoAtualEDefinirOrigem();
        atualizarPrecosEDestaquesCards();
    }

    /**
     * A continuous listener on all drivers. Each change replaces lastDriversSnapshot and redraws,
     * so agendarPedido always works from the latest data received. Errors are ignored, and the
     * last snapshot stays in use.
     */
    private void escutarMotoristasFirebase() {
        driversRef =
                FirebaseDatabase
                        .getInstance("https://rides-rtdb.example")
                        .getReference("drivers");

        driversListener = new ValueEventListener() {
            @Override
            public void onDataChange(
                    @NonNull DataSnapshot snapshot
            ) {
                lastDriversSnapshot = snapshot;

                processarEMostrarMotoristas(
                        snapshot
                );
            }

            @Override
            public void onCancelled(
                    @NonNull DatabaseError error
            ) {

            }
        };

        driversRef.addValueEventListener(
                driversListener
        );
    }

    // Only the assigned driver is shown while an order is active; otherwise the map is cleared.
    private void processarEMostrarMotoristas(
            DataSnapshot snapshot
    ) {
        if (snapshot == null) return;

        JSONArray driversArray = new JSONArray();

        // While an order exists, only the record under selectedDriverId is sent. With no driver
        // id, a missing record or missing coordinates, the array stays empty. An exception while
        // building the JSON is printed, and that driver is left out.
        if (estadoAtual != EstadoPedido.NENHUM) {
            if (selectedDriverId != null
                    && !selectedDriverId.trim().isEmpty()) {

                DataSnapshot driverSnap =
                        snapshot.child(selectedDriverId);

                if (driverSnap.exists()) {
                    Double lat =
                            driverSnap.child("latitude")
                                    .getValue(Double.class);

                    Double lng =
                            driverSnap.child("longitude")
                                    .getValue(Double.class);

                    if (lat != null && lng != null) {
                        try {
                            String nomeShow =
                                    driverSnap.child("nome")
                                            .getValue(String.class);

                            // The name falls back from nome to name to "Motorista", so nomeShow is
                            // never blank when the initial is taken.
                            if (nomeShow == null || nomeShow.trim().isEmpty()) {
                                nomeShow =
                                        driverSnap.child("name")
                                                .getValue(String.class);
                            }

                            if (nomeShow == null || nomeShow.trim().isEmpty()) {
                                nomeShow = "Motorista";
                            }

                            String telefoneShow =
                                    driverSnap.child("telefone")
                                            .getValue(String.class);

                            if (telefoneShow == null) {
                                telefoneShow = "";
                            }

                            JSONObject driverJson =
                                    new JSONObject();

                            driverJson.put(
                                    "id",
                                    selectedDriverId
                            );

                            driverJson.put(
                                    "name",
                                    nomeShow
                            );

                            // The initial is the first character of the trimmed name in upper
                            // case. For example, " ana" gives "A".
                            driverJson.put(
                                    "initial",
                                    nomeShow.trim()
                                            .substring(0, 1)
                                            .toUpperCase()
                            );

                            driverJson.put(
                                    "lat",
                                    lat
                            );

                            driverJson.put(
                                    "lng",
                                    lng
                            );

                            // Shows the rate rounded to whole units. For example, 50.0 gives "50
                            // MT/km".
                            driverJson.put(
                                    "price",
                                    String.format(
                                            Locale.US,
                                            "%.0f MT/km",
                                            selectedDriverPriceKm
                                    )
                            );

                            driverJson.put(
                                    "phone",
                                    telefoneShow
                            );

                            driverJson.put(
                                    "time",
                                    "3"
                            );

                            driversArray.put(
                                    driverJson
                            );

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Sent even when the array is empty, so a driver marker from an earlier update is
            // removed from the map.
            atualizarPonteirosNoMapa(
                    driversArray.toString(),
                    selectedDriverId
            );

            return;
        }

        // With no order open, an empty list is sent, so no drivers appear on the map.
        atualizarPonteirosNoMapa(
                "[]",
                ""
        );
    }

    // Missing transport types on either side count as a match.
    private boolean transportesCombinam(
            String tipoSelecionado,
            String tipoDriver
    ) {
        if (tipoSelecionado == null || tipoDriver == null) return true;

        // Both sides are lowercased and trimmed, then matched by family: "txopela", "carro" or
        // "eco", and "moto". For example, "Carro Eco" matches "carro" through "carro", and
        // "Txopela" against "Mototaxi" fails every family and then fails the final equality check.
        tipoSelecionado = tipoSelecionado.toLowerCase().trim();

        tipoDriver = tipoDriver.toLowerCase().trim();

        if (tipoSelecionado.contains("txopela")
                && tipoDriver.contains("txopela")) {

            return true;
        }

        if ((tipoSelecionado.contains("carro")
                || tipoSelecionado.contains("eco"))
                && (tipoDriver.contains("carro")
                || tipoDriver.contains("eco"))) {

            return true;
        }

        if (tipoSelecionado.contains("moto")
                && tipoDriver.contains("moto")) {

            return true;
        }

        // Types outside the three families match only when they are exactly equal after
        // normalising.
        return tipoSelecionado.equals(
                tipoDriver
        );
    }

    /**
     * Posts a call to the page's updateDrivers when that function exists. The JSON text goes in
     * unquoted, as a JavaScript literal, and the id goes inside single quotes. A null id becomes
     * "".
     */
    private void atualizarPonteirosNoMapa(
            String json,
            String selectedDriverId
    ) {
        if (mapWebView == null) return;

        mapWebView.post(() -> {
            String idParam =
                    selectedDriverId != null
                            ? selectedDriverId
                            : "";

            String script =
                    String.format(
                            "if (window.updateDrivers) { window.updateDrivers(%s, '%s'); }",
                            json,
                            idParam
                    );

            mapWebView.evaluateJavascript(
                    script,
                    null
            );
        });
    }

    /**
     * Draws the app behind both system bars with transparent colours. The light-bar appearance
     * flags ask for dark bar icons, matching the light header and sheet.
     */
    private void configurarStatusBarTransparente() {
        Window window = getWindow();

        WindowCompat.setDecorFitsSystemWindows(
                window,
                false
        );

        window.setStatusBarColor(
                Color.TRANSPARENT
        );

        window.setNavigationBarColor(
                Color.TRANSPARENT
        );

        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(
                        window,
                        window.getDecorView()
                );

        if (controller != null) {
            controller.setAppearanceLightStatusBars(
                    true
            );

            controller.setAppearanceLightNavigationBars(
                    true
            );
        }
    }

    /**
     * Sets the header's top margin to the status-bar height plus 12dp. When the inset reports 0,
     * the height comes from the system "status_bar_height" dimension instead. For example, a 72 px
     * inset at density 3 gives a margin of 72 + 36 = 108 px.
     */
    private void ajustarPosicaoHeaderToolbar() {
        final int marginTopEmDp = 12;

        ViewCompat.setOnApplyWindowInsetsListener(
                headerToolbar,
                (v, windowInsets) -> {
                    Insets topInset =
                            windowInsets.getInsets(
                                    WindowInsetsCompat.Type.statusBars()
                            );

                    int statusBarHeight =
                            topInset.top;

                    if (statusBarHeight == 0) {
                        int resourceId =
                                getResources().getIdentifier(
                                        "status_bar_height",
                                        "dimen",
                                        "android"
                                );

                        if (resourceId > 0) {
                            statusBarHeight =
                                    getResources().getDimensionPixelSize(
                                            resourceId
                                    );
                        }
                    }

                    ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) v.getLayoutParams();

                    params.topMargin =
                            statusBarHeight + (int) (
                                    marginTopEmDp * getResources().getDisplayMetrics().density
                            );

                    v.setLayoutParams(params);

                    return windowInsets;
                }
        );
    }

    /**
     * Tries the fonts under "fonts/" first, then at the root of the assets. If both attempts fail,
     * the font fields can stay null, and aplicarFontes then skips them while the modals receive
     * null.
     */
    private void carregarFontes() {
        try {
            fontRegular =
                    Typeface.createFromAsset(
                            getAssets(),
                            "fonts/poppins_regular.ttf"
                    );

            fontSemiBold =
                    Typeface.createFromAsset(
                            getAssets(),
                            "fonts/poppins_semibold.ttf"
                    );

            fontBold =
                    Typeface.createFromAsset(
                            getAssets(),
                            "fonts/poppins_bold.ttf"
                    );

        } catch (Exception e) {
            try {
                fontRegular =
                        Typeface.createFromAsset(
                                getAssets(),
                                "poppins_regular.ttf"
                        );

                fontSemiBold =
                        Typeface.createFromAsset(
                                getAssets(),
                                "poppins_semibold.ttf"
                        );

                fontBold =
                        Typeface.createFromAsset(
                                getAssets(),
                                "poppins_bold.ttf"
                        );

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void estilizarComponentes() {
        // Corners are 10dp, for example 20 px at density 2. The 1 px strokes below are not scaled
        // by density.
        float cornerRadius =
                getResources().getDisplayMetrics().density * 10f;

        GradientDrawable rBranco =
                new GradientDrawable();

        rBranco.setCornerRadius(
                cornerRadius
        );

        rBranco.setColor(
                Color.parseColor("#FFFFFF")
        );

        rBranco.setStroke(
                1,
                Color.parseColor("#E3E8EE")
        );

        // One drawable instance is shared by the settings and support buttons. Each of the other
        // views gets its own.
        btnSettings.setBackground(
                rBranco
        );

        btnHeaderSupport.setBackground(
                rBranco
        );

        btnSettings.setElevation(
                2f
        );

        btnHeaderSupport.setElevation(
                2f
        );

        iconSettings.setColorFilter(
                Color.parseColor("#101828")
        );

        iconSupport.setColorFilter(
                Color.parseColor("#101828")
        );

        iconRightOrigem.setColorFilter(
                Color.parseColor("#667085")
        );

        iconRightDestino.setColorFilter(
                Color.parseColor("#667085")
        );

        GradientDrawable cOrigem =
                new GradientDrawable();

        cOrigem.setShape(
                GradientDrawable.OVAL
        );

        cOrigem.setColor(
                Color.parseColor(
                        COLOR_PRIMARY
                )
        );

        dotOrigem.setBackground(
                cOrigem
        );

        GradientDrawable cDest =
                new GradientDrawable();

        cDest.setShape(
                GradientDrawable.OVAL
        );

        cDest.setColor(
                Color.parseColor(
                        "#FFC107"
                )
        );

        dotDestino.setBackground(
                cDest
        );

        GradientDrawable rInput =
                new GradientDrawable();

        rInput.setCornerRadius(
                cornerRadius
        );

        rInput.setColor(
                Color.parseColor(
                        COLOR_INPUT_BG
                )
        );

        rInput.setStroke(
                1,
                Color.parseColor("#E3E8EE")
        );

        containerBusca.setBackground(
                rInput
        );

        GradientDrawable rHome =
                new GradientDrawable();

        rHome.setCornerRadius(
                cornerRadius
        );

        rHome.setColor(
                Color.parseColor("#FFFFFF")
        );

        rHome.setStroke(
                1,
                Color.parseColor("#E3E8EE")
        );

        btnHome.setBackground(
                rHome
        );

        GradientDrawable rReserve =
                new GradientDrawable();

        rReserve.setCornerRadius(
                cornerRadius
        );

        rReserve.setColor(
                Color.parseColor(
                        COLOR_PRIMARY
                )
        );

        btnBookNow.setBackground(
                rReserve
        );

        GradientDrawable rCar =
                new GradientDrawable();

        rCar.setCornerRadius(
                cornerRadius
        );

        rCar.setColor(
                Color.parseColor("#FFFFFF")
        );

        rCar.setStroke(
                1,
                Color.parseColor("#E3E8EE")
        );

        btnCar.setBackground(
                rCar
        );

        GradientDrawable rAlert =
                new GradientDrawable();

        rAlert.setCornerRadius(
                cornerRadius
        );

        rAlert.setColor(
                Color.parseColor(
                        "#D32F2F"
                )
        );

        if (btnHeaderAlert != null) {
            btnHeaderAlert.setBackground(
                    rAlert
            );

            btnHeaderAlert.setElevation(
                    2f
            );
        }

        // The chat and call buttons are looked up by id here and styled only if the layout
        // contains them.
        LinearLayout chatBtn =
                findViewById(R.id.btn_driver_message);

        LinearLayout callBtn =
                findViewById(R.id.btn_driver_call);

        if (chatBtn != null) {
            GradientDrawable rChat =
                    new GradientDrawable();

            rChat.setCornerRadius(
                    cornerRadius
            );

            rChat.setColor(
                    Color.parseColor("#26282B")
            );

            chatBtn.setBackground(
                    rChat
            );
        }

        if (callBtn != null) {
            GradientDrawable rCall =
                    new GradientDrawable();

            rCall.setCornerRadius(
                    cornerRadius
            );

            rCall.setColor(
                    Color.parseColor("#E4E7EC")
            );

            callBtn.setBackground(
                    rCall
            );
        }

        if (containerDesconto != null) {
            Drawable bgOriginal =
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.bg_bottom_sheet
                    );

            if (bgOriginal != null) {
                // mutate() gives this view its own copy of the drawable state, so the green tint
                // does not reach other views that use bg_bottom_sheet.
                Drawable mutableBackground =
                        DrawableCompat.wrap(bgOriginal.mutate());

                DrawableCompat.setTint(
                        mutableBackground,
                        Color.parseColor("#10B981")
                );

                containerDesconto.setBackground(
                        mutableBackground
                );
            }
        }
    }

    /**
     * Each font group is applied only if that font loaded, and each view is null-checked.
     */
    private void aplicarFontes() {
        if (fontBold != null) {
            if (tvBookNow != null) {
                tvBookNow.setTypeface(
                        fontBold
                );
            }

            if (tvTitleMainTxopela != null) {
                tvTitleMainTxopela.setTypeface(
                        fontBold
                );
            }

            if (tvTitleMainCarro != null) {
                tvTitleMainCarro.setTypeface(
                        fontBold
                );
            }

            if (tvTitleMainMototaxi != null) {
                tvTitleMainMototaxi.setTypeface(
                        fontBold
                );
            }

            if (tvPriceMainTxopela != null) {
                tvPriceMainTxopela.setTypeface(
                        fontBold
                );
            }

            if (tvPriceMainCarro != null) {
                tvPriceMainCarro.setTypeface(
                        fontBold
                );
            }

            if (tvPriceMainMototaxi != null) {
                tvPriceMainMototaxi.setTypeface(
                        fontBold
                );
            }

            if (tvDescontoTitulo != null) {
                tvDescontoTitulo.setTypeface(
                        fontBold
                );
            }
        }

        if (fontRegular != null) {
            if (etOrigem != null) {
                etOrigem.setTypeface(
                        fontRegular
                );
            }

            if (etDestino != null) {
                etDestino.setTypeface(
                        fontRegular
                );
            }

            if (tvDescMainTxopela != null) {
                tvDescMainTxopela.setTypeface(
                        fontRegular
                );
            }

            if (tvDescMainCarro != null) {
                tvDescMainCarro.setTypeface(
                        fontRegular
                );
            }

            if (tvDescMainMototaxi != null) {
                tvDescMainMototaxi.setTypeface(
                        fontRegular
                );
            }
        }
    }

    /**
     * Removes the continuous drivers listener, the discount listener, the order listener and any
     * pending one-time location request. Each removal tolerates the null fields left by an early
     * finish in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (driversRef != null
                && driversListener != null) {

            driversRef.removeEventListener(
                    driversListener
            );
        }

        if (descontoManager != null) {
            descontoManager.removerListener();
        }

        removerListenerPedido();

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Without a known driver, the order is concluded directly without a rating. Otherwise the
     * rating modal gets the name currently shown in tv_driver_name, or "Motorista" if that view is
     * absent, and passes the score and comment on to concluirPedidoComAvaliacao.
     */
    private void exibirModalAvaliacao() {
        if (selectedDriverId == null
                || selectedDriverId.trim().isEmpty()) {

            concluirPedido();
            return;
        }

        TextView tvDriverTitle =
                findViewById(R.id.tv_driver_name);

        String driverName =
                tvDriverTitle != null
                        ? tvDriverTitle.getText().toString()
                        : "Motorista";

        ModalAvaliacao modal =
                new ModalAvaliacao(
                        MainActivity.this,
                        selectedDriverId,
                        driverName,
                        (nota, comentario) ->
                                concluirPedidoComAvaliacao(
                                        nota,
                                        comentario
                                )
                );

        modal.aplicarFontes(
                fontBold,
                fontRegular,
                fontSemiBold
        );

        modal.exibirModal();
    }

    /**
     * Success and error are handled the same way: the discount is used, the order is dropped, the
     * trip is reset and the concluido screen opens. A failed write therefore still ends the trip
     * on this screen. A signed-out user is recorded as "anonimo".
     */
    private void concluirPedidoComAvaliacao(
            int nota,
            String comentario
    ) {
        String userId =
                mAuth.getCurrentUser() != null
                        ? mAuth.getCurrentUser().getUid()
                        : "anonimo";

        pedidoRepository.concluirPedidoComAvaliacao(
                selectedDriverId,
                currentPedidoId,
                userId,
                nota,
                comentario,
                new PedidoRepository.OnAcaoPedidoCallback() {
                    @Override
                    public void onSuccess() {
                        if (descontoManager != null) {
                            descontoManager.usarDesconto();
                        }

                        currentPedidoId = null;

                        resetarSelecoes();

                        atualizarEstadoUI(
                                EstadoPedido.NENHUM
                        );

                        Intent intent =
                                new Intent(
                                        MainActivity.this,
                                        concluido.class
                                );

                        startActivity(intent);
                    }

                    @Override
                    public void onError(String erro) {
                        if (descontoManager != null) {
                            descontoManager.usarDesconto();
                        }

                        currentPedidoId = null;

                        resetarSelecoes();

                        atualizarEstadoUI(
                                EstadoPedido.NENHUM
                        );

                        Intent intent =
                                new Intent(
                                        MainActivity.this,
                                        concluido.class
                                );

                        startActivity(intent);
                    }
                }
        );
    }

    private void exibirModalNoDriver() {
        // Shown by agendarPedido when no online, available driver matching the filter has
        // coordinates.
        nodriver modal =
                new nodriver(this);

        modal.aplicarFontes(
                fontBold,
                fontRegular
        );

        modal.exibirModal();
    }

    private void exibirModalErroLocalizacao() {
        // Shown by agendarPedido when the origin or the destination is still unset, that is, at 0,
        // 0.
        errorlocation modal =
                new errorlocation(this);

        modal.aplicarFontes(
                fontBold,
                fontRegular
        );

        modal.exibirModal();
    }

    /**
     * The callback sends the name to etOrigem for type "origem" and to etDestino for any other
     * type, hiding that field's loading placeholder first.
     */
    private void obterNomeDoLocalGeoapify(
            String tipo,
            double lat,
            double lng
    ) {
        GeoapifyHelper.obterNomeDoLocalGeoapify(
                this,
                tipo,
                lat,
                lng,
                (tipoLocal, nomeLocal) -> {
                    if ("origem".equals(tipoLocal)) {
                        LocationSkeletonHelper.showSkeleton(
                                etOrigem,
                                false,
                                "Ponto de Partida"
                        );

                        etOrigem.setText(
                                nomeLocal
                        );

                    } else {
                        LocationSkeletonHelper.showSkeleton(
                                etDestino,
                                false,
                                "Ponto de Destino"
                        );

                        etDestino.setText(
                                nomeLocal
                        );
                    }
                }
        );
    }

    /**
     * Posts the marker call to the WebView. Coordinates use Locale.US with six decimals, so the
     * decimal separator is always a dot; for example, lng 32.5 becomes 32.500000. If the page
     * lacks setPointFromNative, searchLocation is tried with the type and name. nome must not be
     * null, because replace is called on it.
     */
    private void posicionarPontoNoMapa(
            String tipo,
            double lng,
            double lat,
            String nome
    ) {
        if (mapWebView == null) return;

        mapWebView.post(() -> {
            // Escape backslashes before quotes so the name stays inside the JS string literal.
            String nomeJs =
                    nome.replace(
                            "\\",
                            "\\\\"
                    ).replace(
                            "'",
                            "\\'"
                    );

            String js =
                    String.format(
                            Locale.US,
                            "if (window.setPointFromNative) { window.setPointFromNative('%s', %.6f, %.6f, '%s'); } else if (window.searchLocation) { window.searchLocation('%s', '%s'); }",
                            tipo,
                            lng,
                            lat,
                            nomeJs,
                            tipo,
                            nomeJs
                    );

            mapWebView.evaluateJavascript(
                    js,
                    null
            );
        });
    }

    private void mostrarCarregandoAgendar(
            boolean carregando
    ) {
        // The button is disabled while the spinner shows, so a second tap cannot start another
        // booking while one is in flight.
        if (pbBookNow == null || btnBookNow == null) return;

        if (carregando) {
            pbBookNow.setVisibility(
                    View.VISIBLE
            );

            btnBookNow.setEnabled(false);

        } else {
            pbBookNow.setVisibility(
                    View.GONE
            );

            btnBookNow.setEnabled(true);
        }
    }

    /**
     * Methods here run on a WebView background thread, not the main thread, so field writes and
     * view updates both go through runOnUiThread.
     */
    public class AndroidBridge {

        @JavascriptInterface
        public void onPointSelected(
                String tipo,
                double lng,
                double lat,
                String nome
        ) {
            // The state is read on the bridge thread before the work is posted, so a tap that
            // arrives during an order is dropped.
            if (estadoAtual != EstadoPedido.NENHUM) return;

            // The stop list and the coordinates are only touched on the UI thread, which reads
            // them too, and the fields are written before the views are updated.
            runOnUiThread(() -> {
                // "origem" and "destino" store their coordinates. Any type starting with "paragem"
                // adds a stop, unless an existing stop lies within 0.0001° of it in both latitude
                // and longitude; 0.0001° of latitude is about 11 m.
                if ("origem".equals(tipo)) {
                    origemLat = lat;
                    origemLng = lng;

                } else if ("destino".equals(tipo)) {
                    destinoLat = lat;
                    destinoLng = lng;

                } else if ("paragem".equals(tipo)
                        || tipo.startsWith("paragem")) {

                    boolean alreadyExists = false;

                    for (pesquisar.ParagemItem p : listaParagens) {
                        if (Math.abs(p.lat - lat) < 0.0001
                                && Math.abs(p.lng - lng) < 0.0001) {

                            alreadyExists = true;
                            break;
                        }
                    }

                    if (!alreadyExists) {
                        listaParagens.add(
                                new pesquisar.ParagemItem(
                                        nome,
                                        lng,
                                        lat
                                )
                        );
                    }
                }

                // For origin and destination taps, a missing or generic name (containing
                // "Província" or "Distrito", or starting with "Local Selecionado") is replaced
                // through reverse geocoding behind a loading placeholder. Any other name is
                // written straight into the field.
                if (!"paragem".equals(tipo)
                        && !tipo.startsWith("paragem")) {

                    // Generic or missing names are resolved through reverse geocoding.
                    if (nome == null
                            || nome.trim().isEmpty()
                            || nome.contains("Província")
                            || nome.contains("Distrito")
                            || nome.startsWith("Local Selecionado")) {

                        if ("origem".equals(tipo)) {
                            LocationSkeletonHelper.showSkeleton(
                                    etOrigem,
                                    true,
                                    "Ponto de Partida"
                            );

                        } else {
                            LocationSkeletonHelper.showSkeleton(
                                    etDestino,
                                    true,
                                    "Ponto de Destino"
                            );
                        }

                        obterNomeDoLocalGeoapify(
                                tipo,
                                lat,
                                lng
                        );

                    } else {
                        if ("origem".equals(tipo)) {
                            LocationSkeletonHelper.showSkeleton(
                                    etOrigem,
                                    false,
                                    "Ponto de Partida"
                            );

                            etOrigem.setText(
                                    nome
                            );

                        } else {
                            LocationSkeletonHelper.showSkeleton(
                                    etDestino,
                                    false,
                                    "Ponto de Destino"
                            );

                            etDestino.setText(
                                    nome
                            );
                        }
                    }

                } else {
                    // The number in the message is the stop count after this tap, so the first
                    // stop reads "Paragem 1 adicionada".
                    Toast.makeText(
                            MainActivity.this,
                            "Paragem " + listaParagens.size()
                                    + " adicionada",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        }

        /**
         * The map reports which stop index it removed, and the same index is removed here. An
         * index outside the list is ignored and shows no toast.
         */
        @JavascriptInterface
        public void onStopRemoved(
                int index
        ) {
            runOnUiThread(() -> {
                if (index >= 0
                        && index < listaParagens.size()) {

                    listaParagens.remove(index);

                    Toast.makeText(
                            MainActivity.this,
                            "Paragem removida",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            });
        }

        @JavascriptInterface
        public void onRouteCalculated(
                double distanciaKm
        ) {
            // Stores the distance on the UI thread before repricing, so the map price and the
            // cards use the new route length.
            runOnUiThread(() -> {
                calculatedDistanceKm = distanciaKm;

                recalcularEAtualizarPrecoMapa();
            });
        }

        @JavascriptInterface
        public void onDriverClicked(
                String id,
                String name,
                String price,
                String phone
        ) {

        }

        @JavascriptInterface
        public void onDriverDeselected() {

        }

        /**
         * Clears the destination, the stops and the route distance, but keeps the origin. With the
         * distance at 0, the map price goes to 0 and the cards fall back to base prices. This does
         * nothing while an order is open.
         */
        @JavascriptInterface
        public void onRestartSelection() {

            if (estadoAtual != EstadoPedido.NENHUM) return;

            runOnUiThread(() -> {
                etDestino.setText("");

                destinoLat = 0;
                destinoLng = 0;

                listaParagens.clear();

                calculatedDistanceKm = 0;

                MapHelper.atualizarPrecoNoMapa(
                        mapWebView,
                        0
                );

                atualizarPrecosEDestaquesCards();
            });
        }

        /**
         * Like onRestartSelection, but it also clears the origin, so both points return to the
         * unset 0, 0 state and agendarPedido will refuse to book until both are set again.
         */
        @JavascriptInterface
        public void onResetSelection() {
            if (estadoAtual != EstadoPedido.NENHUM) return;

            runOnUiThread(() -> {
                etOrigem.setText("");
                etDestino.setText("");

                listaParagens.clear();

                calculatedDistanceKm = 0;

                origemLat = 0;
                origemLng = 0;
                destinoLat = 0;
                destinoLng = 0;

                MapHelper.atualizarPrecoNoMapa(
                        mapWebView,
                        0
                );

                atualizarPrecosEDestaquesCards();
            });
        }
    }
}
