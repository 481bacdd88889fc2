package com.veldanix.codes.client

import com.veldanix.codes.common.payloads.C2SCodesPayload
import java.io.File
import java.nio.charset.StandardCharsets
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_310

/**
 * Gerencia o envio de um token de autenticação para o servidor logo após a entrada do jogador.
 * O token é lido de um arquivo na pasta .minecraft.
 */
@Environment(EnvType.CLIENT)
object TokenManager {

    // Nome do arquivo de token, procurado na pasta principal do .minecraft.
    private const val TOKEN_FILENAME = "nunca_compartilhe_esse_arquivo.token"

    // Atraso (em ticks) para garantir que a conexão com o servidor esteja totalmente estabelecida.
    // 20 ticks = 1 segundo.
    private const val DELAY_TICKS = 40 // 2 segundos

    /**
     * Holds the trimmed file contents between the join and the send. Null means nothing is
     * pending, and it is cleared after one attempt, so each join sends at most once.
     */
    private var tokenToSend: String? = null
    /**
     * Advances only on ticks that have a player, so the delay counts from when the player exists.
     * The test sees nothing after 39 ticks and the command on the 40th.
     */
    private var tickCounter = 0

    fun init() {
        // Registra um "ouvinte" para o evento de conexão do cliente com o servidor.
        ClientPlayConnectionEvents.JOIN.register { _, _, client ->
            onClientConnected(client)
        }

        // Registra um "ouvinte" para saber quando cada tick do jogo termina.
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            onClientTick(client)
        }
    }

    private fun onClientConnected(client: class_310) {
        try {
            // Procura o arquivo na pasta .minecraft
            val tokenFile = File(client.field_1697, TOKEN_FILENAME)

            // Se o arquivo existir, lê o conteúdo e prepara para o envio.
            if (tokenFile.exists() && tokenFile.isFile) {
                // "  segredo-123 \n" becomes "segredo-123"; a file holding only spaces and
                // newlines trims to empty.
                val token = tokenFile.readText(StandardCharsets.UTF_8).trim()
                // A blank file schedules nothing.
                if (token.isNotEmpty()) {
                    tokenToSend = token
                    tickCounter = 0 // Zera o contador para iniciar o atraso.
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Em caso de erro, não envia nada.
            tokenToSend = null
        }
    }

    private fun onClientTick(client: class_310) {
        // Se não há um token para enviar, não faz nada.
        if (tokenToSend == null) return

        // Se não há jogador (ainda está no menu principal), não faz nada.
        val player = client.field_1724 ?: return

        tickCounter++

        // Quando o atraso é atingido, envia o comando e limpa o token.
        if (tickCounter >= DELAY_TICKS) {
            // The finally clears the token even when the server lacks the payload channel, so a
            // server without the mod never receives it on a later tick either.
            try {
                // Envia o token como comando de chat, só a um servidor que tem este mod.
                if (ClientPlayNetworking.canSend(C2SCodesPayload.ID)) player.field_3944.method_45731("token $tokenToSend")
            } catch (e: Exception) {
                // Erros no envio são ignorados.
            } finally {
                // Limpa o token para que não seja enviado novamente.
                tokenToSend = null
            }
        }
    }
}
