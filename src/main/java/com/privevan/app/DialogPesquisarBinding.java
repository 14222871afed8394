/*
 * Binds the search dialog layout's views to typed final fields so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.dialog_pesquisar, can attach it to
 * a parent, and hands the root to bind. bind casts the root to LinearLayout and finds each of the
 * 23 child views by id through findChildViewById. If any is absent it throws
 * IllegalStateException, so every field of a constructed binding is non-null. Instances are
 * immutable holders, and the private constructor only copies references.
 */
package com.privevan.app;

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
import androidx.recyclerview.widget.RecyclerView;

public final class DialogPesquisarBinding {
	/**
	 * The same view passed to bind, narrowed to LinearLayout. getRoot returns it, and the activity
	 * sets it as its content view.
	 */
	@NonNull
	public final LinearLayout rootView;

	/** Handle visual de arrastar */
	@NonNull
	public final View viewDragHandle;

	/** Titulo principal da area de pesquisa */
	@NonNull
	public final TextView tvTituloPesquisa;

	/** Container dos cards A/B do itinerario */
	@NonNull
	public final LinearLayout containerCardsItinerario;

	/** Label rapido do ponto de origem da corrida */
	@NonNull
	public final TextView tvLabelOrigem;

	/** Container visual do card editavel de partida A */
	@NonNull
	public final LinearLayout cardOrigem;

	/** Badge com a letra A do ponto de partida */
	@NonNull
	public final TextView badgeOrigemA;

	/** Campo de digitacao/exibicao do endereco de origem */
	@NonNull
	public final EditText etPesquisaOrigem;

	/** Lista das paragens adicionadas */
	@NonNull
	public final RecyclerView recyclerParagensAdicionadas;

	/** Label rapido do ponto de destino da corrida */
	@NonNull
	public final TextView tvLabelDestino;

	/** Container visual do card editavel de chegada B */
	@NonNull
	public final LinearLayout cardDestino;

	/** Badge com a letra B do ponto de chegada */
	@NonNull
	public final TextView badgeDestinoB;

	/** Campo de digitacao/exibicao do endereco de destino */
	@NonNull
	public final EditText etPesquisaDestino;

	/** Loader de carregamento do componente */
	@NonNull
	public final ProgressBar progressBarPesquisa;

	/** Container de erro/indisponibilidade */
	@NonNull
	public final LinearLayout containerErroIndisponivel;

	/** Icone de cancelar */
	@NonNull
	public final ImageView iconCancel;

	/** Mensagem de erro ou indisponibilidade */
	@NonNull
	public final TextView tvMensagemErro;

	/** Lista de sugestoes da pesquisa */
	@NonNull
	public final RecyclerView recyclerSugestoes;

	/** Container para adicionar uma nova paragem */
	@NonNull
	public final LinearLayout containerAdicionarParagem;

	/** Icone de adicionar paragem */
	@NonNull
	public final ImageView iconAddParagem;

	/** Envoltorio visual do botao de paragem */
	@NonNull
	public final LinearLayout linearParagem;

	/** Texto que anuncia a acao: adicionar paragem */
	@NonNull
	public final TextView tvAdicionarParagemLabel;

	/** Texto secundario da acao de adicionar paragem */
	@NonNull
	public final TextView tvAdicionarParagemSublabel;

	/** Botao de acao para adicionar paragem */
	@NonNull
	public final ImageView btnAddParagemAcao;

