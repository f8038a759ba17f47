/*
 * Tests the spread-spawn store and the ghost_seek action against the plug-in's own SQLite
 * database, with each test in its own temporary folder. The helper starts the plug-in and writes
 * known rows straight into the spread_spawns table, so every query has fixed coordinates and
 * categories to find. The first test calls the store's lookup and drop functions directly. The
 * second decodes the action from YAML, runs it, and collects the sounds it plays in a blocking
 * queue that it polls with timeouts.
 */
package com.selsanix.geary.papermc.spawning

import com.charleskorn.kaml.Yaml
import com.selsanix.geary.actions.Action
import com.selsanix.geary.actions.ActionGroupContext
import com.selsanix.geary.actions.GearyEntity
import com.selsanix.geary.papermc.get
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.dropAll
import com.selsanix.geary.papermc.spawning.spread_spawn.getClosestSpawn
import com.selsanix.geary.papermc.spawning.spread_spawn.getSpawnsInBB
import com.selsanix.geary.papermc.startSpawning
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.PolymorphicSerializer
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.entity.Player
import org.bukkit.util.BoundingBox
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class SpreadSpawnTest {
    private val world = Bukkit.getWorlds().first()
    private val origin = Location(world, 0.0, 0.0, 0.0)

    /** Starts the plug-in with the spread spawns given as x, y, z and category. */
    private fun startWithSpawns(dir: Path, vararg rows: List<Any>) = startSpawning(dir).apply {
        // apply returns the started plug-in itself, so callers can get other services from it once
        // the rows are in.
        get<SpreadSpawnRepository>().database.write {
            // Each row needs exactly four values in x, y, z, category order, because they are
            // bound to the four placeholders by position.
            rows.forEach { exec("INSERT INTO spread_spawns (x, y, z, category) VALUES (?, ?, ?, ?)", *it.toTypedArray()) }
        }
    }

    @Test
    fun `the store finds the closest spawn, the spawns in a box, and drops them all`(@TempDir dir: Path) = runBlocking {
        val repository = startWithSpawns(dir, listOf(3.0, 0.0, 0.0, "a"), listOf(0.0, 5.0, 0.0, "b"), listOf(20.0, 0.0, 0.0, "c"))
            .get<SpreadSpawnRepository>()
        val database = repository.database
        fun List<Any>.xyz() = map { (it as Location).run { listOf(x, y, z) } }

        // The spawns lie at distances 3 (a), 5 (b) and 20 (c) from the origin, so with no category
        // filter and radius 10, a is the closest.
        assertEquals("a", getClosestSpawn(database, repository, origin, null, 10.0)?.category)
        // With a left out by the filter, b at 5 is within 10, while c at 20 is not.
        assertEquals("b", getClosestSpawn(database, repository, origin, listOf("b", "c"), 10.0)?.category)
        // c, the only allowed category, is at 20, outside radius 10.
        assertNull(getClosestSpawn(database, repository, origin, listOf("c"), 10.0))
        // Radius 2.9 stops just short of a at 3, so nothing is found.
        assertNull(getClosestSpawn(database, repository, origin, null, 2.9))
        // The box edges sit exactly on a (x = 3) and b (y = 5), so points on the boundary count,
        // while c at x = 20 falls outside; the expected list also fixes their order.
        assertEquals(
            listOf(listOf(3.0, 0.0, 0.0), listOf(0.0, 5.0, 0.0)),
            getSpawnsInBB(database, repository, BoundingBox(0.0, 0.0, 0.0, 3.0, 5.0, 0.0), world).map { it.location }.xyz(),
        )

        dropAll(database, repository)
        // Radius 100 would reach even c at 20, so the null shows that every row is gone.
        assertNull(getClosestSpawn(database, repository, origin, null, 100.0))
    }

    @Test
    fun `ghost seek rings a bell for each radius that holds a spawn, largest first`(@TempDir dir: Path) {
        // One spawn is at distance 3 from the player and one at 20.
        val yaml = startWithSpawns(dir, listOf(0.0, 3.0, 0.0, "a"), listOf(0.0, 0.0, 20.0, "b")).get<Yaml>()
        val heard = LinkedBlockingQueue<Pair<Sound, Float>>()
        // The fake player stands at the origin and records each sound with its pitch.
        val player = object : Player {
            override val location = origin
            override fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float) {
                heard += sound to pitch
            }
        }
        // The tag only decodes if the plug-in's Yaml has ghost_seek registered as a polymorphic
        // subclass.
        val action = yaml.decodeFromString(PolymorphicSerializer(Any::class), "!<geary:ghost_seek> {radii: [1, 5, 10, 30]}") as Action

        with(action) {
            // An entity that holds no Player should produce no sound; the final poll checks this.
            ActionGroupContext(GearyEntity(listOf("not a player"))).execute()
            ActionGroupContext(GearyEntity(listOf(player))).execute()
        }

        // Radius 1 holds no spawn, while 5, 10 and 30 each do, which gives three bells; the pitch
        // is 2^((n-2)/12) for n = 3, 2, 1, that is about 1.059, 1.0 and 0.944, falling a semitone
        // each time.
        val bells = List(3) { heard.poll(5, TimeUnit.SECONDS) }
        assertEquals(listOf(3, 2, 1).map { Sound.BLOCK_NOTE_BLOCK_BELL to 2.0.pow((it - 2) / 12.0).toFloat() }, bells)
        // Waiting 500 ms with nothing arriving shows that there is no fourth bell.
        assertNull(heard.poll(500, TimeUnit.MILLISECONDS))
    }
}
