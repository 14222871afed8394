package com.privevan.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

/**
 * Classe responsável por exibir o modal de filtros da aplicação.
 */
public class ModalFilter {

    /**
     * May be null, because the constructor does not check it. exibirModal then does nothing
     * instead of throwing.
     */
    private final Context context;

    public ModalFilter(Context context) {
        this.context = context;
    }

    /**
     * Método vazio para configuração de fontes.
     */
    public void aplicarFontes(Typeface fontePrincipal, Typeface fonteSecundaria, Typeface fonteTerciaria) {
    }

    /**
     * Inicia a FilterActivity para exibição dos filtros.
     */
    public void exibirModal(Typeface fontePrincipal, Typeface fonteSecundaria, Typeface fonteTerciaria) {
        exibirModal();
    }

    /**
     * Sobrecarga com duas fontes; as fontes são ignoradas.
     */
    public void exibirModal(Typeface fontePrincipal, Typeface fonteSecundaria) {
        exibirModal();
    }

    /**
     * Lógica para abrir a tela de filtros.
     */
    public void exibirModal() {
        if (context != null) {
            // If context is not an Activity, startActivity needs FLAG_ACTIVITY_NEW_TASK on the
            // intent, or Android throws.
            Intent intent = new Intent(context, FilterActivity.class);
            context.startActivity(intent);
        }
    }
}
