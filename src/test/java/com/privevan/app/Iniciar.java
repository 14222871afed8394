/*
 * The launch loop keeps only the last activity it built, so the walk ends at the first screen that
 * starts nothing. The output is a depth-first text listing and a fixed-size bitmap of that
 * screen's decor view.
 */
package com.privevan.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import enderecos.ServicoEnderecos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as its host: launches the launcher activity
 * with the stand-ins running, follows the screens it starts, prints the texts of the screen that
 * shows and writes its screenshot to target/tela.png. Run with: mvn -B test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        // Called before the first activity is built, as Ambiente.limpar does for the other tests.
        ServicoEnderecos.iniciar();
        // Null when the manifest declares no launcher activity; the loop then runs zero times.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity tela = null;
        while (intent != null) {
            // The class is loaded from the intent's component name and checked to be an Activity,
            // then built with that same intent so its extras reach the new screen.
            Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            tela = Robolectric.buildActivity(classe, intent).setup().get();
            // Idling the main looper lets work posted during create, start and resume run, so a
            // start it makes is recorded before it is read.
            shadowOf(getMainLooper()).idle();
            // Returns and removes the first activity this screen started, or null, which ends the
            // loop.
            intent = shadowOf(tela).getNextStartedActivity();
        }

        System.out.println("Tela: " + tela.getClass().getName());
        View raiz = tela.getWindow().getDecorView();
        imprimirTextos(raiz);

        // 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi's scale of 2, so the render
        // matches the declared screen.
        raiz.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 720, 1280);
        Bitmap imagem = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does in a Maven run.
        try (FileOutputStream out = new FileOutputStream("target/tela.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            imagem.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: target/tela.png");
    }

    private static void imprimirTextos(View view) {
        // A hidden or gone view is skipped together with all its children, so only text a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty EditText prints its hint instead, so a blank field still shows its
            // placeholder; an empty plain TextView prints nothing.
            CharSequence texto = tv.getText().length() == 0 && view instanceof EditText ? tv.getHint() : tv.getText();
            if (texto != null && texto.length() > 0) System.out.println("  " + texto);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, giving a depth-first listing of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) imprimirTextos(((ViewGroup) view).getChildAt(i));
        }
    }
}
