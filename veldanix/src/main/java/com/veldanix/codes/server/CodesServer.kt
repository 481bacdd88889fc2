package com.veldanix.codes.server

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.veldanix.codes.common.CodesInfo
import com.veldanix.codes.common.payloads.C2SCodesPayload
import com.veldanix.codes.common.payloads.CodeResponsePayload
import com.veldanix.codes.common.payloads.OpenCodeGuiPayload
import com.veldanix.codes.common.payloads.RedeemCodePayload
import java.nio.file.Files
import java.nio.file.Path
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2170
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer
import org.slf4j.LoggerFactory

/**
 * Lado do servidor: /codigos abre a tela de resgate no cliente e cada código recebido é conferido,
 * respondido e recompensado.
 *
 * config/leancodes/codes.json liga cada código aos comandos que ele dá, com {player} no lugar do nome
 * do jogador; config/leancodes/resgatados.json guarda, por UUID, os códigos que cada jogador já resgatou.
 */
object CodesServer {
    private val logger = LoggerFactory.getLogger(CodesInfo.MOD_ID)
    private val gson = GsonBuilder().setPrettyPrinting().create()

    private lateinit var redeemedFile: Path
    private var codes: Map<String, List<String>> = emptyMap()
    /**
     * Keyed by UUID string, not name. Loaded once in init and rewritten whole after each
     * successful redemption.
     */
    private var redeemed: MutableMap<String, MutableSet<String>> = mutableMapOf()

    fun init() {
        val dir = FabricLoader.getInstance().configDir.resolve(CodesInfo.MOD_ID)
        val codesFile = dir.resolve("codes.json")
        redeemedFile = dir.resolve("resgatados.json")
        // A missing codes.json is not fatal: every code is then invalid and a warning is logged.
        codes = read(codesFile) ?: emptyMap<String, List<String>>().also {
            logger.warn("{} não existe: nenhum código pode ser resgatado", codesFile)
        }
        // A missing file means no one has redeemed anything yet.
        redeemed = read(redeemedFile) ?: mutableMapOf()

        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(class_2170.method_9247("codigos").executes { context ->
                context.source.method_44023()?.let { ServerPlayNetworking.send(it, OpenCodeGuiPayload) }
                // Returns 1 even when the source is not a player, in which case nothing is sent.
                1
            })
        }

        ServerPlayNetworking.registerGlobalReceiver(C2SCodesPayload.ID) { payload, context ->
            when (payload) {
                is RedeemCodePayload -> redeem(context.player(), context.server(), payload.code)
            }
        }
    }

    /**
     * Reified so the TypeToken carries the full generic type, such as Map<String, List<String>>,
     * to Gson.
     */
    private inline fun <reified T> read(file: Path): T? =
        if (Files.exists(file)) Files.newBufferedReader(file).use { gson.fromJson(it, object : TypeToken<T>() {}.type) } else null

    private fun redeem(player: class_3222, server: MinecraftServer, typed: String) {
        // Typed text is trimmed and compared ignoring case, and the first matching key wins. The
        // key keeps its codes.json spelling, so " bEMvINDO " is recorded as "BemVindo".
        val code = codes.keys.firstOrNull { it.equals(typed.trim(), ignoreCase = true) }
        // Creates an empty set even for an invalid code; it reaches disk only with a later
        // successful redemption.
        val done = redeemed.getOrPut(player.method_5667().toString()) { mutableSetOf() }
        val reply = when (code) {
            null -> CodeResponsePayload("§cCódigo inválido!", 0xFF5555)
            in done -> CodeResponsePayload("§eVocê já resgatou este código!", 0xFFFF55)
            else -> {
                // As recompensas rodam como o console do servidor.
                val name = player.method_5477().string
                // Commands run in list order with every {player} replaced by the name.
                codes.getValue(code).forEach {
                    server.method_3734().method_44252(server.method_3739(), it.replace("{player}", name))
                }
                // Marked only after every command was dispatched, and before the file is written.
                done += code
                // The config directory may not exist yet when codes.json was absent.
                Files.createDirectories(redeemedFile.parent)
                Files.newBufferedWriter(redeemedFile).use { gson.toJson(redeemed, it) }
                CodeResponsePayload("§aCódigo resgatado com sucesso!", 0x55FF55)
            }
        }
        // Every outcome sends exactly one reply.
        ServerPlayNetworking.send(player, reply)
    }
}
