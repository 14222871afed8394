/*
 * Drives the sign-in and sign-up screen, where a user authenticates with Firebase Auth by e-mail
 * and password or by a Google account. It then makes sure a record exists under passageiro/<uid>
 * in the Realtime Database before replacing the task with MainActivity. onCreate wires everything
 * in a fixed order (clients and result launcher, then views, styling, listeners and fonts) because
 * later steps read the view fields that initViews fills. The isLoginMode flag is shared by
 * alternarModo, validarCampos, atualizarEstadoBotao and executarAutenticacao, so one toggle
 * changes the required fields, the labels and which Firebase call runs. mostrarCarregamento
 * brackets the network calls, and hiding the loader re-derives the button state from the current
 * field contents.
 */
package com.privevan.app.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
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
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.privevan.app.MainActivity;
import com.privevan.app.R;

import java.util.HashMap;
import java.util.Map;

public class join extends AppCompatActivity {

    /**
     * Container whose top padding ajustarPosicaoHeader grows by the status bar height, since the
     * window draws edge to edge.
     */
    private RelativeLayout headerBar;
    private ImageView imgLogoHeader;
    
    /**
     * White form panel that estilizarContainers gives rounded top corners only.
     */
    private LinearLayout containerContent;
    private TextView tabLogin, tabRegister, tvTitle, tvSubtitle;
    private TextView tvBtnAction, tvBtnGoogle, tvBtnFacebook, tvDivider, tvTermsPrivacy;
    private TextView labelName, labelEmail, labelPassword;
    
    private EditText etName, etEmail, etPassword;
    private ImageView ivTogglePassword;
    /**
     * Wrapper around the name field; alternarModo shows it only in register mode, and only then
     * does validation require a name.
     */
    private LinearLayout layoutName;
    /**
     * btnAction is enabled and disabled by atualizarEstadoBotao and mostrarCarregamento, so its
     * click listener only fires when the fields already look valid.
     */
    private CardView btnAction, btnGoogle, btnFacebook;
    private ProgressBar progressBar;

    // Firebase
    private FirebaseAuth mAuth;
    /**
     * Root reference of the database; passenger records live under the child passageiro keyed by
     * the Firebase user id.
     */
    private DatabaseReference mDatabase;

    // Google Sign-In
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Launcher registered in onCreate; registerForActivityResult must be called before the
     * activity starts, so it cannot be created lazily at click time.
     */
    private ActivityResultLauncher<Intent> googleSignInLauncher;

    // Fontes
    private Typeface fontRegular;
    /**
     * The three typefaces stay null when both asset paths fail to load, and every use checks for
     * null first.
     */
    private Typeface fontSemiBold;
    private Typeface fontBold;

    // Estados
    private boolean isLoginMode = true;
    /**
     * Starts in login mode, matching the alternarModo(true) call made during setup; tracks whether
     * the password is currently shown in plain text.
     */
    private boolean isPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because every findViewById below depends
        // on it.
        setContentView(R.layout.activity_join);

        // Inicializar Firebase Auth e Database
        mAuth = FirebaseAuth.getInstance();
        // The shared FirebaseAuth and a database reference for an explicit instance URL are
        // created before any listener that uses them can fire.
        mDatabase = FirebaseDatabase.getInstance("https://app-database.example").getReference();

        // Configurar Google Sign-In
        configurarGoogleSignIn();

        // Configurar Status Bar Laranja
        configurarStatusBarLaranja();

        // Carregar Fontes
        carregarFontes();

        // Inicializar Componentes
        initViews();
        
        // Ajustar Paddings do Header
        ajustarPosicaoHeader();

        // Estilizar Containers (Cantinhos arredondados no topo para o formulário)
        estilizarContainers();

        // Configurar estilos de EditTexts (Fundo cinza claro)
        configurarEstilosCampos();

        // Configurar Ouvintes de Texto
        configurarOuvintesTexto();

