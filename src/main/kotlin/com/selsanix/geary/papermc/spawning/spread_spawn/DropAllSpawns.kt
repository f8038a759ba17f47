/*
 * Runs the repository's spawns dropAll inside one database write block.
 */
package com.selsanix.geary.papermc.spawning.spread_spawn

import me.dvyy.sqlite.Database

suspend fun dropAll(database: Database, repository: SpreadSpawnRepository) {
    database.write {
        repository.spawns.dropAll(this)
    }
}