	/**
	 * Only reached from bind, after every argument has been null-checked. It stores references as
	 * given, so argument order must match field order exactly. Many parameters share a type, so a
	 * swap would still compile.
	 */
	private DialogPesquisarBinding(
			@NonNull LinearLayout rootView,
			@NonNull View viewDragHandle,
			@NonNull TextView tvTituloPesquisa,
			@NonNull LinearLayout containerCardsItinerario,
			@NonNull TextView tvLabelOrigem,
			@NonNull LinearLayout cardOrigem,
			@NonNull TextView badgeOrigemA,
			@NonNull EditText etPesquisaOrigem,
			@NonNull RecyclerView recyclerParagensAdicionadas,
			@NonNull TextView tvLabelDestino,
			@NonNull LinearLayout cardDestino,
			@NonNull TextView badgeDestinoB,
			@NonNull EditText etPesquisaDestino,
			@NonNull ProgressBar progressBarPesquisa,
			@NonNull LinearLayout containerErroIndisponivel,
			@NonNull ImageView iconCancel,
			@NonNull TextView tvMensagemErro,
			@NonNull RecyclerView recyclerSugestoes,
			@NonNull LinearLayout containerAdicionarParagem,
			@NonNull ImageView iconAddParagem,
			@NonNull LinearLayout linearParagem,
			@NonNull TextView tvAdicionarParagemLabel,
			@NonNull TextView tvAdicionarParagemSublabel,
			@NonNull ImageView btnAddParagemAcao) {
		this.rootView = rootView;
		this.viewDragHandle = viewDragHandle;
		this.tvTituloPesquisa = tvTituloPesquisa;
		this.containerCardsItinerario = containerCardsItinerario;
		this.tvLabelOrigem = tvLabelOrigem;
		this.cardOrigem = cardOrigem;
		this.badgeOrigemA = badgeOrigemA;
		this.etPesquisaOrigem = etPesquisaOrigem;
		this.recyclerParagensAdicionadas = recyclerParagensAdicionadas;
		this.tvLabelDestino = tvLabelDestino;
		this.cardDestino = cardDestino;
		this.badgeDestinoB = badgeDestinoB;
		this.etPesquisaDestino = etPesquisaDestino;
		this.progressBarPesquisa = progressBarPesquisa;
		this.containerErroIndisponivel = containerErroIndisponivel;
		this.iconCancel = iconCancel;
		this.tvMensagemErro = tvMensagemErro;
		this.recyclerSugestoes = recyclerSugestoes;
		this.containerAdicionarParagem = containerAdicionarParagem;
		this.iconAddParagem = iconAddParagem;
		this.linearParagem = linearParagem;
		this.tvAdicionarParagemLabel = tvAdicionarParagemLabel;
		this.tvAdicionarParagemSublabel = tvAdicionarParagemSublabel;
		this.btnAddParagemAcao = btnAddParagemAcao;
	}

	@NonNull
	public LinearLayout getRoot() {
		// Returns the layout root, ready for setContentView or for adding to a container.
		return rootView;
	}

	@NonNull
	public static DialogPesquisarBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the XML root's layout params are not
		// resolved against any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogPesquisarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false even when a parent is given, so the parent only
		// supplies layout params. Attachment happens separately below, which keeps the returned
		// view the layout root rather than the parent.
		View root = inflater.inflate(R.layout.dialog_pesquisar, parent, false);
		// When attachToParent is true, parent must be non-null, since addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPesquisarBinding bind(@NonNull View rootView) {
		LinearLayout rootLinearLayout = (LinearLayout) rootView;