        // Listeners de Tabs
        tabLogin.setOnClickListener(v -> alternarModo(true));
        // Each tab reapplies the full mode state, so tapping the already selected tab only redraws
        // it and re-checks the button.
        tabRegister.setOnClickListener(v -> alternarModo(false));

        // Listener para Mostrar/Ocultar Senha
        ivTogglePassword.setOnClickListener(v -> alternarVisibilidadeSenha());

        // Listener do Botão de Ação
        btnAction.setOnClickListener(v -> {
            // Validation runs again on click even though the button is only enabled for
            // valid-looking input; it also shows field errors and moves focus to the first bad
            // field.
            if (validarCampos()) {
                executarAutenticacao();
            }
        });

        // Botão Google
        btnGoogle.setOnClickListener(v -> {
            // Google sign-in bypasses the e-mail form and its validation entirely.
            executarLoginGoogle();
        });

        // Botão Facebook
        btnFacebook.setOnClickListener(v -> {
            // The Facebook button only shows a short message.
            Toast.makeText(this, "Login com Facebook em breve.", Toast.LENGTH_SHORT).show();
        });

        // Aplicar Fontes
        aplicarFontes();
    }

    /**
     * Builds the Google client and the result callback that feeds the returned ID token into
     * firebaseAuthWithGoogle. Any exception is printed and swallowed, leaving mGoogleSignInClient
     * null, which executarLoginGoogle checks for before use.
     */
    private void configurarGoogleSignIn() {
        try {
            String clientId = "";
            // The web client id is looked up by name at runtime, so the code compiles even when
            // that string resource is absent; getIdentifier returns 0 in that case.
            int resId = getResources().getIdentifier("default_web_client_id", "string", getPackageName());
            if (resId != 0) {
                clientId = getString(resId);
            }

            GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail();

            // An ID token is requested only when a client id was found; without it the account
            // comes back with a null token and the callback shows the account-data error.
            if (!clientId.isEmpty()) {
                gsoBuilder.requestIdToken(clientId);
            }

            GoogleSignInOptions gso = gsoBuilder.build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

            googleSignInLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The loader is hidden for every result, including a cancelled picker,
                        // which otherwise does nothing further.
                        mostrarCarregamento(false);
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Intent data = result.getData();
                            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                            try {
                                // getResult with ApiException.class rethrows the sign-in failure
                                // as that type, so its status code can be shown in the toast.
                                GoogleSignInAccount account = task.getResult(ApiException.class);
                                if (account != null && account.getIdToken() != null) {
                                    firebaseAuthWithGoogle(account.getIdToken());
                                } else {
                                    Toast.makeText(this, "Erro ao obter dados da conta Google.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (ApiException e) {
                                Toast.makeText(this, "Falha no login com Google: " + e.getStatusCode(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field once; the styling, listener and font methods called later in onCreate
     * assume these are set.
     */
    private void initViews() {
        headerBar = findViewById(R.id.header_bar);
        imgLogoHeader = findViewById(R.id.img_logo_header);
        
        containerContent = findViewById(R.id.container_content);
        tabLogin = findViewById(R.id.tab_login);
        tabRegister = findViewById(R.id.tab_register);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        tvBtnAction = findViewById(R.id.tv_btn_action);
        tvBtnGoogle = findViewById(R.id.tv_btn_google);
        tvBtnFacebook = findViewById(R.id.tv_btn_facebook);
        tvDivider = findViewById(R.id.tv_divider);
        tvTermsPrivacy = findViewById(R.id.tv_terms_privacy);

        labelName = findViewById(R.id.label_name);
        labelEmail = findViewById(R.id.label_email);
        labelPassword = findViewById(R.id.label_password);

        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        ivTogglePassword = findViewById(R.id.iv_toggle_password);
        layoutName = findViewById(R.id.layout_name);

        btnAction = findViewById(R.id.btn_action);
        btnGoogle = findViewById(R.id.btn_google);
        btnFacebook = findViewById(R.id.btn_facebook);

        progressBar = findViewById(R.id.progress_bar);

        // HTML dos links de privacidade
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the flag-taking fromHtml overload is used; older versions only
            // have the single-argument form. The bold underlined span is styling only, with no
            // link attached.
            tvTermsPrivacy.setText(Html.fromHtml("Ao continuar, você está concordando com as nossas <b><u>Políticas de Privacidade</u></b>.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTermsPrivacy.setText(Html.fromHtml("Ao continuar, você está concordando com as nossas <b><u>Políticas de Privacidade</u></b>."));
        }
    }

    private void estilizarContainers() {
        GradientDrawable containerContentBg = new GradientDrawable();
        containerContentBg.setColor(Color.WHITE);
        // The array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the two top corners are rounded by 60 px.
        containerContentBg.setCornerRadii(new float[]{60f, 60f, 60f, 60f, 0f, 0f, 0f, 0f});
        containerContent.setBackground(containerContentBg);
    }

    private void executarLoginGoogle() {
        if (mGoogleSignInClient == null) {
            // Reached when configurarGoogleSignIn threw before creating the client.
            Toast.makeText(this, "Google Sign-In não inicializado corretamente.", Toast.LENGTH_SHORT).show();
            return;
        }
        mostrarCarregamento(true);
        // Signing out first clears the last Google account, so the launcher shows the account
        // chooser again instead of reusing the previous choice; the intent is launched only after
        // the sign-out task completes, whatever its outcome.
        mGoogleSignInClient.signOut().addOnCompleteListener(task -> {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        });
    }

    /**
     * Exchanges a Google ID token for a Firebase session, then either creates the passenger record
     * or goes straight to the main screen.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        mostrarCarregamento(true);
        // Only the ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    mostrarCarregamento(false);
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            // Definir nome de exibição (derivado do e-mail se a conta não tiver nome)
                            String nomeFormatado = user.getDisplayName() != null ? user.getDisplayName() : formatarNomeDoEmail(user.getEmail() != null ? user.getEmail() : "");
                            String email = user.getEmail() != null ? user.getEmail() : "";

                            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                    .setDisplayName(nomeFormatado)
                                    .build();
                            // The profile update is not awaited; navigation and the database write
                            // proceed without its result.
                            user.updateProfile(profileUpdates);

                            // Verificar se o usuário já existe no banco de dados
                            mDatabase.child("passageiro").child(user.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (!snapshot.exists()) {
                                        salvarPassageiroNoDatabase(user.getUid(), nomeFormatado, email);
                                    } else {
                                        irParaMain();
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {
                                    // A failed or cancelled read still sends the user on, without
                                    // writing a record.
                                    irParaMain();
                                }
                            });
                        } else {
                            irParaMain();
                        }
                    } else {
                        Toast.makeText(this, "Erro ao autenticar com Firebase: " + (task.getException() != null ? task.getException().getLocalizedMessage() : "Erro desconhecido"), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Turns the part before @ into a title-cased name by splitting on dots and underscores. For
     * example, the local part ana.maria_b gives Ana Maria B. Input without @ returns Usuário, and
     * if splitting leaves no non-empty piece the raw local part is returned unchanged, which is an
     * empty string for an address starting with @.
     */
    private String formatarNomeDoEmail(String email) {
        if (email == null || !email.contains("@")) {
            return "Usuário";
        }
        String nomeBruto = email.substring(0, email.indexOf("@"));
        String[] partes = nomeBruto.split("[._]");
        StringBuilder nomeFormatado = new StringBuilder();
        for (String parte : partes) {
            if (!parte.isEmpty()) {
                // Only the first letter of each piece is upper-cased; the rest keeps its original
                // case.
                nomeFormatado.append(Character.toUpperCase(parte.charAt(0)))
                             .append(parte.substring(1))
                             .append(" ");
            }
        }
        String resultado = nomeFormatado.toString().trim();
        return resultado.isEmpty() ? nomeBruto : resultado;
    }

    /**
     * Writes the full passenger map with setValue, which replaces whatever was stored at that uid.
     * The user is sent to the main screen once the write completes, whether or not it succeeded.
     */
    private void salvarPassageiroNoDatabase(String uid, String nome, String email) {
        Map<String, Object> passageiro = new HashMap<>();
        passageiro.put("uid", uid);
        passageiro.put("nome", nome);
        passageiro.put("email", email);
        passageiro.put("tipo", "passageiro");
        passageiro.put("desconto", true);
        // Creation time is stored as epoch milliseconds from the device clock.
        passageiro.put("createdAt", System.currentTimeMillis());

        mDatabase.child("passageiro").child(uid).setValue(passageiro)
                .addOnCompleteListener(task -> {
                    mostrarCarregamento(false);
                    irParaMain();
                });
    }

    /**
     * Flips the password field between masked and visible text and swaps the eye icon to match.
     */
    private void alternarVisibilidadeSenha() {
        if (isPasswordVisible) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivTogglePassword.setImageResource(R.drawable.view_closed); // Ícone de olho fechado
            isPasswordVisible = false;
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivTogglePassword.setImageResource(R.drawable.view); // Ícone de olho aberto
            isPasswordVisible = true;
        }
        // Changing the input type can reset the caret and the typeface, so the caret is put back
        // at the end and the regular font reapplied.
        etPassword.setSelection(etPassword.getText().length());
        if (fontRegular != null) {
            etPassword.setTypeface(fontRegular);
        }
    }

    private void configurarOuvintesTexto() {
        // One shared watcher re-evaluates the action button on every edit of any of the three
        // fields.
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                atualizarEstadoBotao();
            }
            @Override public void afterTextChanged(Editable s) {}
        };

        etName.addTextChangedListener(watcher);
        etEmail.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
    }

    /**
     * Checks the fields in a fixed order (e-mail, then password, then name in register mode only),
     * stops at the first failure and returns false after setting that field's error and focus.
     * Values are trimmed, so a password of six spaces counts as empty.
     */
    private boolean validarCampos() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (email.isEmpty()) {
            etEmail.setError("Informe seu e-mail");
            etEmail.requestFocus();
            return false;
        }
        // The six-character minimum matches the threshold atualizarEstadoBotao uses to enable the
        // button.
        if (password.isEmpty() || password.length() < 6) {
            etPassword.setError("A senha deve ter no mínimo 6 caracteres");
            etPassword.requestFocus();
            return false;
        }

        if (!isLoginMode) {
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                etName.setError("Informe seu nome");
                etName.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Enables the action button only when the fields required by the current mode are filled:
     * e-mail plus a trimmed password of at least six characters, and a name as well in register
     * mode. For example, a five-character password keeps the button grey and unclickable.
     */
    private void atualizarEstadoBotao() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        boolean active = false;

        if (isLoginMode) {
            if (!email.isEmpty() && password.length() >= 6) {
                active = true;
            }
        } else {
            String name = etName.getText().toString().trim();
            if (!name.isEmpty() && !email.isEmpty() && password.length() >= 6) {
                active = true;
            }
        }

        if (active) {
            btnAction.setCardBackgroundColor(Color.parseColor("#E65100")); // laranja escuro
            tvBtnAction.setTextColor(Color.WHITE);
            btnAction.setClickable(true);
            btnAction.setEnabled(true);
        } else {
            btnAction.setCardBackgroundColor(Color.parseColor("#F2F4F7")); // cinza claro padrão inativo
            tvBtnAction.setTextColor(Color.parseColor("#98A2B3")); // cinza claro texto inativo
            btnAction.setClickable(false);
            btnAction.setEnabled(false);
        }
    }

    /**
     * Applies a mode: the selected tab gets a freshly built white rounded background, texts switch
     * between login and register wording, and the name field is shown or hidden.
     */
    private void alternarModo(boolean modeLogin) {
        isLoginMode = modeLogin;
        
        // Fundo da aba selecionada
        GradientDrawable tabSelectedBg = new GradientDrawable();
        tabSelectedBg.setCornerRadius(20f);
        tabSelectedBg.setColor(Color.parseColor("#FFFFFF"));

        if (isLoginMode) {
            // Tab Login Selecionada
            tabLogin.setBackground(tabSelectedBg);
            tabRegister.setBackground(null);
            
            tabLogin.setTextColor(Color.parseColor("#101828"));
            tabRegister.setTextColor(Color.parseColor("#667085"));

            tvTitle.setText("Bem-vindo de volta");
            tvSubtitle.setText("Digite seus dados para acessar a sua conta");
            tvBtnAction.setText("Entrar");
            
            layoutName.setVisibility(View.GONE);
        } else {
            // Tab Cadastro Selecionada
            tabRegister.setBackground(tabSelectedBg);
            tabLogin.setBackground(null);

            tabRegister.setTextColor(Color.parseColor("#101828"));
            tabLogin.setTextColor(Color.parseColor("#667085"));

            tvTitle.setText("Criar nova conta");
            tvSubtitle.setText("Preencha os campos abaixo para começar");
            tvBtnAction.setText("Cadastrar");

            layoutName.setVisibility(View.VISIBLE);
        }
        // The button state is recomputed because the required fields differ between the modes.
        atualizarEstadoBotao();
    }

    /**
     * Reads the trimmed e-mail and password and runs either sign-in or account creation, depending
     * on isLoginMode.
     */
    private void executarAutenticacao() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        mostrarCarregamento(true);

        if (isLoginMode) {
            // LOGIN
            mAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, task -> {
                        mostrarCarregamento(false);
                        if (task.isSuccessful()) {
                            irParaMain();
                        } else {
                            Exception exception = task.getException();
                            String errorMsg = "Erro ao autenticar";
                            // A network failure gets a fixed offline message; other failures show
                            // the exception's own localized text, falling back to the generic
                            // message.
                            if (exception instanceof FirebaseNetworkException) {
                                errorMsg = "Sem conexão com a internet. Verifique sua rede e tente novamente.";
                            } else if (exception != null && exception.getMessage() != null) {
                                errorMsg = exception.getLocalizedMessage();
                            }
                            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            // CADASTRO
            String name = etName.getText().toString().trim();
            mAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                // Atualizar nome do usuário no Firebase Auth
                                UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                        .setDisplayName(name)
                                        .build();
                                // The database save runs once the profile update completes,
                                // whether it succeeded or not, and the loader stays visible until
                                // that save finishes.
                                user.updateProfile(profileUpdates)
                                        .addOnCompleteListener(tProfile -> {
                                            // Salvar dados no Realtime Database
                                            salvarPassageiroNoDatabase(user.getUid(), name, email);
                                        });
                            } else {
                                mostrarCarregamento(false);
                                irParaMain();
                            }
                        } else {
                            mostrarCarregamento(false);
                            Toast.makeText(this, "Erro no cadastro: " + (task.getException() != null ? task.getException().getLocalizedMessage() : "Erro ao cadastrar"), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Starts MainActivity in a new task and clears this one, so Back cannot return to the login
     * screen.
     */
    private void irParaMain() {
        Intent intent = new Intent(join.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * While loading, the button label is swapped for the spinner and the button disabled; when
     * loading ends, enabling is decided by atualizarEstadoBotao rather than forced on.
     */
    private void mostrarCarregamento(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            tvBtnAction.setVisibility(View.GONE);
            btnAction.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            tvBtnAction.setVisibility(View.VISIBLE);
            atualizarEstadoBotao();
        }
    }

    /**
     * Gives the three inputs a shared light-grey rounded background and styles the tab strip, then
     * selects login mode as the initial state.
     */
    private void configurarEstilosCampos() {
        // Estilo retangular com cantos arredondados suaves, cor de fundo muito clara
        GradientDrawable inputBg = new GradientDrawable();
        inputBg.setCornerRadius(16f);
        inputBg.setColor(Color.parseColor("#F2F4F7"));

        // All three fields share one drawable instance.
        etName.setBackground(inputBg);
        etEmail.setBackground(inputBg);
        etPassword.setBackground(inputBg);

        LinearLayout tabContainer = findViewById(R.id.tab_container);
        GradientDrawable tabContainerBg = new GradientDrawable();
        tabContainerBg.setCornerRadius(24f);
        tabContainerBg.setColor(Color.parseColor("#F2F4F7"));
        tabContainer.setBackground(tabContainerBg);

        // This also performs the first button-state evaluation, so it needs btnAction and all the
        // fields already bound.
        alternarModo(true);
    }

    /**
     * Switches the window to edge-to-edge drawing behind a transparent status bar, which is why
     * the header needs inset padding.
     */
    private void configurarStatusBarLaranja() {
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.parseColor("#FFFFFF"));

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            // Barra de status com ícones claros, barra de navegação com ícones escuros
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
    }

    /**
     * Pads the header top by the status bar height plus 8 dp whenever insets are applied.
     */
    private void ajustarPosicaoHeader() {
        if (headerBar == null) return;
        // Aplica padding superior com base na altura do StatusBar para mostrar a logo/título abaixo da câmera
        ViewCompat.setOnApplyWindowInsetsListener(headerBar, (v, insets) -> {
            int topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // When the insets report zero, the platform's status_bar_height dimension is used
            // instead, if it exists.
            if (topInset == 0) {
                // Fallback padrão de dimensões de status bar
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    topInset = getResources().getDimensionPixelSize(resourceId);
                }
            }
            
            // Converts 8 dp to pixels; for example a density of 2.75 gives 22 px.
            int offset8dp = (int) (8 * getResources().getDisplayMetrics().density);
            // The top padding is replaced, not added to, so repeated inset passes do not
            // accumulate.
            v.setPadding(v.getPaddingLeft(), topInset + offset8dp, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /**
     * Tries the fonts/ asset folder first and then the asset root. A failure on any of the three
     * files in the first attempt restarts all three in the second, and if that also fails the
     * fields not yet assigned remain null.
     */
    private void carregarFontes() {
        try {
            // Tenta carregar das pastas de ativos
            fontRegular = Typeface.createFromAsset(getAssets(), "fonts/poppins_regular.ttf");
            fontSemiBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
            fontBold = Typeface.createFromAsset(getAssets(), "fonts/poppins_bold.ttf");
        } catch (Exception e) {
            try {
                // Fallback para pasta padrão
                fontRegular = Typeface.createFromAsset(getAssets(), "poppins_regular.ttf");
                fontSemiBold = Typeface.createFromAsset(getAssets(), "poppins_semibold.ttf");
                fontBold = Typeface.createFromAsset(getAssets(), "poppins_bold.ttf");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Applies each weight only when it loaded. Bold goes to the title and button labels, semi-bold
     * to tabs and field labels, and regular to secondary text and the inputs.
     */
    private void aplicarFontes() {
        if (fontBold != null) {
            tvTitle.setTypeface(fontBold);
            tvBtnAction.setTypeface(fontBold);
            if (tvBtnGoogle != null) tvBtnGoogle.setTypeface(fontBold);
            if (tvBtnFacebook != null) tvBtnFacebook.setTypeface(fontBold);
        }

        if (fontSemiBold != null) {
            tabLogin.setTypeface(fontSemiBold);
            tabRegister.setTypeface(fontSemiBold);
            labelName.setTypeface(fontSemiBold);
            labelEmail.setTypeface(fontSemiBold);
            labelPassword.setTypeface(fontSemiBold);
        }

        if (fontRegular != null) {
            tvSubtitle.setTypeface(fontRegular);
            tvDivider.setTypeface(fontRegular);
            tvTermsPrivacy.setTypeface(fontRegular);
            
            etName.setTypeface(fontRegular);
            etEmail.setTypeface(fontRegular);
            etPassword.setTypeface(fontRegular);
        }
    }
}
