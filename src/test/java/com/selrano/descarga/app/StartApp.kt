package com.selrano.descarga.app

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.selrano.descarga.tv.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app and, after each step, prints the screen's texts and
 * saves target/screens/step-N.png. Keys come from -Dkeys (comma-separated: UP, DOWN, LEFT, RIGHT,
 * CENTER, ENTER, BACK, FAST_FORWARD, DEL; HOLD:<key> holds one for a long press, TEXT:<text> types into the
 * focused view, LINK:<uri> opens a link while the app runs); -Dlink=<uri> starts the app from that link's VIEW intent, as Android delivers one. Not a test (surefire skips the name); run it with
 * `mvn -B test-compile surefire:test -Dtest=StartApp -Dkeys=DOWN,ENTER`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        // A blank -Dlink counts as none, so an empty property still launches normally.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val host = AppHost().launch(link?.let(::viewIntent))
        // Entries are trimmed and empty ones dropped: " DOWN,,ENTER" gives [DOWN, ENTER]; text
        // containing a comma cannot be typed.
        val keys = System.getProperty("keys").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // Step 0 is the launch, so step N is the screen after the Nth key.
        show(host, 0, "launch")
        keys.forEachIndexed { index, key ->
            if (key.startsWith(TEXT)) {
                host.type(key.removePrefix(TEXT))
            } else if (key.startsWith(LINK)) {
                host.open(viewIntent(key.removePrefix(LINK)))
            } else {
                // The TEXT: and LINK: checks above are case-sensitive; HOLD: is matched after
                // uppercasing, so "hold:down" also holds DOWN.
                val name = key.uppercase().removePrefix(HOLD)
                // An unknown key stops the run and lists the names it accepts.
                val code = AppHost.KEYS[name] ?: error("Unknown key $key; use one of ${AppHost.KEYS.keys}, $HOLD<key> or $TEXT<text>")
                host.press(code, held = key.uppercase().startsWith(HOLD))
            }
            // index + 1 makes each step's number match the key's position counted from 1.
            show(host, index + 1, key)
        }
    }

    /** A link's VIEW intent, as Android delivers one. */
    private fun viewIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)

    private fun show(host: AppHost, step: Int, label: String) {
        // Once the app has closed there is no activity left to read, so the step prints only this
        // line.
        if (host.closed) {
            println("== step $step ($label): the app closed; the TV shows its launcher")
            return
        }
        val png = File("target/screens/step-$step.png")
        // Falls back to "-" when there is no nav host or no destination, so printing goes on.
        val destination = runCatching {
            val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.activity.resources.getResourceEntryName(navHost.navController.currentDestination!!.id)
        }.getOrDefault("-")
        println("== step $step ($label): ${host.activity.javaClass.simpleName} / $destination")
        host.visibleTexts().forEach { println("  $it") }
        println("  [focus: ${host.focus()}]")
        // saveScreen returns false when this host cannot draw, and the step still prints its
        // texts.
        println(if (host.saveScreen(png)) "  [screen saved to $png]" else "  [this host cannot draw the screen]")
    }

    private companion object {
        /** A key entry that types the text after it into the focused view. */
        const val TEXT = "TEXT:"

        /** A key entry that holds the key after it down for a long press. */
        const val HOLD = "HOLD:"

        /** A key entry that opens the link after it while the app runs. */
        const val LINK = "LINK:"
    }
}
