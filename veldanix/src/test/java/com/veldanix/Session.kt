package com.veldanix

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import standin.Host

/** The stand-in host booted on [run] with the player Steve, as the tests drive it. */
class Session(run: Path) {
    private val printed = ByteArrayOutputStream()
    /**
     * Built inside capture so the boot's output is returned by the first play().
     */
    val host: Host = capture { Host(run, "Steve") }

    /** Plays [actions] and returns what the host printed since the last call (the boot's lines first). */
    fun play(vararg actions: String): String {
        capture { actions.forEach(host::act) }
        // Reset so each call returns only output since the previous one.
        return printed.toString(Charsets.UTF_8).also { printed.reset() }
    }

    private fun <T> capture(block: () -> T): T {
        val stdout = System.out
        // Autoflush, so everything printed is in the buffer before stdout is restored.
        System.setOut(PrintStream(printed, true, Charsets.UTF_8))
        try {
            return block()
        } finally {
            System.setOut(stdout)
        }
    }
}
