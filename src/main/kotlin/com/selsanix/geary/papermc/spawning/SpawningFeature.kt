/*
 * Starts mob spawning on one container. enable opens the spread spawn database in the plug-in's
 * folder, binds it, and lets bindSpawning bind the rest. It then looks up the two spawn tasks,
 * which builds them and everything they depend on. Fixed objects are bound as instances, each
 * config as a Lazy, and every other type as a provider built once, at its first successful lookup.
 */
package com.selsanix.geary.papermc.spawning

import co.touchlab.kermit.Logger
import com.charleskorn.kaml.Yaml
import com.selsanix.dependencies.InjectedValue
import com.selsanix.dependencies.MutableDI
import com.selsanix.geary.papermc.GearyPlugin
import com.selsanix.geary.papermc.data.SpawnQueries
import com.selsanix.geary.papermc.spawning.choosing.InChunkLocationChooser
import com.selsanix.geary.papermc.spawning.choosing.LocationSpread
import com.selsanix.geary.papermc.spawning.choosing.SpawnChooser
import com.selsanix.geary.papermc.spawning.choosing.SpawnLocationChooser
import com.selsanix.geary.papermc.spawning.choosing.SpreadChunkChooser
import com.selsanix.geary.papermc.spawning.choosing.worldguard.WorldGuardSpawning
import com.selsanix.geary.papermc.spawning.config.SpawnConfig
import com.selsanix.geary.papermc.spawning.config.SpawnEntryReader
import com.selsanix.geary.papermc.spawning.config.SpreadEntityTypesConfig
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawner
import com.selsanix.geary.papermc.spawning.tasks.SpawnTask
import com.selsanix.geary.papermc.spawning.tasks.SpreadSpawnTask
import com.selsanix.idofront.config.SingleConfig
import com.selsanix.idofront.messaging.ComponentLogger
import kotlinx.serialization.json.Json
import me.dvyy.sqlite.Database
import org.bukkit.Bukkit
import org.bukkit.World
import org.bukkit.plugin.Plugin
import kotlin.io.path.createDirectories
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** Mob spawning: its objects are built through [mutableDi], over the spread spawn database. */
class SpawningFeature(private val plugin: GearyPlugin) {
    /**
     * The container that every spawning object is looked up in; tests read it through get.
     */
    val mutableDi = MutableDI()
    var spawnTask: SpawnTask? = null
    var spreadSpawnTask: SpreadSpawnTask? = null

    fun enable() {
        // The folder is created first, because the database file is opened inside it.
        val database = Database(plugin.dataPath.createDirectories().resolve("spawns.db"))
        database.write { SpawnQueries().createTable(this) }
        mutableDi.instance(key<Database>(), database)
        // The database is bound beforehand, since bindSpawning leaves it out.
        mutableDi.bindSpawning(plugin)
        // These lookups build each task with its whole chain; a null result makes the cast throw.
        spawnTask = mutableDi.di.Get(key<SpawnTask>()) as SpawnTask
        spreadSpawnTask = mutableDi.di.Get(key<SpreadSpawnTask>()) as SpreadSpawnTask
    }
}

/** Binds what the spawning providers ask for, but the database, and the providers themselves. */
internal fun MutableDI.bindSpawning(plugin: GearyPlugin) {
    val logger = ComponentLogger(Logger.config, "Spawning")
    instance(key<Plugin>(), plugin)
    instance(key<GearyPlugin>(), plugin)
    // Throws NoSuchElementException when no world is loaded.
    instance(key<World>(), Bukkit.getWorlds().first())
    instance(key<ComponentLogger>(), logger)
    // Bound under both keys, so a provider asking for either gets this one logger.
    instance(key<Logger>(), logger)
    instance(key<Json>(), Json)
    instance(key<SpawnQueries>(), SpawnQueries())
    instance(key<SpawnChooser>(), SpawnChooser())
    instance(key<LocationSpread>(), LocationSpread())
    provide<SingleConfig<SpawnConfig>> { container, type -> SpawnConfigFactory(container, type, "spawn_config.yml") }
    // The InjectedValue reads the SingleConfig<SpawnConfig> binding made just above, and throws if
    // that binding is unbound when read.
    lazy(key<SpawnConfig>(), SpawnConfigLazy(this, key<SpawnConfig>(),
        SpawnConfigProvider(InjectedValue(di, key<SingleConfig<SpawnConfig>>()))))
    provide<SingleConfig<SpreadEntityTypesConfig>> { container, type ->
        SpreadEntityTypesConfigFactory(container, type, "spread_entity_types.yml")
    }
    lazy(key<SpreadEntityTypesConfig>(), SpreadEntityTypesConfigLazy(this, key<SpreadEntityTypesConfig>(),
        SpreadEntityTypesConfigProvider(InjectedValue(di, key<SingleConfig<SpreadEntityTypesConfig>>()))))
    // A provider's own lookups happen when it first runs, not here: DependenciesTest binds
    // everything but the database, and the failure comes only at lookup.
    provide<Yaml>(::YamlProvider)
    provide<SpawnEntryReader>(::SpawnEntryReaderFactory)
    provide<SpawningContext>(::SpawningContextProvider)
    provide<WorldGuardSpawning>(::WorldGuardSpawningFactory)
    provide<SpreadSpawnRepository>(::SpreadSpawnRepositoryFactory)
    provide<SpawnLocationChooser>(::SpawnLocationChooserProvider)
    provide<MobSpawner>(::MobSpawnerProvider)
    provide<InChunkLocationChooser>(::InChunkLocationChooserProvider)
    provide<SpreadChunkChooser>(::SpreadChunkChooserProvider)
    provide<SpreadSpawner>(::SpreadSpawnerProvider)
    provide<SpawnTask>(::SpawnTaskProvider)
    provide<SpreadSpawnTask>(::SpreadSpawnTaskProvider)
}

/**
 * The name is always null; typeOf keeps type arguments and nullability, so
 * SingleConfig<SpawnConfig> and SingleConfig<SpreadEntityTypesConfig> get different keys.
 */
private inline fun <reified T> key(): Pair<KType, String?> = typeOf<T>() to null

/**
 * provider is called now with this container and T's key. The function it returns goes to single,
 * so it runs at the first lookup that succeeds and its result is kept.
 */
private inline fun <reified T> MutableDI.provide(provider: (MutableDI, Pair<KType, String?>) -> () -> Any?) =
    single(key<T>(), provider(this, key<T>()))
