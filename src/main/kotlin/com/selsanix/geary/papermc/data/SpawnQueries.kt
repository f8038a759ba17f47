/*
 * Holds the SQL for the spread spawn table; each method runs one statement in the caller's
 * transaction and returns the Statement to read rows from.
 */
package com.selsanix.geary.papermc.data

import me.dvyy.sqlite.Statement
import me.dvyy.sqlite.Transaction

/**
 * The SQL of the spread spawns table: a position and a category a row. SQLite numbers named
 * parameters in the order they first appear, which is the order of each query's arguments.
 */
class SpawnQueries {
    /**
     * IF NOT EXISTS lets this run at every start without losing rows.
     */
    fun createTable(tx: Transaction) = tx.exec(
        """
        CREATE TABLE IF NOT EXISTS spread_spawns (
            id INTEGER PRIMARY KEY,
            x REAL NOT NULL,
            y REAL NOT NULL,
            z REAL NOT NULL,
            category TEXT NOT NULL
        )
        """
    )

    fun dropAll(tx: Transaction) = tx.exec("DELETE FROM spread_spawns")

    /**
     * At most one row: the nearest spawn within maxDistance.
     */
    fun getClosestSpawn(tx: Transaction, x: Double, maxDistance: Double, y: Double, z: Double): Statement =
        tx.select("SELECT $COLUMNS FROM spread_spawns WHERE $WITHIN $CLOSEST_FIRST", x, maxDistance, y, z)

    /**
     * categories is JSON array text such as ["a","b"]; json_each turns it into the rows that IN
     * tests.
     */
    fun getClosestSpawnOfType(
        tx: Transaction, x: Double, maxDistance: Double, y: Double, z: Double, categories: String,
    ): Statement = tx.select(
        "SELECT $COLUMNS FROM spread_spawns WHERE $WITHIN " +
            "AND category IN (SELECT value FROM json_each(:categories)) $CLOSEST_FIRST",
        x, maxDistance, y, z, categories,
    )

    /**
     * All six bounds are inclusive.
     */
    fun getSpawnsInBB(
        tx: Transaction, minX: Double, minY: Double, minZ: Double, maxX: Double, maxY: Double, maxZ: Double,
    ): Statement = tx.select(
        "SELECT $COLUMNS FROM spread_spawns " +
            "WHERE x >= :minX AND y >= :minY AND z >= :minZ AND x <= :maxX AND y <= :maxY AND z <= :maxZ",
        minX, minY, minZ, maxX, maxY, maxZ,
    )

    fun countNearby(tx: Transaction, x: Double, maxDistance: Double, y: Double, z: Double): Statement =
        tx.select("SELECT COUNT(*) FROM spread_spawns WHERE $WITHIN", x, maxDistance, y, z)

    private companion object {
        const val COLUMNS = "x, y, z, category"
        const val DISTANCE_SQUARED = "(x - :x) * (x - :x) + (y - :y) * (y - :y) + (z - :z) * (z - :z)"
        // A box test on each axis, then the exact sphere test: with centre (0, 0, 0) and
        // maxDistance 10, the row (6, 6, 6) is inside the box but has squared distance 108, over
        // 100, so it is left out.
        const val WITHIN = "x BETWEEN :x - :maxDistance AND :x + :maxDistance " +
            "AND y BETWEEN :y - :maxDistance AND :y + :maxDistance " +
            "AND z BETWEEN :z - :maxDistance AND :z + :maxDistance " +
            "AND $DISTANCE_SQUARED <= :maxDistance * :maxDistance"
        // Squared distance sorts in the same order as distance, so no square root is needed.
        const val CLOSEST_FIRST = "ORDER BY $DISTANCE_SQUARED LIMIT 1"
    }
}