		// Each lookup searches below the root only. If the declared variable type does not match
		// the real view, the unchecked generic cast surfaces as ClassCastException on that
		// assignment.
		View viewDragHandle = findChildViewById(rootView, R.id.view_drag_handle);
		TextView tvTituloPesquisa = findChildViewById(rootView, R.id.tv_titulo_pesquisa);
		LinearLayout containerCardsItinerario = findChildViewById(rootView, R.id.container_cards_itinerario);
		TextView tvLabelOrigem = findChildViewById(rootView, R.id.tv_label_origem);
		LinearLayout cardOrigem = findChildViewById(rootView, R.id.card_origem);
		TextView badgeOrigemA = findChildViewById(rootView, R.id.badge_origem_a);
		EditText etPesquisaOrigem = findChildViewById(rootView, R.id.et_pesquisa_origem);
		RecyclerView recyclerParagensAdicionadas = findChildViewById(rootView, R.id.recycler_paragens_adicionadas);
		TextView tvLabelDestino = findChildViewById(rootView, R.id.tv_label_destino);
		LinearLayout cardDestino = findChildViewById(rootView, R.id.card_destino);
		TextView badgeDestinoB = findChildViewById(rootView, R.id.badge_destino_b);
		EditText etPesquisaDestino = findChildViewById(rootView, R.id.et_pesquisa_destino);
		ProgressBar progressBarPesquisa = findChildViewById(rootView, R.id.progress_bar_pesquisa);
		LinearLayout containerErroIndisponivel = findChildViewById(rootView, R.id.container_erro_indisponivel);
		ImageView iconCancel = findChildViewById(rootView, R.id.icon_cancel);
		TextView tvMensagemErro = findChildViewById(rootView, R.id.tv_mensagem_erro);
		RecyclerView recyclerSugestoes = findChildViewById(rootView, R.id.recycler_sugestoes);
		LinearLayout containerAdicionarParagem = findChildViewById(rootView, R.id.container_adicionar_paragem);
		ImageView iconAddParagem = findChildViewById(rootView, R.id.icon_add_paragem);
		LinearLayout linearParagem = findChildViewById(rootView, R.id.linear_paragem);
		TextView tvAdicionarParagemLabel = findChildViewById(rootView, R.id.tv_adicionar_paragem_label);
		TextView tvAdicionarParagemSublabel = findChildViewById(rootView, R.id.tv_adicionar_paragem_sublabel);
		ImageView btnAddParagemAcao = findChildViewById(rootView, R.id.btn_add_paragem_acao);

		// All 23 lookups must succeed. A single missing id, such as a layout variant without
		// btn_add_paragem_acao, aborts binding rather than yielding a binding with a null field
		// that breaks the NonNull contract.
		if (viewDragHandle == null || tvTituloPesquisa == null || containerCardsItinerario == null
				|| tvLabelOrigem == null || cardOrigem == null || badgeOrigemA == null
				|| etPesquisaOrigem == null || recyclerParagensAdicionadas == null
				|| tvLabelDestino == null || cardDestino == null || badgeDestinoB == null
				|| etPesquisaDestino == null || progressBarPesquisa == null
				|| containerErroIndisponivel == null || iconCancel == null
				|| tvMensagemErro == null || recyclerSugestoes == null
				|| containerAdicionarParagem == null || iconAddParagem == null
				|| linearParagem == null || tvAdicionarParagemLabel == null
				|| tvAdicionarParagemSublabel == null || btnAddParagemAcao == null) {
			// The message does not say which view was missing, so diagnosing it means checking
			// each id against the layout.
			throw new IllegalStateException("Required views are missing");
		}

		return new DialogPesquisarBinding(
				rootLinearLayout,
				viewDragHandle,
				tvTituloPesquisa,
				containerCardsItinerario,
				tvLabelOrigem,
				cardOrigem,
				badgeOrigemA,
				etPesquisaOrigem,
				recyclerParagensAdicionadas,
				tvLabelDestino,
				cardDestino,
				badgeDestinoB,
				etPesquisaDestino,
				progressBarPesquisa,
				containerErroIndisponivel,
				iconCancel,
				tvMensagemErro,
				recyclerSugestoes,
				containerAdicionarParagem,
				iconAddParagem,
				linearParagem,
				tvAdicionarParagemLabel,
				tvAdicionarParagemSublabel,
				btnAddParagemAcao);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		ViewGroup viewGroup = (ViewGroup) rootView;
		for (int index = 0; index < viewGroup.getChildCount(); index++) {
			// Example: with the drag handle at index 0 and the title at index 1, a lookup of
			// tv_titulo_pesquisa gets null from child 0 and the title view itself from child 1. If
			// an id appears in two subtrees, the lower index wins.
			View childView = viewGroup.getChildAt(index).findViewById(id);
			if (childView != null) {
				// The caller's declared type T is taken on trust, so a wrong type fails at the
				// caller's assignment, not here.
				return (T) childView;
			}
		}
		return null;
	}
}
