/*
 * Checks how binding failures surface: which keys a DIBindingException names, and that a failed
 * lookup can succeed once the missing binding is added.
 */
package com.selsanix.geary.papermc.spawning

import com.selsanix.dependencies.MutableDI
import com.selsanix.dependencies.exceptions.DIBindingException
import com.selsanix.geary.papermc.gearyPaper
import com.selsanix.geary.papermc.spawning.choosing.SpreadChunkChooser
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawnRepository
import com.selsanix.geary.papermc.spawning.spread_spawn.SpreadSpawner
import com.selsanix.geary.papermc.spawning.tasks.SpreadSpawnTask
import com.selsanix.geary.papermc.startSpawning
import me.dvyy.sqlite.Database
import org.bukkit.World
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.reflect.typeOf

class DependenciesTest {
    @Test
    fun `a missing binding names the chain, and binding it lets the same call succeed`(@TempDir dir: Path) {
        // Starting the plug-in sets gearyPaper and loads the world that bindSpawning needs.
        startSpawning(dir)
        val mutableDi = MutableDI().apply { bindSpawning(gearyPaper.plugin) }
        val task = typeOf<SpreadSpawnTask>() to null

        // Building the task needs the repository and the spawner, so all four keys appear,
        // Database first.
        val missing = assertThrows<DIBindingException> { mutableDi.di.Get(task) }
        assertEquals(
            listOf(typeOf<Database>(), typeOf<SpreadSpawnRepository>(), typeOf<SpreadSpawner>(), typeOf<SpreadSpawnTask>()),
            missing.types.map { it.first },
        )

        // single keeps nothing after a failed build, so the next lookup builds again and now
        // succeeds; assertSame then shows that the result is kept.
        mutableDi.instance(typeOf<Database>() to null, Database(dir.resolve("spawns.db")))
        assertInstanceOf(SpreadSpawnTask::class.java, mutableDi.di.Get(task))
        assertSame(mutableDi.di.Get(task), mutableDi.di.Get(task))
    }

    @Test
    fun `a bound value of the wrong class fails the binding that casts it`(@TempDir dir: Path) {
        startSpawning(dir)
        val mutableDi = MutableDI().apply {
            instance(typeOf<Database>() to null, Database(dir.resolve("spawns.db")))
            bindSpawning(gearyPaper.plugin)
            // A later instance under the same key replaces the world with the plug-in.
            instance(typeOf<World>() to null, gearyPaper.plugin)
        }

        val failed = assertThrows<DIBindingException> { mutableDi.di.Get(typeOf<SpreadChunkChooser>() to null) }
        // Only the chooser's key is named, because its own build failed rather than a binding it
        // needed; the cause is the ClassCastException.
        assertEquals(listOf(typeOf<SpreadChunkChooser>() to null), failed.types)
        assertInstanceOf(ClassCastException::class.java, failed.cause)
    }
}
